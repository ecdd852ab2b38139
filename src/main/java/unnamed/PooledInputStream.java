package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;
import com.bumptech.glide.util.Util;

/**
 * A base {@link InputStream} class used to avoid allocating new IOExceptions during streaming decodes.
 */
@Deprecated
public class PooledInputStream extends InputStream {
  private static final Queue<PooledInputStream> pool = Util.createQueue(0);

  private IOException exception;
  private InputStream stream;

  /**
   * Clears the pool of released instances.
   */
  public static void clearPool() {
    // Removes only as many entries as were counted first.
    int size = pool.size();
    for (int i = 0; i < size; i++) {
      pool.remove();
    }
  }

  /**
   * Obtains and initializes an instance of PooledInputStream.
   *
   * @see #release
   */
  @NonNull
  public static PooledInputStream obtain(@NonNull InputStream is) {
    PooledInputStream result;
    synchronized (pool) {
      // Polled under the pool lock; a new instance is created when the pool is empty.
      result = pool.poll();
    }
    if (result == null) {
      result = new PooledInputStream();
    }
    result.setStream(is);
    return result;
  }

  /** Sets the stream to be wrapped by the PooledInputStream. */
  public void setStream(@NonNull InputStream is) {
    this.stream = is;
  }

  /**
   * Returns any encountered IOExceptions.
   *
   * @see #read
   */
  @Nullable
  public IOException getException() {
    return exception;
  }

  /**
   * Releases the reference to the stream and any encountered exceptions.
   *
   * <p>Put the PooledInputStream back into the pool for reuse.
   */
  public void release() {
    // Clearing both drops the wrapped stream and stale errors; any read before setStream then
    // throws NullPointerException.
    exception = null;
    stream = null;
    synchronized (pool) {
      pool.offer(this);
    }
  }

  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) {
    try {
      // A failure is stored and reported as end of stream (-1), so callers must check
      // getException() afterwards.
      return stream.read(buffer, byteOffset, byteCount);
    } catch (IOException e) {
      exception = e;
      return -1;
    }
  }

  @Override
  public int read(byte[] buffer) {
    try {
      return stream.read(buffer);
    } catch (IOException e) {
      exception = e;
      return -1;
    }
  }

  @Override
  public int read() {
    try {
      return stream.read();
    } catch (IOException e) {
      exception = e;
    }
    return -1;
  }

  @Override
  public long skip(long amountToSkip) {
    try {
      return stream.skip(amountToSkip);
    } catch (IOException e) {
      exception = e;
    }
    // On failure reports nothing skipped and keeps the exception.
    return 0;
  }

  @Override
  public int available() throws IOException {
    // Unlike the read methods, an IOException here propagates.
    return stream.available();
  }

  @Override
  public void close() throws IOException {
    stream.close();
  }

  @Override
  public void mark(int readlimit) {
    stream.mark(readlimit);
  }

  @Override
  public synchronized void reset() throws IOException {
    stream.reset();
  }

  @Override
  public boolean markSupported() {
    return stream.markSupported();
  }
}
