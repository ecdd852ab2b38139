/*
 * Repeats run() through one self-reposting Runnable on the main looper, so run always executes on
 * the main thread. The started and paused flags decide whether tick reposts itself. start,
 * onPause, onStop and resetTimer remove pending ticks, while updateCountdown adds one without
 * removing any.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A task that runs now and then again every interval on the main thread, from start until it is stopped; pausing
 * holds the repeats, resuming runs it again and goes on.
 */
public abstract class BaseTimedTask implements Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval;
    private boolean started;
    private boolean paused;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            BaseTimedTask.this.run();
            // run() comes before this check, so a stop or pause made inside run still takes
            // effect, and an interval of 0 runs only once. For example, an interval of 500 gives
            // runs at 0, 500 and 1000 ms.
            if (interval > 0 && started && !paused) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void start() {
        started = true;
        paused = false;
        // Removing first keeps a restart from leaving two ticks queued.
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    /** Drops the schedule, so a task being replaced runs no more. */
    public void init() {
        onStop();
    }

    public void onPause() {
        paused = true;
        handler.removeCallbacks(tick);
    }

    public void onResume() {
        // Resuming a task that was never started, or was not paused, does nothing.
        if (started && paused) {
            paused = false;
            handler.post(tick);
        }
    }

    public void onStop() {
        started = false;
        handler.removeCallbacks(tick);
    }

    /** Drops the pending run; the schedule goes on once updateCountdown sets the next one. */
    public void resetTimer() {
        handler.removeCallbacks(tick);
    }

    /** The next run comes after the given delay, then every interval. */
    public void updateCountdown(long delay) {
        handler.postDelayed(tick, delay);
    }

    /** Marks the task as running (not paused). */
    public void updateState() {
        started = true;
        paused = false;
    }
}
