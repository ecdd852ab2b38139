/*
 * Inspects an object viewed as a given class; visit may throw any exception to its caller.
 */
package unnamed;

/**
 * Looks at one object (seen as one of its classes) and hands back what it looks for, or null.
 */
public interface ObjectVisitor<T> {
    T visit(Object target, Class<?> type) throws Exception;

    /** Whether objects of this class are not searched at all. */
    boolean shouldSkip(Class<?> type);
}
