/*
 * Base for iterators whose remove always throws; subclasses cannot override it.
 */
package unnamed;

import java.util.Iterator;

public abstract class ReadOnlyIterator<E> implements Iterator<E> {

    @Deprecated
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
