/*
 * Adapts an int iterator into a long iterator by passing each value through the mapper, one at a
 * time as it is requested.
 */
package unnamed;

public class MappedLongIterator extends PrimitiveIterators.LongIterator {
    private final PrimitiveIterators.IntIterator2 source;
    private final TimeMapper mapper;

    public MappedLongIterator(PrimitiveIterators.IntIterator2 intIter2, TimeMapper mapper) {
        this.source = intIter2;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public long nextLong() {
        // Consumes exactly one source element per call.
        return mapper.map(source.nextInt());
    }

}
