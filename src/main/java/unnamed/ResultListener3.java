/*
 * Callback that reports an int result for a given CameraCaptureCallback.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public interface ResultListener3 {
    void onResult(@NonNull CameraCaptureCallback captureConfigId, int result);
}
