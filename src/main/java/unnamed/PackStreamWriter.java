/*
 * Builds packets in a growable buffer and writes them to a byte-counting stream, optionally
 * padding the stream to a multiple of blockSize. writeHeader reserves 4 bytes. The write helpers
 * then append to the buffer: raw bytes, 16- and 24-bit big-endian ints, varints, length-prefixed
 * UTF-8 strings and 20-byte object ids. endPacket fills the header with size and type, sends the
 * buffer and clears it; for type 103 it deflates the payload. size() counts only bytes already
 * sent, not what is still buffered.
 */
package unnamed;

import org.eclipse.jgit.util.NB;

import org.eclipse.jgit.util.io.CountingOutputStream;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import org.eclipse.jgit.lib.ObjectId;

public class PackStreamWriter extends OutputStream {

    private final CountingOutputStream out;
    private final byte[] varintBuf = new byte[10];
    /**
     * When true, writePadding and paddingFor round the stream size up to a multiple of blockSize.
     */
    private final boolean padToBlock;
    private byte[] buffer;
    private int position;
    /**
     * Running total of the zero bytes writePadding has sent.
     */
    private long paddingWritten;
    /**
     * Buffer offset of the current packet's 4 reserved header bytes, which endPacket fills in.
     */
    private int headerStart;
    private int packetType;
    private Deflater deflater;
    private DeflaterOutputStream deflaterStream;
    private int blockSize;

    public PackStreamWriter(OutputStream out, int blockSize, boolean padToBlock) {
        this.blockSize = blockSize;
        this.buffer = new byte[blockSize];
        this.padToBlock = padToBlock;
        this.out = new CountingOutputStream(out);
    }

    private void ensureCapacity(int additionalBytes) {
        if (this.position + additionalBytes > this.buffer.length) {
            // The new size is at least what is needed, and otherwise double the old length. For
            // example, length 16, position 15 and 4 more bytes gives max(19, 32) = 32.
            int newSize = Math.max(this.position + additionalBytes, this.buffer.length * 2);
            this.buffer = Arrays.copyOf(this.buffer, newSize);
        }
    }

    public void writeHeader(byte packetType) {
        this.packetType = packetType;
        this.headerStart = this.position;
        // The four bytes stay unwritten until endPacket stores size and type there; later writes
        // append after them.
        this.position += 4;
    }

    public void flushBuffer() throws IOException {
        this.out.write(this.buffer, 0, this.position);
        this.position = 0;
        // The Deflater is ended once the buffer has been written out, which frees its native
        // resources.
        if (this.deflater != null) {
            this.deflater.end();
        }
    }

    public void flushIfHeaderOnly() throws IOException {
        // Sends the buffer early only when exactly 24 bytes are buffered and nothing has reached
        // the stream yet.
        if (this.position == 24 && this.out.getCount() == 0L) {
            this.out.write(this.buffer, 0, this.position);
            this.position = 0;
        }
    }

    @Override
    public void write(int value) {
        this.ensureCapacity(1);
        this.buffer[this.position++] = (byte) value;
    }

    public void writeShort(int value) {
        this.ensureCapacity(2);
        NB.encodeInt16(this.buffer, this.position, value);
        this.position += 2;
    }

    public void writeMedium(int value) {
        this.ensureCapacity(3);
        NB.encodeInt24(this.buffer, this.position, value);
        this.position += 3;
    }

    public void writeString(String value) {
        this.writeLengthPrefixed(value.getBytes(StandardCharsets.UTF_8));
    }

    public void writeLengthPrefixed(byte[] data) {
        this.writeVarint(data.length);
        this.write(data, 0, data.length);
    }

    // Big-endian base-128 varint; each continuation group is stored offset by one.
    public void writeVarint(long value) {
        this.varintBuf[this.varintBuf.length - 1] = (byte) ((int) (value & 0x7FL));

        int pos;
        // Example: 300 puts 300&0x7F = 44 last. 300>>>7 = 2 is nonzero, and after the decrement 1
        // is stored as 0x81. Shifting again gives 0, so the output is 0x81 0x2C. Ten bytes are
        // enough for any 64-bit value.
        for (pos = this.varintBuf.length - 1; (value >>>= 7L) != 0L; this.varintBuf[--pos] = (byte) ((int) (0x80L | --value & 0x7FL))) {
        }

        this.write(this.varintBuf, pos, this.varintBuf.length - pos);
    }

    public void writeObjectId(ObjectId objectId) {
        this.ensureCapacity(20);
        // JGit object ids are 20-byte SHA-1 values, copied raw at the current position.
        objectId.copyRawTo(this.buffer, this.position);
        this.position += 20;
    }

    @Override
    public void write(byte[] data, int off, int len) {
        this.ensureCapacity(len);
        System.arraycopy(data, off, this.buffer, this.position, len);
        this.position += len;
    }

    public void writePadding() throws IOException {
        if (this.padToBlock) {
            // Padding uses the count of bytes already sent, and the zeros are written from the
            // start of the buffer, so call this with no packet pending. Example: blockSize 4096
            // with 5000 bytes sent leaves remainder 904, so 3192 zeros are sent.
            long used = this.size();
            long remainder = used % this.blockSize;
            if (remainder > 0L) {
                int padSize = this.blockSize - (int) remainder;
                this.ensureCapacity(padSize);
                Arrays.fill(this.buffer, 0, padSize, (byte) 0);
                this.out.write(this.buffer, 0, padSize);
                this.paddingWritten += padSize;
            }
        }
    }

    public long getPaddingWritten() {
        return this.paddingWritten;
    }

    public void endPacket() throws IOException {
        int packetSize = this.position;
        // The size includes the 4 header bytes, because position counts them. Type 105 is exempt
        // from the blockSize limit.
        if (packetSize > this.blockSize && this.packetType != 105) {
            throw new IOException(ErrorMessages.getInstance().overflowMessage);
        } else {
            // The type goes in the top byte and the size below it, written big-endian. For
            // example, type 103 with 100 buffered bytes gives 0x67000064.
            int header = packetSize | this.packetType << 24;
            NB.encodeInt32(this.buffer, this.headerStart, header);
            // Packets of type 103 have their payload deflated after the 4-byte header.
            if (this.packetType == 103) {
                // The header goes out uncompressed. The level-9 Deflater is built on first use and
                // reset for later packets. finish() ends this packet's compressed data without
                // closing the stream. The header holds the uncompressed size.
                this.out.write(this.buffer, 0, 4);
                if (this.deflater != null) {
                    this.deflater.reset();
                } else {
                    this.deflater = new Deflater(9);
                    this.deflaterStream = new DeflaterOutputStream(this.out, this.deflater);
                }

                this.deflaterStream.write(this.buffer, 4, this.position - 4);
                this.deflaterStream.finish();
            } else {
                this.out.write(this.buffer, 0, this.position);
            }

            // Clearing position, type and header offset readies the writer for the next
            // writeHeader; the grown buffer is kept.
            this.position = 0;
            this.packetType = 0;
            this.headerStart = 0;
        }
    }

    public long size() {
        // Includes padding and compressed output already sent, but not bytes still in the buffer.
        return this.out.getCount();
    }

    public int remainingInBlock() {
        // Becomes negative once the buffer holds more than blockSize bytes.
        return this.blockSize - this.position;
    }

    public static int varintSize(long value) {
        int size;
        // Uses the same shift-and-decrement loop as writeVarint, so it returns the byte count
        // writeVarint writes. For example, 127 gives 1, and 128 and 300 give 2.
        for (size = 1; (value >>>= 7L) != 0L; ++size) {
            --value;
        }

        return size;
    }

    public int paddingFor(int additionalBytes) {
        if (this.padToBlock) {
            // Predicts how many zeros writePadding would add after additionalBytes more are sent.
            // Example: blockSize 4096, 4000 sent and 200 more gives remainder 104, so 3992.
            long projectedSize = this.size() + additionalBytes;
            long remainder = projectedSize % this.blockSize;
            return remainder > 0L ? this.blockSize - (int) remainder : 0;
        } else {
            return 0;
        }
    }

    public int getPosition() {
        return this.position;
    }

    public void setBlockSize(int blockSize) {
        // Changes only the limit used by endPacket, padding and remainingInBlock; the buffer keeps
        // its length and grows on demand.
        this.blockSize = blockSize;
    }
}
