package unnamed;

/** Maps each value of the source iterator together with the source's count. */
public class MappingIntIterator extends IntIterators.AbstractIntIterator {
    private final CountingIterators.IntCountingIterator sourceIterator;
    private final Combiner mapper;

    public MappingIntIterator(CountingIterators.IntCountingIterator sourceIterator, Combiner mapper) {
        this.sourceIterator = sourceIterator;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return this.sourceIterator.hasNext();
    }

    @Override
    public int nextInt() {
        // Java evaluates arguments left to right, so the count is read before next() advances the
        // source; swapping the order would shift every count.
        return this.mapper.combine(this.sourceIterator.getCount(), this.sourceIterator.next());
    }
}
