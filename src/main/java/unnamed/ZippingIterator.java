/*
 * Pairs up two iterators element by element and yields the zipper's result for each pair, stopping
 * as soon as either source runs out.
 */
package unnamed;

import java.util.Iterator;

/** An iterator that zips two other iterators, applying a zipping function on each two paired elements. */
public class ZippingIterator<F, S, R> extends ComputedIterator<R> {
  private final Iterator<? extends F> firstIterator;
  private final Iterator<? extends S> secondIterator;
  private final BinaryFunction<? super F, ? super S, ? extends R> zipper;

  public ZippingIterator(
      Iterator<? extends F> firstIterator,
      Iterator<? extends S> secondIterator,
      BinaryFunction<? super F, ? super S, ? extends R> zipper) {
    this.firstIterator = firstIterator;
    this.secondIterator = secondIterator;
    this.zipper = zipper;
  }

  @Override
  public R computeNext() {
    // Both sources advance one step per result, first before second, so each pair comes from the
    // same position.
    return zipper.apply(firstIterator.next(), secondIterator.next());
  }

  @Override
  public boolean hasNext() {
    // Sources of 3 and 5 elements give 3 results; the longer source's extras are never consumed.
    return firstIterator.hasNext() && secondIterator.hasNext();
  }
}
