/*
 * Accepts a slice of an array: len bytes starting at off.
 */
package unnamed;

/** Writes a range of bytes; run through a {@link WriteTask}. */
public interface ChunkWriter {
    void write(byte[] bytes, int off, int len);
}
