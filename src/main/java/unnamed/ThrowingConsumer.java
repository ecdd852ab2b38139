package unnamed;

/**
 * E lets implementations throw checked exceptions without wrapping them.
 */
public interface ThrowingConsumer<T, E extends Throwable> {

    /**
     * Consumes the given value,
     * which may result in an exception.
     *
     * @param t  the consumed value
     * @throws E  if the computation fails
     */
    void accept(T t) throws E;

}
