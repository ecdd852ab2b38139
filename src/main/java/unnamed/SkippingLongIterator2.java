package unnamed;

public class SkippingLongIterator2 extends PrimitiveIterators.LongIterator {
    private final PrimitiveIterators.LongIterator delegate;
    private final long skipCount;
    private long position;

    public SkippingLongIterator2(PrimitiveIterators.LongIterator delegate, long skipCount) {
        this.delegate = delegate;
        this.skipCount = skipCount;
        this.position = 0l;
    }

    @Override
    public boolean hasNext() {
        while (delegate.hasNext() && position != skipCount) {
            delegate.nextLong();
            position++;
        }
        return delegate.hasNext();
    }

    @Override
    public long nextLong() {
        return delegate.nextLong();
    }
}
