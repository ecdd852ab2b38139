/*
 * Single-method function from a primitive long to a primitive double.
 */
package unnamed;

/** Maps a long to a double. */
public interface LongToDoubleMapper {
    double apply(long value);
}
