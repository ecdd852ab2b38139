package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.extractor.ExtractorOutput;

public interface StreamPayloadReader {

    void init(ExtractorOutput extractorOutput, TsPayloadReader.u3007o0u3007o0hqhbf idGenerator);

    /**
     * The checked ParserException must be caught or passed on by every caller.
     */
    void consume(IcyMetadata data) throws ParserException;

    void seek();

    void release();

    void onDataFinished(long offset, int count);

}
