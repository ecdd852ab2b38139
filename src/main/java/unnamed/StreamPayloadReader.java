/*
 * Declares a payload reader's calls: setup with an extractor output and track ID generator, then
 * consuming data, seeking, releasing, and an end-of-data notice.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

public interface StreamPayloadReader {

    void init(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator);

    void consume(ParsableByteArray data) throws ParserException;

    void seek();

    void release();

    void onDataFinished(long offset, int count);

}
