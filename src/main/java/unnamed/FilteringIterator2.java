package unnamed;

public class FilteringIterator2 extends LookaheadIterators.LookaheadIterator {
  private final PrimitiveIterators.IntIterator2 source;
  private final ValuePredicate filter;

  public FilteringIterator2(PrimitiveIterators.IntIterator2 source, ValuePredicate filter) {
    this.source = source;
    this.filter = filter;
  }

  // Once started, iteration ends after the first value that matches the filter.
  @Override
  public void advanceToNextMatch() {
    // The filter is tested on the previously returned value, so a matching value is still returned
    // and ends iteration.
    hasNextValue = source.hasNext() && (!started || !filter.test(nextValue));
    if (hasNextValue) {
      // When hasNextValue turns false, nextValue keeps the last value read.
      nextValue = source.next();
    }
  }
}
