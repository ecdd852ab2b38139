/*
 * Decoder input buffer extended with a public timestampUs field for callers to fill.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public class SampleInputBuffer extends DecoderInputBuffer {
    public long timestampUs;
    public SampleInputBuffer() {
        super(1);
    }
}
