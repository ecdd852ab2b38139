/*
 * Base class for commit walkers that mark commits as they are visited and can follow first parents
 * only. Subclasses supply nextCommit, reset, include and stop, and SENTINEL is a fixed instance
 * whose methods do nothing or return constants.
 */
package unnamed;

import org.eclipse.jgit.revwalk.RevCommit;

/**
 * Walks commits, visiting each commit at most once per mark.
 */
public abstract class RevCommitFilter extends CommitGenerator3 {
	public static final RevCommitFilter SENTINEL = new Sentinel();

	public int depth;

	public static void appendCommitLine(StringBuilder sb, RevCommit c) {
		sb.append(c.toString());
		sb.append('\n');
	}

	public RevCommitFilter(boolean firstParentOnly) {
		super(firstParentOnly);
	}

	@Override
	public int getDepth() {
		return depth;
	}

	/**
	 * The has/add check makes a repeat visit with the same mark a no-op, so onVisit fires at most
	 * once per commit per mark.
	 */
	public final void visit(RevCommit c, MarkState mark) {
		if (!c.has(mark)) {
			c.add(mark);
			onVisit(c);
		}
	}

	/**
	 * Called right after a commit is visited
	 * @param c Commit we are visiting
	 */
	public abstract void onVisit( RevCommit c);

	/**
	 * A commit with null parents returns at once; when the inherited firstParentOnly flag is set,
	 * only index 0 is visited.
	 */
	public final void walkParents( RevCommit c, MarkState mark) {
		RevCommit[] parents = ( c).parents;
		if (parents == null) {
			return;
		}

		for (int i = 0; i < parents.length; i++) {
			if (firstParentOnly && 0 < i) {
				break;
			}

			visit(parents[i], mark);
		}
	}

	@Override
	public abstract RevCommit nextCommit();

	public abstract void reset();

	public abstract boolean include(int delta);

	public abstract boolean stop(int delta);

	public static class Sentinel extends RevCommitFilter {
		private Sentinel() {
			super(false);
		}

		@Override
		public RevCommit nextCommit() {
			return null;
		}

		@Override
		public void reset() {
			// Do nothing.
		}

		/**
		 * Because this throws, calling visit on SENTINEL with an unmarked commit raises
		 * UnsupportedOperationException.
		 */
		@Override
		public void onVisit(RevCommit c) {
			throw new UnsupportedOperationException();
		}

		@Override
		public boolean include(int delta) {
			return true;
		}

		@Override
		public boolean stop(int delta) {
			return false;
		}
	}
}
