/*
 * Three builders that collect primitives into a growing array. Each one starts with room for 16
 * values and doubles its room when full. Building copies exactly the values collected, so the
 * array handed out is never shared with the builder, and the builder can go on collecting
 * afterwards.
 */
package unnamed;

import java.util.Arrays;

/** Growing primitive arrays: accept values one by one, then build an array of exactly those. */
public final class PrimitiveBuilders {
    private PrimitiveBuilders() {
    }

    public static final class IntArrayBuilder {
        private int[] data = new int[16];
        private int size;

        public void accept(int value) {
            // The array is full, so its room doubles: adding a 17th value grows it from 16 to 32,
            // and a 33rd grows it to 64.
            if (size == data.length) {
                data = Arrays.copyOf(data, size * 2);
            }
            data[size++] = value;
        }

        public int[] buildIntArray() {
            // Copies only the first size entries, so a builder that received no values gives an
            // empty array.
            return Arrays.copyOf(data, size);
        }
    }

    public static final class LongArrayBuilder {
        private long[] data = new long[16];
        private int size;

        public void accept(long value) {
            if (size == data.length) {
                // The long builder grows the same way: room doubles from 16 to 32 when a 17th
                // value arrives.
                data = Arrays.copyOf(data, size * 2);
            }
            data[size++] = value;
        }

        public long[] buildLongArray() {
            return Arrays.copyOf(data, size);
        }
    }

    public static final class DoubleArrayBuilder {
        private double[] data = new double[16];
        private int size;

        public void accept(double value) {
            // The double builder grows the same way: room doubles from 16 to 32 when a 17th value
            // arrives.
            if (size == data.length) {
                data = Arrays.copyOf(data, size * 2);
            }
            data[size++] = value;
        }

        public double[] buildDoubleArray() {
            return Arrays.copyOf(data, size);
        }
    }
}
