/*
 * A Runnable that forwards to LogFileCleaner.runCleanup with the cleaner it was constructed with
 * and adds no logic of its own.
 */
package unnamed;

/** Runs a {@link LogFileCleaner}'s cleanup on the thread {@link LogFileCleaner#startInBackground} starts. */
final class CleanupTask implements Runnable {
    private final LogFileCleaner cleaner;

    CleanupTask(LogFileCleaner cleaner) {
        this.cleaner = cleaner;
    }

    @Override
    public void run() {
        LogFileCleaner.runCleanup(cleaner);
    }
}
