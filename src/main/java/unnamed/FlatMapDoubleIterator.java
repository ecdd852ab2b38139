/*
 * Flattens a double iterator: each source value is mapped to an inner source, and that source's
 * double iterator is drained before the next source value is pulled. Null mappings and inner
 * sources with empty iterators are skipped. The open inner source is closed when it is replaced or
 * when the source runs out.
 */
package unnamed;

import java.util.NoSuchElementException;

public class FlatMapDoubleIterator extends PrimitiveIterators.DoubleIterator {

	private final PrimitiveIterators.DoubleIterator source;

	private final Mapper<? extends InnerSource> mapper;

	private PrimitiveIterators.DoubleIterator currentIterator;

	private InnerSource current;

	public FlatMapDoubleIterator(
		final PrimitiveIterators.DoubleIterator source,
		final Mapper<? extends InnerSource> mapper
	) {
		this.source = source;
		this.mapper = mapper;
	}

	@Override
	public boolean hasNext() {
		// Stay on the current inner iterator while it has values, so the source is advanced only
		// after it is drained.
		if (this.currentIterator != null && this.currentIterator.hasNext()) {
			return true;
		}

		while (this.source.hasNext()) {
			if (this.current != null) {
				this.current.close();
				this.current = null;
			}

			final double input = this.source.nextDouble();
			final InnerSource element = this.mapper.apply(input);

			if (element == null) {
				continue;
			}

			this.current = element;

			if (element.iterator().hasNext()) {
				this.currentIterator = element.iterator();
				return true;
			}
		}

		if (this.current != null) {
			this.current.close();
			this.current = null;
		}

		return false;
	}

	/**
	 * Never advances the source itself, so callers must call hasNext first; before any successful
	 * hasNext this throws NoSuchElementException.
	 */
	@Override
	public double nextDouble() {
		if (this.currentIterator == null) {
			throw new NoSuchElementException();
		}

		return this.currentIterator.nextDouble();
	}
}
