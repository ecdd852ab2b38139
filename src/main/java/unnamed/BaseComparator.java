/*
 * Subclasses decide what counts as equal; callers learn of a mismatch only through the thrown
 * AssertionError.
 */
package unnamed;

/** Checks an actual value against an expected one; throws {@link AssertionError} when they differ. */
public abstract class BaseComparator {
    public abstract void compare(Object actualValue, Object expectedValue);
}
