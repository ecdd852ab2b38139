package unnamed;

import com.google.android.exoplayer2.util.NonNullApi;

/**
 * Marker interface declared under the {@link NonNullApi} default.
 */

@NonNullApi
public interface NonNullMarker4 {
}
