/*
 * Captures a mode, two lists and a tag for later execution; when run, it passes them, together
 * with the owner's source from TaskHost.getSource, to the owner's tag.dispatch.
 */
package unnamed;

import java.util.List;

public final class FileTask implements Runnable {
    public final TaskHost owner;
    public final int mode;
    public final List added;
    public final List removed;
    public final String tag;

    public FileTask(TaskHost owner, int mode, List added, List removed, String tag) {
       this.owner = owner;
       this.mode = mode;
       this.added = added;
       this.removed = removed;
       this.tag = tag;
    }

    @Override
    public final void run() {
        this.owner.tag.dispatch(TaskHost.getSource(this.owner), this.mode, this.added, this.removed, this.tag);
    }
}
