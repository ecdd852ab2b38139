package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

public interface LoadCallback {
    @WorkerThread
    void onLoaded(@NonNull AdResult adResult);
}
