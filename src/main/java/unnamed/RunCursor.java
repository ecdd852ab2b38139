/*
 * Walks a bit buffer run by run. position holds where the next run starts, and hasNext stays true
 * until it reaches the buffer size. Each nextRun reuses one BitRange, sets its start and advances
 * position past it.
 */
package unnamed;

import com.googlecode.javaewah.EWAHCompressedBitmap;

public final class RunCursor implements Cloneable {
    private int position;

    public final BitRange runIterator;

    private final int limit;

    /**
     * @param bitmap the buffer inspected by this iterator.
     */
    public RunCursor(BitBuffer bitmap) {
        this.runIterator = new BitRange(bitmap, 0);
        this.limit = bitmap.size();
        this.position = 0;
    }

    /**
     * @param bitmap bitmap to iterate over
     * @return the bitmap's iterator
     */
    public static RunCursor fromBitmap(
        final EWAHCompressedBitmap bitmap) {
        return bitmap.getEWAHIterator();
    }

    public BitBuffer getBuffer() {
        return this.runIterator.buffer;
    }

    /**
     * For example, with size 10 and position 10 this returns false and iteration stops.
     */
    public boolean hasNext() {
        return this.position < this.limit;
    }

    @Override
    public RunCursor clone() throws CloneNotSupportedException {
        // The range is cloned, so the copy can advance without moving this cursor's shared range.
        return new RunCursor(this.position, this.runIterator.clone(), this.limit);
    }

    public int getPendingCount() {
        return this.position - this.runIterator.length();
    }

    /**
     * Returns the same BitRange object every time, so callers must read it before calling again.
     * For example, at position 0 with length 3, start becomes 0 and position becomes 4.
     */
    public BitRange nextRun() {
        this.runIterator.start = this.position;
        this.position = this.position + this.runIterator.length() + 1;
        return this.runIterator;
    }

    private RunCursor(int position, BitRange runIterator, int limit) {
        this.position = position;
        this.runIterator = runIterator;
        this.limit = limit;
    }
}
