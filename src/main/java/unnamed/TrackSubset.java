/*
 * Represents a fixed subset of one track group's tracks, ordered by decreasing bitrate, with a
 * timed exclusion per track. The constructor sorts the formats and maps each back to its group
 * index, so formats and tracks share positions. blacklist writes exclusion end times that
 * isBlacklisted checks against the clock. Equality and hashing use only the group instance and the
 * ordered indices.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

import java.util.Arrays;
import java.util.List;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.source.chunk.MediaChunk;

public abstract class TrackSubset implements TrackSelection2 {
  public final TrackGroup trackGroup;
  public final int trackCount;
  public final int[] tracks;
  private final Format[] formats;
  private final int type;
  private final long[] exclusionEndTimes;
  private int cachedHash;

  public TrackSubset(TrackGroup group, int... tracks) {
    this(group, tracks, 0);
  }
  public TrackSubset(TrackGroup group, int[] tracks, int type) {
    // Rejects an empty track list before anything is allocated.
    Assertions.checkArgument(tracks.length > 0);
    this.type = type;
    this.trackGroup = Assertions.checkNotNull(group);
    trackCount = tracks.length;
    formats = new Format[trackCount];
    for (int i = 0; i < tracks.length; i++) {
      formats[i] = group.getFormat(tracks[i]);
    }
    // Sort formats in decreasing order.
    Arrays.sort(formats, (a, b) -> b.bitrate - a.bitrate);
    this.tracks = new int[trackCount];
    for (int i = 0; i < trackCount; i++) {
      // Rebuilds the indices from the sorted formats, so tracks[i] matches formats[i] and the
      // caller's array order is not kept.
      this.tracks[i] = group.indexOf(formats[i]);
    }
    exclusionEndTimes = new long[trackCount];
  }

  @Override
  public final TrackGroup getTrackGroup() {
    return trackGroup;
  }

  @Override
  public final int length() {
    return tracks.length;
  }

  @Override
  public final Format getFormat(int index) {
    return formats[index];
  }

  @Override
  public final int getIndexInTrackGroup(int index) {
    return tracks[index];
  }

  @Override
  public final int indexOf(int trackGroupIndex) {
    for (int i = 0; i < trackCount; i++) {
      if (tracks[i] == trackGroupIndex) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final int indexOf(Format format) {
    for (int i = 0; i < trackCount; i++) {
      if (formats[i] == format) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public void onDiscontinuity() {
    // Do nothing.
  }

  @Override
  public void disable() {
    // Do nothing.
  }

  @Override
  public void onPlaybackSpeed(float playbackSpeed) {
    // Do nothing.
  }

  @Override
  public boolean blacklist(int index, long exclusionDuration) {
    long nowMs = SystemClock.elapsedRealtime();
    boolean canExclude = isBlacklisted(index, nowMs);
    // Stops once another track is still allowed; if this track is already excluded the loop is
    // skipped, since extending that exclusion removes no usable track.
    for (int i = 0; i < trackCount && !canExclude; i++) {
      canExclude = i != index && !isBlacklisted(i, nowMs);
    }
    if (!canExclude) {
      return false;
    }
    // An exclusion is never shortened and saturates at Long.MAX_VALUE: with now 1000 and duration
    // 500 the end becomes 1500, unless it was already 2000.
    exclusionEndTimes[index] =
        Math.max(
            exclusionEndTimes[index],
            Util.addWithOverflowDefault(nowMs, exclusionDuration, Long.MAX_VALUE));
    return true;
  }

  @Override
  public final int getType() {
    return type;
  }

  @Override
  public final Format getSelectedFormat() {
    return formats[length2()];
  }

  @Override
  public final int getSelectedIndex() {
    return tracks[length2()];
  }

  @Override
  public int evaluateQueueSize(long playbackPositionUs, List<? extends MediaChunk> queue) {
    return queue.size();
  }

  @Override
  public boolean isBlacklisted(int index, long nowMs) {
    // Strictly greater, so a track whose end time equals now is usable again, and the initial zero
    // leaves a track usable for any non-negative nowMs.
    return exclusionEndTimes[index] > nowMs;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    TrackSubset other = (TrackSubset) obj;
    return trackGroup == other.trackGroup && Arrays.equals(tracks, other.tracks);
  }

  @Override
  public int hashCode() {
    if (cachedHash == 0) {
      // Zero means not yet computed, so a true hash of zero is recomputed on every call;
      // identityHashCode matches the reference check of trackGroup in equals.
      cachedHash = 31 * System.identityHashCode(trackGroup) + Arrays.hashCode(tracks);
    }
    return cachedHash;
  }
}
