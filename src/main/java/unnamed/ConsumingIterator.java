/*
 * Wraps an iterator so that each element it yields is first passed to a consumer and then
 * returned, while hasNext asks the wrapped iterator directly.
 */
package unnamed;

import java.util.Iterator;

public class ConsumingIterator<T>
      extends ComputedIterator<T> {

	private final Iterator<? extends T> iterator;
	private final Consumer2<? super T> consumer;

	public ConsumingIterator(Iterator<? extends T> iterator, Consumer2<? super T> consumer) {
		this.iterator = iterator;
		this.consumer = consumer;
	}

	@Override
	public T computeNext() {
		// The consumer sees the element before the caller does.
		final T next = this.iterator.next();
		this.consumer.accept(next);
		return next;
	}

	@Override
	public boolean hasNext() {
		return this.iterator.hasNext();
	}
}
