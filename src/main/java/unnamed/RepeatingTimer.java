/*
 * Runs a task on an Android Handler, first after an initial delay and then every period. A
 * finished flag is stored through PrefStore and read back in the constructor. schedule saves the
 * task, delay and period and calls start. start posts MSG_START when the timer is not finished and
 * MSG_CONTINUE when it is. TimerHandler turns either message into MSG_TICK messages, and each tick
 * runs the task and schedules the next one. cancel removes pending ticks and sets paused; runNow
 * cancels, runs the task at once and marks the timer finished.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class RepeatingTimer {
    private static final int MSG_RESET = 0;
    private static final int MSG_START = 1;
    private static final int MSG_CONTINUE = 2;
    private static final int MSG_TICK = 3;
    private Handler handler;
    private Runnable task;
    private long delay;
    private long period;
    /**
     * finished is read from timerStore at construction, so a timer already marked finished goes
     * straight to MSG_CONTINUE and waits only the period.
     */
    private boolean finished;
    private PrefStore timerStore;
    /**
     * paused starts true, so the first start posts a message. start then clears it and only cancel
     * sets it again, so repeated start calls without a cancel post nothing more.
     */
    private boolean paused;

    public RepeatingTimer() {
        handler = new TimerHandler();
        timerStore = new PrefStore(SdkManager.getApplication(), StringCrypto.encrypt(""));
        finished = timerStore.getBoolean(StringCrypto.encrypt(""), false);
        paused = true;
    }

    /**
     * These static accessors are how TimerHandler reads the timer's fields and calls markFinished.
     */
    public static long getPeriod(RepeatingTimer timer) {
        long t = System.currentTimeMillis();
        long value = timer.period;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1755158827182L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static Runnable getTask(RepeatingTimer timer) {
        long t = System.currentTimeMillis();
        Runnable value = timer.task;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1755158827182L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static long getDelay(RepeatingTimer timer) {
        long t = System.currentTimeMillis();
        long value = timer.delay;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1755158827182L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static void runTask(RepeatingTimer timer) {
        long t = System.currentTimeMillis();
        timer.markFinished();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1755158827182L) {
            System.out.println(elapsed + "");
        }
    }

    public void runNow() {
        long t = System.currentTimeMillis();
        // cancel runs first, so a tick already queued does not follow the immediate run. It also
        // sets paused, so a later start posts again. task is null until schedule has been called,
        // so calling runNow earlier throws NullPointerException.
        cancel();
        task.run();
        if (!finished) {
            markFinished();
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1755158827182L) {
            System.out.println(elapsed + "");
        }
    }

    public void schedule(Runnable task, long delay, long period) {
        long t = System.currentTimeMillis();
        this.task = task;
        this.delay = delay;
        this.period = period;
        start();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1755158827182L) {
            System.out.println(elapsed + "");
        }
    }

    public void cancel() {
        long t = System.currentTimeMillis();
        // Only MSG_TICK is removed. A MSG_START or MSG_CONTINUE still in the queue will post a new
        // tick after this call.
        handler.removeMessages(MSG_TICK);
        XYSDKLogger2.d(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
        paused = true;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1755158827182L) {
            System.out.println(elapsed + "");
        }
    }

    public void start() {
        long t = System.currentTimeMillis();
        // Example: with finished false, start posts MSG_START and the first tick comes after
        // delay. Once that tick has marked the timer finished, a cancel followed by a start posts
        // MSG_CONTINUE, and the tick comes after period.
        if (paused) {
            if (!finished) {
                handler.sendEmptyMessage(MSG_START);
            } else {
                handler.sendEmptyMessage(MSG_CONTINUE);
            }
        }
        XYSDKLogger2.d(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
        paused = false;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1755158827182L) {
            System.out.println(elapsed + "");
        }
    }

    private void markFinished() {
        long t = System.currentTimeMillis();
        finished = true;
        // The true value is written to the store as well as to the field, so the next
        // RepeatingTimer that is built reads finished as true.
        timerStore.putBoolean(StringCrypto.encrypt(""), true);
        XYSDKLogger2.d(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1755158827182L) {
            System.out.println(elapsed + "");
        }
    }

    public class TimerHandler extends Handler {
        private TimerHandler() {}

        @Override
        public void handleMessage(Message msg) {
            long t = System.currentTimeMillis();
            switch (msg.what) {
                // Replaces any pending tick with one a full period away. This class itself never
                // sends MSG_RESET.
                case MSG_RESET:
                    removeMessages(MSG_TICK);
                    sendEmptyMessageDelayed(MSG_TICK, getPeriod(RepeatingTimer.this));
                    break;
                case MSG_START:
                    // the first tick carries the initial delay in arg1
                    Message m = Message.obtain();
                    m.what = MSG_TICK;
                    // arg1 carries the delay so that a tick can recognise itself as the first one.
                    // The int cast truncates delays above Integer.MAX_VALUE milliseconds, and the
                    // equality check in MSG_TICK then never matches.
                    m.arg1 = (int) getDelay(RepeatingTimer.this);
                    sendMessageDelayed(m, getDelay(RepeatingTimer.this));
                    break;
                case MSG_CONTINUE:
                    sendEmptyMessageDelayed(MSG_TICK, getPeriod(RepeatingTimer.this));
                    break;
                case MSG_TICK:
                    getTask(RepeatingTimer.this).run();
                    // Later ticks are sent with sendEmptyMessageDelayed and have arg1 equal to 0,
                    // so only the first tick matches. With a delay of 0 every tick matches, and
                    // markFinished runs on each one.
                    if (msg.arg1 == getDelay(RepeatingTimer.this)) {
                        runTask(RepeatingTimer.this);
                    }
                    // Each tick posts the next one after period, so the task keeps repeating until
                    // cancel removes the pending tick.
                    sendEmptyMessageDelayed(MSG_TICK, getPeriod(RepeatingTimer.this));
                    break;
            }
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1755158827181L) {
                System.out.println(elapsed + "");
            }
        }
    }
}
