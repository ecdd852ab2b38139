/*
 * A JGit RevFilter that collects reachable commits into a shared BitmapBuilder while walking.
 * Commits not yet tracked and without a stored bitmap are added and included. Where a stored
 * bitmap exists, or for startCommit by using commitEntry, that bitmap is OR-ed in instead. Parents
 * of every excluded commit are flagged SEEN, so the walk does not go below them.
 */
package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.BitmapIndex;
import org.eclipse.jgit.revwalk.RevFlag;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;

import org.eclipse.jgit.revwalk.RevCommit;

public class ReachableCommitFilter extends RevFilter {
    /**
     * Shared with the caller and changed on every include call; it builds up the reachable set as
     * the walk goes on.
     */
    private final BitmapIndex.BitmapBuilder commitTracker;

    private final BitmapIndex.Bitmap commitEntry;

    private final AnyObjectId startCommit;

    public ReachableCommitFilter(AnyObjectId commitId,
                                 BitmapIndex.Bitmap commitEntry,
                                 BitmapIndex.BitmapBuilder commitTracker) {
        this.startCommit = commitId;
        this.commitEntry = commitEntry;
        this.commitTracker = commitTracker;
    }

    @Override
    public final RevFilter clone() {
        // Cloning is refused because the filter changes commitTracker while it runs, so each walk
        // needs its own instance.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean include(RevWalk commitGenerator, RevCommit commit) {
        // A commit that is already tracked goes straight to parent marking and is excluded.
        if (!commitTracker.contains(commit)) {
            //根据commit-id判断是否遇到指定commit id，如果遇到则不再继续遍历后续commit
            BitmapIndex.Bitmap entry = commitTracker.getBitmapIndex().getBitmap(commit);
            // A stored bitmap already covers this commit and its history, so OR-ing it in replaces
            // walking those ancestors one by one.
            if (entry != null) {
                commitTracker.or(entry);
            } else {
                if (!startCommit.equals(commit)) {
                    // A commit with no bitmap is recorded and included; its parents stay unmarked,
                    // so the walk keeps going.
                    commitTracker.addObject(commit, 1);
                    return true;
                }
                // The start commit has no stored bitmap, so the commitEntry bitmap given to the
                // constructor stands in for its history.
                commitTracker.or(commitEntry);
            }
        }

        // Flagging parents SEEN stops RevWalk from queuing them, which cuts off history the
        // tracker already holds.
        for (RevCommit p : commit.getParents()) {
            p.add(RevFlag.SEEN);
        }
        return false;
    }

    @Override
    public final boolean requiresCommitBody() {
        // The filter needs only commit ids and parents, so commit bodies need not be parsed.
        return false;
    }

}
