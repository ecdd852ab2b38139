/*
 * Steps through a source iterator and passes each value through as it is, or folds it into the
 * previous result with the accumulator once the inherited done flag is set.
 */
package unnamed;

import java.util.Iterator;

public class ReducingIterator<T> extends AbstractComputeIterator<T> {

    private final Iterator<? extends T> iterator;
    private final BinaryFunction<T, T, T> accumulator;

    public ReducingIterator(
            final Iterator<? extends T> iterator,
            final BinaryFunction<T, T, T> accumulator
    ) {
        this.iterator = iterator;
        this.accumulator = accumulator;
    }

    @Override
    public void computeNext() {
        // When the source is exhausted, ready becomes false and next keeps its last value.
        if (ready = iterator.hasNext()) {
            T value = iterator.next();
            if (done) {
                next = accumulator.apply(next, value);
            } else {
                next = value;
            }
        }
    }
}
