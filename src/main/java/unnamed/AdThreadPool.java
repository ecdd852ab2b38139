/*
 * Runs tasks on one shared cached pool; execute and post behave the same.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The ad SDK's background threads for its config loading, statistics and requests.
 */
public final class AdThreadPool {
    /**
     * A cached pool starts a new thread when none is idle and reuses idle ones, so the thread
     * count has no fixed bound.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private AdThreadPool() {
    }

    public static void execute(Runnable task) {
        POOL.execute(task);
    }

    public static void post(Runnable task) {
        POOL.execute(task);
    }
}
