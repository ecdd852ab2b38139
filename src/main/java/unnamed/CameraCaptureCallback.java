/*
 * Declares a Camera2 capture callback contract that needs API 21. Implementations get notices when
 * a session is ready or closed, each carrying an ActionHolder. They also get started, progress and
 * completed events for each CaptureRequest, expose an int state, and let ResultListener3 objects
 * be added or removed.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import com.otaliastudios.cameraview.engine.action.ActionHolder;

@RequiresApi(21)
public interface CameraCaptureCallback {

    /**
     * Equals Integer.MAX_VALUE, the largest int.
     */
    int MAX_CAPTURE_COUNT = 2147483647;

    void onSessionReady(@NonNull ActionHolder session);

    void addResultListener(@NonNull ResultListener3 listener);

    int getState();

    void onSessionClosed(@NonNull ActionHolder session);

    void onCaptureProgress(@NonNull ActionHolder session,
                           @NonNull CaptureRequest request,
                           @NonNull CaptureResult partialResult);

    void onCaptureStarted(@NonNull ActionHolder session,
                          @NonNull CaptureRequest request);

    void onCaptureCompleted(@NonNull ActionHolder session,
                            @NonNull CaptureRequest request,
                            @NonNull TotalCaptureResult result);

    void removeResultListener(@NonNull ResultListener3 listener);
}
