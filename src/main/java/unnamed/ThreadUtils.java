/*
 * Runs work on the main thread through one shared main-looper Handler. On the main thread the task
 * finishes before runOnMainThread returns; elsewhere it is queued and runs later.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程执行工具
 */
public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    /** Runs the task on the main thread: now when called there, else posted to it. */
    public static void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
