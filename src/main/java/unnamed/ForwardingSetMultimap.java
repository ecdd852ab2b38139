/*
 * Forwards SetMultimap calls to the object returned by delegate(), and narrows the return types of
 * entries, get, removeAll and replaceValues to Set. All other Multimap calls are inherited from
 * ForwardingMultimap.
 */
package unnamed;

import com.google.common.collect.SetMultimap;
import com.google.common.collect.ForwardingMultimap;
import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;
import java.util.Set;

@GwtCompatible
public abstract class ForwardingSetMultimap<K, V> extends ForwardingMultimap<K, V>
    implements SetMultimap<K, V> {

  /**
   * Every forwarding method calls this again on each use, so it should return the same SetMultimap
   * each time.
   */
  @Override
  public abstract SetMultimap<K, V> delegate();

  @Override
  public Set<Map.Entry<K, V>> entries() {
    return delegate().entries();
  }

  @Override
  public Set<V> get(K key) {
    return delegate().get(key);
  }

  @CanIgnoreReturnValue
  @Override
  public Set<V> removeAll(Object key) {
    return delegate().removeAll(key);
  }

  @CanIgnoreReturnValue
  @Override
  public Set<V> replaceValues(K key, Iterable<? extends V> values) {
    return delegate().replaceValues(key, values);
  }
}
