/*
 * Routes each MessageSnapshot to the running download tasks registered under the snapshot's id,
 * one snapshot per id at a time. dispatch fetches those tasks from the DownloadTaskList singleton
 * and hands them to dispatchToHandlers. That method offers the snapshot to the tasks' message
 * handlers in fixed passes: updateCompleted for status -3 with several tasks, then
 * updateMoreLikely, then updateWarn for status -4, and finally updateKeepFlow for a lone task.
 * Every handler call runs under that task's own lock. A snapshot no handler accepts, or one with
 * no running task, is logged as a warning.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.List;

public class SnapshotDispatcher implements ListenerRegistry.SnapshotReceiver {

    /**
     * Offers the snapshot to the message handlers of the running tasks.
     *
     * @return true when a handler accepted the snapshot
     */
    private boolean dispatchToHandlers(List<DownloadTask.RunningTask> taskList, MessageSnapshot snapshotFromUI) {
        // Status -3 with more than one task sharing the id.
        if (taskList.size() > 1 && snapshotFromUI.getStatus() == -3) {
            // Tasks are tried in list order and the first handler that accepts ends the whole
            // dispatch, so later tasks never see the snapshot.
            for (DownloadTask.RunningTask task : taskList) {
                synchronized (task.getLock()) {
                    if (task.getMessageHandler().updateCompleted(snapshotFromUI)) {
                        DebugLog.d(this, StringCrypto.decrypt(""));
                        return true;
                    }
                }
            }
        }

        // This pass runs for every status. As in the pass above, the first accepting handler wins,
        // so list order decides which task receives the snapshot.
        for (DownloadTask.RunningTask task : taskList) {
            synchronized (task.getLock()) {
                if (task.getMessageHandler().updateMoreLikely(snapshotFromUI)) {
                    DebugLog.d(this, StringCrypto.decrypt(""));
                    return true;
                }
            }
        }

        // Reached only when no handler took the snapshot in the earlier passes.
        if (-4 == snapshotFromUI.getStatus()) {
            for (DownloadTask.RunningTask task : taskList) {
                synchronized (task.getLock()) {
                    if (task.getMessageHandler().updateWarn(snapshotFromUI)) {
                        DebugLog.d(this, StringCrypto.decrypt(""));
                        return true;
                    }
                }
            }
        }

        // Only a single task gets this last attempt, and its updateKeepFlow result is returned
        // directly. With several tasks and no taker, the method falls through and returns false.
        if (taskList.size() == 1) {
            final DownloadTask.RunningTask task = taskList.get(0);
            synchronized (task.getLock()) {
                DebugLog.d(this, StringCrypto.decrypt(""));
                return task.getMessageHandler().updateKeepFlow(snapshotFromUI);
            }
        }

        return false;
    }

    @Override
    public void dispatch(MessageSnapshot snapshot) {
        // intern makes every call with the same id lock one shared String instance. Snapshots for
        // one id are therefore handled one at a time, while different ids proceed in parallel.
        final String intern = Integer.toString(snapshot.getId()).intern();
        synchronized (intern) {
            List<DownloadTask.RunningTask> taskList = DownloadTaskList.getInstance().getRunningTasks(snapshot.getId());
            if (taskList.size() > 0) {
                // The first task's origin id is used only in the debug log below.
                DownloadTask origin = taskList.get(0).getOrigin();
                if (DebugLog.enabled) {
                    DebugLog.d(this, StringCrypto.decrypt(""), snapshot.getId(),
                            origin.getId(), snapshot.getStatus(), taskList.size());
                }

                // On rejection the warning lists the snapshot id, status, task count and each
                // task's origin id in list order.
                if (!dispatchToHandlers(taskList, snapshot)) {
                    StringBuilder builder = new StringBuilder(
                            StringCrypto.decrypt("")
                                    + snapshot.getId()
                                    + StringCrypto.decrypt("")
                                    + snapshot.getStatus()
                                    + StringCrypto.decrypt("") + taskList.size());
                    for (DownloadTask.RunningTask task : taskList) {
                        builder.append(StringCrypto.decrypt(""));
                        builder.append(
                                task.getOrigin().getId());
                    }

                    DebugLog.w(this, builder.toString());
                }
            } else {
                // Without any running task for this id, the snapshot is not delivered anywhere and
                // only its status is logged.
                DebugLog.w(this,
                        StringCrypto.decrypt(""),
                        snapshot.getStatus());
            }
        }
    }
}
