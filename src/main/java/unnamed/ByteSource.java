/*
 * A positional reader over a FileChannel. Each read fills the caller's buffer from a given file
 * offset without moving the channel's position, and the buffer's byte order decides how the fields
 * are decoded.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Reads unsigned fields of a native library file at given offsets, in the byte order of the buffer
 * it is handed (for {@link ElfReader} and {@link BinaryElementReader}).
 */
public class ByteSource {
    private final FileChannel channel;

    public ByteSource(FileChannel channel) {
        this.channel = channel;
    }

    private void read(ByteBuffer buffer, long offset, int length) throws IOException {
        buffer.position(0);
        buffer.limit(length);
        // Loops because one channel read may return fewer bytes than asked. Reaching the end of
        // the file first throws EOFException, and the buffer needs a capacity of at least 8 for
        // readLong.
        while (buffer.remaining() > 0) {
            int read = channel.read(buffer, offset + buffer.position());
            if (read == -1) {
                throw new EOFException();
            }
        }
        buffer.position(0);
    }

    public int readShort(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 2);
        // Masked to unsigned, so bytes FF FF give 65535, not -1.
        return buffer.getShort() & 0xFFFF;
    }

    public long readInt(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 4);
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    public long readLong(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 8);
        // Not masked, so a value with the top bit set comes back negative.
        return buffer.getLong();
    }
}
