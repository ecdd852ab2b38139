package unnamed;

import java.util.Iterator;

/**
 * Definitions of common primitive-specialized iterators.
 *
 */
public final class PrimitiveIterators {

    /**
     * Holder for nested types only; never instantiated.
     */
    private PrimitiveIterators() {
    }

    /**
     * Base class for iterators over {@code int} values.
     */
    public abstract static class IntIterator2 implements Iterator<Integer> {

        @Override
        public void remove() {
            // Removal is never supported by these iterators.
            throw new UnsupportedOperationException("remove");
        }

        public abstract int nextInt();

        @Override
        public Integer next() {
            // Boxes each value; callers that want to avoid boxing should call nextInt directly.
            return nextInt();
        }
    }

    /**
     * Base class for iterators over {@code long} values.
     */
    public abstract static class LongIterator implements Iterator<Long> {

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }

        public abstract long nextLong();

        @Override
        public Long next() {
            return nextLong();
        }
    }

    /**
     * Base class for iterators over {@code double} values.
     */
    public abstract static class DoubleIterator implements Iterator<Double> {

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }

        public abstract double nextDouble();

        @Override
        public Double next() {
            return nextDouble();
        }
    }
}
