/*
 * Holds one fragment's sample tables as parallel arrays indexed by sample, plus offset and length
 * arrays indexed by run. The arrays are reused from fragment to fragment: allocateArrays replaces
 * them only when they are too small, and reset clears counters and flags but not array contents.
 * enableEncryption resets sampleBuffer with a size and marks it dirty. fillFrom or readFrom then
 * load the buffer from a source, rewind it and clear dirty.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class TrackFragment {
    public long trunOffsets[];
    public int trunLengths[];
    public int sampleCount;
    public int trunCount;
    public boolean sampleEncryptionPresent;
    public boolean dirty;
    public long totalSize;
    public boolean flagsPresent;
    public long dataOffset;
    public long rangeStart;
    public long auxOffset;
    @Nullable
    public EncryptionInfo encryptionInfo;

    public int[] sampleSizes;
    public int[] sampleDeltas;
    public long[] sampleOffsets;
    public boolean[] sampleKeyFlags;
    public boolean[] sampleEncrypted;

    public final ReadableBuffer sampleBuffer;
    public EncryptionHolder dataHolder;

    public TrackFragment() {
        trunOffsets = new long[0];
        trunLengths = new int[0];
        sampleSizes = new int[0];
        sampleDeltas = new int[0];
        sampleOffsets = new long[0];
        sampleKeyFlags = new boolean[0];
        sampleEncrypted = new boolean[0];
        sampleBuffer = new ReadableBuffer();
    }

    /**
     * The arrays and sampleCount keep their contents and capacity, so the next allocateArrays can
     * reuse them.
     */
    public void reset() {
        this.trunCount = 0;
        this.dataOffset = 0;
        this.flagsPresent = false;
        this.sampleEncryptionPresent = false;
        this.dirty = false;
        this.encryptionInfo = null;
    }

    /**
     * Adds the stored offset and delta; for example, offset 1000 and delta 40 give 1040.
     */
    public long getSampleOffset(int idx) {
        return sampleOffsets[idx] + sampleDeltas[idx];
    }

    public boolean isSampleEncrypted(int idx) {
        // Returns false whenever sampleEncryptionPresent is false, whatever the array holds.
        return sampleEncryptionPresent && sampleEncrypted[idx];
    }

    public void fillFrom(ReadableBuffer buf) {
        // Copies exactly sampleBuffer.limit() bytes from the start of its backing array, so the
        // limit must already be set before this call.
        buf.readBytes(sampleBuffer.getData(), 0, sampleBuffer.limit());
        sampleBuffer.setPosition(0);
        dirty = false;
    }

    public void enableEncryption(int nextDataOffset) {
        this.sampleBuffer.reset(nextDataOffset);
        this.sampleEncryptionPresent = true;
        this.dirty = true;
    }

    public void allocateArrays(int trunCount, int sampleCount) {
        this.trunCount = trunCount;
        this.sampleCount = sampleCount;
        if (this.trunLengths.length < trunCount) {
            this.trunOffsets = new long[trunCount];
            this.trunLengths = new int[trunCount];
        }
        // The arrays only grow. For example, allocateArrays(2, 8) on empty arrays gives run arrays
        // of length 2 and sample arrays of length 10, since 125 * 8 / 100 = 10.
        if (this.sampleSizes.length < sampleCount) {
            // Over-allocate by 25% to limit reallocations.
            int arrayCount = (125 * sampleCount) / 100;
            this.sampleSizes = new int[arrayCount];
            this.sampleDeltas = new int[arrayCount];
            this.sampleOffsets = new long[arrayCount];
            this.sampleKeyFlags = new boolean[arrayCount];
            this.sampleEncrypted = new boolean[arrayCount];
        }
    }

    public void readFrom(DataReader stream) throws IOException {
        // Works like fillFrom but reads from a DataReader, which can throw IOException; on that
        // path dirty stays set.
        stream.readFully(sampleBuffer.getData(), 0, sampleBuffer.limit());
        sampleBuffer.setPosition(0);
        dirty = false;
    }

}
