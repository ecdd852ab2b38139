/*
 * Static helpers that mix hash codes and pick power-of-two table sizes.
 */
package unnamed;

/** Hash spreading and table sizing for {@link CompactHashTables}. */
final class HashingUtil {
    private static final int C1 = 0xcc9e2d51;
    private static final int C2 = 0x1b873593;
    private static final int MAX_TABLE_SIZE = 1 << 30;

    private HashingUtil() {
    }

    /** The object's hash code with its bits spread, so that low bits differ for nearby codes. */
    static int hash(Object o) {
        int hashCode = o == null ? 0 : o.hashCode();
        // Multiply, rotate left by 15, multiply again, letting int overflow wrap; null hashes as
        // 0.
        return C2 * Integer.rotateLeft(hashCode * C1, 15);
    }

    /** Power-of-two table size that holds {@code expectedEntries} without passing the load factor. */
    static int tableSizeFor(int expectedEntries, double loadFactor) {
        expectedEntries = Math.max(expectedEntries, 2);
        int tableSize = Integer.highestOneBit(expectedEntries);
        // E.g. 12 entries at 0.75: highest bit 8 holds only 6, so the size doubles to 16.
        if (expectedEntries > (int) (loadFactor * tableSize)) {
            tableSize <<= 1;
            // Doubling 1<<30 overflows to a negative int, so the size caps at 1<<30.
            return tableSize > 0 ? tableSize : MAX_TABLE_SIZE;
        }
        return tableSize;
    }
}
