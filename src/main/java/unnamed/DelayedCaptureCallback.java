package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * A CaptureCallback that notifies its listener once a capture completes after the timeout has elapsed
 * and the callback has not completed yet.
 *
 * 当超时后仍未完成时，在捕获完成回调中通知监听器的CaptureCallback。
 */
@RequiresApi(21)
public class DelayedCaptureCallback extends CaptureCallback {
    private long startTime;

    private long timeoutMillis;

    private CaptureTimeoutListener listener;

    public DelayedCaptureCallback(long timeoutMillis, @NonNull CaptureTimeoutListener listener) {

        this.timeoutMillis = timeoutMillis;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CaptureTimeoutListener getListener() {
        return listener;
    }

    @Override
    public void onCaptureStarted(@NonNull CaptureBuilder builder) {
        startTime = System.currentTimeMillis();
        super.onCaptureStarted((builder));
    }

    @Override
    public void onCaptureCompleted(@NonNull CaptureBuilder builder, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
        super.onCaptureCompleted(builder, request, result);
        if (isCompleted()) {
            return;
        }
        if (System.currentTimeMillis() > startTime + timeoutMillis) {
            getListener().onTimeout(builder);
        }
    }
}
