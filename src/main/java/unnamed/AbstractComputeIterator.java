/*
 * A subclass supplies computeNext. hasNext runs it lazily on the first call, and next hands out
 * the held element and then computes the following one at once.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator that works one element ahead: {@link #computeNext()} sets {@code ready} and, when ready,
 * {@code next}. {@code done} is false only during the first computation.
 */
public abstract class AbstractComputeIterator<T> implements Iterator<T> {
    protected T next;
    protected boolean ready;
    protected boolean done;

    public abstract void computeNext();

    @Override
    public boolean hasNext() {
        if (!done) {
            computeNext();
            done = true;
        }
        return ready;
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // The element is taken before computeNext overwrites next.
        T result = next;
        computeNext();
        // At the end, next is cleared so the iterator stops holding the last element.
        if (!ready) {
            next = null;
        }
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove");
    }
}
