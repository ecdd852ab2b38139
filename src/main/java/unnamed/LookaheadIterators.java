/*
 * Leaves a subclass one job, advanceToNextMatch, which must set hasNextValue and, when that is
 * true, nextValue. The base primes the first value on the first hasNext and refills it after each
 * nextInt.
 */
package unnamed;

import java.util.NoSuchElementException;

/** Int iterators that work one value ahead. */
public final class LookaheadIterators {
    private LookaheadIterators() {
    }

    /**
     * {@link #advanceToNextMatch()} sets {@code hasNextValue} and {@code nextValue}; {@code started} is
     * false only during the first call.
     */
    public abstract static class LookaheadIterator extends PrimitiveIterators.IntIterator2 {
        protected int nextValue;
        protected boolean hasNextValue;
        protected boolean started;

        public abstract void advanceToNextMatch();

        @Override
        public boolean hasNext() {
            // The first look is deferred to the first hasNext or nextInt, so building the iterator
            // runs no search.
            if (!started) {
                advanceToNextMatch();
                started = true;
            }
            return hasNextValue;
        }

        @Override
        public int nextInt() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            // The value is saved before advancing, because advanceToNextMatch overwrites
            // nextValue.
            int result = nextValue;
            advanceToNextMatch();
            return result;
        }
    }
}
