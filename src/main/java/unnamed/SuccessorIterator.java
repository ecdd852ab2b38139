package unnamed;

import com.google.common.collect.UnmodifiableIterator;
import com.google.common.annotations.GwtCompatible;

import java.util.NoSuchElementException;

@GwtCompatible
public abstract class SuccessorIterator<T> extends UnmodifiableIterator<T> {
  /**
   * Null marks the end, so a null root gives an empty iterator and null can never be yielded.
   */
  private T current;

  public SuccessorIterator(T root) {
    this.current = root;
  }

  @Override
  public final boolean hasNext() {
    return current != null;
  }

  @Override
  public final T next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }

    // The finally block advances only after the return value has been read, so next() yields the
    // root first.
    try {
      return current;
    } finally {
      current = computeNext(current);
    }
  }

  /** Returns the successor of the given element, or {@code null} if there is none. */
  public abstract T computeNext(T current);
}
