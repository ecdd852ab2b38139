package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;

import org.eclipse.jgit.revwalk.RevCommit;

public class ReachableCommitFilter extends RevFilter {
    private final CommitContext.CommitCollector commitTracker;

    private final CommitContext.CommitEntry commitEntry;

    private final AnyObjectId startCommit;

    public ReachableCommitFilter(AnyObjectId commitId,
                                 CommitContext.CommitEntry commitEntry,
                                 CommitContext.CommitCollector commitTracker) {
        this.startCommit = commitId;
        this.commitEntry = commitEntry;
        this.commitTracker = commitTracker;
    }

    @Override
    public final RevFilter clone() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean include(RevWalk commitGenerator, RevCommit commit) {
        if (!commitTracker.contains(commit)) {
            //根据commit-id判断是否遇到指定commit id，如果遇到则不再继续遍历后续commit
            CommitContext.CommitEntry entry = commitTracker.getEntries().get(commit);
            if (entry != null) {
                commitTracker.track(entry);
            } else {
                if (!startCommit.equals(commit)) {
                    commitTracker.mark(commit, 1);
                    return true;
                }
                commitTracker.track(commitEntry);
            }
        }

        for (RevCommit p : commit.getParents()) {
            p.add(MarkState.SEEN);
        }
        return false;
    }

    @Override
    public final boolean isBodyRequired() {
        return false;
    }

}
