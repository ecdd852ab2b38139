/*
 * Builds two parallel ascending tables, byte positions and millisecond times, then answers
 * position-to-time and time-to-position queries by linear interpolation between neighbouring
 * entries. The constructor is private, so create must run first: it fills both tables, and the
 * constructor keeps them and settles the duration. getTimeUs and getSeekPoints both call
 * interpolate, with the roles of the two tables swapped.
 */
package unnamed;

import android.util.Pair;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.metadata.id3.MlltFrame;
import com.google.android.exoplayer2.util.Util;

/** Seeker that uses an MP3 MLLT frame to map between time and file position. */
public final class MlltSeeker implements SeekMap {

    /**
     * Entry 0 is the first frame at time 0, and each later entry adds the fixed gap plus that
     * entry's deviation. Example: first position 1000, 400 bytes and 26 ms between references,
     * byte deviations [0, 10] and ms deviations [0, 1] give positions [1000, 1400, 1810] and times
     * [0, 26, 53]. The ms deviation array must be at least as long as the byte one.
     */
    public static MlltSeeker create(
            long firstFramePosition, MlltFrame mlltFrame, long durationUs) {
        int frameCount = mlltFrame.bytesDeviations.length;
        long[] referenceBytes = new long[frameCount + 1];
        long[] referenceTimesMs = new long[frameCount + 1];
        referenceBytes[0] = firstFramePosition;
        referenceTimesMs[0] = 0L;
        long position = firstFramePosition;
        long timeMs = 0;
        for (int index = 1; index <= frameCount; index++) {
            position += mlltFrame.bytesBetweenReference + mlltFrame.bytesDeviations[index - 1];
            timeMs += mlltFrame.millisecondsBetweenReference
                    + mlltFrame.millisecondsDeviations[index - 1];
            referenceBytes[index] = position;
            referenceTimesMs[index] = timeMs;
        }
        return new MlltSeeker(referenceBytes, referenceTimesMs, durationUs);
    }

    private final long[] referencePositions;
    private final long[] referenceTimesMs;
    private final long durationUs;

    private MlltSeeker(long[] referencePositions, long[] referenceTimesMs, long durationUs) {
        this.referencePositions = referencePositions;
        this.referenceTimesMs = referenceTimesMs;
        // An unset duration falls back to the last reference time, so 53 ms in the example becomes
        // 53000 us.
        this.durationUs =
                durationUs == C.TIME_UNSET
                        ? C.msToUs(referenceTimesMs[referenceTimesMs.length - 1])
                        : durationUs;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public long getDataEndPosition() {
        return C.INDEX_UNSET;
    }

    @Override
    public long getTimeUs(long position) {
        // Position 1605 lies halfway between 1400 and 1810, so the time is 26 + (long) (0.5 * 27)
        // = 39 ms, returned as 39000 us.
        return C.msToUs(interpolate(position, referencePositions, referenceTimesMs).second);
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        // Clamping to [0, durationUs] keeps the target within the reference times, which start at
        // 0; the result is in milliseconds.
        long linearTimeUs = C.usToMs(Util.constrainValue(timeUs, 0, durationUs));
        Pair<Long, Long> startConstraint =
                interpolate(linearTimeUs, referenceTimesMs, referencePositions);
        // The seek point time is the clamped target, or the last reference time when the target
        // lies past it.
        return new SeekPoints(
                new SeekPoint(C.msToUs(startConstraint.first), startConstraint.second));
    }

    // Linearly interpolates the y value for x between the nearest reference points. Both arrays
    // are sorted in the same order. Returns the pair (x, y).
    private static Pair<Long, Long> interpolate(long x, long[] xReferences, long[] yReferences) {
        // With both flags true, this gives the last index whose value is at most x, or 0 when x is
        // below every entry.
        int nearestIndex = Util.binarySearchFloor(xReferences, x, true, true);
        long xAtIndex = xReferences[nearestIndex];
        long yAtIndex = yReferences[nearestIndex];
        int nextIndex = nearestIndex + 1;
        if (nextIndex == xReferences.length) {
            // There is no element after this one. Use this position, since there's no where else to
            // interpolate.
            return Pair.create(xAtIndex, yAtIndex);
        }
        long xAfterIndex = xReferences[nextIndex];
        long yAfterIndex = yReferences[nextIndex];
        // Equal neighbouring x values would divide by zero, so the fraction is taken as 0 and y at
        // the index is used.
        double progressAfterIndexFraction =
                xAfterIndex == xAtIndex ? 0 : ((double) x - xAtIndex) / (xAfterIndex - xAtIndex);
        long yInterpolated =
                (long) (progressAfterIndexFraction * (yAfterIndex - yAtIndex)) + yAtIndex;
        return Pair.create(x, yInterpolated);
    }

}
