package unnamed;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.CamcorderProfile;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.controls.WhiteBalance;

import java.util.List;

public class CameraCapabilities extends CameraCapabilitiesBase {

    public CameraCapabilities(@NonNull Camera.Parameters params, int pos, boolean flip) {
        CameraParameterMapper ts = CameraParameterMapper.getInstance();

        // FACINGS
        Camera.CameraInfo info = new Camera.CameraInfo();
        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            Facing facing = ts.mapFacing(info.facing);
            if (facing != null) facings.add(facing);
        }

        // WHITE BALANCES
        List<String> white = params.getSupportedWhiteBalance();
        if (white != null) {
            for (String ws : white) {
                WhiteBalance w = ts.mapWhiteBalance(ws);
                if (w != null) whiteBalances.add(w);
            }
        }

        // FLASHES
        flashModes.add(Flash.OFF);
        List<String> flash = params.getSupportedFlashModes();
        if (flash != null) {
            for (String fs : flash) {
                Flash f = ts.mapFlash(fs);
                if (f != null) flashModes.add(f);
            }
        }

        // SCENES
        hdrModes.add(Hdr.OFF);
        List<String> scenes = params.getSupportedSceneModes();
        if (scenes != null) {
            for (String ss : scenes) {
                Hdr s = ts.mapHdr(ss);
                if (s != null) hdrModes.add(s);
            }
        }

        zoomSupported = params.isZoomSupported();
        autoFocusSupported = params.getSupportedFocusModes().contains("auto");
        float step = params.getExposureCompensationStep();
        minExposure = step * params.getMinExposureCompensation();
        maxExposure = step * params.getMaxExposureCompensation();
        exposureCompensationSupported = params.getMinExposureCompensation() != 0 || params.getMaxExposureCompensation() != 0;

        // Picture sizes, with width and height swapped when flip is set.
        List<Camera.Size> sizes = params.getSupportedPictureSizes();
        for (Camera.Size size : sizes) {
            int width = (flip ? size.height : size.width);
            int height = (flip ? size.width : size.height);
            pictureSizes.add(new ImageSize(width, height));
            pictureRatios.add(AspectRatio.of(width, height));
        }

        // Video sizes no larger than the biggest camcorder profile; preview sizes
        // are used when the camera reports no video sizes.
        ImageSize biggest = new ImageSize(Integer.MAX_VALUE, Integer.MAX_VALUE);
        CamcorderProfile profile = CamcorderProfileSelector.getClosestProfile(pos, biggest);
        ImageSize maxSize = new ImageSize(profile.videoFrameWidth, profile.videoFrameHeight);
        List<Camera.Size> videoSizes = params.getSupportedVideoSizes();
        if (videoSizes != null) {
            for (Camera.Size size : videoSizes) {
                if (size.width > maxSize.getWidth() || size.height > maxSize.getHeight()) continue;
                int width = (flip ? size.height : size.width);
                int height = (flip ? size.width : size.height);
                this.videoSizes.add(new ImageSize(width, height));
                this.videoRatios.add(AspectRatio.of(width, height));
            }
        } else {
            List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();
            for (Camera.Size size : previewSizes) {
                if (size.width > maxSize.getWidth() || size.height > maxSize.getHeight()) continue;
                int width = (flip ? size.height : size.width);
                int height = (flip ? size.width : size.height);
                this.videoSizes.add(new ImageSize(width, height));
                this.videoRatios.add(AspectRatio.of(width, height));
            }
        }

        // Fps bounds across the preview fps ranges
        minFps = Float.MAX_VALUE;
        maxFps = -Float.MAX_VALUE;
        for (int[] range : params.getSupportedPreviewFpsRange()) {
            float rangeMin = ((float) range[0]) / 1000f;
            float rangeMax = ((float) range[1]) / 1000f;
            minFps = Math.min(minFps, rangeMin);
            maxFps = Math.max(maxFps, rangeMax);
        }

        // JPEG pictures and NV21 preview frames.
        pictureFormats.add(PictureFormat.JPEG);

        previewFormats.add(ImageFormat.NV21);
    }

}
