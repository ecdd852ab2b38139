package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

import java.util.List;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.source.chunk.Chunk;

public interface TrackSelection2 extends TrackSelection {

    final class TrackSelectionDefinition {

        /** The track group. */
        public final TrackGroup group;
        /** The track indices within the group. */
        public final int[] tracks;
        /** The type of the selection. */
        public final int type;

        /**
         * @param group The track group.
         * @param tracks The track indices within the group.
         */
        public TrackSelectionDefinition(TrackGroup group, int... tracks) {
            // Definitions built this way always have type 0.
            this(group, tracks, 0);
        }

        /**
         * @param group The track group.
         * @param tracks The track indices within the group.
         * @param type The type of the selection.
         */
        public TrackSelectionDefinition(TrackGroup group, int[] tracks, int type) {
            this.group = group;
            // The caller's array is stored as is, so later changes to it show through this
            // definition.
            this.tracks = tracks;
            this.type = type;
        }

    }

    /** Factory for creating selections from track selection definitions. */
    interface Factory2 {

        TrackSelection2[] createTrackSelections(
                TrackSelection2.TrackSelectionDefinition[] definitions,
                BandwidthMeter bandwidthMeter,
                MediaSource.MediaPeriodId mediaPeriodId,
                Timeline timeline);
    }


    /** Returns the number of tracks in the selection. */
    int length2();

    void onDiscontinuity();

    /**
     * @param speed The playback speed.
     */
    void onPlaybackSpeed(float speed);

    /**
     * @param playWhenReady whether playback should proceed when ready.
     */
    default void onPlayWhenReadyChanged(boolean playWhenReady) {
        // Do nothing.
    }

    /**
     * Updates the selected track.
     *
     * @param playbackPositionUs The current playback position in microseconds.
     * @param bufferedDurationUs The duration of buffered media, in microseconds.
     * @param availableDurationUs The duration of available media, in microseconds.
     * @param queue The queue of currently buffered chunks.
     * @param mediaChunkIterators The iterators corresponding to each track in the selection.
     */
    void updateSelectedTrack(
            long playbackPositionUs,
            long bufferedDurationUs,
            long availableDurationUs,
            List<? extends MediaChunk> queue,
            MediaChunkIterator[] mediaChunkIterators);

    /** Returns the number of chunks of the queue that should be kept. */
    int evaluateQueueSize(
            long playbackPositionUs, List<? extends MediaChunk> queue);

    /** Attempts to blacklist the track at the specified index in the selection. */
    boolean blacklist(int index, long exclusionDurationMs);

    /**
     * Returns whether the track at the specified index in the selection is blacklisted.
     */
    boolean isBlacklisted(int index, long nowMs);

    /** Returns the format of the currently selected track. */
    Format getSelectedFormat();

    /** Returns the reason for the current selection. */
    int getSelectionReason();

    /** Returns optional data associated with the selection. */
    @Nullable
    Object getSelectionData();

    /** Returns the index in the selection of the format returned in {@link #getSelectedFormat()}. */
    int getSelectedIndex();

    /**
     * No-op by default; implementations that hold resources override this and disable.
     */
    default void enable() {
        // Do nothing.
    }

    default void disable() {
        // Do nothing.
    }

    /**
     * The interface sets no rule for this method beyond its name; implementations decide what gets
     * cleared.
     */
    void reset();

    /**
     * Returns whether the load of {@code loadingChunk} should be canceled.
     *
     * @param playbackPositionUs The current playback position in microseconds.
     * @param loadingChunk The chunk currently being loaded.
     * @param queue The queue of buffered chunks.
     * @return Whether the load of {@code loadingChunk} should be canceled.
     */
    default boolean shouldCancelChunkLoad(
            long playbackPositionUs, Chunk loadingChunk, List<? extends MediaChunk> queue) {
        // By default a loading chunk is never cancelled; only overriding implementations cancel
        // loads.
        return false;
    }
}
