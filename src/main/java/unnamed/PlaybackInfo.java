/*
 * Holds one immutable snapshot of player state built on ExoPlayer types: timeline, current and
 * loading period ids, track selection, metadata, flags and positions in microseconds. Changes
 * never modify an instance; each with method, and copyWithNewPosition, passes this object's fields
 * into the constructor, replacing only the values it is given. createDummy gives a starting
 * snapshot that uses an empty timeline and one shared placeholder period id. Only the three
 * position fields are mutable, and they are volatile.
 */
package unnamed;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class PlaybackInfo {

  /**
   * Built once per class load from a fresh Object, so this placeholder id is distinct from ids
   * made with any other uid.
   */
  private static final MediaSource.MediaPeriodId dummyMediaPeriodId = new MediaSource.MediaPeriodId(new Object());
  public final Timeline timeline;
  public final MediaSource.MediaPeriodId periodId;
  public final long discontinuityStartPositionUs;
  public final long requestedContentPositionUs;
  public final boolean isLoading;
  public final boolean playWhenReady;
  public final boolean offloadSchedulingEnabled;
  public final boolean sleepingForOffload;
  public final int playbackState;
  public final int playbackSuppressionReason;
  /**
   * Null means the snapshot carries no error; withPlaybackError(null) produces a copy with no
   * error.
   */
  @Nullable public final ExoPlaybackException playbackError;
  public final TrackGroupArray trackGroups;
  public final TrackSelectorResult trackSelectorResult;
  public final List<Metadata> staticMetadata;
  public final MediaSource.MediaPeriodId loadingMediaPeriodId;
  public final PlaybackParameters playbackParameters;
  /* the playback position, in microseconds. */
  public volatile long positionUs;
  /* the buffered position, in microseconds. */
  public volatile long bufferedPositionUs;
  /* total buffered duration, measured in microseconds. */
  public volatile long totalBufferedDurationUs;

  /**
   * Stores each argument as given, with no checks and no copies of the list or other objects. The
   * parameter order differs from the field order, and several long parameters sit next to each
   * other, so swapped arguments still compile; each call site has to follow this exact order.
   */
  public PlaybackInfo(
      Timeline timeline,
      MediaSource.MediaPeriodId periodId,
      long requestedContentPositionUs,
      long discontinuityStartPositionUs,
      int playbackState,
      @Nullable ExoPlaybackException playbackError,
      boolean isLoading,
      TrackGroupArray trackGroups,
      TrackSelectorResult trackSelectorResult,
      List<Metadata> staticMetadata,
      MediaSource.MediaPeriodId loadingMediaPeriodId,
      boolean playWhenReady,
      int playbackSuppressionReason,
      PlaybackParameters playbackParameters,
      long bufferedPositionUs,
      long totalBufferedDurationUs,
      long positionUs,
      boolean offloadSchedulingEnabled,
      boolean sleepingForOffload) {
    this.timeline = timeline;
    this.periodId = periodId;
    this.requestedContentPositionUs = requestedContentPositionUs;
    this.discontinuityStartPositionUs = discontinuityStartPositionUs;
    this.playbackState = playbackState;
    this.playbackError = playbackError;
    this.isLoading = isLoading;
    this.trackGroups = trackGroups;
    this.trackSelectorResult = trackSelectorResult;
    this.staticMetadata = staticMetadata;
    this.loadingMediaPeriodId = loadingMediaPeriodId;
    this.playWhenReady = playWhenReady;
    this.playbackSuppressionReason = playbackSuppressionReason;
    this.playbackParameters = playbackParameters;
    // These three fields are the only non-final ones; volatile makes a later write visible to
    // other threads reading the same instance, and each copy method reads their values once at the
    // moment it runs.
    this.bufferedPositionUs = bufferedPositionUs;
    this.totalBufferedDurationUs = totalBufferedDurationUs;
    this.positionUs = positionUs;
    this.offloadSchedulingEnabled = offloadSchedulingEnabled;
    this.sleepingForOffload = sleepingForOffload;
  }

  /**
   * The caller supplies only the track selector result; every other field gets a fixed starting
   * value, with empty timeline, track groups and metadata list.
   */
  public static PlaybackInfo createDummy(
       TrackSelectorResult emptyTrackSelectorResult) {
    Timeline timeline = Timeline.EMPTY;
    // The same shared id is used for both the playing and the loading period, so both fields hold
    // one identical reference.
    MediaSource.MediaPeriodId dummyMediaPeriodId = getDummyMediaPeriodId();
    return new PlaybackInfo(
        timeline,
        dummyMediaPeriodId,
            /* requestedContentPositionUs= */ -9223372036854775807L,
            /* discontinuityStartPositionUs= */ 0,
        /* playbackState= */ 1,
        /* playbackError= */ null,
        /* isLoading= */ false,
        TrackGroupArray.EMPTY,
        emptyTrackSelectorResult,
        ImmutableList.of(),
        dummyMediaPeriodId,
        /* playWhenReady= */ false,
        /* playbackSuppressionReason= */ 0,
        PlaybackParameters.DEFAULT,
        /* bufferedPositionUs= */ 0,
        /* totalBufferedDurationUs= */ 0,
        /* positionUs= */ 0,
        /* offloadSchedulingEnabled= */ false,
        /* sleepingForOffload= */ false);
  }

  /**
   * Returns the same instance on every call, so a dummy id can be recognised by reference
   * comparison.
   */
  public static MediaSource.MediaPeriodId getDummyMediaPeriodId() {
    return dummyMediaPeriodId;
  }

  /*Create a playback info that uses the specified loading state.*/
  @CheckResult
  public PlaybackInfo withIsLoading(boolean isLoading) {
    // Only isLoading changes; every other field, including the current position values, is carried
    // over.
    return new PlaybackInfo(
        timeline,
        periodId,
        requestedContentPositionUs,
            discontinuityStartPositionUs,
        playbackState,
            playbackError,
        isLoading,
            trackGroups,
        trackSelectorResult,
            staticMetadata,
        loadingMediaPeriodId,
            playWhenReady,
            playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
            totalBufferedDurationUs,
        positionUs,
            offloadSchedulingEnabled,
        sleepingForOffload);
  }

  /*Create a playback info with an updated error.*/
  @CheckResult
  public PlaybackInfo withPlaybackError(@Nullable ExoPlaybackException playbackError) {
    // Replaces the error alone; passing null yields a copy without an error, with state and flags
    // kept.
    return new PlaybackInfo(
        timeline,
        periodId,
        requestedContentPositionUs,
            discontinuityStartPositionUs,
        playbackState,
            playbackError,
        isLoading,
            trackGroups,
        trackSelectorResult,
            staticMetadata,
        loadingMediaPeriodId,
            playWhenReady,
            playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
            totalBufferedDurationUs,
        positionUs,
            offloadSchedulingEnabled,
        sleepingForOffload);
  }

  /*Create a playback info with a new timeline.*/
  @CheckResult
  public PlaybackInfo withTimeline(Timeline timeline) {
    // Only the timeline reference changes; period ids and positions are carried over as they are,
    // without being checked against the new timeline.
    return new PlaybackInfo(
        timeline,
        periodId,
        requestedContentPositionUs,
            discontinuityStartPositionUs,
        playbackState,
            playbackError,
        isLoading,
            trackGroups,
        trackSelectorResult,
            staticMetadata,
        loadingMediaPeriodId,
            playWhenReady,
            playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
            totalBufferedDurationUs,
        positionUs,
            offloadSchedulingEnabled,
        sleepingForOffload);
  }

  /*
   * @param periodId The new period id.
   * @param positionUs The new playback position in microseconds.
   * @param requestedContentPositionUs The new requested content position in microseconds.
   * @param discontinuityStartPositionUs The new discontinuity start position in microseconds.
   * @param totalBufferedDurationUs The new total buffered duration in microseconds.
   * @param trackGroups The new track groups.
   * @param trackSelectorResult The new track selector result.
   * @param staticMetadata The new static metadata.
   * @return Copied playback info with new information.
   */
  @CheckResult
  public PlaybackInfo copyWithNewPosition(
      MediaSource.MediaPeriodId periodId,
      long positionUs,
      long requestedContentPositionUs,
      long discontinuityStartPositionUs,
      long totalBufferedDurationUs,
      TrackGroupArray trackGroups,
      TrackSelectorResult trackSelectorResult,
      List<Metadata> staticMetadata) {
    // Replaces eight fields at once but keeps timeline, loadingMediaPeriodId, bufferedPositionUs,
    // state and flags; for example, moving to positionUs 5000000 leaves bufferedPositionUs at its
    // old value while totalBufferedDurationUs takes the new argument.
    return new PlaybackInfo(
        timeline,
        periodId,
        requestedContentPositionUs,
        discontinuityStartPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        offloadSchedulingEnabled,
        sleepingForOffload);
  }

  /*Create a playback info with new playback parameters*/
  @CheckResult
  public PlaybackInfo withPlaybackParameters(PlaybackParameters playbackParameters) {
    // Swaps in the new playback parameters and keeps every other field unchanged.
    return new PlaybackInfo(
        timeline,
        periodId,
        requestedContentPositionUs,
            discontinuityStartPositionUs,
        playbackState,
            playbackError,
        isLoading,
            trackGroups,
        trackSelectorResult,
            staticMetadata,
        loadingMediaPeriodId,
            playWhenReady,
            playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
            totalBufferedDurationUs,
        positionUs,
            offloadSchedulingEnabled,
        sleepingForOffload);
  }

  /*Sets the loading period ID.*/
  @CheckResult
  public PlaybackInfo withLoadingMediaPeriodId(MediaSource.MediaPeriodId loadingMediaPeriodId) {
    // Changes only which period is loading; periodId, the playing period, stays as it was.
    return new PlaybackInfo(
        timeline,
        periodId,
        requestedContentPositionUs,
            discontinuityStartPositionUs,
        playbackState,
            playbackError,
        isLoading,
            trackGroups,
        trackSelectorResult,
            staticMetadata,
        loadingMediaPeriodId,
            playWhenReady,
            playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
            totalBufferedDurationUs,
        positionUs,
            offloadSchedulingEnabled,
        sleepingForOffload);
  }

  /*Sets whether offload scheduling is enabled.*/
  @CheckResult
  public PlaybackInfo withOffloadSchedulingEnabled(boolean offloadSchedulingEnabled) {
    // Updates the offload scheduling flag alone; sleepingForOffload is not changed along with it.
    return new PlaybackInfo(
        timeline,
        periodId,
        requestedContentPositionUs,
            discontinuityStartPositionUs,
        playbackState,
            playbackError,
        isLoading,
            trackGroups,
        trackSelectorResult,
            staticMetadata,
        loadingMediaPeriodId,
            playWhenReady,
            playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
            totalBufferedDurationUs,
        positionUs,
            offloadSchedulingEnabled,
        sleepingForOffload);
  }

  /*Sets whether to play when ready and why playback is suppressed.*/
  @CheckResult
  public PlaybackInfo withPlayWhenReady(
          boolean playWhenReady, int playbackSuppressionReason) {
    // Sets both values together, so the suppression reason is always replaced whenever
    // playWhenReady is.
    return new PlaybackInfo(
        timeline,
        periodId,
        requestedContentPositionUs,
            discontinuityStartPositionUs,
        playbackState,
            playbackError,
        isLoading,
            trackGroups,
        trackSelectorResult,
            staticMetadata,
        loadingMediaPeriodId,
            playWhenReady,
            playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
            totalBufferedDurationUs,
        positionUs,
            offloadSchedulingEnabled,
        sleepingForOffload);
  }

  /* Sets the playback state. */
  @CheckResult
  public PlaybackInfo withPlaybackState(int playbackState) {
    // Replaces the state code; playbackError is kept, so an error set earlier survives a state
    // change.
    return new PlaybackInfo(
        timeline,
        periodId,
        requestedContentPositionUs,
            discontinuityStartPositionUs,
        playbackState,
            playbackError,
        isLoading,
            trackGroups,
        trackSelectorResult,
            staticMetadata,
        loadingMediaPeriodId,
            playWhenReady,
            playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
            totalBufferedDurationUs,
        positionUs,
            offloadSchedulingEnabled,
        sleepingForOffload);
  }

  /*Sets whether playback will be sleeping due to the offload scheduling.*/
  @CheckResult
  public PlaybackInfo withSleepingForOffload(boolean sleepingForOffload) {
    // Changes only sleepingForOffload and leaves offloadSchedulingEnabled as it was.
    return new PlaybackInfo(
        timeline,
        periodId,
        requestedContentPositionUs,
            discontinuityStartPositionUs,
        playbackState,
            playbackError,
        isLoading,
            trackGroups,
        trackSelectorResult,
            staticMetadata,
        loadingMediaPeriodId,
            playWhenReady,
            playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
            totalBufferedDurationUs,
        positionUs,
            offloadSchedulingEnabled,
        sleepingForOffload);
  }
}
