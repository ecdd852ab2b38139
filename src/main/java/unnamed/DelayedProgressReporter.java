/*
 * Adapts JGit's ProgressMonitor calls into four abstract callbacks and throttles them through one
 * PendingUpdate per task. beginTask closes any previous task and creates the pending state. update
 * feeds step counts into it, and endTask sends a final callback and cancels its timer. Timers run
 * on JGit's WorkQueue executor and only reopen a volatile throttle flag, so the callbacks run on
 * whichever thread calls update or endTask.
 */
package unnamed;

import org.eclipse.jgit.lib.ProgressMonitor;
import org.eclipse.jgit.lib.internal.WorkQueue;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public abstract class DelayedProgressReporter implements ProgressMonitor
{
    /**
     * Null before the first task and after endTask, in which case update does nothing.
     */
    private PendingUpdate pending;
    /**
     * Zero means no initial quiet period; otherwise beginTask keeps the throttle closed for this
     * long.
     */
    private long delay;
    private TimeUnit timeUnit = TimeUnit.MILLISECONDS;

    @Override
    public void update(int steps)
    {
        PendingUpdate pend = pending;
        if (pend != null)
        {
            pend.advance(this, steps);
        }
    }

    @Override
    public boolean isCancelled()
    {
        // Always false, so JGit cannot stop a task through this monitor.
        return false;
    }

    @Override
    public void endTask()
    {
        PendingUpdate pend = pending;
        if (pend != null)
        {
            pend.dispatch(this);
            pending = null;
        }
    }

    @Override
    public void beginTask(String name, int max)
    {
        // Finishing the previous task first delivers its final callback and cancels its timer
        // before the new state replaces it.
        endTask();
        PendingUpdate p = new PendingUpdate(name, max);
        pending = p;
        long d = delay;
        if (d != 0)
        {
            // A delay set through setDelay applies only to tasks begun after it.
            p.scheduleWithDelay(d, timeUnit);
        }
    }

    public void setDelay(long delay, TimeUnit timeUnit)
    {
        this.delay = delay;
        this.timeUnit = timeUnit;
    }

    @Override
    public void start(int newMax)
    {
    }

    public abstract void onStart(String name, int max);

    public abstract void onProgress(String name, int consumed, int max, int percentage);

    public abstract void onIndeterminateProgress(String name, int steps);

    public abstract void onFinish(String name, int consumed, int max, int percentage);

    public static class PendingUpdate implements Runnable
    {
        private final String name;
        private final int total;

        /**
         * count accumulates steps; lastPercent is the percentage of the last onProgress call and
         * starts at 0.
         */
        private int count;
        private int lastPercent;

        /**
         * Written by the executor thread in run and read by the thread calling advance, hence
         * volatile.
         */
        private volatile boolean throttleOpen;
        /**
         * Set once a start or progress callback has fired; dispatch sends a final callback only
         * then.
         */
        private boolean notified;
        private Future<?> scheduled;

        
        public PendingUpdate(String name, int max)
        {
            this.name = name;
            this.total = max;
            throttleOpen = true;
        }


        /**
         * Closes the throttle and reopens it one second later, limiting throttle-gated reports to
         * about one per second.
         */
        private void scheduleThrottle()
        {
            throttleOpen = false;
            scheduled = WorkQueue.getExecutor().schedule(this, 1L, TimeUnit.SECONDS);
        }

        public void scheduleWithDelay(long delay, TimeUnit timeUnit)
        {
            throttleOpen = false;
            scheduled = WorkQueue.getExecutor().schedule(this, delay, timeUnit);
        }

        // Reopens the throttle so the next update is reported again.
        @Override
        public void run()
        {
            throttleOpen = true;
        }

        public void dispatch(DelayedProgressReporter reporter)
        {
            if (notified)
            {
                if (total == 0)
                {
                    reporter.onIndeterminateProgress(name, count);
                }
                else
                {
                    // For example, 150 steps of 200 give 150 * 100 / 200 = 75; integer division
                    // rounds down.
                    int percentage = count * 100 / total;
                    reporter.onFinish(name, count, total, percentage);
                }
            }

            Future<?> sched = scheduled;
            if (sched != null)
            {
                // cancel(false) does not interrupt a run already in progress; once the task ends
                // the throttle flag is no longer read.
                sched.cancel(false);
            }
        }

        public void advance(DelayedProgressReporter reporter, int steps)
        {
            this.count += steps;

            // With an unknown total (0), only onStart is sent, carrying the running count, and
            // only while the throttle is open.
            if (total == 0)
            {
                if (throttleOpen)
                {
                    reporter.onStart(name, this.count);
                    notified = true;
                    scheduleThrottle();
                }
            }
            else
            {
                int percentage = this.count * 100 / total;

                // With a known total, an open throttle always reports. A closed one still reports
                // whenever the whole percentage changes, for example from 74 to 75, so only
                // repeats of the same percentage are held back.
                if (throttleOpen)
                {
                    reporter.onProgress(name, this.count, total, percentage);
                    notified = true;
                    scheduleThrottle();
                    lastPercent = percentage;
                }
                else if (percentage != lastPercent)
                {
                    reporter.onProgress(name, this.count, total, percentage);
                    notified = true;
                    lastPercent = percentage;
                }
            }
        }
    }
}
