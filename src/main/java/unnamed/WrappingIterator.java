/*
 * Adapts an iterator of any element type into one yielding Describable items. Each element is
 * wrapped in a new DescribedValue as it is read, while hasNext and remove pass straight to the
 * wrapped iterator.
 */
package unnamed;

import java.util.Iterator;

public class WrappingIterator<T> implements Iterator<Describable>{
    private Iterator<T> delegate;



    public WrappingIterator(Iterator<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Describable next() {
        return new DescribedValue<T>(delegate.next());
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public void remove() {
        delegate.remove();
    }
}
