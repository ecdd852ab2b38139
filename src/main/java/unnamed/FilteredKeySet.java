/*
 * Presents a read-only view of a map's keys, limited to those mapped to one given value, and
 * computes it live from the map on each iteration and lookup, so later map changes show through.
 * Subclasses still have to supply size, since AbstractSet leaves it abstract.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;
import com.google.common.collect.AbstractIterator;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public abstract class FilteredKeySet<E> extends AbstractSet<E> {

  private final Map<E, ?> map;

  private final Object value;

  public FilteredKeySet(Map<E, ?>  map, Object value) {
    this.map = NullChecks.checkNotNull(map);
    this.value = NullChecks.checkNotNull(value);
  }

  public static Object getValue(FilteredKeySet<?> filteredKeySet) {
    return filteredKeySet.value;
  }

  @Override
  public UnmodifiableIterator<E> iterator() {
    final Iterator<? extends Map.Entry<E, ?>> entryIterator = map.entrySet().iterator();

    // Yields only the keys whose mapped value equals the set's value.
    return new AbstractIterator<E>() {
      @Override
      public E computeNext() {
        while (entryIterator.hasNext()) {
          Map.Entry<E, ?> entry = entryIterator.next();
          if (getValue(FilteredKeySet.this).equals(entry.getValue())) {
            return entry.getKey();
          }
        }
        return endOfData();
      }
    };
  }

  @Override
  public boolean contains(Object o) {
    // A key absent from the map yields null from get, so it is reported as not contained.
    return value.equals(map.get(o));
  }

}
