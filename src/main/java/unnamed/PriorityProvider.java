package unnamed;

import org.eclipse.jgit.diff.Sequence;

/**
 * Subclasses supply an integer priority, and no ordering rule is fixed here.
 */
public abstract class PriorityProvider extends Sequence {
    public abstract int getPriority();

    /** jgit's diff and merge take a sequence's length from size(). */
    @Override
    public int size() {
        return getPriority();
    }
}
