/*
 * Subclasses set nextReady and nextValue in computeNext. The first hasNext call computes lazily,
 * and each nextLong returns the held value and then computes the next one. nextValue is a
 * primitive and isn't cleared at the end.
 */
package unnamed;

import java.util.NoSuchElementException;

/** Long iterator that works one value ahead: {@link #computeNext()} sets {@code nextReady} and {@code nextValue}. */
public abstract class AbstractIteratorBase extends PrimitiveIterators.LongIterator {
    protected long nextValue;
    protected boolean nextReady;
    private boolean started;

    public abstract void computeNext();

    @Override
    public boolean hasNext() {
        if (!started) {
            computeNext();
            started = true;
        }
        return nextReady;
    }

    @Override
    public long nextLong() {
        // Calling past the end throws NoSuchElementException rather than returning the held value
        // again.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        long result = nextValue;
        computeNext();
        return result;
    }
}
