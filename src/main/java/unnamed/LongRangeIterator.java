/*
 * Iterates an inclusive range of long values.
 */
package unnamed;

/** An iterator over a range of long values. */
public class LongRangeIterator extends PrimitiveIterators.LongIterator {
  private final long end;
  private long next;

  private boolean hasMore;

  /** Constructs an iterator over values in the range [start..end]. */
  public LongRangeIterator(long start, long end) {
    this.end = end;
    this.next = start;
    // A start greater than end gives an empty iteration.
    this.hasMore = start <= end;
  }

  @Override
  public boolean hasNext() {
    return hasMore;
  }

  @Override
  public long nextLong() {
    long result = next;
    // The check comes before ++next, so end = Long.MAX_VALUE cannot overflow; for [3..5] the calls
    // return 3, then 4, then 5, and hasMore turns false on the last call.
    if (next >= end) {
      hasMore = false;
      return end;
    }
    ++next;
    return result;
  }
}
