/*
 * Metering step that, when started with a region, limits auto white balance to that one rectangle,
 * provided the camera reports support for AWB regions.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.otaliastudios.cameraview.CameraLogger;

@RequiresApi(21)
public class WhiteBalanceMeteringAction extends MeteringAction {

    private static final String TAG = "u3";

    @NonNull
    private static final CameraLogger LOG = CameraLogger.create(WhiteBalanceMeteringAction.class.getSimpleName());

    public WhiteBalanceMeteringAction() {
        super(true);
    }

    @Override
    public void onStarted(@NonNull CaptureBuilder builder, @Nullable MeteringRectangle area) {
        LOG.〇00oOOohqhbf("onStarted:", "with area:", area);

        // A missing characteristic counts as zero regions, which skips the region request.
        Integer maxRegionsAWB = readCharacteristic(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB, 0);

        if (area != null && maxRegionsAWB > 0) {
            builder.getBuilder(this).set(
                    CaptureRequest.CONTROL_AWB_REGIONS, new MeteringRectangle[]{area});
            builder.applyBuilder(this);
        }

        // Reached whether or not a region was applied, so a null area or an unsupported camera
        // still moves the action to this state.
        setState(Integer.MAX_VALUE);
    }
}
