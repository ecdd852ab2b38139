/*
 * Declares position-to-time and offset conversions, duration, range bounds, seek points and a
 * seekable flag for a media stream, and shares an UNSET constant of -1 with implementers.
 */
package unnamed;

public interface SeekMap3 {

  int UNSET = -1;

  long getTimeUsForPosition(long position, long trackLength);
  long getPositionForTime(long timeMicros);
  long getOffsetForTime(long timeMicros, long totalLength);
  long getOffsetForPosition(long position);

  long getDurationUs();
  long getEndPosition(long startPosition, long totalSize);
  long getStartPosition(long offset, long totalSize);
  long getSeekPositionUs(long requestedTimeUs, long availableDurationUs);

  RangedUri getSeekPoints(long timeUs);

  boolean isSeekable();

}
