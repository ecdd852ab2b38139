/*
 * Wraps an int iterator and drops its first skipCount elements, doing the skipping lazily inside
 * hasNext.
 */
package unnamed;

public class SkippingIterator extends PrimitiveIterators.IntIterator2 {

    private final PrimitiveIterators.IntIterator2 source;
    private final long skipCount;
    private long skipped;

    public SkippingIterator(PrimitiveIterators.IntIterator2 source, long skipElements) {
        this.source = source;
        skipCount = skipElements;
        skipped = 0L;
    }

    @Override
    public boolean hasNext() {

        // Make sure we aren't skipping too many elements.

        while (source.hasNext()) {

            // Once skipped reaches skipCount the loop stops, so later calls to hasNext drop
            // nothing.
            if (skipped == skipCount) {

                break;
            }

            source.nextInt();

            skipped++;
        }

        // Now, check as normal

        return source.hasNext();
    }

    @Override
    public int nextInt() {

        // Skipping happens only in hasNext, so hasNext must be called before the first nextInt for
        // the leading elements to be dropped.
        return source.nextInt();
    }
}
