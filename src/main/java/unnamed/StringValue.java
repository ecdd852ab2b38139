/*
 * Immutable Value holding a string; copy makes a new wrapper around the same string.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class StringValue extends Value {
    private final String value;

    public StringValue(@NonNull String string) {
        this.value = string;
    }

    @Override // Value
    @NonNull
    public String getValue() {
        return this.value;
    }

    @Override // Value
    @NonNull
    public Value copy() {
        return new StringValue(this.value);
    }
}
