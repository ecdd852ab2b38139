/*
 * Caps a JGit revision walk at a set number of commits. include accepts every commit it is offered
 * and counts it; once the count passes the limit it throws StopWalkException, which ends the walk.
 */
package unnamed;

import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.errors.StopWalkException;
import org.eclipse.jgit.revwalk.RevCommit;

public class CommitCountFilter extends RevFilter {
    private int count;

    private int limit;

    private CommitCountFilter(int lim) {
        count = 0;
        limit = lim;
    }

    /**
     * A negative limit is rejected here. A limit of 0 is allowed and stops the walk on the very
     * first commit, because the count becomes 1, which is greater than 0.
     */
    public static RevFilter create(int lim) {
        if (lim < 0) {
            throw new IllegalArgumentException(StringConfig.getInstance().negativeLimitMessage);
        }
        return new CommitCountFilter(lim);
    }

    @Override
    public RevFilter clone() {
        // A clone restarts at count 0, so it lets the full limit through again, whatever the
        // original has already counted.
        return new CommitCountFilter(limit);
    }

    @Override
    public boolean include(RevWalk gen, RevCommit c) throws StopWalkException,
            MissingObjectException, IncorrectObjectTypeException, IOException {
        count++;
        if (count > limit) {
            throw StopWalkException.INSTANCE;
        }
        return true;
    }
}
