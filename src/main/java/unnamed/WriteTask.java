/*
 * Holds one ChunkWriter write request (array, offset, length) as a Callable; call() passes the
 * stored fields to write() and always returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

/** Callable wrapper around write() */
public final class WriteTask implements Callable {
  public final ChunkWriter writer;
  public final byte[] bytes;
  public final int off;
  public final int len;

  public WriteTask(ChunkWriter writer, byte[] bytes, int off, int len) {
    this.writer = writer;
    this.bytes = bytes;
    this.off = off;
    this.len = len;
  }

  @Override
  public final Object call() {
    writer.write(bytes, off, len);
    return null;
  }
}
