package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.util.Collections;

/**
 * Media source that loads a single subtitle as a single sample.
 */
public final class SubtitleMediaSource extends BaseMediaSource {

  /** Builder for {@link SubtitleMediaSource SubtitleMediaSources}. */
  public static final class Builder {

    private final DataSource2.Factory2 dataSourceFactory;

    private LoadErrorHandlingPolicy loadErrorHandlingPolicy;
    private boolean treatLoadErrorsAsEndOfStream;
    @Nullable
    private Object tag;
    @Nullable
    private String trackId;

    /**
     * Creates a new builder for {@link SubtitleMediaSource SubtitleMediaSources}.
     *
     * @param dataSourceFactory A factory for {@link DataSource2} instances that will be used to load
     *     subtitle data.
     */
    public Builder(DataSource2.Factory2 dataSourceFactory) {
      // Fails at construction on a null factory. By default a new policy is used and load errors
      // end the stream.
      this.dataSourceFactory = Assertions2.checkNotNull(dataSourceFactory);
      loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
      treatLoadErrorsAsEndOfStream = true;
    }

    /**
     * Sets the {@link LoadErrorHandlingPolicy}. The default value, also used when {@code null} is
     * passed, is a new {@link DefaultLoadErrorHandlingPolicy}.
     *
     * @param loadErrorHandlingPolicy A {@link LoadErrorHandlingPolicy}.
     * @return This builder, for convenience.
     */
    public Builder setLoadErrorHandlingPolicy(@Nullable LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
      // Passing null restores the default instead of storing null.
      this.loadErrorHandlingPolicy = loadErrorHandlingPolicy == null ? new DefaultLoadErrorHandlingPolicy()
              : loadErrorHandlingPolicy;
      return this;
    }

    /**
     * Sets whether load errors are treated as end of stream signal or not. Default value is {@code
     * true}.
     *
     * @param treatLoadErrorsAsEndOfStream Whether load errors are treated as a end of stream.
     * @return This builder, for convenience.
     */
    public Builder setTreatLoadErrorsAsEndOfStream(boolean treatLoadErrorsAsEndOfStream) {
      this.treatLoadErrorsAsEndOfStream = treatLoadErrorsAsEndOfStream;
      return this;
    }

    /**
     * Sets a tag for the media item of the source.
     *
     * @param tag A tag for the media source.
     * @return This builder, for convenience.
     */
    public Builder setTag(@Nullable Object tag) {
      this.tag = tag;
      return this;
    }

    /**
     * Sets the track id to be used in formats created by this builder.
     *
     * @param trackId A track identifier.
     * @return This builder, for convenience.
     */
    public Builder setTrackId(@Nullable String trackId) {
      this.trackId = trackId;
      return this;
    }

    /**
     * Creates a new {@link SubtitleMediaSource} with the specified configuration.
     *
     * @param subtitleUri The {@link Uri} of the subtitle data to load.
     * @param subtitleFormat {@link Format} of the subtitle data to load.
     * @param durationUs The duration of the subtitle data, in microseconds.
     * @return The newly built {@link SubtitleMediaSource}.
     * @deprecated Use {@link #createSubtitleMediaSource(MediaItem.Subtitle, long)}
     *     instead.
     */
    @SuppressWarnings("deprecation") // This is the deprecated method itself.
    @Deprecated
    public SubtitleMediaSource createMediaSource(
        Uri subtitleUri, Format subtitleFormat, long durationUs) {
      // The format's own id wins; the builder's track id is used only when that is null.
      String subtitleId = subtitleFormat.〇0ohqhbf;
      if (subtitleId == null) {
        subtitleId = trackId;
      }
      return new SubtitleMediaSource(
          subtitleId,
          new MediaItem.Subtitle(
              subtitleUri,
              Assertions2.checkNotNull(subtitleFormat.o80hqhbf),
              subtitleFormat.〇8O0〇08OOhqhbf,
              subtitleFormat.〇0o0o〇8O〇hqhbf),
          dataSourceFactory,
          durationUs,
          loadErrorHandlingPolicy,
          treatLoadErrorsAsEndOfStream,
          tag);
    }

    /**
     * Creates a new {@link SubtitleMediaSource} with the specified configuration.
     *
     * @param subtitle The subtitle to be loaded.
     * @param durationUs The duration of the subtitle data, in microseconds.
     * @return The newly built {@link SubtitleMediaSource}.
     */
    public SubtitleMediaSource createSubtitleMediaSource(MediaItem.Subtitle subtitle, long durationUs) {
      // Uses the builder's track id as is, which may be null.
      return new SubtitleMediaSource(
          trackId,
          subtitle,
          dataSourceFactory,
          durationUs,
          loadErrorHandlingPolicy,
          treatLoadErrorsAsEndOfStream,
          tag);
    }
  }

  /**
   * Null until prepareSourceInternal runs; periods created before that get null.
   */
  @Nullable
  private TransferListener transferListener;

  private final DataSource2.Factory2 dataSourceFactory;
  private final MediaItem mediaItem;

  private final long durationUs;
  private final LoadErrorHandlingPolicy loadErrorHandlingPolicy;
  private final boolean treatLoadErrorsAsEndOfStream;
  private final Timeline timeline;
  private final Format format;
  private final DataSpec dataSpec;

  private SubtitleMediaSource(
      @Nullable String trackId,
      MediaItem.Subtitle subtitleUri,
      DataSource2.Factory2 dataSourceFactory,
      long durationUs,
      LoadErrorHandlingPolicy loadErrorHandlingPolicy,
      boolean treatLoadErrorsAsEndOfStream,
      @Nullable Object tag) {
    this.dataSourceFactory = dataSourceFactory;
    this.durationUs = durationUs;
    this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
    this.treatLoadErrorsAsEndOfStream = treatLoadErrorsAsEndOfStream;
    // The item's own URI is empty; the subtitle URI serves as the media id and is carried in the
    // subtitle list.
    mediaItem =
        new MediaItem.Builder()
            .setUri(Uri.EMPTY)
            .setMediaId(subtitleUri.uri.toString())
            .setSubtitles(Collections.singletonList(subtitleUri))
            .setTag(tag)
            .build();
    format =
        new Format.Builder()
            .o8hqhbf(trackId)
            .ooo〇0hqhbf(subtitleUri.mimeType)
            .O8o0OO〇hqhbf(subtitleUri.language)
            .〇O〇oo8O〇Ohqhbf(subtitleUri.selectionFlags)
            .〇ohqhbf(subtitleUri.roleFlags)
            .〇〇O8〇0〇hqhbf(subtitleUri.label)
            .O8hqhbf();
    dataSpec =
        new DataSpec.Builder()
            .〇00oOOohqhbf(subtitleUri.uri)
            .〇O8hqhbf(1)
            .O8〇oO8〇88hqhbf();
    // Built once in the constructor, so every prepare publishes the same timeline.
    timeline =
        new SinglePeriodTimeline(
            durationUs,
            true,
            false,
            false,
            null,
            mediaItem);
  }

  @Override
  public MediaItem getMediaItem() {
    return mediaItem;
  }

  @Override
  public void prepareSourceInternal(@Nullable TransferListener mediaTransferListener) {
    // Stored before the refresh, so periods created in response to it already see the listener.
    transferListener = mediaTransferListener;
    // The timeline is known up front, so it is published at once with no loading step; this is why
    // maybeThrowSourceInfoRefreshError has nothing to report.
    refreshSourceInfo(timeline);
  }

  @Override
  public void maybeThrowSourceInfoRefreshError() {}

  @Override
  public MediaPeriod createPeriod(
      MediaSource.PeriodId id, Allocator allocator, long startPositionUs) {
    // Every period shares the same dataSpec and format; allocator and startPositionUs are not
    // used.
    return new SingleSampleMediaPeriod(
        dataSpec,
        dataSourceFactory,
        transferListener,
        format,
        durationUs,
        loadErrorHandlingPolicy,
        createEventDispatcher(id),
        treatLoadErrorsAsEndOfStream);
  }

  @Override
  public void removeMediaEventListener(MediaPeriod mediaPeriod) {
    ((SingleSampleMediaPeriod) mediaPeriod).release();
  }

  @Override
  public void releaseSourceInternal() {}
}
