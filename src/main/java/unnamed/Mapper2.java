/*
 * Generic single-method function from one value to one result.
 */
package unnamed;

/** Maps a value to a result. */
public interface Mapper2<T, R> {
    R apply(T value);
}
