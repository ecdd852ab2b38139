/*
 * Adapts any Appendable to the Writer API: each write appends to the target, and flush and close
 * pass through only when the target is Flushable or Closeable. After close, a flag makes every
 * later write or flush throw an IOException.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;

/** A writer that appends what is written to an {@link Appendable}. */
final class AppendableWriter extends Writer {
    private final Appendable target;
    private boolean closed;

    AppendableWriter(Appendable target) {
        this.target = Checks.checkNotNull(target);
    }

    @Override
    public void write(char[] cbuf, int off, int len) throws IOException {
        checkNotClosed();
        // The char range is copied into a String before it is appended, so an off or len outside
        // the array throws from the String constructor.
        target.append(new String(cbuf, off, len));
    }

    @Override
    public void write(int c) throws IOException {
        checkNotClosed();
        target.append((char) c);
    }

    @Override
    public void flush() throws IOException {
        checkNotClosed();
        if (target instanceof Flushable) {
            ((Flushable) target).flush();
        }
    }

    @Override
    public void close() throws IOException {
        closed = true;
        if (target instanceof Closeable) {
            ((Closeable) target).close();
        }
    }

    private void checkNotClosed() throws IOException {
        if (closed) {
            throw new IOException("Cannot write to a closed writer.");
        }
    }
}
