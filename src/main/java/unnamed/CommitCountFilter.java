package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.errors.StopWalkException;
import org.eclipse.jgit.revwalk.RevCommit;

public class CommitCountFilter extends CommitFilter {
    private int count;

    private int limit;

    private CommitCountFilter(int lim) {
        count = 0;
        limit = lim;
    }

    public static CommitFilter create(int lim) {
        if (lim < 0) {
            throw new IllegalArgumentException(StringConfig.getInstance().negativeLimitMessage);
        }
        return new CommitCountFilter(lim);
    }

    @Override
    public CommitFilter clone() {
        return new CommitCountFilter(limit);
    }

    @Override
    public boolean include(CommitGenerator gen, RevCommit c) throws StopWalkException,
            MissingObjectException, IncorrectObjectTypeException, IOException {
        count++;
        if (count > limit) {
            throw StopWalkException.INSTANCE;
        }
        return true;
    }
}
