/*
 * A contract for random-access writing that extends Closeable, so try-with-resources can own an
 * instance. Every operation may throw IOException.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** A file written at any position: write, seek, set its length, force it to disk, close. */
public interface SeekableWriter extends Closeable {
    void write(byte[] buffer, int off, int len) throws IOException;

    void seek(long position) throws IOException;

    void setLength(long length) throws IOException;

    void sync() throws IOException;
}
