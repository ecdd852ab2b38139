package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

import java.util.List;

/**
 * Chunk source whose track selection and manifest can be replaced after creation through the two
 * update methods below.
 */
public interface MediaChunkSource extends BaseChunkSource {

  /**
   * Factory for {@link MediaChunkSource} instances.
   */
  interface Factory2 {

    /**
     * The emsg handler and transfer listener are optional and may be null.
     */
    MediaChunkSource create(
        ErrorThrower manifestLoaderErrorThrower,
        StreamManifest manifest,
        ChunkDataSource dataSource,
        int streamElementIndex,
        int[] streamIndices,
        TrackSelection trackSelection,
        int trackType,
        long timeOffsetMs,
        boolean enableEventMessageTrack,
        List<Format> closedCaptionFormats,
        @Nullable EventMessageHandler.TrackHandler playerTrackEmsgHandler,
        @Nullable TransferListener transferListener);
  }

  /**
   * Updates the track selection.
   *
   * @param trackSelection The updated track selection.
   */
  void updateTrackSelection(TrackSelection trackSelection);

  /**
   * Updates the manifest.
   *
   * @param newManifest The updated manifest.
   * @param newPeriodIndex The updated period index.
   */
  void updateManifest(StreamManifest newManifest, int newPeriodIndex);

}
