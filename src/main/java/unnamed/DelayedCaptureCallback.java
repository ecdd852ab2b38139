/*
 * Wraps a camera action and, each time a capture completes, aborts that action if it has not
 * completed and more than timeoutMillis have passed since onStart. onStart must run first, because
 * startTime stays zero until then.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.otaliastudios.cameraview.engine.action.ActionHolder;
import com.otaliastudios.cameraview.engine.action.ActionWrapper;
import com.otaliastudios.cameraview.engine.action.BaseAction;

/**
 * A CaptureCallback that notifies its listener once a capture completes after the timeout has elapsed
 * and the callback has not completed yet.
 *
 * 当超时后仍未完成时，在捕获完成回调中通知监听器的CaptureCallback。
 */
@RequiresApi(21)
public class DelayedCaptureCallback extends ActionWrapper {
    private long startTime;

    private long timeoutMillis;

    private BaseAction listener;

    public DelayedCaptureCallback(long timeoutMillis, @NonNull BaseAction listener) {

        this.timeoutMillis = timeoutMillis;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BaseAction getAction() {
        return listener;
    }

    @Override
    public void onStart(@NonNull ActionHolder builder) {
        // Recorded before delegating, so the timeout window opens when the wrapped action starts.
        startTime = System.currentTimeMillis();
        super.onStart((builder));
    }

    @Override
    public void onCaptureCompleted(@NonNull ActionHolder builder, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
        super.onCaptureCompleted(builder, request, result);
        if (isCompleted()) {
            return;
        }
        // Example: started at 1000 ms with a 500 ms timeout, a capture completing at 1600 ms
        // aborts the action and one at 1400 ms does not.
        if (System.currentTimeMillis() > startTime + timeoutMillis) {
            getAction().abort(builder);
        }
    }
}
