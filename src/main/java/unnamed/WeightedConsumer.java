package unnamed;

/**
 * Behaves exactly like {@link java.util.function.BiConsumer BiConsumer}&lt;{@link T}, {@link Double}&gt;,
 * but provides a primitive {@code double} argument.
 *
 * @see java.util.function.BiConsumer
 */
public interface WeightedConsumer<T> {

    /** @see java.util.function.BiConsumer#accept(Object, Object) */
    void accept(T t, double x);

}
