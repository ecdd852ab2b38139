/*
 * Subclasses supply the completion and cancellation state and the result; TaskTransform receives
 * tasks of this type.
 */
package unnamed;

/** A piece of work that finishes with a result, or is cancelled. */
public abstract class Task3<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isCanceled();

    public abstract TResult getResult();
}
