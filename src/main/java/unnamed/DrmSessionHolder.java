/*
 * Mutable pair of an optional DRM session and a media format; reset sets both to null together.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSession;

public final class DrmSessionHolder {
    @Nullable
    public DrmSession drmSession;

    @Nullable
    public Format format;

    public void reset() {
        drmSession = null;
        format = null;
    }
}
