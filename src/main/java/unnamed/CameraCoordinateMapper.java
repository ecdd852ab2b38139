/*
 * Converts view-space points and rectangles into the form that the android.hardware.Camera focus
 * and metering API takes. mapPoint scales a point from preview pixels into the camera's area range
 * and then rotates it by the sensor-to-view offset. mapRect turns an already mapped rectangle into
 * a Camera.Area with integer bounds.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.engine.offset.Axis;
import com.otaliastudios.cameraview.engine.offset.Reference;
import com.otaliastudios.cameraview.engine.offset.Angles;
import com.otaliastudios.cameraview.size.Size;

public class CameraCoordinateMapper implements PointTransformer<Camera.Area> {

    public static final String TAG = "v3";

    public static final CameraLogger LOGGER = CameraLogger.create(TAG);

    private final int sensorOffset;

    private final Size previewSize;

    public CameraCoordinateMapper(@NonNull Angles offset, @NonNull Size previewSize) {
        // The offset is stored negated, so mapPoint rotates by the opposite of the sensor-to-view
        // offset.
        this.sensorOffset = -offset.offset(Reference.SENSOR, 
                Reference.VIEW, Axis.ABSOLUTE);
        this.previewSize = previewSize;
    }

    @Override
    @NonNull
    public Camera.Area mapRect(@NonNull RectF rectF, int weight) {
        Rect rect = new Rect();
        // Rounds each edge to the nearest integer, because Camera.Area takes an integer Rect.
        rectF.round(rect);
        return new Camera.Area(rect, weight);
    }

    @Override
    @NonNull
    public PointF mapPoint(@NonNull PointF absPoint) {
        // Scale into the camera's -1000..1000 area coordinates
        PointF scaled = new PointF();
        // Example: with a 1000 by 500 preview, the point (250, 375) becomes (-500, 500), and the
        // center always maps to (0, 0).
        scaled.x = absPoint.x / previewSize.getWidth() * 2000.0F + -1000.0F;
        scaled.y = absPoint.y / previewSize.getHeight() * 2000.0F + -1000.0F;

        PointF rotated = new PointF();
        // Converts degrees to radians. Example: a sensorOffset of -90 turns (-1000, -1000) into
        // (-1000, 1000).
        double angle = Math.PI * this.sensorOffset / 180;
        rotated.x = (float) (scaled.x * Math.cos(angle) - scaled.y * Math.sin(angle));
        rotated.y = (float) (scaled.x * Math.sin(angle) + scaled.y * Math.cos(angle));

        LOGGER.v("scaled:", scaled, "rotated:", rotated);
        return rotated;
    }

}
