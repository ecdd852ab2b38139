/*
 * Builds a RowView from an Android Context and an AppContext, none of them null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface WorkerFactory {
    @NonNull
    RowView createWorker(@NonNull Context context, @NonNull AppContext appContext);
}
