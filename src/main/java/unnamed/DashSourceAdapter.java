/*
 * Adapts one stored DrmSessionSource to DrmSessionSourceFactory by passing it, with each media
 * item, to a static DashMediaSource.Factory call.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.dash.DashMediaSource;

/**
 * Hands back the same wrapped source for every media item.
 */
public final class DashSourceAdapter implements DrmSessionSourceFactory {

    public final DrmSessionSource factory;

    public DashSourceAdapter(DrmSessionSource factory) {
        this.factory = factory;
    }

    @Override
    public final DrmSessionSource applyOptions(MediaItem mediaItem) {
        DrmSessionSource drmSessionSource = factory;
        // The call's return value is ignored, and the stored reference is returned.
        DashMediaSource.Factory.Oohqhbf(drmSessionSource, mediaItem);
        return drmSessionSource;
    }
}
