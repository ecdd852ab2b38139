/*
 * Reusable output buffer that answers Subtitle queries by delegating to a wrapped subtitle and
 * shifting times by an offset. Query times are reduced by the offset before delegation, and event
 * times are increased by it on the way out. setContent must run before any query. clear drops the
 * subtitle, so queries fail in checkNotNull until the next setContent.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;
import com.google.android.exoplayer2.decoder.OutputBuffer;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;

/**
 * Wrapper around a {@link Subtitle} instance that allows it to be reused.
 */
public abstract class SubtitleOutputBuffer extends OutputBuffer implements Subtitle {

    @Nullable
    private Subtitle subtitle;
    private long subsampleOffsetUs;

    @Override
    public void clear() {
        super.clear();
        subtitle = null;
    }

    /**
     * Initializes the buffer.
     *
     * @param timeUs The first timestamp of the output in microseconds.
     * @param subtitle The subtitle which realizes this output buffer.
     * @param subsampleOffsetUs An offset to add to subtitle event times, or {@link Long#MAX_VALUE} if subtitle
     *     event times are sample relative.
     */
    public void setContent(long timeUs, Subtitle subtitle, long subsampleOffsetUs) {
        this.timeUs = timeUs;
        this.subtitle = subtitle;
        // Long.MAX_VALUE marks sample-relative times, so the buffer's own timeUs becomes the
        // offset. For example, with timeUs 1000000 an event time of 500 is reported as 1000500,
        // and getCues(1200000) asks the subtitle for 200000.
        this.subsampleOffsetUs = subsampleOffsetUs != Long.MAX_VALUE ? subsampleOffsetUs : timeUs;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        return Assertions.checkNotNull(subtitle).getNextEventTimeIndex(timeUs - subsampleOffsetUs);
    }

    @Override
    public int getEventTimeCount() {
        return Assertions.checkNotNull(subtitle).getEventTimeCount();
    }

    @Override
    public long getEventTime(int index) {
        return Assertions.checkNotNull(subtitle).getEventTime(index) + subsampleOffsetUs;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return Assertions.checkNotNull(subtitle).getCues(timeUs - subsampleOffsetUs);
    }

}
