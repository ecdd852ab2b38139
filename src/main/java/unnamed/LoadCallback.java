/*
 * Callback that receives a loaded Repository and is marked to run on a worker thread.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import org.eclipse.jgit.lib.Repository;

public interface LoadCallback {
    @WorkerThread
    void onLoaded(@NonNull Repository adResult);
}
