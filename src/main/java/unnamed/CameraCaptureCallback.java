package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public interface CameraCaptureCallback {

    int MAX_CAPTURE_COUNT = 2147483647;

    void onSessionReady(@NonNull RequestBuilderState session);

    void addResultListener(@NonNull ResultListener3 listener);

    int getState();

    void onSessionClosed(@NonNull RequestBuilderState session);

    void onCaptureProgress(@NonNull RequestBuilderState session,
                           @NonNull CaptureRequest request,
                           @NonNull CaptureResult partialResult);

    void onCaptureStarted(@NonNull RequestBuilderState session,
                          @NonNull CaptureRequest request);

    void onCaptureCompleted(@NonNull RequestBuilderState session,
                            @NonNull CaptureRequest request,
                            @NonNull TotalCaptureResult result);

    void removeResultListener(@NonNull ResultListener3 listener);
}
