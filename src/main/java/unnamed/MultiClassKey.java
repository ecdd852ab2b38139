/*
 * Mutable key holding two required Class objects and an optional third, and comparing and hashing
 * by all three so it can be used in hash-based collections. Either constructor or the set methods
 * fill the fields, and set replaces all three at once, so one instance can be refilled.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.util.Util;

/**
 * A key object that uses all Class objects that come with it in #hashCode and #equals.
 */
public class MultiClassKey {
    /**
     * Must be non-null before equals or hashCode is called, since both dereference it.
     */
    private Class<?> first;
    private Class<?> second;
    /**
     * Null when the two-argument form is used; equals and hashCode treat null explicitly.
     */
    private Class<?> third;

    /**
     * Empty constructor for use with {@link #set(Class, Class)} and {@link #set(Class, Class, Class)}.
     */
    public MultiClassKey() {
    }

    public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second) {
        this.set(first, second);
    }

    public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
        this.set(first, second, third);
    }

    /**
     * Clears third to null, so a key reused after a three-argument set does not keep the old third
     * class.
     */
    public void set(@NonNull Class<?> first, @NonNull Class<?> second) {
        this.set(first, second, null);
    }

    public void set(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match rather than instanceof, so a subclass instance never equals a
        // MultiClassKey.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }

        MultiClassKey that = (MultiClassKey) o;

        if (first.equals(that.first)) {

            // third may be null on either side; two null thirds count as equal.
            return second.equals(that.second) && Util.bothNullOrEqual(this.third, that.third);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = this.first.hashCode();
        // For example, with first hashing to 1 and second to 2, result becomes 31 * 1 + 2 = 33.
        result = 31 * result + this.second.hashCode();
        // A null third contributes 0, so the example gives 31 * 33 + 0 = 1023.
        result = 31 * result + (this.third != null ? this.third.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MultiClassKey{first=" + this.first + ", second=" + this.second + '}';
    }
}
