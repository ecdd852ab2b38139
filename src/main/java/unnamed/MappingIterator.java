/*
 * Adapts an iterator lazily. computeNext pulls one element from source and passes it through
 * mapper, and hasNext defers to source.
 */
package unnamed;

import java.util.Iterator;

public class MappingIterator<T, R> extends ComputedIterator<R> {

  private final Mapper2<? super T, ? extends R> mapper;

  public MappingIterator(Iterator<? extends T> source,
                         Mapper2<? super T, ? extends R> mapper) {
    this.source = source;
    this.mapper = mapper;
  }

  private final Iterator<? extends T> source;

  @Override
  public R computeNext() {
    // Any exception from source.next or mapper propagates to the caller.
    return mapper.apply(source.next());
  }

  @Override
  public boolean hasNext() {
    return source.hasNext();
  }
}
