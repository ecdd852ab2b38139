package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Iterator;

/**
 * An iterator that transforms a source iterator.
 *
 *  @param <F> The input type
 *  @param <T> The output type
 */
@GwtCompatible
public abstract class TransformingIterator<F, T> implements Iterator<T> {

  public final Iterator<? extends F> source;

  /**
   * Constructor for subclasses.
   */
  public TransformingIterator(Iterator<? extends F> source) {
    this.source = ArgumentChecks.checkNotNull(source);
  }

  /**
   * Transforms each element individually.
   */
  public abstract T transform(F element);

  @Override
  public final boolean hasNext() {
    return source.hasNext();
  }

  @Override
  public final T next() {
    // Each call transforms afresh, with no caching, so transform runs once per element consumed
    // and never for elements that are skipped.
    return transform(source.next());
  }

  @Override
  public final void remove() {
    // Removal goes to the source, so it drops the source element behind the last value returned by
    // next, and fails wherever the source refuses removal.
    source.remove();
  }
}
