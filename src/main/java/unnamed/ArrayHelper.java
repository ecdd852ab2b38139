/*
 * Guards stream sizes against the largest array length and builds typed arrays by copying a
 * prototype, so each new array keeps the prototype's runtime component type.
 */
package unnamed;

import java.util.Arrays;

/** Array sizing for {@link IteratorArrays}. */
final class ArrayHelper {
    /** Largest array length that all VMs allocate. */
    static final int MAX_ARRAY_SIZE = Integer.MAX_VALUE - 8;

    private ArrayHelper() {
    }

    static void checkSize(long size) {
        // The check uses >=, so a size of exactly MAX_ARRAY_SIZE is also rejected.
        if (size >= MAX_ARRAY_SIZE) {
            throw new IllegalArgumentException("Stream size exceeds max array size");
        }
    }

    /** An array of {@code size} with the component type of {@code prototype}. */
    static <T> T[] newArray(int size, T[] prototype) {
        return Arrays.copyOf(prototype, size);
    }
}
