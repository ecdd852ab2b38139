package unnamed;

public final class SyncNotifyTask implements Runnable {

    public final TransferCoordinator coordinator;

    public final Task3 task;

    public SyncNotifyTask(
            final TransferCoordinator transferCoordinator, final Task3 transferTask) {
        coordinator = transferCoordinator;
        task = transferTask;
    }

    @Override
    public final void run() {
        // The check and the call both run under the coordinator's lock, so the listener cannot
        // change between them.
        synchronized (TransferCoordinator.getLock(coordinator)) {
            if (TransferCoordinator.getListener(coordinator) != null) {
               TransferCoordinator.getListener(coordinator)
                    .onComplete(task);
            }
        }
    }
}
