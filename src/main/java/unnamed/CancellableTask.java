/*
 * Contract for a task that can be cancelled, optionally interrupting, and released.
 */
package unnamed;

public interface CancellableTask {
    boolean cancel(boolean interrupt);

    void release();
}
