/*
 * Abstract base that stores a change listener and a bandwidth meter supplied through init.
 * Subclasses implement onData and selectTracks, and call notifyListener to tell the listener that
 * something changed.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.Assertions;

public abstract class RendererBase {

    @Nullable
    private Listener2 listener;
    @Nullable
    private BandwidthMeter bandwidthMeter;

    public final BandwidthMeter getBandwidthMeter() {
        // Fails through checkNotNull if init has not yet been called with a non-null meter.
        return Assertions.checkNotNull(bandwidthMeter);
    }

    public final void notifyListener() {
        // Reads the field once into a local so the null check and the call use the same reference;
        // before init this is null and nothing is called.
        Listener2 listener = this.listener;
        if (listener != null) {
            listener.onChanged();
        }
    }

    public final void init(Listener2 listener, BandwidthMeter bandwidthMeter) {
        this.listener = listener;
        this.bandwidthMeter = bandwidthMeter;
    }

    public abstract void onData(@Nullable Object data);

    public abstract TrackSelectorResult selectTracks(
            RendererCapabilities[] rendererCapabilities,
            TrackGroupArray trackGroups,
            MediaSource.MediaPeriodId periodId,
            Timeline timeline)
            throws ExoPlaybackException;

    public interface Listener2 {
        void onChanged();
    }
}
