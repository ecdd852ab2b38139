/*
 * A JGit RevWalk filter that grows a bitmap of reachable objects and includes only commits the
 * bitmap index cannot cover. A commit already in the collector, or one whose stored bitmap is
 * OR-ed in, is excluded and its parents get RevFlag.SEEN. A commit with no stored bitmap is added
 * on its own and included.
 */
package unnamed;

import org.eclipse.jgit.lib.BitmapIndex;
import org.eclipse.jgit.revwalk.RevFlag;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;

import org.eclipse.jgit.revwalk.RevCommit;

public class UnvisitedCommitFilter extends RevFilter {

    private final BitmapIndex.BitmapBuilder collector;

    public UnvisitedCommitFilter(BitmapIndex.BitmapBuilder collector) {
        this.collector = collector;
    }

    @Override
    public final RevFilter clone() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean include(
        RevWalk generator,
        RevCommit target
    ) {
        if (!collector.contains(target)) {
            var entry =
                collector
                    .getBitmapIndex()
                    .getBitmap(target);
            if (entry == null) {
                // Unknown commit: record it and include it
                collector.addObject(target, 1);
                return true;
            }
            collector.or(entry);
        }
        // Flag all parents as seen
        for (var parent: target.getParents()) {
            parent.add(RevFlag.SEEN);
        }
        return false;
    }

    @Override
    public final boolean requiresCommitBody() {
        // Only the commit itself and its parents are used, so the walk need not parse commit
        // bodies.
        return false;
    }

}
