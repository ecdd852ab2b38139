package unnamed;

import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;

import org.eclipse.jgit.revwalk.RevCommit;

public class UnvisitedCommitFilter extends RevFilter {

    private final CommitContext.CommitCollector collector;

    public UnvisitedCommitFilter(CommitContext.CommitCollector collector) {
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
        if (!collector.isVisited(target)) {
            var entry =
                collector
                    .getIndex()
                    .getEntry(target);
            if (entry == null) {
                // Unknown commit: record it and include it
                collector.record(target, 1);
                return true;
            }
            collector.track(entry);
        }
        // Flag all parents as seen
        for (var parent: target.getParents()) {
            parent.add(MarkState.SEEN);
        }
        return false;
    }

    @Override
    public final boolean requiresCommitBody() {
        return false;
    }

}
