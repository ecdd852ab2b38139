/*
 * Gives no-op hooks for camera events from the com.otaliastudios.cameraview library, so a subclass
 * overrides only the events it needs. Each hook receives the event's payload: a result object, an
 * exception, a point, or a new value with its bounds.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.gesture.Gesture;

/**
 * Camera event callbacks, delivered on the UI thread. Every method does nothing by default.
 */
public abstract class CameraEventCallback {

    @UiThread
    public void onPictureTaken(@NonNull PictureResult result) { }

    @UiThread
    public void onVideoTaken(@NonNull VideoResult result) { }

    @UiThread
    public void onCameraError(@NonNull CameraException exception) { }

    @UiThread
    public void onCameraOpened() { }

    @UiThread
    public void onCameraClosed() { }

    @UiThread
    public void onVideoStart() { }

    @UiThread
    public void onVideoEnd() { }

    /**
     * The new zoom value comes with its bounds array. fingers is marked nullable, so an override
     * has to handle null.
     */
    @UiThread
    public void onZoomChanged(float newValue,
                              @NonNull float[] bounds,
                              @Nullable PointF[] fingers) { }

    /**
     * Same shape as onZoomChanged, but for exposure; fingers may likewise be null.
     */
    @UiThread
    public void onExposureChanged(float newValue,
                                  @NonNull float[] bounds,
                                  @Nullable PointF[] fingers) { }

    @UiThread
    public void onFocusRequested(@NonNull PointF point) { }

    /**
     * started is passed together with the focus point, so one hook handles both outcomes.
     */
    @UiThread
    public void onAutoFocusStart(boolean started, @NonNull PointF point) { }

    @UiThread
    public void onOrientationChanged(int orientation) { }

    @UiThread
    public void onGestureEvent(@NonNull Gesture gesture) { }

}
