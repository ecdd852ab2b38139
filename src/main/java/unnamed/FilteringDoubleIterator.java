/*
 * Yields only those source values whose index and value pass a two-argument predicate. One
 * accepted value is looked up ahead and held in nextValue, with initialized marking it current.
 * hasNext fills it, and nextDouble hands it out and clears the flag so the next call advances
 * again.
 */
package unnamed;

import java.util.NoSuchElementException;

public class FilteringDoubleIterator extends PrimitiveIterators.DoubleIterator {
    private boolean initialized;
    private boolean hasNextValue;
    private double nextValue;
    private final IteratorWrappers.DoubleCountingIterator source;
    private final IntDoublePredicate predicate;

    public FilteringDoubleIterator(IteratorWrappers.DoubleCountingIterator doublecountingiterator, IntDoublePredicate intdoublepredicate) {
        source = doublecountingiterator;
        predicate = intdoublepredicate;
    }

    // Moves to the next source value accepted by the predicate.
    private void advance() {
        while (source.hasNext()) {
            // The count is read before next() so that the predicate sees the index of the value
            // being taken.
            int i = source.getCount();
            nextValue = source.next();

            if (predicate.test(i, nextValue)) {
                hasNextValue = true;
                return;
            }
        }

        hasNextValue = false;
    }

    @Override
    public boolean hasNext() {
        if (!initialized) {
            advance();
            initialized = true;
        }

        return hasNextValue;
    }

    @Override
    public double nextDouble() {
        if (!initialized) {
            hasNextValue = hasNext();
        }

        if (!hasNextValue) {
            throw new NoSuchElementException();
        }

        initialized = false;
        return nextValue;
    }
}
