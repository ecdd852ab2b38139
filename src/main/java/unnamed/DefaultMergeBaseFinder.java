/*
 * Answers a reachability question with one shared RevWalk. The commits under test become walk
 * starts and the other commits are marked uninteresting, so the walk yields only commits that none
 * of the others reach. The walker is reset on each call, so calls on the same instance must not
 * overlap.
 */
package unnamed;

import org.eclipse.jgit.revwalk.ReachabilityChecker;
import org.eclipse.jgit.revwalk.RevWalk;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Optional;
import java.util.stream.Stream;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevSort;

/** Default merge base finder */
public class DefaultMergeBaseFinder implements ReachabilityChecker {
	/** Use topological order for searching */
	private final boolean topoSort;

	/** Generate RevCommits */
	private final RevWalk walker;

	/**
	 * @param topoSort
	 *            use topological sort order
	 * @param walker
	 *            generate RevCommits
	 */
	public DefaultMergeBaseFinder(boolean topoSort, RevWalk walker) {
		this.topoSort = topoSort;
		this.walker = walker;
	}

	@Override
	public Optional<RevCommit> areAllReachable(Collection<RevCommit> commits,
			Stream<RevCommit> otherCommits) throws MissingObjectException,
					IncorrectObjectTypeException, IOException {
		// Clears starts and marks left by a previous call, which would otherwise skew this query.
		walker.reset();
		if (topoSort) {
			walker.sort(RevSort.TOPO);
		}
		for (RevCommit c : commits) {
			walker.markStart(c);
		}
		for (Iterator<RevCommit> iterator = otherCommits.iterator(); iterator
				.hasNext();) {
			RevCommit c = iterator.next();
			walker.markUninteresting(c);
		}
		// Example: with commits {A} and others {B}, where B descends from A, A is hidden, next()
		// returns null and the result is empty, meaning all are reachable; if B does not reach A,
		// a commit such as A comes back.
		return Optional.ofNullable(walker.next());
	}
}
