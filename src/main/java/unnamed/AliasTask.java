/*
 * A Runnable built with its owner handler and the alias lists. run first updates the kept alias,
 * then looks up the push service's tag info for the owner's context and routes the owner's command
 * through it.
 */
package unnamed;

import java.util.List;

/**
 * Drops the kept alias when it is removed and passes the alias change on to the push service; without a push
 * service the operation ends with 1005.
 */
public final class AliasTask implements Runnable {
    public final TagAliasHandler owner;
    public final int timeout;
    public final List<String> added;
    public final List<String> removed;
    public final String operationId;

    public AliasTask(TagAliasHandler owner, int timeout, List<String> added, List<String> removed, String operationId) {
        this.owner = owner;
        this.timeout = timeout;
        this.added = added;
        this.removed = removed;
        this.operationId = operationId;
    }

    @Override
    public final void run() {
        NoteManager manager = NoteManager.getInstance();
        // This happens before the push-service check, so the alias is dropped even when the
        // operation then ends with 1005.
        if (added.isEmpty() && removed.contains(manager.getAlias())) {
            manager.saveAlias(null);
        }
        TagInfo info = TagInfoRegistry.find(owner.context);
        if (info == null) {
            ResultNotifier.getInstance().notifyError(operationId, 1005);
            return;
        }
        CommandRouter.route(owner.context, info.getRealTag(), owner.getCommand());
    }
}
