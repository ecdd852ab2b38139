/*
 * A Runnable that carries one tag operation's inputs. run removes the removed tags from
 * NoteManager first and then looks up the push service. It then routes up to two TagCommands under
 * the same operation id: one with the additions, marked true, and one with the removals, marked
 * false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Removes the tags from the kept ones and sends the additions and removals to the push service; without a push
 * service the operation ends with 1005.
 */
public final class TagsTask implements Runnable {
    public final TagAliasHandler owner;
    public final int timeout;
    public final List<String> added;
    public final List<String> removed;
    public final String operationId;

    public TagsTask(TagAliasHandler owner, int timeout, List<String> added, List<String> removed, String operationId) {
        this.owner = owner;
        this.timeout = timeout;
        this.added = added;
        this.removed = removed;
        this.operationId = operationId;
    }

    @Override
    public final void run() {
        // The local removal happens before the service lookup, so it takes effect even when the
        // operation then ends with 1005.
        NoteManager.getInstance().removeTags(removed);
        TagInfo info = TagInfoRegistry.find(owner.context);
        if (info == null) {
            ResultNotifier.getInstance().notifyError(operationId, 1005);
            return;
        }
        // An empty list sends nothing. When both lists are empty, no command is routed and this
        // method reports no result.
        if (!added.isEmpty()) {
            // Each command gets its own copy of the list, so later changes to added or removed do
            // not reach a command that has already been built.
            CommandRouter.route(owner.context, info.getRealTag(), new TagCommand(true, operationId, new ArrayList<>(added)));
        }
        if (!removed.isEmpty()) {
            CommandRouter.route(owner.context, info.getRealTag(), new TagCommand(false, operationId, new ArrayList<>(removed)));
        }
    }
}
