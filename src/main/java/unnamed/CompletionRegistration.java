/*
 * Two calls: addListener with each task, and removeListener to end the hold.
 */
package unnamed;

/**
 * A listener's hold on tasks: told of each task it is added to, until removed.
 */
public interface CompletionRegistration<TResult> {
    void addListener(Task3<TResult> task);

    void removeListener();
}
