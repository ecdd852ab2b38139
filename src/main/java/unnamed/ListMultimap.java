/*
 * A multimap contract whose overrides only narrow return types to List, so callers get the values
 * of a key in order, with duplicates, and without casting.
 */
package unnamed;

import com.google.common.collect.Multimap;
import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Narrows the per-key value collections to List, so values keep their order and may repeat.
 */
@GwtCompatible
public interface ListMultimap<K, V> extends Multimap<K, V> {
    @Override
    List<V> get(K key);

    /**
     * The removed values come back as a List, in their stored order.
     */
    @Override
    @CanIgnoreReturnValue
    List<V> removeAll(Object key);

    @Override
    @CanIgnoreReturnValue
    List<V> replaceValues(K key, Iterable<? extends V> values);

    @Override
    Map<K, Collection<V>> asMap();

    @Override
    boolean equals(Object other);
}
