/*
 * Presents a sequence of CharSource objects as one continuous Reader. The constructor opens the
 * first source, and each time the open stream reports end of input it is closed and the next one
 * is opened. currentReader is null once the iterator is exhausted, and read, skip and ready treat
 * that as the end of all input.
 */
package unnamed;

import com.google.common.io.CharSource;
import com.google.common.annotations.GwtIncompatible;

import java.io.IOException;
import java.io.Reader;
import java.util.Iterator;

@GwtIncompatible
public class MultiReader extends Reader {

    private final Iterator<? extends CharSource> readerIterator;
    private Reader currentReader;

    public MultiReader(Iterator<? extends CharSource> readers) throws IOException {
        this.readerIterator = readers;
        this.advance();
    }

    /**
     * close() nulls currentReader in a finally block, so at most one stream is open, and a failing
     * close or openStream leaves the reader at end of input.
     */
    private void advance() throws IOException {
        this.close();
        if (this.readerIterator.hasNext()) {
            this.currentReader = this.readerIterator.next().openStream();
        }
    }

    @Override
    public int read(char[] cbuf, int off, int len) throws IOException {
        if (this.currentReader == null) {
            return -1;
        } else {
            int result = this.currentReader.read(cbuf, off, len);
            if (result == -1) {
                this.advance();
                // Retries the read on the next source; each empty source adds one level of
                // recursion.
                return this.read(cbuf, off, len);
            } else {
                return result;
            }
        }
    }

    @Override
    public long skip(long n) throws IOException {
        Checks.checkArgument(n >= 0L, "n is negative");
        if (n > 0L) {
            do {
                if (this.currentReader == null) {
                    return 0L;
                }

                // Returns the first positive count, which may be below n; a source that skips
                // nothing is treated as finished.
                long result = this.currentReader.skip(n);
                if (result > 0L) {
                    return result;
                }

                this.advance();
            } while (true);
        } else {
            return 0L;
        }
    }

    @Override
    public boolean ready() throws IOException {
        return this.currentReader != null && this.currentReader.ready();
    }

    @Override
    public void close() throws IOException {
        if (this.currentReader != null) {
            try {
                this.currentReader.close();
            } finally {
                this.currentReader = null;
            }
        }

    }
}
