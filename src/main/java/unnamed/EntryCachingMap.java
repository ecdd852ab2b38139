/*
 * Wraps a delegate map and remembers the entry most recently returned by a key-set iterator, so a
 * lookup right after iteration can answer from that entry. The wrapper's put, remove and clear
 * drop the cached entry before changing the delegate.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Map wrapper that caches the entry last returned by its key set iterator.
 */
public class EntryCachingMap<K, V> {
    /**
     * Entry last returned by the key set iterator.
     */
    private volatile transient Map.Entry<K, V> lastEntry;

    /**
     * Delegate map.
     */
    private final Map<K, V> delegate;

    /**
     * Creates a new <tt>EntryCachingMap</tt>.
     * 
     * @param delegate the delegate map.
     */
    public EntryCachingMap(Map<K, V> delegate) {
        this.delegate = Checks.checkNotNull(delegate);
    }

    //
    // Map API
    //

    public final Set<K> keySet() {
        return new AbstractSet<K>() {
            @Override
            public boolean contains(Object key) {
                return containsKey(key);
            }

            @Override
            public int size() {
                return delegate.size();
            }

            @Override
            public UnmodifiableIterator<K> iterator() {
                final Iterator<Map.Entry<K, V>> iterator = delegate.entrySet()
                        .iterator();

                return new UnmodifiableIterator<K>() {
                    @Override
                    public boolean hasNext() {
                        return iterator.hasNext();
                    }

                    @Override
                    public K next() {
                        Map.Entry<K, V> entry = iterator.next();
                        // Keeping the whole entry, not just the key, is what lets getCached return
                        // its value. Because the field is volatile, other threads see the latest
                        // entry.
                        lastEntry = entry;
                        return entry.getKey();
                    }
                };
            }
        };
    }

    public V get(Object key) {
        V cachedValue = getCached(key);
        // A null from getCached means either no match or a cached null value, and both cases fall
        // back to the delegate. After iterating to key k, get(k) returns the value without a map
        // lookup.
        return (cachedValue == null) ? getFromMap(key) : cachedValue;
    }

    @CanIgnoreReturnValue
    public final V remove(Object key) {
        clearCache();
        return delegate.remove(key);
    }

    public final void clear() {
        clearCache();
        delegate.clear();
    }

    public V getCached(Object key) {
        // The volatile field is read once into a local, so the null test and the key and value
        // reads all use the same entry. A match requires ==, so an equal but distinct key object
        // misses and returns null.
        Map.Entry<K, V> lastEntry = this.lastEntry;
        return ((lastEntry != null) && (lastEntry.getKey() == key)) 
                ? lastEntry.getValue() : null;
    }

    public void clearCache() {
        lastEntry = null;
    }

    public final boolean containsKey(Object key) {
        return (getCached(key) != null) || (delegate.containsKey(key));
    }

    public final V getFromMap(Object key) {
        return delegate.get(key);
    }

    @CanIgnoreReturnValue
    public final V put(K key, V value) {
        clearCache();
        return delegate.put(key, value);
    }
}
