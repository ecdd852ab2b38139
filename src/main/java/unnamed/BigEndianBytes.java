/*
 * Static helpers that read and write big-endian integers of 2, 3, 4 and 8 bytes in a byte array,
 * plus unsigned comparisons. Each method expects offset plus the value's width to fit in the
 * array; otherwise indexing throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

public final class BigEndianBytes {
    private BigEndianBytes() {
    }

    /**
     * Writes the lowest byte at the highest index first, so 0x01020304 becomes bytes 01 02 03 04.
     */
    public static void writeInt(byte[] record, int offset, int value) {
        record[offset + 3] = (byte) value;
        value >>>= 8;
        record[offset + 2] = (byte) value;
        value >>>= 8;
        record[offset + 1] = (byte) value;
        value >>>= 8;
        record[offset] = (byte) value;
    }

    /**
     * Unsigned 24-bit read: every byte is masked, so FF FF FF gives 16777215.
     */
    public static int readMedium(byte[] record, int offset) {
        int value = (record[offset] & 0xff) << 8 | record[offset + 1] & 0xff;
        return value << 8 | record[offset + 2] & 0xff;
    }

    public static void writeLong(byte[] record, int offset, long value) {
        record[offset + 7] = (byte) value;
        value >>>= 8;
        record[offset + 6] = (byte) value;
        value >>>= 8;
        record[offset + 5] = (byte) value;
        value >>>= 8;
        record[offset + 4] = (byte) value;
        value >>>= 8;
        record[offset + 3] = (byte) value;
        value >>>= 8;
        record[offset + 2] = (byte) value;
        value >>>= 8;
        record[offset + 1] = (byte) value;
        value >>>= 8;
        record[offset] = (byte) value;
    }

    public static void writeMedium(byte[] record, int offset, int value) {
        record[offset + 2] = (byte) value;
        value >>>= 8;
        record[offset + 1] = (byte) value;
        value >>>= 8;
        record[offset] = (byte) value;
    }

    /**
     * The first byte is left unmasked; its sign extension ends up only in the top bits, so FF FF
     * FF FE reads as -2.
     */
    public static int readInt(byte[] record, int offset) {
        int value = record[offset] << 8 | record[offset + 1] & 0xff;
        value = value << 8 | record[offset + 2] & 0xff;
        return value << 8 | record[offset + 3] & 0xff;
    }

    /**
     * Same bytes as readInt, but widened to long without sign, so FF FF FF FE gives 4294967294.
     */
    public static long readUnsignedInt(byte[] record, int offset) {
        int value = ((record[offset + 1] & 0xff) << 8 | record[offset + 2] & 0xff) << 8 | record[offset + 3] & 0xff;
        return ((long) (record[offset] & 0xff) << 24) | value;
    }

    /**
     * The first two bytes form a signed int that is widened to long; six more shifts move it into
     * the top bits, giving a correct signed 64-bit value.
     */
    public static long readLong(byte[] record, int offset) {
        long value = record[offset] << 8 | record[offset + 1] & 0xff;
        value = value << 8 | record[offset + 2] & 0xff;
        value = value << 8 | record[offset + 3] & 0xff;
        value = value << 8 | record[offset + 4] & 0xff;
        value = value << 8 | record[offset + 5] & 0xff;
        value = value << 8 | record[offset + 6] & 0xff;
        return value << 8 | record[offset + 7] & 0xff;
    }

    public static int readUnsignedShort(byte[] record, int offset) {
        int value = (record[offset] & 0xff) << 8;
        return value | record[offset + 1] & 0xff;
    }

    public static long readLongFromInts(byte[] record, int offset) {
        long value = readUnsignedInt(record, offset) << 32;
        return value | readUnsignedInt(record, offset + 4);
    }

    public static void writeShort(byte[] record, int offset, int value) {
        record[offset + 1] = (byte) value;
        record[offset] = (byte) (value >>> 8);
    }

    /**
     * Halving both operands with an unsigned shift keeps the difference within int range; ties are
     * settled by the dropped low bits. For a = -1 and b = 1 the halves differ by 0x7FFFFFFF, so -1
     * ranks higher. Only the result's sign carries the order.
     */
    public static int compareUnsignedInts(int a, int b) {
        int result = (a >>> 1) - (b >>> 1);
        if (result != 0) {
            return result;
        } else {
            return (a & 1) - (b & 1);
        }
    }

    /**
     * Uses the same halving, but reduces the result to -1, 0 or 1, since a long difference cannot
     * be returned as an int.
     */
    public static int compareUnsignedLongs(long a, long b) {
        long result = (a >>> 1) - (b >>> 1);
        if (result > 0) {
            return 1;
        } else if (result < 0) {
            return -1;
        } else {
            result = (a & 1) - (b & 1);
            if (result > 0) {
                return 1;
            } else if (result < 0) {
                return -1;
            } else {
                return 0;
            }
        }
    }
}
