/*
 * Yields only the source values that pass the predicate, using one-value lookahead: hasNext pulls
 * from the source until a match and caches it, and nextInt hands that value out and clears the
 * cache.
 */
package unnamed;

public class FilteringIntIterator extends PrimitiveIterators.IntIterator2 {
  private final IntPredicate predicate;
  private final PrimitiveIterators.IntIterator2 sourceIterator;
  private boolean nextComputed;
  private boolean hasNextFound;
  private int nextValue;
  public FilteringIntIterator(
      PrimitiveIterators.IntIterator2 iterator, IntPredicate predicate) {
    this.sourceIterator = iterator;
    this.predicate = predicate;
  }

  /**
   * With source 1, 2, 3 and an even-number test, this reads 1, rejects it, stops at 2 and leaves 3
   * unread.
   */
  private void computeNext() {
    while (sourceIterator.hasNext()) {
      nextValue = sourceIterator.nextInt();
      if (predicate.test(nextValue)) {
        hasNextFound = true;
        return;
      }
    }
    hasNextFound = false;
  }

  @Override
  public boolean hasNext() {
    if (!nextComputed) {
      computeNext();
      nextComputed = true;
    }
    return hasNextFound;
  }

  @Override
  public int nextInt() {
    if (!nextComputed) {
      hasNextFound = hasNext();
    }
    if (!hasNextFound) {
      throw new java.util.NoSuchElementException();
    }
    nextComputed = false;
    return nextValue;
  }
}
