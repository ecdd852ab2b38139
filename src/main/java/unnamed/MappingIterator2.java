/*
 * Turns a primitive int iterator into a generic iterator by passing each int through a mapper as
 * it is consumed.
 */
package unnamed;

public class MappingIterator2<T> extends ComputedIterator<T> {
  private final PrimitiveIterators.IntIterator2 source;
  private final Mapper<? extends T> mapper;

  public MappingIterator2(PrimitiveIterators.IntIterator2 source, Mapper<? extends T> mapper) {
    this.source = source;
    this.mapper = mapper;
  }

  /**
   * Takes exactly one int from source per element, so there are as many mapped elements as source
   * ints.
   */
  @Override public T computeNext() {
    return mapper.apply(source.nextInt());
  }

  @Override
  public boolean hasNext() {
    return source.hasNext();
  }
}
