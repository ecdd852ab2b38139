/*
 * Yields the ints of a source iterator in ascending order. On the first advance it copies the
 * source into an array and sorts it. Each call then publishes values at index through nextValue
 * and hasNext.
 */
package unnamed;

import java.util.Arrays;

public class SortedIntIterator extends LazyIterators.OfInt {
    private int[] values;
    private final PrimitiveIterators.IntIterator2 source;
    private int index;

    public SortedIntIterator(PrimitiveIterators.IntIterator2 source) {
        this.source = source;
        this.index = 0;
    }

    @Override
    public void advance() {
        // the source is drained and sorted only before the first element
        if (!this.initialized) {
            this.values = IteratorArrays.toIntArray(this.source);
            Arrays.sort(this.values);
        }

        int i = this.index;
        // Once index reaches the array length, hasNext is false; an empty source gives false on
        // the first call.
        boolean isValid = i < this.values.length;
        this.hasNext = isValid;
        if (isValid) {
            this.index = i + 1;
            this.nextValue = this.values[i];
        }
    }
}
