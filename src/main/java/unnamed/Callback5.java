/*
 * Callback receiving a Task2 result, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface Callback5 {
    void onResult(@Nullable Task2 task);
}
