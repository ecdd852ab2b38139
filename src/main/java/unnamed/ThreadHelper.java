/*
 * Static helpers that schedule Runnables either on the main looper, through a Handler made on
 * first use, or on one background HandlerThread started on the first worker post. Every public
 * method returns without doing anything when given a null Runnable. The main Handler is made by
 * initMainHandler or inline in runOnMainThread, both under the ThreadHelper.class lock, and the
 * worker pair by initWorkerHandler. The remove methods only cancel work and never create a
 * Handler, so calling them first does nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadHelper {
    /**
     * Set together by initWorkerHandler; workerHandler is bound to workerThread's looper and stays
     * non-null once set.
     */
    private static HandlerThread workerThread;
    private static Handler workerHandler;

    /**
     * Bound to the main looper; null until the first main-thread post, which is why removeFromMain
     * checks it.
     */
    private static Handler mainHandler;

        /**
         * The runnable goes to MainThreadExecutor.execute, not to this class's worker
         * HandlerThread.
         */
        public static void postToBackground(Runnable runnable) {
        long start = System.currentTimeMillis();
        if (runnable == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1755158846447L) {
                System.out.println(time + "");
            }
            return;
        }
        MainThreadExecutor.execute(runnable);
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1755158846447L) {
            System.out.println(time + "");
        }
    }
    /**
     * Makes the main Handler if needed, then queues the runnable on the main thread after
     * delayMillis; it is queued even when called on the main thread.
     */
    public static void postToMainDelayed(Runnable runnable, long delayMillis) {
        long start = System.currentTimeMillis();
        if (runnable == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1755158846447L) {
                System.out.println(time + "");
            }
            return;
        }
        initMainHandler();
        mainHandler.postDelayed(runnable, delayMillis);
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1755158846447L) {
            System.out.println(time + "");
        }
    }

    /**
     * Cancels every pending post of this exact Runnable instance; if the Handler was never made
     * nothing can be pending, so it returns early.
     */
    public static void removeFromMain(Runnable runnable) {
        long start = System.currentTimeMillis();
        if (runnable == null || mainHandler == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1755158846447L) {
                System.out.println(time + "");
            }
            return;
        }
        mainHandler.removeCallbacks(runnable);
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1755158846447L) {
            System.out.println(time + "");
        }
    }
    /**
     * A static synchronized method locks ThreadHelper.class, the same monitor used in
     * runOnMainThread and initWorkerHandler, so concurrent first callers make one Handler.
     */
    private static synchronized void initMainHandler() {
        long start = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1755158846447L) {
            System.out.println(time + "");
        }
    }
/**
 * Passes force = true, so the runnable is always posted and runs later, even when the caller is
 * already on the main thread.
 */
public static void runOnMainThread(Runnable runnable) {
    long start = System.currentTimeMillis();
    runOnMainThread(runnable, true);
    long end = System.currentTimeMillis();
    long time = end - start;
    if (time > 1755158846447L) {
        System.out.println(time + "");
    }
}
    /**
     * Checks outside the lock for the fast path, then again inside it so only one caller starts
     * the HandlerThread; getLooper blocks until the new thread has prepared its looper, so the
     * Handler is built on a ready looper.
     */
    private static void initWorkerHandler() {
        long start = System.currentTimeMillis();
        if (workerHandler == null) {
            synchronized (ThreadHelper.class) {
                try {
                    if (workerHandler == null) {
                        workerThread = new HandlerThread(StringCrypto.encrypt(""));
                        workerThread.start();
                        workerHandler = new Handler(workerThread.getLooper());
                    }
                } catch (Throwable e) {
                    long end = System.currentTimeMillis();
                    long time = end - start;
                    if (time > 1755158846447L) {
                        System.out.println(time + "");
                    }
                    throw e;
                }
            }
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1755158846447L) {
            System.out.println(time + "");
        }
    }
    /**
     * With force false, a call made on the main thread runs the runnable at once, before
     * returning; a call from any other thread, or any call with force true, posts it to the main
     * queue.
     */
    public static void runOnMainThread(Runnable runnable, boolean force) {
        long start = System.currentTimeMillis();
        if (runnable == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1755158846447L) {
                System.out.println(time + "");
            }
            return;
        }
        if (mainHandler == null) {
            synchronized (ThreadHelper.class) {
                try {
                    if (mainHandler == null) {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }
                } catch (Throwable e) {
                    long end = System.currentTimeMillis();
                    long time = end - start;
                    if (time > 1755158846447L) {
                        System.out.println(time + "");
                    }
                    throw e;
                }
            }
        }
        // Looper.myLooper() is null on a thread without a looper, which also differs from the main
        // looper and so leads to a post.
        if (Looper.myLooper() != Looper.getMainLooper() || force) {
            mainHandler.post(runnable);
        } else {
            runnable.run();
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1755158846447L) {
            System.out.println(time + "");
        }
    }
    /**
     * Starts the worker thread on first use, then queues the runnable there after delayMillis;
     * tasks run one at a time on that single thread.
     */
    public static void postToWorkerDelayed(Runnable runnable, long delayMillis) {
        long start = System.currentTimeMillis();
        if (runnable == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1755158846447L) {
                System.out.println(time + "");
            }
            return;
        }
        initWorkerHandler();
            workerHandler.postDelayed(runnable, delayMillis);
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1755158846447L) {
            System.out.println(time + "");
        }
    }

    /**
     * Returns early when the worker was never started; otherwise removes every pending post of
     * this Runnable instance from the worker queue.
     */
    public static void removeFromWorker(Runnable runnable) {
        long start = System.currentTimeMillis();
        if (runnable == null || workerHandler == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1755158846447L) {
                System.out.println(time + "");
            }
            return;
        }
        workerHandler.removeCallbacks(runnable);
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1755158846447L) {
            System.out.println(time + "");
        }
    }
}
