/*
 * Works out when the scheduler's next refresh should fire and, if the scheduler is visible,
 * scheduled and not paused, queues this task again on its executor. It shares state only through
 * the scheduler's fields (nextRunTime, scheduled, future). A negative offset stops the cycle.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class CountdownRefreshTask extends ScheduledTask {
    public CountdownRefreshTask(CountdownScheduler countdownScheduler) {
        super(countdownScheduler);
    }

    @Override
    public void run() {
        CountdownScheduler countdownScheduler = this.scheduler;
        // The offset is measured from refreshBase and is in milliseconds; a negative result means
        // there is no next run.
        long calculateOffset = countdownScheduler.offsetCalculator.calculateOffset(countdownScheduler.refreshBase);
        if (calculateOffset >= 0) {
            CountdownScheduler countdownScheduler2 = this.scheduler;
            // nextRunTime uses uptime, the same clock Handler message times use, so it can be
            // passed straight to sendEmptyMessageAtTime below.
            countdownScheduler2.nextRunTime = SystemClock.uptimeMillis() + calculateOffset;
            if (this.scheduler.isVisible() && this.scheduler.scheduled && !this.scheduler.paused) {
                CountdownScheduler countdownScheduler3 = this.scheduler;
                // Drops any run of this task that is still queued before queuing the new one.
                countdownScheduler3.executor.remove(this);
                CountdownScheduler countdownScheduler4 = this.scheduler;
                countdownScheduler4.future = countdownScheduler4.executor.schedule(this, calculateOffset, TimeUnit.MILLISECONDS);
            }
            // A message is posted at nextRunTime only when pending work exists and the current
            // index is the last of the calculator's count.
            if (!this.scheduler.pending.isEmpty() && this.scheduler.getCurrentIndex() == this.scheduler.offsetCalculator.getCount() - 1) {
                this.scheduler.handler.sendEmptyMessageAtTime(this.scheduler.getMessageWhat(), this.scheduler.nextRunTime);
            }
        } else {
            // Long.MIN_VALUE stands for "no next run".
            this.scheduler.nextRunTime = Long.MIN_VALUE;
            this.scheduler.scheduled = false;
        }
        // Time 0 is already past, so message -1 is handled as soon as the queue reaches it; the
        // hasMessages check stops duplicates from piling up.
        if (this.scheduler.isVisible() && !this.scheduler.handler.hasMessages(-1)) {
            this.scheduler.handler.sendEmptyMessageAtTime(-1, 0L);
        }
    }
}
