package unnamed;

import com.google.android.exoplayer2.extractor.mkv.EbmlProcessor;

import java.io.IOException;
import com.google.android.exoplayer2.extractor.ExtractorInput;

/**
 * Reader for EBML element data.
 */
public interface EbmlElementReader {

    /**
     * Sets a processor to process ebml elements as they are parsed.
     *
     * @param processor The processor to set.
     */
    void setProcessor(EbmlProcessor processor);

    /**
     * Resets the state of the reader.
     */
    void reset();

    /**
     * Parses the next element from an input stream.
     *
     * @param input The {@link ExtractorInput} from which to read the element.
     * @return Whether a complete element was successfully read.
     * @throws IOException If an error occurs parsing the element.
     */
    boolean readElement(ExtractorInput input) throws IOException;

}
