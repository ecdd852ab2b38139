/*
 * Filters an upstream DataSource whose bytes interleave a metadata block after every
 * metadataInterval payload bytes, so read returns only payload and each non-empty block goes to
 * the listener. read tracks remaining payload in bytesUntilMetadata and, once it reaches zero,
 * calls readMetadata to consume the length byte and block before reading on. open and close throw
 * UnsupportedOperationException, so the upstream is used as already opened; getUri,
 * getResponseHeaders and addTransferListener delegate to it.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class IcyMetadataDataSource implements DataSource {

    /** Receives metadata events. */
    public interface MetadataListener {
        /**
         * Called when metadata is read from the stream
         *
         * @param metadata A non-empty metadata instance.
         */
        void onMetadata(ParsableByteArray metadata);
    }

    private final DataSource upstream;
    private final MetadataListener listener;
    /**
     * Payload bytes between two metadata blocks; the constructor rejects zero or negative values.
     */
    private final int metadataInterval;

    /**
     * Reusable one-byte buffer for the metadata length byte.
     */
    private final byte[] singleByte;

    /**
     * Payload bytes still to pass before the next block; starts at metadataInterval and reaches
     * zero exactly at a block boundary.
     */
    private int bytesUntilMetadata;

    public IcyMetadataDataSource(
            DataSource upstream, int metadataInterval, MetadataListener listener) {
        Assertions.checkArgument(metadataInterval > 0);
        this.upstream = upstream;
        this.metadataInterval = metadataInterval;
        this.listener = listener;
        singleByte = new byte[1];
        bytesUntilMetadata = metadataInterval;
    }

    @Override
    public long open(DataSpec dataSpec) {
        throw new UnsupportedOperationException();
    }

    @Nullable
    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (bytesUntilMetadata == 0) {
            // If the stream ends at or inside a block, end of input is reported and the counter
            // stays at zero.
            if (!readMetadata()) {
                return C.RESULT_END_OF_INPUT;
            }
            bytesUntilMetadata = metadataInterval;
        }
        // Capping the request keeps a read from crossing into a block: with interval 16000 and
        // 15990 bytes already returned, a 4096-byte request asks upstream for only 10.
        int bytesRead = upstream.read(buffer, offset, Math.min(bytesUntilMetadata, readLength));
        if (bytesRead != C.RESULT_END_OF_INPUT) {
            bytesUntilMetadata -= bytesRead;
        }
        return bytesRead;
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        Assertions.checkNotNull(transferListener);
        upstream.addTransferListener(transferListener);
    }

    /**
     * Reads ICY metadata from the upstream source.
     *
     * @return Returns {@code false} if the end of the stream is encountered before the metadata has
     *     been read.
     * @throws IOException Thrown when there is an error reading from the stream.
     */
    private boolean readMetadata() throws IOException {
        if (upstream.read(singleByte, 0 /* offset */, 1 /* length */) == C.RESULT_END_OF_INPUT) {
            return false;
        }
        // The length byte counts 16-byte units and is masked to stay unsigned, so 0x02 means 32
        // bytes and 0xFF means 4080.
        int metadataLength = (singleByte[0] & 0xFF) * 16;
        if (metadataLength == 0) {
            // There's no metadata.
            return true;
        }
        byte[] metadataChars = new byte[metadataLength];
        int bytesRead = 0;
        int bytesToRead = metadataLength;
        while (bytesToRead > 0) {
            // Upstream may return fewer bytes than asked, so reading continues at the filled
            // offset until the block is complete.
            int read = upstream.read(metadataChars, bytesRead, bytesToRead);
            if (read == C.RESULT_END_OF_INPUT) {
                return false;
            }
            bytesRead += read;
            bytesToRead -= read;
        }
        // Strip trailing zero padding.
        while (metadataLength > 0 && metadataChars[metadataLength - 1] == 0) {
            metadataLength--;
        }
        // A block that was all zero padding is dropped without an event.
        if (metadataLength > 0) {
            listener.onMetadata(new ParsableByteArray(metadataChars, metadataLength));
        }
        return true;
    }
}
