/*
 * Both are made when the class loads. The single worker runs submitted tasks one at a time in
 * submission order, and post always queues work to run later on the main thread, even when called
 * from it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * SDK 的线程：一个后台工作线程执行任务，post 把任务交给主线程
 */
public final class MainThreadExecutor {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private MainThreadExecutor() {
    }

    public static void execute(Runnable runnable) {
        worker.execute(runnable);
    }

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static ExecutorService getWorker() {
        // Shutting this executor down also ends execute for every caller, which then gets
        // RejectedExecutionException.
        return worker;
    }
}
