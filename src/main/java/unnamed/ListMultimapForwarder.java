/*
 * Passes a ListMultimap and a KeyEquivalence to the superclass and overrides four accessors so
 * they return the ListMultimap and List types that the ListMultimap interface requires.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.List;

/**
 * {@link ListMultimap} view over a delegate that narrows the superclass's
 * collection results to lists.
 */
@GwtCompatible
public final class ListMultimapForwarder<K, V> extends FilteredKeyMultimap<K, V> implements ListMultimap<K, V> {
  public ListMultimapForwarder(ListMultimap<K, V> delegate, KeyEquivalence<? super K> keyEquivalence) {
    super(delegate, keyEquivalence);
  }

  /**
   * Each override casts the inherited result, so a result that is not a List would throw
   * ClassCastException at the cast.
   */
  @Override public ListMultimap<K, V> delegate() {
    return (ListMultimap<K, V>) super.delegate();
  }

  @Override public List<V> get(K key) {
    return (List<V>) super.get(key);
  }

  @SuppressWarnings("override")
  @Override public List<V> removeAll(Object key) {
    return (List<V>) super.removeAll(key);
  }

  @Override public List<V> replaceValues(K key, Iterable<? extends V> values) {
    return (List<V>) super.replaceValues(key, values);
  }
}
