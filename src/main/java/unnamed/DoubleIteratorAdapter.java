/*
 * Wraps a long iterator as a double iterator, converting each long through the mapper only when
 * nextDouble is called.
 */
package unnamed;

public class DoubleIteratorAdapter extends PrimitiveIterators.DoubleIterator {
    private final PrimitiveIterators.LongIterator iterator;
    private final LongToDoubleMapper converter;

    public DoubleIteratorAdapter(PrimitiveIterators.LongIterator iterator, LongToDoubleMapper converter) {
        this.iterator = iterator;
        this.converter = converter;
    }
    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public double nextDouble() {
        // Each call consumes exactly one long from the source, so this iterator and its source
        // stay in step.
        return converter.apply(iterator.nextLong());
    }
}
