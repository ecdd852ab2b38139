package unnamed;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.upstream.Allocator;

/**
 * Controls the buffering of media being played.
 */
public interface PlaybackBufferController {

    void onPrepared();

    /**
     * @return The allocator to use for allocating buffer for this playback.
     */
    Allocator getAllocator();

    /**
     * Receives the renderers, their track groups and the selections made for them in a single
     * call.
     */
    void enable(Renderer[] renderers, TrackGroupArray trackGroups, TrackSelection2[] trackSelections);

    /**
     * Whether buffer is sufficient to start playback.
     */
    boolean shouldStartPlayback(long playbackPositionUs, long bufferedDurationUs, float playbackSpeed);

    /**
     * Whether loader should keep loading or not, e.g. buffer full.
     */
    boolean shouldContinueLoading(long playbackPositionUs, float playbackSpeed, boolean targetIsReady,
                                  long bufferedDurationUs);

    boolean isReady();

    long getBufferedDurationUs();

    void reset();

    void release();
}
