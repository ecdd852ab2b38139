/*
 * Picks the CamcorderProfile whose fixed quality resolution is closest in pixel area to a
 * requested size, for a given camera. A static table maps standard resolutions to platform quality
 * constants. getClosestProfile sorts those resolutions by how far their area is from the target
 * and returns the first one the camera supports, falling back to the lowest quality.
 * getProfileForCameraId is the string-id entry point: it parses the id and then delegates.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.media.CamcorderProfile;
import android.os.Build;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.CameraLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.otaliastudios.cameraview.size.Size;

public class CamcorderProfileSelector {

    private final static String TAG = "p5";
    private final static CameraLogger LOG = CameraLogger.create(CamcorderProfileSelector.class.getSimpleName());

    /**
     * Keyed by Size, so lookups rely on Size equality. The 2160p entry is added only on API 21 and
     * later, where the platform defines QUALITY_2160P.
     */
    @SuppressLint("UseSparseArrays")
    private static Map<Size, Integer> SIZE_TO_PROFILE
            = new HashMap<>();
    static {
        SIZE_TO_PROFILE.put(new Size(176, 144), CamcorderProfile.QUALITY_QCIF);
        SIZE_TO_PROFILE.put(new Size(320, 240), CamcorderProfile.QUALITY_QVGA);
        SIZE_TO_PROFILE.put(new Size(352, 288), CamcorderProfile.QUALITY_CIF);
        SIZE_TO_PROFILE.put(new Size(720, 480), CamcorderProfile.QUALITY_480P);
        SIZE_TO_PROFILE.put(new Size(1280, 720), CamcorderProfile.QUALITY_720P);
        SIZE_TO_PROFILE.put(new Size(1920, 1080), CamcorderProfile.QUALITY_1080P);
        if (Build.VERSION.SDK_INT >= 21)
            SIZE_TO_PROFILE.put(new Size(3840, 2160), CamcorderProfile.QUALITY_2160P);
    }

    @NonNull
    public static CamcorderProfile getClosestProfile(int cameraId, @NonNull final Size size) {
      // Width is promoted to long by the cast on height, so the target area itself cannot overflow
      // int.
      final long targetArea = size.getWidth() * (long)size.getHeight();

        // Copy map's keys to list
        List<Size> list = new ArrayList<>(SIZE_TO_PROFILE.keySet());

        // Sort by distance of the area from the target area
        Collections.sort(list, new Comparator<Size>() {
            // Orders sizes by absolute area difference, nearest first. For a 1280x960 target
            // (1,228,800) the order begins with 720p (off by 307,200), then 1080p (844,800), then
            // 480p (883,200).
            @Override
            public int compare(Size x, Size y) {
                int result;
              long firstArea = x.getWidth() * x.getHeight();
              long secondArea = y.getWidth() * y.getHeight();
                long xArea = Math.abs(firstArea - targetArea);
                long yArea = Math.abs(secondArea - targetArea);
                result = xArea < yArea ? -1 : xArea == yArea ? 0 : 1;
                return result;
            }
        });

        // Take the closest size that has a profile for this camera.
        while (list.size() > 0) {
          Size imageSize = list.remove(0);
          int profile = SIZE_TO_PROFILE.get(imageSize);
            if (CamcorderProfile.hasProfile(cameraId, profile))
                return CamcorderProfile.get(cameraId, profile);
        }

        // Reached only when no quality in the table is supported; quality 0 is the platform's
        // QUALITY_LOW.
        return CamcorderProfile.get(cameraId, 0);
    }

    /**
     *
     * @param cameraId id string, parsed as the camera id and used for LOG purposes.
     * @param size image size
     * @return a camcorder profile
     */
    @NonNull
    public static CamcorderProfile getProfileForCameraId(@NonNull String cameraId, @NonNull Size size) {
        // A non-numeric id is logged and answered with the default camera's quality-0 profile
        // instead of throwing.
        try {
            int id = Integer.parseInt(cameraId);
            return getClosestProfile(id, size);
        } catch (NumberFormatException e) {
            LOG.i("NumberFormatException for Camera2 id:", cameraId);
            return CamcorderProfile.get(0);
        }
    }

}
