/*
 * Encodes a path string into a compact byte array and reads it back: parse turns each step
 * character or decimal number into a pair of bytes behind a leading count byte, the getters index
 * those pairs from an offset, writeTo copies the encoded form into another vector, and toString
 * rebuilds the text from the pairs.
 */
package unnamed;

/**
 * Sequence of byte[0] = length (1 byte), data numbers (2 * byte[0])
 */
public final class CompactPath {
    public static final int ARRAY = 0;
    public static final int INNER = 1;
    public static final int WILDCARD = 2;
    public static final int ARGUMENT = 3;

    private final byte[] data;
    private final int offset;

    /**
     * Wraps an existing encoded array without copying it; offset must point at the count byte.
     */
    public CompactPath(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
    }

    /**
     * Returns null for null or empty input, and throws IllegalArgumentException for any character
     * other than '[', '.', '*' or a digit.
     */
    public static CompactPath parse(String path) {
        if (path == null || path.length() == 0) {
            return null;
        }

        int size = path.length();
        ByteVector temp = new ByteVector(size);
        // Reserves the count byte, which is filled in once all steps are known.
        temp.putByte(0);

        for (int i = 0; i < size; ) {
            char current = path.charAt(i);
            i++;
            if (current == '[') {
                temp.putTwoBytes(ARRAY, 0);
            } else if (current == '.') {
                temp.putTwoBytes(INNER, 0);
            } else if (current == '*') {
                temp.putTwoBytes(WILDCARD, 0);
            } else if (current >= '0' && current <= '9') {
                // A number runs until ';' or the end of the string, so "12;" and a final "12" both
                // give argument 12, while any other character inside it throws.
                int number = current - '0';
                while (i < size) {
                    char digit = path.charAt(i);
                    i++;
                    if (digit >= '0' && digit <= '9') {
                        number = number * 10 + digit - '0';
                    } else if (digit == ';') {
                        break;
                    } else {
                        throw new IllegalArgumentException();
                    }
                }
                temp.putTwoBytes(ARGUMENT, number);
            } else {
                throw new IllegalArgumentException();
            }
        }
        byte[] data = temp.data;
        // The vector length includes the count byte, but integer division still yields the step
        // count: "[.*12;" writes 1 + 4 * 2 = 9 bytes, and 9 / 2 = 4.
        data[0] = (byte) (temp.length / 2);
        return new CompactPath(data, 0);
    }

    /**
     * A null path is written as a single zero count byte, which reads back as an empty path.
     */
    public static void writeTo(CompactPath path, ByteVector vector) {
        if (path == null) {
            vector.putByte(0);
        } else {
            // Copies the count byte plus two bytes per step.
            vector.putBytes(path.data, path.offset, path.data[path.offset] * 2 + 1);
        }
    }

    @Override
    public String toString() {
        int size = getLength();
        StringBuilder builder = new StringBuilder(size * 2);
        // Every argument is followed by ';' here, so a path parsed from "[3" prints as "[3;".
        for (int i = 0; i < size; i++) {
            switch (getStep(i)) {
                case ARRAY:
                    builder.append('[');
                    break;
                case INNER:
                    builder.append('.');
                    break;
                case WILDCARD:
                    builder.append('*');
                    break;
                case ARGUMENT:
                    builder.append(getArgument(i)).append(';');
                    break;
                default:
                    throw new AssertionError();
            }
        }
        return builder.toString();
    }

    /**
     * Steps are stored as pairs after the count byte: the kind of step i sits at offset + 2i + 1
     * and its argument at offset + 2i + 2.
     */
    public int getStep(int index) {
        return data[offset + index * 2 + 1];
    }

    public int getLength() {
        return data[offset];
    }

    public int getArgument(int index) {
        return data[offset + index * 2 + 2];
    }
}
