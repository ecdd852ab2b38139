package unnamed;

import com.google.common.io.ByteSource;
import static unnamed.PreconditionChecks.checkNotNull;

import com.google.common.annotations.GwtIncompatible;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

@GwtIncompatible
public final class ConcatenatedInputStream extends InputStream {

	private Iterator<? extends ByteSource> streams;
	private InputStream currentStream;

	/** Creates a new instance based on the given iterator of sources. */
	public ConcatenatedInputStream(Iterator<? extends ByteSource> streams) throws IOException {
		this.streams = checkNotNull(streams);
		// Opens the first source eagerly, so its IOException is thrown by the constructor.
		advanceStream();
	}

	/** Closes the current input stream and opens the next one, if any. */
	private void advanceStream() throws IOException {
		// Releases the finished stream before opening the next, so only one is open at a time.
		close();
		if (streams.hasNext()) {
			currentStream = streams.next().openStream();
		}
	}

	@Override
	public int available() throws IOException {
		if (currentStream == null) {
			return 0;
		}
		return currentStream.available();
	}

	@Override
	public void close() throws IOException {
		if (currentStream != null) {
			try {
				currentStream.close();
			} finally {
				// Cleared even when close throws, so a failing close is not retried.
				currentStream = null;
			}
		}
	}

	@Override
	public int read() throws IOException {
		while (currentStream != null) {
			int result = currentStream.read();
			if (result != -1) {
				return result;
			}
			advanceStream();
		}
		return -1;
	}

	@Override
	public int read(byte b[], int off, int len) throws IOException {
		while (currentStream != null) {
			int result = currentStream.read(b, off, len);
			if (result != -1) {
				return result;
			}
			advanceStream();
		}
		return -1;
	}

	@Override
	public long skip(long n) throws IOException {
		if (currentStream == null || n <= 0) {
			return 0;
		}

		long result = currentStream.skip(n);
		// if we skipped nothing in this stream, read one byte (moving on to the next stream
		// if needed) and skip the rest in the stream that byte came from
		if (result == 0) {
			if (read() == -1) {
				return 0;
			}
			// Example: with n = 10 at the end of one stream, read() takes a byte from the next
			// stream, then up to 9 more are skipped there.
			return 1 + currentStream.skip(n - 1);
		}
		return result;
	}

	@Override
	public boolean markSupported() {
		return false;
	}
}
