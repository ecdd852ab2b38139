/*
 * Streams the bytes of a PackFile from a start offset through a PackedObjectReader and advances
 * its own offset after each read. The constructor positions the reader's window at that start
 * offset.
 */
package unnamed;

import org.eclipse.jgit.internal.storage.file.PackFile;

import java.io.IOException;
import java.io.InputStream;

public class ResourceInputStream extends InputStream {
    private final PackFile source;
    private final PackedObjectReader reader;
    private long offset;

    public ResourceInputStream(final PackFile src, final long pos, final PackedObjectReader r)
            throws IOException {
        source = src;
        offset = pos;
        reader = r;
        r.seekWindow(source, pos);
    }

    @Override
    public void close() {
        // Closing the stream also closes the reader passed in, so the stream owns it.
        reader.close();
    }

    @Override
    public int read(final byte[] buf, final int pos, final int len) throws IOException {
        int n = reader.readPackBytes(source, offset, buf, pos, len);
        offset += n;
        return n;
    }

    @Override
    public int read() throws IOException {
        final byte[] buf = new byte[1];
        // Masking to 0–255 keeps byte 0xFF as 255 and reserves -1 for end of stream; any count
        // other than 1, including 0, is treated as the end.
        return read(buf, 0, 1) == 1 ? (buf[0] & 0xff) : -1;
    }
}
