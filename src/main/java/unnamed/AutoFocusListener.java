package unnamed;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.markers.AutoFocusTrigger;
import com.otaliastudios.cameraview.markers.Marker;

/**
 * Listener for auto-focus events.
 */
public interface AutoFocusListener extends Marker {

    /**
     * Called when autofocus starts with a given {@link AutoFocusTrigger} at {@code point}.
     *
     * @param trigger the trigger of this focus operation
     * @param point the location on the screen
     */
    void onAutoFocusStarted(@NonNull AutoFocusTrigger trigger, @NonNull PointF point);

    /**
     * Called when autofocus ends with a given {@link AutoFocusTrigger} at {@code point}.
     *
     * @param trigger the trigger of this focus operation
     * @param successful whether this focus operation was successful
     * @param point the location on the screen
     */
    void onAutoFocusEnded(@NonNull AutoFocusTrigger trigger, boolean successful,
                          @NonNull PointF point);

}
