/*
 * Single-method callback that receives a non-null AppContext.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ChangeListener {

    void onChange(@NonNull AppContext appContext);
}
