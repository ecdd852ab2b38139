/*
 * Callback interface that hands a non-null AppContext to onResult.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface Callback3 {

    void onResult(@NonNull AppContext city);
}
