package unnamed;

import com.google.android.exoplayer2.extractor.ChunkIndex;

/**
 * Wraps a {@link ChunkIndex} and exposes its segments with timestamps shifted by a fixed offset.
 */
public final class TimeOffsetSegmentIndex implements SeekMap3 {

  /**
   * The wrapped index supplies all segment times, offsets and byte ranges; this class keeps no
   * segment state of its own.
   */
  private final ChunkIndex chunkIndex;
  private final long timeOffsetUs;

  /**
   * Wraps the provided chunk index.
   *
   * @param chunkIndex The {@link ChunkIndex} to wrap.
   * @param timeOffsetUs An offset subtracted from timestamps read from the {@link #chunkIndex} and
   *     added to timestamps looked up in it.
   */
  public TimeOffsetSegmentIndex(ChunkIndex chunkIndex, long timeOffsetUs) {
    this.chunkIndex = chunkIndex;
    this.timeOffsetUs = timeOffsetUs;
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return 0;
  }

  @Override
  public long getTimeUsForPosition(long position, long nowMillis) {
    // Subtracts timeOffsetUs from the stored timesUs value; position is narrowed to int, so it must
    // be a valid index into that array.
    return chunkIndex.timesUs[(int)position] - timeOffsetUs;
  }
  @Override
  public long getPositionForTime(long nowMillis) {
    return chunkIndex.length;
  }

  @Override
  public long getOffsetForTime(long nowMillis, long nowUnixTimeUs){
    return chunkIndex.length;
  }

  @Override
  public long getOffsetForPosition(long position){
    // Subtracts timeOffsetUs from the stored value, e.g. stored 5000 with timeOffsetUs 2000 gives
    // 3000.
    return (chunkIndex.timesUs[(int)position] - timeOffsetUs);
  }
  @Override
  public long getEndPosition(long nowMillis, long nowUnixTimeUs){
    return 0;
  }

  @Override
  public long getStartPosition(long nowMillis, long nowUnixTimeUs){
    // Sentinel value (Long.MIN_VALUE + 1).
    return -9223372036854775807L;
  }

  @Override
  public long getSeekPositionUs(long timeUs, long nowUnixTimeUs) {
    // Adds timeOffsetUs before the lookup, e.g. timeUs 1000 with timeOffsetUs 500 searches for
    // 1500.
    return chunkIndex.getChunkIndex(timeUs + timeOffsetUs);
  }

  @Override
  public RangedUri getSeekPoints(long pos){
    final int position = (int) pos;
    // The start and length come from the same index in starts and lengths, and the URI part is
    // null.
    return new RangedUri(null, chunkIndex.offsets[position], chunkIndex.sizes[position]);
  }
}
