/*
 * Factory contract that builds a LoadCompleteListener from a Context and an AppContext.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdViewFactory3 {
    @NonNull
    LoadCompleteListener create(@NonNull Context context, @NonNull AppContext appContext);
}
