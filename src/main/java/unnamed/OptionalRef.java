/*
 * Absence is the shared EMPTY holding null; empty() casts it to any T, which cannot mis-type
 * anything since it holds no value, while of passes its value through ObjectHelper.checkNotNull.
 */
package unnamed;

/** A reference that may be absent. */
public final class OptionalRef<T> {
    private static final OptionalRef<?> EMPTY = new OptionalRef<>(null);

    private final T value;

    private OptionalRef(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> OptionalRef<T> empty() {
        return (OptionalRef<T>) EMPTY;
    }

    public static <T> OptionalRef<T> of(T value) {
        return new OptionalRef<>(ObjectHelper.checkNotNull(value));
    }
}
