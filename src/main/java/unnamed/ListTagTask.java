/*
 * When run, applies a tag-list command's result to NoteManager. If the status is 0 and the list is
 * not null, the manager's current tags are removed and the command's tags are saved in their
 * place. finish then gets the request id and status on success and on failure alike.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The push service's list of the app's tags (type 8): on success it becomes the kept list; the request ends
 * with the status code.
 */
public final class ListTagTask implements Runnable {
    public final CommandContextHolder owner;
    public final ListTagCommand command;

    public ListTagTask(CommandContextHolder owner, ListTagCommand command) {
        this.owner = owner;
        this.command = command;
    }

    @Override
    public final void run() {
        NoteManager manager = NoteManager.getInstance();
        ArrayList<String> tags = command.getTags();
        if (command.getStatusCode() == 0 && tags != null) {
            // Removing the old tags before saving makes the command's list replace them rather
            // than merge with them.
            manager.removeTags(manager.getTags());
            manager.saveTags(tags);
        }
        manager.finish(command.getRequestId(), command.getStatusCode());
    }
}
