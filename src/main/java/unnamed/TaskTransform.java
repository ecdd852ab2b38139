/*
 * The call may throw any exception; the @NonNull annotation marks that the task passed in is
 * expected not to be null.
 */
package unnamed;

import androidx.annotation.NonNull;

/** Turns a finished task into a value. */
public interface TaskTransform {
    Object call(@NonNull Task3 task) throws Exception;
}
