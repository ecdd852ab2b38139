package unnamed;

/**
 * Wrappers for primitive iterators that keep a running index of the items taken.
 */
public final class IteratorWrappers {

    /**
     * Wraps a {@link PrimitiveIterators.IntIterator2} and advances an index by a fixed step
     * for every item returned from it.
     */
    public static class IntCountingIterator extends PrimitiveIterators.IntIterator2 {
        private final PrimitiveIterators.IntIterator2 delegate;
        private final int step;
        /**
         * Holds start plus step times the items taken; int arithmetic, so it wraps on overflow,
         * and a zero or negative step is accepted.
         */
        private int count;

        /**
         * Start 0 and step 1 make getCount equal the number of items taken.
         */
        public IntCountingIterator(PrimitiveIterators.IntIterator2 delegate) {
            this(0, 1, delegate);
        }

        @Override
        public boolean hasNext() {
            return this.delegate.hasNext();
        }

        /**
         * For example, start 10 and step 2 give 16 after three items.
         */
        public int getCount() {
            return this.count;
        }

        @Override
        public int nextInt() {
            // The count advances only after the delegate returns, so if next() throws the index is
            // left unchanged.
            int value = this.delegate.next();
            this.count += this.step;
            return value;
        }

        /**
         * The delegate is not checked; a null one fails on the first hasNext or nextInt call.
         */
        public IntCountingIterator(int start, int n, PrimitiveIterators.IntIterator2 delegate) {
            this.delegate = delegate;
            this.step = n;
            this.count = start;
        }
    }

    /**
     * Wraps a {@link PrimitiveIterators.LongIterator} and advances an index by a fixed step
     * for every item returned from it.
     */
    public static class LongCountingIterator extends PrimitiveIterators.LongIterator {
        private final PrimitiveIterators.LongIterator delegate;
        private final int step;
        /**
         * The index stays an int even though the values are long; it counts items, not values.
         */
        private int count;

        public LongCountingIterator(PrimitiveIterators.LongIterator delegate) {
            this(0, 1, delegate);
        }

        @Override
        public boolean hasNext() {
            return this.delegate.hasNext();
        }

        public int getCount() {
            return this.count;
        }

        @Override
        public long nextLong() {
            // The count advances only after the delegate returns, so if next() throws the index is
            // left unchanged.
            long value = this.delegate.next();
            this.count += this.step;
            return value;
        }

        public LongCountingIterator(int start, int n, PrimitiveIterators.LongIterator delegate) {
            this.delegate = delegate;
            this.step = n;
            this.count = start;
        }
    }

    /**
     * Wraps a {@link PrimitiveIterators.DoubleIterator} and advances an index by a fixed step
     * for every item returned from it.
     */
    public static class DoubleCountingIterator extends PrimitiveIterators.DoubleIterator {
        private final PrimitiveIterators.DoubleIterator delegate;
        private final int step;
        /**
         * The index stays an int; it counts items, not values.
         */
        private int count;

        public DoubleCountingIterator(PrimitiveIterators.DoubleIterator delegate) {
            this(0, 1, delegate);
        }

        @Override
        public boolean hasNext() {
            return this.delegate.hasNext();
        }

        public int getCount() {
            return this.count;
        }

        @Override
        public double nextDouble() {
            // The count advances only after the delegate returns, so if next() throws the index is
            // left unchanged.
            double value = this.delegate.next();
            this.count += this.step;
            return value;
        }

        public DoubleCountingIterator(int start, int n, PrimitiveIterators.DoubleIterator delegate) {
            this.delegate = delegate;
            this.step = n;
            this.count = start;
        }
    }

    private IteratorWrappers() {
    }
}
