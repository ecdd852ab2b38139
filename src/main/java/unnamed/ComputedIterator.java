/*
 * Supplies next() for subclasses: it checks hasNext() first and throws NoSuchElementException when
 * exhausted, otherwise it returns computeNext(). remove() is always rejected.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class ComputedIterator<T> implements Iterator<T> {

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        } else {
            return computeNext();
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }

    public abstract T computeNext();

}
