/*
 * A base for int iterators that compute each element only when it is asked for. A subclass's
 * advance either stores the next element in nextValue and sets hasNext true, or sets hasNext false
 * at the end.
 */
package unnamed;

import java.util.NoSuchElementException;

/** Iterators that compute their values on first use. */
public final class LazyIterators {
    private LazyIterators() {
    }

    /**
     * {@link #advance()} sets {@code hasNext} and {@code nextValue}; {@code initialized} is false only
     * during the first call.
     */
    public abstract static class OfInt extends PrimitiveIterators.IntIterator2 {
        protected int nextValue;
        protected boolean hasNext;
        protected boolean initialized;

        public abstract void advance();

        @Override
        public boolean hasNext() {
            // The first hasNext or nextInt call runs the first advance, so nothing is computed at
            // construction.
            if (!initialized) {
                advance();
                initialized = true;
            }
            return hasNext;
        }

        @Override
        public int nextInt() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            // The value is saved before advance overwrites nextValue with the element after it.
            int result = nextValue;
            advance();
            return result;
        }
    }
}
