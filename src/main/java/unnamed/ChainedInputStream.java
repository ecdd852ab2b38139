/*
 * Reads several input streams one after another as a single stream. Streams sit in a queue and the
 * head is the one read; when it reports end of data it is closed and removed, so the next one
 * takes over. A shared always-empty stream stands in when the queue is empty, letting the read
 * methods detect the overall end without null checks.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedList;

public class ChainedInputStream extends InputStream {
    /**
     * Shared sentinel returning -1; compared by identity to tell the real end from one member's
     * end.
     */
    private static final InputStream EMPTY = new InputStream() {
        public int read() throws IOException {
            return -1;
        }
    };
    /**
     * Head is the current stream; each stream is owned and closed by this chain.
     */
    private final LinkedList<InputStream> myInputStreams = new LinkedList<InputStream>();

    public ChainedInputStream() {
    }

    private InputStream getCurrent() {
        return (this.myInputStreams.isEmpty() ? EMPTY : this.myInputStreams.getFirst());
    }

    /**
     * Closes and dequeues the head, moving reading on to the next stream.
     */
    private void closeCurrent() throws IOException {
        if (!this.myInputStreams.isEmpty()) {
            this.myInputStreams.removeFirst().close();
        }
    }

    public void append(InputStream inputStream) {
        this.myInputStreams.add(inputStream);
    }

    @Override // java.io.InputStream
    public int available() throws IOException {
        return getCurrent().available();
    }

    /**
     * Closes every queued stream even if some throw, then rethrows the last IOException seen.
     */
    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        Iterator<InputStream> iterator = this.myInputStreams.iterator();
        IOException exception = null;
        while (iterator.hasNext()) {
            try {
                iterator.next().close();
            } catch (IOException error) {
                exception = error;
            }
            iterator.remove();
        }
        if (exception != null) {
            throw exception;
        }
    }

    /**
     * Loops past exhausted streams, closing each, until a byte is found or only the sentinel
     * remains.
     */
    @Override // java.io.InputStream
    public int read() throws IOException {
        while (true) {
            InputStream current = getCurrent();
            int result = current.read();
            if (result < 0) {
                if (current != EMPTY) {
                    closeCurrent();
                } else {
                    return -1;
                }
            } else {
                return result;
            }
        }
    }

    /**
     * Counts bytes skipped across streams; stops early at a stream boundary once anything was
     * skipped. Example: skip(10) with 4 bytes left in the head skips 4, then the head reports end,
     * is closed, and 4 is returned.
     */
    @Override // java.io.InputStream
    public long skip(long byteCount) throws IOException {
        long totalSkipped = 0L;
        while (0L < byteCount) {
            InputStream current = getCurrent();
            long skipped = current.skip(byteCount);
            if (0L < skipped) {
                totalSkipped += skipped;
                byteCount -= skipped;
            } else if (current == EMPTY) {
                break;
            } else {
                // skip may return 0 without being at the end, so one byte is read to tell which
                // case applies.
                if (current.read() < 0) {
                    closeCurrent();

                    if (0L < totalSkipped) {
                        break;
                    }
                } else {
                    totalSkipped++;
                    byteCount--;
                }
            }
        }
        return totalSkipped;
    }

    public boolean isEmpty() {
        return this.myInputStreams.isEmpty();
    }

    public ChainedInputStream(InputStream... streams) {
        for (InputStream stream : streams) {
            append(stream);
        }
    }

    /**
     * Returns the first positive count from one stream; a short read does not continue into the
     * next stream. A stream giving 0 or -1 is closed and the next tried.
     */
    @Override // java.io.InputStream
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // Avoids closing a stream just because a zero-length request returned 0.
        if (length == 0) {
            return 0;
        }
        while (true) {
            InputStream current = getCurrent();
            int readBytes = current.read(buffer, offset, length);
            if (readBytes > 0) {
                return readBytes;
            }
            if (current == EMPTY) {
                return -1;
            }
            closeCurrent();
        }
    }
}
