package unnamed;

/**
 * Subclasses supply an integer priority, and no ordering rule is fixed here.
 */
public abstract class PriorityProvider {
    public abstract int getPriority();
}
