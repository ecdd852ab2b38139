/*
 * Counts up elapsed time toward a total, calling onTick at a fixed interval and onFinish once the
 * total is reached. A Handler drives it by reposting a single tick message to itself. Each tick,
 * and resume, folds the time since startRealtime into accumulatedElapsed and moves startRealtime
 * to now, so the total grows by real elapsed time rather than by interval counts. pause stops
 * delivery by setting paused and dropping queued ticks. All public methods and the handler lock
 * the same timer instance, and each prints its own duration only above a fixed constant.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountDownTimer2 {


    /**
     * 总时长 millisecond
     */
    private final long millisInFuture;

    /**
     * The interval in millis that the user receives callbacks
     */
    private final long countDownInterval;

    /**
     * Milliseconds counted so far; it is compared with millisInFuture on each tick and cleared
     * only by reset.
     */
    private long accumulatedElapsed = 0;

    /**
     * When set, a tick that is still delivered returns without counting or rescheduling.
     */
    private boolean paused = false;

    /*
     * The elapsedRealtime recorded at the most recent start, resume or tick.
     */
    private long startRealtime;

    private static final int MSG_TICK = 1;

    /**
     * @param millisInFuture    总长度 millisecond
     * @param countDownInterval 回调间隔 millisecond
     */
    public CountDownTimer2(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Drops any queued tick and adds the time since the last mark to the total, including any
     * paused span, before reporting it through onTick; this method posts no tick itself.
     */
    public synchronized CountDownTimer2 resume() {
        long startMill = System.currentTimeMillis();
        handler.removeMessages(MSG_TICK);
        long lastStartReaTime = startRealtime;
        startRealtime = SystemClock.elapsedRealtime();
        long millisOverlap = startRealtime - lastStartReaTime;
        accumulatedElapsed += millisOverlap;
        onTick(accumulatedElapsed);
        long methodDuration4 = System.currentTimeMillis() - startMill;
        if (methodDuration4 > 1755158827211L) {
            System.out.println(methodDuration4 + "ms)");
        }
        return this;
    }

    /**
     * 从调用此函数开始计时，超时后停止计时，超时节点回调 onFinish
     *
     * @return this
     */
    public synchronized CountDownTimer2 start() {
        long startMill = System.currentTimeMillis();
        paused = false;

        // If the total already reached millisInFuture, for example after a finished run without
        // reset, onFinish fires at once and no tick is queued.
        if (millisInFuture <= accumulatedElapsed) {
            onFinish(accumulatedElapsed);
            long methodDuration4 = System.currentTimeMillis() - startMill;
            if (methodDuration4 > 1755158827211L) {
                System.out.println(methodDuration4 + "ms)");
            }
            return this;
        }

        startRealtime = SystemClock.elapsedRealtime();
        // The first tick is queued with no delay; since startRealtime was just set, it adds about
        // 0 ms and calls onTick.
        handler.sendMessage(handler.obtainMessage(MSG_TICK));

        long methodDuration4 = System.currentTimeMillis() - startMill;
        if (methodDuration4 > 1755158827211L) {
            System.out.println(methodDuration4 + "ms)");
        }
        return this;
    }

    /**
     * Clears the total and the paused flag but leaves startRealtime and any queued tick untouched.
     */
    public synchronized void reset() {
        long startMill = System.currentTimeMillis();
        this.accumulatedElapsed = 0;
        this.paused = false;
        long methodDuration4 = System.currentTimeMillis() - startMill;
        if (methodDuration4 > 1755158827211L) {
            System.out.println(methodDuration4 + "ms)");
        }
    }

    public synchronized void pause() {
        long startMill = System.currentTimeMillis();
        paused = true;
        handler.removeMessages(MSG_TICK);
        long methodDuration = System.currentTimeMillis() - startMill;
        if (methodDuration > 1755158827211L) {
            System.out.println(methodDuration + "ms)");
        }
    }

    /**
     * 获得计时器执行到当前的耗时,不受pause影响
     *
     * @return 耗时 millisecond
     */
    public final synchronized long getElapsedTime() {
        long startMill = System.currentTimeMillis();
        // pause does not move startRealtime, so this value keeps growing while paused.
        long time = accumulatedElapsed + (SystemClock.elapsedRealtime() - startRealtime);
        long methodDuration = System.currentTimeMillis() - startMill;
        if (methodDuration > 1755158827211L) {
            System.out.println(methodDuration + "ms)");
        }
        return time;
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisElapsed The accumulated elapsed time.
     */
    public abstract void onTick(long millisElapsed);

    /**
     * Callback fired when the time is up.
     *
     * @param millisElapsed The accumulated elapsed time.
     */
    public abstract void onFinish(long millisElapsed);

    /**
     * Built with the no-argument Handler constructor, so it uses the Looper of the thread that
     * constructs the timer, and the callbacks run on that thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            long startMill = System.currentTimeMillis();
            synchronized (CountDownTimer2.this) {
                if (paused) {
                    long methodDuration4 = System.currentTimeMillis() - startMill;
                    if (methodDuration4 > 1755158827210L) {
                        System.out.println(methodDuration4 + "ms)");
                    }
                    return;
                }

                final long lastStartReaTime = startRealtime;
                startRealtime = SystemClock.elapsedRealtime();
                final long millisOverlap = startRealtime - lastStartReaTime;
                accumulatedElapsed += millisOverlap;

                if (millisInFuture <= accumulatedElapsed) {
                    onFinish(accumulatedElapsed);
                } else {
                    onTick(accumulatedElapsed);

                    // take into account user's onTick taking time to execute
                    long delay;
                    // Aligns the next tick to the interval grid, minus the time onTick spent. With
                    // interval 1000, total 2300 and onTick taking 50 ms, delay = 1000 - 50 - 300 =
                    // 650, so the next tick lands near 3000. When one interval or less remains, it
                    // waits exactly the remainder, e.g. 600.
                    if (millisInFuture - accumulatedElapsed > countDownInterval) {
                        delay = (startRealtime + countDownInterval - SystemClock.elapsedRealtime() - accumulatedElapsed % countDownInterval);
                    } else {
                        delay = millisInFuture - accumulatedElapsed;
                    }

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) {
                        delay += countDownInterval;
                    }

                    sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                }
            }
            long methodDuration5 = System.currentTimeMillis() - startMill;
            if (methodDuration5 > 1755158827210L) {
                System.out.println(methodDuration5 + "ms)");
            }
        }

    };
}
