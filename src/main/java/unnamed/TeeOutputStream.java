/*
 * Output stream that copies every write, flush and close to two streams, the first before the
 * second.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class TeeOutputStream extends OutputStream {
    private final OutputStream firstStream;
    private final OutputStream secondStream;

    public TeeOutputStream(OutputStream first, OutputStream second) {
        firstStream = first;
        secondStream = second;
    }

    public void close() throws IOException {
        try {
            firstStream.close();
        } finally {
            secondStream.close();
        }
    }

    public void flush() throws IOException {
        // Unlike close, these methods stop at the first stream's exception, leaving the second
        // stream unflushed or unwritten.
        firstStream.flush();
        secondStream.flush();
    }

    public void write(byte[] bytes) throws IOException {
        firstStream.write(bytes);
        secondStream.write(bytes);
    }

    public void write(byte[] bytes, int off, int len) throws IOException {
        firstStream.write(bytes, off, len);
        secondStream.write(bytes, off, len);
    }

    public void write(int b) throws IOException {
        firstStream.write(b);
        secondStream.write(b);
    }
}
