/*
 * Maps each long from a source iterator through a transform on demand: hasNext defers to the
 * source, and computeNext pulls one long and applies the transform.
 */
package unnamed;

/**
 * Iterator implementation that transforms source elements with a function.
 * 
 */
public class TransformingIterator2<R> extends ComputedIterator<R> {
  private final PrimitiveIterators.LongIterator source;
  private final Function5<? extends R> transform;

  public TransformingIterator2(PrimitiveIterators.LongIterator source,
                              Function5<? extends R> transform) {
    this.source = source;
    this.transform = transform;
  }

  @Override
  public R computeNext() {
    // Each call consumes one source element.
    return transform.apply(source.nextLong());
  }

  @Override
  public boolean hasNext() { return source.hasNext(); }
}
