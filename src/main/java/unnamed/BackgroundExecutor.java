/*
 * Runs submitted tasks on one worker thread through a shared instance. The static
 * executeOnBackground, getInstance and InstanceHolder.get all reach the same INSTANCE, whose
 * execute queues tasks on a single-thread ExecutorService. Tasks sent through that instance
 * therefore run one at a time, in submission order. Each method also prints the elapsed time, but
 * only past a fixed threshold.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor implements java.util.concurrent.Executor {

    // Singleton
    public static BackgroundExecutor getInstance() {
        long startTime = System.currentTimeMillis();
        BackgroundExecutor instance = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846447L) {
            System.out.println(elapsed + "ms)");
        }
        return instance;
    }

    public static class InstanceHolder {
        /**
         * The JVM initializes this field once, the first time InstanceHolder is used, so the
         * shared executor is built lazily and only once.
         */
        private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

        private InstanceHolder() {}

        public static BackgroundExecutor get() {
            long startTime = System.currentTimeMillis();
            BackgroundExecutor instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846447L) {
                System.out.println(elapsed + "ms)");
            }
            return instance;
        }
    }

    private final ExecutorService executor;

    /**
     * The constructor is public, so any instance built directly gets its own worker thread,
     * separate from the shared one.
     */
    public BackgroundExecutor() {
        this.executor = Executors.newSingleThreadExecutor();
    }

    public static void executeOnBackground(Runnable task) {
        long startTime = System.currentTimeMillis();
        BackgroundExecutor.getInstance().execute(task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846447L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * The task runs later on the worker thread, not on the caller's. If a task throws, the
     * single-thread executor replaces its worker, so later tasks still run.
     */
    public void execute(Runnable task) {
        long startTime = System.currentTimeMillis();
        executor.execute(task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846447L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
