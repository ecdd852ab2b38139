/*
 * Wraps a double iterator and discards its first skipCount values, skipping lazily inside hasNext.
 */
package unnamed;

public class SkippingDoubleIterator extends PrimitiveIterators.DoubleIterator {

  private final PrimitiveIterators.DoubleIterator delegate;
  private final long skipCount;

  private long skipped;

  public SkippingDoubleIterator(PrimitiveIterators.DoubleIterator delegate, long skipCount) {
    this.delegate = delegate;
    this.skipCount = skipCount;

    skipped = 0;
  }

  @Override
  public boolean hasNext() {
    // nextDouble does not skip, so hasNext must run first; with skipCount 2 over 1, 2, 3, hasNext
    // consumes 1 and 2, then nextDouble returns 3.
    while (delegate.hasNext() && skipped != skipCount) {
      delegate.nextDouble();
      ++skipped;
    }

    return delegate.hasNext();
  }

  @Override
  public double nextDouble() {
    return delegate.nextDouble();
  }
}
