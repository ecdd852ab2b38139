/*
 * Yields source longs while the predicate accepts them; the first rejected value is still
 * consumed. Example: source 2, 4, 5, 6 with an evenness test yields 2 and 4.
 */
package unnamed;

import unnamed.PrimitiveIterators.LongIterator;

public class FilteredIterator extends AbstractIteratorBase {
    private final LongIterator source;
    private final LongChecker predicate;

    public FilteredIterator(LongIterator source, LongChecker predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {
        // Stops at the first value that fails the predicate
        nextReady = source.hasNext() && predicate.test(nextValue = source.next());
    }
}
