package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.source.TrackGroupArray;

public abstract class RendererBase {

    @Nullable
    private Listener2 listener;
    @Nullable
    private BandwidthMonitor bandwidthMeter;

    /**
     * Valid only after init; until then bandwidthMeter is null and the check fails.
     */
    public final BandwidthMonitor getBandwidthMeter() {
        return Assertions2.checkNotNull(bandwidthMeter);
    }

    public final void notifyListener() {
        // Reads the field once so the null test and the call use the same reference; before init
        // this does nothing.
        Listener2 listener = this.listener;
        if (listener != null) {
            listener.onChanged();
        }
    }

    /**
     * Calling again replaces both references.
     */
    public final void init(Listener2 listener, BandwidthMonitor bandwidthMeter) {
        this.listener = listener;
        this.bandwidthMeter = bandwidthMeter;
    }

    public abstract void onData(@Nullable Object data);

    public abstract TrackSelectionResult selectTracks(
            RendererCapabilities[] rendererCapabilities,
            TrackGroupArray trackGroups,
            PlaybackSource.PeriodId periodId,
            PlaybackTimeline timeline)
            throws ExoPlaybackException;

    public interface Listener2 {
        void onChanged();
    }
}
