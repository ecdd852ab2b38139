/*
 * A single-method callback that receives the finished Task3.
 */
package unnamed;

/**
 * Told when a task has completed.
 */
public interface OnCompleteListener {
    void onComplete(Task3 task);
}
