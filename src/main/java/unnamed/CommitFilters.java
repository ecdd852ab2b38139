package unnamed;

import org.eclipse.jgit.revwalk.RevFlag;
import org.eclipse.jgit.revwalk.RevFlagSet;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;

import java.io.IOException;
import java.util.Arrays;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

/** Filter allowing matching of specific {@link RevFlag} flags */
public abstract class CommitFilters extends RevFilter {
	/**
	 * Require any of these {@link RevFlag}s to be true, an OR query.
	 *
	 * @param include
	 *            states to be included
	 * @return a filter that includes any commit with any of the marks
	 */
	public static RevFilter anyOf(RevFlagSet include) {
		return new AnyOfFilter(new RevFlagSet(include));
	}

	/**
	 * Require any of these {@link RevFlag}s to be true, an OR query.
	 *
	 * @param include
	 *            states to be included
	 * @return a filter that includes any commit with any of the marks
	 */
	public static RevFilter anyOfVarargs(RevFlag... include) {
		// Varargs are gathered into a new set that the filter keeps; no arguments gives an empty
		// set.
		RevFlagSet states = new RevFlagSet();
		states.addAll(Arrays.asList(include));
		return new AnyOfFilter(states);
	}

	/**
	 * Require all of these {@link RevFlag}s to be true, an AND query.
	 *
	 * @param include
	 *            states to be included
	 * @return a filter that includes commits that have all the marks
	 */
	public static RevFilter allOf(RevFlagSet include) {
		return new AllOfFilter(new RevFlagSet(include));
	}

	/**
	 * Require all of these {@link RevFlag}s to be true, an AND query.
	 *
	 * @param include
	 *            states to be included
	 * @return a filter that includes commits that have all the marks
	 */
	public static RevFilter allOfVarargs(RevFlag... include) {
		RevFlagSet states = new RevFlagSet();
		states.addAll(Arrays.asList(include));
		return new AllOfFilter(states);
	}

	/**
	 * Require a {@link RevFlag} to be true.
	 *
	 * @param include
	 *            states to be included
	 * @return a filter that includes commits that have all the marks
	 */
	public static RevFilter allOfOne(RevFlag include) {
		// Single flag form of allOfVarargs.
		RevFlagSet states = new RevFlagSet();
		states.add(include);
		return new AllOfFilter(states);
	}

	/** The mark states to match */
	public final RevFlagSet filters;

	/**
	 * Create a mark state filter
	 *
	 * @param filters
	 *            mark states to include
	 */
	public CommitFilters(RevFlagSet filters) {
		// The set is held by reference, not copied here.
		this.filters = filters;
	}

	/** Filter allowing any of a list of flags */
	public static class AnyOfFilter extends CommitFilters {
		/**
		 * Create a mark state filter
		 *
		 * @param filters
		 *            mark states to include
		 */
		public AnyOfFilter(RevFlagSet filters) {
			super(filters);
		}

		/**
		 * Decides from commit flags alone, which is why needsCommitBody can return false.
		 */
		@Override
		public boolean include(RevWalk walker, RevCommit c)
				throws MissingObjectException, IncorrectObjectTypeException,
				IOException {
			// OR query: true when at least one flag in filters is set on c.
			return c.hasAny(filters);
		}

		@Override
		public boolean requiresCommitBody() {
			return false;
		}
	}

	/** Filter requiring all of a list of flags */
	public static class AllOfFilter extends CommitFilters {
		/**
		 * Create a mark state filter
		 *
		 * @param filters
		 *            mark states to include
		 */
		public AllOfFilter(RevFlagSet filters) {
			super(filters);
		}

		@Override
		public boolean include(RevWalk walker, RevCommit c)
				throws MissingObjectException, IncorrectObjectTypeException,
				IOException {
			// AND query: true only when every flag in filters is set on c.
			return c.hasAll(filters);
		}

		@Override
		public boolean requiresCommitBody() {
			return false;
		}
	}

	@Override
	public String toString() {
		// Appends the flag set to the default text so different filters can be told apart in
		// output.
		return super.toString() + filters;
	}

	/**
	 * Returns this instance, so every clone shares the same filters set and any change to that set
	 * shows in all of them.
	 */
	@Override
	public RevFilter clone() {
		return this;
	}
}
