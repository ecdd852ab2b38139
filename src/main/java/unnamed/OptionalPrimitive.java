/*
 * Keeps a present flag beside the int, so of(0) is present with value 0, while empty(), one shared
 * instance, is absent with the same stored 0.
 */
package unnamed;

/** An int that may be absent. */
public final class OptionalPrimitive {
    private static final OptionalPrimitive EMPTY = new OptionalPrimitive(false, 0);

    private final boolean present;
    private final int value;

    private OptionalPrimitive(boolean present, int value) {
        this.present = present;
        this.value = value;
    }

    public static OptionalPrimitive empty() {
        return EMPTY;
    }

    public static OptionalPrimitive of(int value) {
        return new OptionalPrimitive(true, value);
    }
}
