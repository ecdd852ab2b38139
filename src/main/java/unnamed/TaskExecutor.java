/*
 * Static entry points that forward to ThreadHelper. execute and postToBackground do the same
 * thing, so either name reaches the same background posting, and runOnMainThread forwards to the
 * main-thread call.
 */
package unnamed;

/**
 * The ad SDK's task runner: work off the main thread on the SDK's worker, results posted to the main thread
 * (over {@link ThreadHelper}).
 */
public final class TaskExecutor {
    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        ThreadHelper.postToBackground(task);
    }

    public static void postToBackground(Runnable task) {
        ThreadHelper.postToBackground(task);
    }

    public static void runOnMainThread(Runnable task) {
        ThreadHelper.runOnMainThread(task);
    }
}
