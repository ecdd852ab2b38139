/*
 * Immutable pairing of an ExoPlayer Cue with its start and end times in microseconds.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

/** Wraps a {@link Cue} and adds timing information. */
public final class TimedCue {

    /** The {@link Cue}. */
    public final Cue cue;

    /** The start time of the {@code cue}, in microseconds. */
    public final long startTimeUs;

    /** The end time of the {@code cue}, in microseconds. */
    public final long endTimeUs;

    /**
     * @param cue The {@link Cue}.
     * @param startTimeUs The start time of the {@code cue}, in microseconds.
     * @param endTimeUs The end time of the {@code cue}, in microseconds.
     */
    public TimedCue(Cue cue, long startTimeUs, long endTimeUs) {
        // Values are stored as given; nothing checks that cue is non-null or that startTimeUs
        // comes before endTimeUs.
        this.cue = cue;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
