/*
 * A Runnable that, while holding the coordinator's lock, passes task to the coordinator's listener
 * through onComplete if a listener is set, and otherwise does nothing.
 */
package unnamed;

public final class SyncNotifyTask implements Runnable {

    public final CompletionNotifier coordinator;

    public final Task3 task;

    public SyncNotifyTask(
            final CompletionNotifier transferCoordinator, final Task3 transferTask) {
        coordinator = transferCoordinator;
        task = transferTask;
    }

    @Override
    public final void run() {
        synchronized (CompletionNotifier.getLock(coordinator)) {
            // The listener is fetched twice, and both reads happen inside the same synchronized
            // block.
            if (CompletionNotifier.getListener(coordinator) != null) {
               CompletionNotifier.getListener(coordinator)
                    .onComplete(task);
            }
        }
    }
}
