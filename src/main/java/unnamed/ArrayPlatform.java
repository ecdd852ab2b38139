/*
 * Resizes arrays with Arrays.copyOf, which keeps the component type: a 3-element array resized to
 * 5 keeps its elements followed by 2 nulls, and resized to 2 keeps the first two.
 */
package unnamed;

import java.util.Arrays;

/** Array copying for {@link ObjectArrayUtils}. */
final class ArrayPlatform {
    private ArrayPlatform() {
    }

    /** A copy of the array cut or padded (with nulls) to {@code length}. */
    static <T> T[] resize(T[] array, int length) {
        return Arrays.copyOf(array, length);
    }
}
