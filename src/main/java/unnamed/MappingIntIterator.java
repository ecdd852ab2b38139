/*
 * Produces ints by passing the source's count and its next value to a Combiner.
 */
package unnamed;

/** Maps each value of the source iterator together with the source's count. */
public class MappingIntIterator extends PrimitiveIterators.IntIterator2 {
    private final IteratorWrappers.IntCountingIterator sourceIterator;
    private final Combiner mapper;

    public MappingIntIterator(IteratorWrappers.IntCountingIterator sourceIterator, Combiner mapper) {
        this.sourceIterator = sourceIterator;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return this.sourceIterator.hasNext();
    }

    @Override
    public int nextInt() {
        // Java evaluates arguments left to right, so getCount is read before next() is called.
        return this.mapper.combine(this.sourceIterator.getCount(), this.sourceIterator.next());
    }
}
