/*
 * Fills the camera library's CameraOptions from a legacy android.hardware.Camera parameters
 * object, so the rest of the library can ask which facings, white balances, flash and HDR modes,
 * sizes, frame rates and formats a camera offers. Camera1Mapper turns each platform string or
 * constant into the library's enum, and values it returns null for are dropped. The flip flag
 * swaps width and height of every picture and video size. pos is handed to
 * CamcorderProfileSelector, whose chosen profile caps the video sizes.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.CamcorderProfile;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.controls.WhiteBalance;
import com.otaliastudios.cameraview.engine.mappers.Camera1Mapper;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.Size;

import java.util.List;

public class CameraCapabilities extends CameraOptions {

    public CameraCapabilities(@NonNull Camera.Parameters params, int pos, boolean flip) {
        Camera1Mapper ts = Camera1Mapper.get();

        // FACINGS
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Facings are gathered from every camera on the device, not only the one these parameters
        // belong to. One CameraInfo is reused for each index.
        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            Facing facing = ts.unmapFacing(info.facing);
            if (facing != null) supportedFacing.add(facing);
        }

        // WHITE BALANCES
        List<String> white = params.getSupportedWhiteBalance();
        // This list and the flash and scene lists may come back null from the platform, so a null
        // list just adds nothing.
        if (white != null) {
            for (String ws : white) {
                WhiteBalance w = ts.unmapWhiteBalance(ws);
                if (w != null) supportedWhiteBalance.add(w);
            }
        }

        // FLASHES
        supportedFlash.add(Flash.OFF);
        // OFF is added before the reported modes, so it is listed even when the camera reports no
        // flash modes.
        List<String> flash = params.getSupportedFlashModes();
        if (flash != null) {
            for (String fs : flash) {
                Flash f = ts.unmapFlash(fs);
                if (f != null) supportedFlash.add(f);
            }
        }

        // SCENES
        supportedHdr.add(Hdr.OFF);
        // Only scene modes that map to an Hdr value are added. OFF is always present, as with
        // flash.
        List<String> scenes = params.getSupportedSceneModes();
        if (scenes != null) {
            for (String ss : scenes) {
                Hdr s = ts.unmapHdr(ss);
                if (s != null) supportedHdr.add(s);
            }
        }

        zoomSupported = params.isZoomSupported();
        // Autofocus counts as supported only when the literal "auto" focus mode is listed; other
        // focus modes alone do not set it.
        autoFocusSupported = params.getSupportedFocusModes().contains("auto");
        float step = params.getExposureCompensationStep();
        // The bounds are compensation indices multiplied by the step: with step 0.5, min -4 and
        // max 4 the range is -2.0 to 2.0. Support means at least one index is non-zero.
        exposureCorrectionMinValue = step * params.getMinExposureCompensation();
        exposureCorrectionMaxValue = step * params.getMaxExposureCompensation();
        exposureCorrectionSupported = params.getMinExposureCompensation() != 0 || params.getMaxExposureCompensation() != 0;

        // Picture sizes, with width and height swapped when flip is set.
        List<Camera.Size> sizes = params.getSupportedPictureSizes();
        for (Camera.Size size : sizes) {
            // With flip set, a 4000x3000 size is stored as 3000x4000, and the aspect ratio is
            // taken from the swapped values.
            int width = (flip ? size.height : size.width);
            int height = (flip ? size.width : size.height);
            supportedPictureSizes.add(new Size(width, height));
            supportedPictureAspectRatio.add(AspectRatio.of(width, height));
        }

        // Video sizes no larger than the biggest camcorder profile; preview sizes
        // are used when the camera reports no video sizes.
        Size biggest = new Size(Integer.MAX_VALUE, Integer.MAX_VALUE);
        // An Integer.MAX_VALUE target asks the selector for its closest match to an unbounded
        // size. That profile's frame size becomes the cap.
        CamcorderProfile profile = CamcorderProfileSelector.getClosestProfile(pos, biggest);
        Size maxSize = new Size(profile.videoFrameWidth, profile.videoFrameHeight);
        List<Camera.Size> videoSizes = params.getSupportedVideoSizes();
        if (videoSizes != null) {
            for (Camera.Size size : videoSizes) {
                // The cap is checked on the unflipped platform dimensions. With a 1920x1080 cap,
                // 3840x2160 is skipped and 1280x720 is kept.
                if (size.width > maxSize.getWidth() || size.height > maxSize.getHeight()) continue;
                int width = (flip ? size.height : size.width);
                int height = (flip ? size.width : size.height);
                this.supportedVideoSizes.add(new Size(width, height));
                this.supportedVideoAspectRatio.add(AspectRatio.of(width, height));
            }
        } else {
            // Preview sizes are used in place of video sizes, under the same cap and flip rules.
            List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();
            for (Camera.Size size : previewSizes) {
                if (size.width > maxSize.getWidth() || size.height > maxSize.getHeight()) continue;
                int width = (flip ? size.height : size.width);
                int height = (flip ? size.width : size.height);
                this.supportedVideoSizes.add(new Size(width, height));
                this.supportedVideoAspectRatio.add(AspectRatio.of(width, height));
            }
        }

        // Fps bounds across the preview fps ranges
        previewFrameRateMinValue = Float.MAX_VALUE;
        // Starting from the extreme float values lets the first range set both bounds; with no
        // ranges they stay at those extremes. The platform scales fps by 1000, so a range of
        // {15000, 30000} gives 15 to 30.
        previewFrameRateMaxValue = -Float.MAX_VALUE;
        for (int[] range : params.getSupportedPreviewFpsRange()) {
            float rangeMin = ((float) range[0]) / 1000f;
            float rangeMax = ((float) range[1]) / 1000f;
            previewFrameRateMinValue = Math.min(previewFrameRateMinValue, rangeMin);
            previewFrameRateMaxValue = Math.max(previewFrameRateMaxValue, rangeMax);
        }

        // JPEG pictures and NV21 preview frames.
        supportedPictureFormats.add(PictureFormat.JPEG);

        supportedFrameProcessingFormats.add(ImageFormat.NV21);
    }

}
