/*
 * Callback that receives a non-null CallbackResult of type T through onResult.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultCallback<T> {
    void onResult(@NonNull CallbackResult<T> result);
}
