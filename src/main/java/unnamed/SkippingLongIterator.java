package unnamed;

import unnamed.PrimitiveIterators.LongIterator;

/** Returns the first element of each run of {@code skipCount} elements from the source. */
public class SkippingLongIterator extends LongIterator {

    private final LongIterator source;
    private final int skipCount;

    public SkippingLongIterator(LongIterator source, int skipCount) {
        this.source = source;
        this.skipCount = skipCount;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public long nextLong() {
        // Returns one value and discards up to skipCount - 1 more. A short final run simply ends.
        // Source 1..7 with skipCount 3 yields 1, 4, 7.
        long next = source.nextLong();
        for (int i = 1; i < skipCount && source.hasNext(); i++) {
            source.nextLong();
        }
        return next;
    }
}
