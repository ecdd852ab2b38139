/*
 * Presents a slice of a byte array as a CharSequence without copying it. The array reference and
 * the half-open range [start, end) are kept as given, so later changes to the array show through.
 * Each byte becomes the char with the same unsigned value, from 0 to 255.
 */
package unnamed;

public final class ByteSequence implements CharSequence {
    public final byte[] bytes;
    public final int start;
    public final int end;

    public ByteSequence(byte[] bytes, int start, int end) {
        this.bytes = bytes;
        this.start = start;
        this.end = end;
    }

    @Override
    public char charAt(int index) {
        // The & 0xff keeps bytes above 127 positive, so byte -23 becomes char 233 rather than
        // 0xFFE9.
        return (char) (bytes[start + index] & 0xff);
    }

    @Override
    public int length() {
        return end - start;
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        // Offsets are relative to this slice; a slice starting at 4 with subSequence(1, 3) covers
        // array indices 5 and 6.
        return new ByteSequence(bytes, this.start + start, this.start + end);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(length());
        for (int i = 0; i < length(); i++) builder.append(charAt(i));
        return builder.toString();
    }

    public static final ByteSequence EMPTY = new ByteSequence(null, 0, 0);
}
