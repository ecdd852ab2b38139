/*
 * Single-method function from a primitive long to a primitive long.
 */
package unnamed;

/** Maps a long to a long. */
public interface LongOperator {
    long applyAsLong(long value);
}
