/*
 * Inverts another TreeWalkFilter's include decision while passing its recursion decision through
 * unchanged, so the walk still descends where the wrapped filter would.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.treewalk.TreeWalk;

/**
 * Includes what the wrapped {@link TreeWalkFilter} excludes ({@link TreeWalkFilter#negate()}).
 */
public class NegatedTreeWalkFilter extends TreeWalkFilter {
    private final TreeWalkFilter filter;

    private NegatedTreeWalkFilter(TreeWalkFilter filter) {
        this.filter = filter;
    }

    public static TreeWalkFilter create(TreeWalkFilter filter) {
        return new NegatedTreeWalkFilter(filter);
    }

    @Override
    public TreeWalkFilter negate() {
        // Negating again returns the wrapped filter itself, so NOT NOT f collapses to f instead of
        // nesting two wrappers.
        return filter;
    }

    @Override
    public boolean include(TreeWalk walker) throws MissingObjectException, IncorrectObjectTypeException, IOException {
        return !filter.include(walker);
    }

    @Override
    public boolean shouldRecurse() {
        return filter.shouldRecurse();
    }

    @Override
    public TreeWalkFilter clone() {
        // If the wrapped filter's clone returns the same object, it keeps no per-walk state and
        // this wrapper is reused; otherwise a new wrapper holds the fresh copy.
        TreeWalkFilter copy = filter.clone();
        return copy == filter ? this : new NegatedTreeWalkFilter(copy);
    }

    @Override
    public String toString() {
        return "NOT " + filter.toString();
    }
}
