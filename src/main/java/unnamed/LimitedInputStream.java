/*
 * Wraps an input stream and counts down a byte budget as bytes are read or skipped. available and
 * skip never go past the budget, and block reads request at most what is left. Once the budget is
 * zero, a read returns -1 if the wrapped stream reports nothing available, and otherwise calls the
 * subclass's onLimitReached hook first. mark stores the budget alongside the wrapped stream's mark
 * so that reset can restore both.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class LimitedInputStream extends FilterInputStream {

    public final long limit;
    private long remaining;
    /**
     * -1 means mark has not been called, and reset rejects that state.
     */
    private long markedRemaining = -1L;

    public LimitedInputStream(InputStream in, long limit) {
        super(in);
        this.remaining = limit;
        this.limit = limit;
    }

    @Override
    public int available() throws IOException {
        return (int) Math.min(in.available(), remaining);
    }

    @Override
    public synchronized void mark(int readLimit) {
        in.mark(readLimit);
        markedRemaining = remaining;
    }

    @Override
    public int read() throws IOException {
        // At zero budget, end of stream is signalled only when the wrapped stream has nothing
        // available. Otherwise onLimitReached runs first and may throw.
        if (remaining == 0) {
            if (in.available() == 0) {
                return -1;
            }

            onLimitReached();
        }

        int result = in.read();
        if (result != -1) {
            remaining--;
        }

        return result;
    }

    @Override
    public synchronized void reset() throws IOException {
        if (!in.markSupported()) {
            throw new IOException(ErrorMessages.getInstance().markNotSupported);
        }
        if (markedRemaining == -1L) {
            throw new IOException(ErrorMessages.getInstance().markNotSet);
        }

        in.reset();
        remaining = markedRemaining;
    }

    @Override
    public long skip(long n) throws IOException {
        // n is clamped to the budget, so with 10 bytes left, skip(100) asks the wrapped stream for
        // 10. Only the bytes actually skipped are deducted.
        long skipped = in.skip(Math.min(n, remaining));
        remaining -= skipped;
        return skipped;
    }

    @Override
    public int read(byte[] b, int offset, int length) throws IOException {
        if (remaining == 0) {
            if (in.available() == 0) {
                return -1;
            }

            onLimitReached();
        }

        // The request is capped by the budget: with 5 bytes left, a 1024-byte request reads at
        // most 5.
        int result = in.read(b, offset, (int) Math.min(length, remaining));
        if (result != -1) {
            remaining -= result;
        }
        return result;
    }

    public abstract void onLimitReached() throws IOException;
}
