/*
 * Subclasses must return a non-null value and a non-null copy of themselves.
 */
package unnamed;

import androidx.annotation.NonNull;

/** A value that can be read and copied. */
public abstract class Value {
    @NonNull
    public abstract Object getValue();

    @NonNull
    public abstract Value copy();
}
