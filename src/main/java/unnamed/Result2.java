/*
 * Holds either a value or an error; each constructor sets one field and leaves the other null.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class Result2<V> {

    @Nullable
    private final Throwable error;

    @Nullable
    private final V value;

    public Result2(V value) {
        this.value = value;
        this.error = null;
    }

    @Nullable
    public Throwable getError() {
        return error;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Result2)) return false;

        Result2 other = (Result2) o;
        // Equal when the same instance, when this value is non-null and equals the other's value,
        // or when both errors are non-null with the same toString text.
        if (getValue() != null &&
                getValue().equals(other.getValue())) return true;
        if (getError() != null && other.getError() != null) {
            return getError().toString().equals(other.getError().toString());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Errors are hashed by their toString text, because equals compares errors by that text.
        return Arrays.hashCode(new Object[]{getValue(),
                getError() == null ? null : getError().toString()});
    }

    @Nullable
    public V getValue() {
        return value;
    }

    public Result2(Throwable error) {
        this.error = error;
        this.value = null;
    }
}
