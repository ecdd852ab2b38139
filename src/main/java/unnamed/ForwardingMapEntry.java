package unnamed;

import com.google.common.base.Objects;
import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;

import java.util.Map;

/**
 * A map entry which forwards all its method calls to another map entry. Subclasses may override
 * one or more methods to modify the behavior of the backing map entry.
 *
 * <p>The {@link #standardEquals} method provides an implementation of {@link
 * Map.Entry#equals} in terms of the {@code equals} method of this.{@link #getKey()} and {@link
 * #getValue}. The {@link #standardHashCode} method similarly provides an implementation
 * of the {@link Map.Entry#hashCode()} methods in terms of this.{@link #getKey()} and {@link
 * #getValue}.
 *
 * @param <K> the type of the keys for this map entry
 * @param <V> the type of the values for this map entry
 */
@GwtCompatible
public abstract class ForwardingMapEntry<K, V> extends ForwardingObject implements Map.Entry<K, V> {

    @Override
    public abstract Map.Entry<K, V> delegate();

    @Override
    public K getKey() {
        return delegate().getKey();
    }

    @Override
    public V getValue() {
        return delegate().getValue();
    }

    @Override
    public V setValue(V value) {
        return delegate().setValue(value);
    }

    @Override
    public boolean equals(Object object) {
        // Forwards to the delegate, so overrides of getKey or getValue are not reflected here;
        // standardEquals uses them.
        return delegate().equals(object);
    }

    @Override
    public int hashCode() {
        return delegate().hashCode();
    }

    /**
     * A definition of {@link #equals(Object)} in terms of the {@code equals} method of the
     * {@link #getKey()} and {@link #getValue()} methods of the entry. If you override {@link
     * #getKey()} or {@link #getValue()}, you may wish to override {@link #equals(Object)} to forward
     * to this implementation.
     */
    public boolean standardEquals(Object object) {
        // Anything that is not a Map.Entry, including null, compares unequal.
        if (object instanceof Map.Entry) {
            Map.Entry<?, ?> that = (Map.Entry<?, ?>) object;
            return Objects.equal(this.getKey(), that.getKey()) && Objects.equal(
                    this.getValue(),
                    that
                            .getValue());
        }
        return false;
    }

    /**
     * A definition of {@link #hashCode()} in terms of the {@code hashCode} method of the
     * {@link #getKey()} and {@link #getValue()} methods of the entry. If you override {@link
     * #getKey()} or {@link #getValue()}, you may wish to override {@link #hashCode()} to forward to
     * this implementation.
     */
    public int standardHashCode() {
        K k = getKey();
        V v = getValue();
        // A null key or value counts as 0, and XOR gives the Map.Entry hash contract, e.g. key
        // hash 5 and value hash 3 give 6.
        return ((k == null) ? 0 : k.hashCode()) ^ ((v == null) ? 0 : v.hashCode());
    }

    /**
     * A definition of {@link #toString()} in terms of {@link #getKey()} and {@link
     * #getValue()}. If you override either of these methods, you may wish to override {@link
     * #toString()} to forward to this implementation.
     */
    @Beta
    public String standardToString() {
        // A null key or value prints as "null", e.g. "a=null".
        return getKey() + "=" + getValue();
    }

}
