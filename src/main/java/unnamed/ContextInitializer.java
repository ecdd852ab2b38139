/*
 * Callback interface that receives the Android context together with an AppContext.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextInitializer {

    void onContextCreated(@NonNull Context application, @NonNull AppContext appContext);

}
