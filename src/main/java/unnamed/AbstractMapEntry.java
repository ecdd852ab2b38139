/*
 * Gives Map.Entry implementations value-based equality, hashing and text built on two abstract
 * accessors that subclasses supply; setValue throws UnsupportedOperationException unless a
 * subclass overrides it.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Map;

@GwtCompatible
public abstract class AbstractMapEntry<K, V> implements Map.Entry<K, V> {

    @Override
    public abstract K getKey();

    @Override
    public abstract V getValue();

    @Override
    public V setValue(V value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Map.Entry)) {
            return false;
        }
        Map.Entry<?, ?> that = (Map.Entry<?, ?>) object;
        return EqualityUtil.equal(this.getKey(), that.getKey())
                && EqualityUtil.equal(this.getValue(), that.getValue());
    }

    @Override
    public int hashCode() {
        K k = getKey();
        V v = getValue();
        // Null counts as 0, so an entry with key "a" and a null value hashes to "a".hashCode() ^
        // 0, the key's own hash.
        return ((k == null) ? 0 : k.hashCode()) ^ ((v == null) ? 0 : v.hashCode());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
