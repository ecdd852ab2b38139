/*
 * Single-method function from a primitive long to a plain int.
 */
package unnamed;

/** Maps a long to the int held by an {@link OptionalPrimitive}. */
public interface LongToOptionalMapper {
    int apply(long value);
}
