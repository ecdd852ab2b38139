package unnamed;

import org.eclipse.jgit.revwalk.RevCommit;

public class ReachableCommitFilter extends CommitFilter {
    private final CommitContext.CommitCollector commitTracker;

    private final CommitContext.CommitEntry commitEntry;

    private final Checksum startCommit;

    public ReachableCommitFilter(Checksum commitId,
                                 CommitContext.CommitEntry commitEntry,
                                 CommitContext.CommitCollector commitTracker) {
        this.startCommit = commitId;
        this.commitEntry = commitEntry;
        this.commitTracker = commitTracker;
    }

    @Override
    public final CommitFilter clone() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean include(CommitGenerator commitGenerator, RevCommit commit) {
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
