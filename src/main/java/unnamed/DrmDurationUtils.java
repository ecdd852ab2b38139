/*
 * Reads a DRM session's key-status map and turns its two remaining-duration entries into numbers.
 * It returns null when the session reports no map, and C.TIME_UNSET for any entry that is absent
 * or not a decimal long.
 */
package unnamed;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.DrmSession;

import java.util.Map;

/** Utility methods for {@link DrmSession} "durationRemaining" values. */
public final class DrmDurationUtils {

  public static final String LICENSE_DURATION_REMAINING = "LicenseDurationRemaining";
  public static final String PLAYBACK_DURATION_REMAINING = "PlaybackDurationRemaining";

  private DrmDurationUtils() {}

  /**
   * Example: a value of "3600" gives 3600, while "1.5" or a missing key gives C.TIME_UNSET,
   * because the NumberFormatException is swallowed.
   */
  private static long parseDuration(Map<String, String> kvpMap, String property) {
    try {
      if (kvpMap != null) {
        String value = kvpMap.get(property);
        if (value != null) {
          return Long.parseLong(value);
        }
      }
    } catch (NumberFormatException e) {
      // Do nothing
    }
    return C.TIME_UNSET;
  }

  /** Returns remaining license and playback duration. */
  @Nullable
  public static Pair<Long, Long> getDurationRemaining(DrmSession drmSession) {
    Map<String, String> map = drmSession.queryKeyStatus();
    return map == null
        ? null
        : new Pair<>(parseDuration(map, LICENSE_DURATION_REMAINING),
            parseDuration(map, PLAYBACK_DURATION_REMAINING));
  }
}
