/*
 * Abstract character sink: a subclass supplies openStream, and each write method opens a new
 * Writer from it, writes, flushes and closes it within one call. write and copyFrom register the
 * Writer with a Guava Closer, while writeLines uses a buffered Writer closed by
 * try-with-resources, so no stream opened here is left open after a method returns.
 */
package unnamed;

import com.google.common.io.Closer;
import com.google.common.base.Preconditions;
import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.stream.Stream;

@GwtIncompatible
public abstract class TextSink {
    public abstract Writer openStream() throws IOException;

    /**
     * Reuses the stream as is when it is already a BufferedWriter, so it is not wrapped in a
     * second buffer.
     */
    public Writer openBufferedWriter() throws IOException {
        Writer writer = openStream();
        return (writer instanceof BufferedWriter)
                ? (BufferedWriter) writer
                : new BufferedWriter(writer);
    }

    public void write(CharSequence charSequence) throws IOException {
        Preconditions.checkNotNull(charSequence);
        Closer closer = Closer.create();
        try {
            Writer writer = closer.register(openStream());
            writer.append(charSequence);
            writer.flush();
        } catch (Throwable e) {
            // Closer.rethrow records the failure, so the close in finally adds any close error as
            // suppressed instead of hiding the original one.
            throw closer.rethrow(e);
        } finally {
            closer.close();
        }
    }

    @CanIgnoreReturnValue
    public long copyFrom(Readable readable) throws IOException {
        Preconditions.checkNotNull(readable);
        Closer closer = Closer.create();
        try {
            Writer writer = closer.register(openStream());
            // The count is the number of chars copied; the flush comes before the Closer closes
            // the stream.
            long count = CharStreams.copyReadableToAppendable(readable, writer);
            writer.flush();
            return count;
        } catch (Throwable e) {
            throw closer.rethrow(e);
        } finally {
            closer.close();
        }
    }

    public void writeLines(Iterable<? extends CharSequence> lines) throws IOException {
        writeLines(lines, System.getProperty("line.separator"));
    }

    public void writeLines(Iterable<? extends CharSequence> lines, String lineSeparator)
            throws IOException {
        writeAllLines(lines.iterator(), lineSeparator);
    }

    @Beta
    public void writeLines(Stream<? extends CharSequence> lines) throws IOException {
        writeLines(lines, System.getProperty("line.separator"));
    }

    @Beta
    public void writeLines(Stream<? extends CharSequence> lines, String lineSeparator)
            throws IOException {
        writeAllLines(lines.iterator(), lineSeparator);
    }

    /**
     * Every element is followed by the separator, the last one too: lines "a", "b" with "\n" write
     * "a\nb\n". An empty iterator still opens and closes the stream and writes nothing.
     */
    private void writeAllLines(Iterator<? extends CharSequence> iterator, String lineSeparator) throws IOException {
        Preconditions.checkNotNull(lineSeparator);
        try (Writer writer = openBufferedWriter()) {
            while (iterator.hasNext()) {
                writer.append(iterator.next()).append(lineSeparator);
            }
        }
    }
}
