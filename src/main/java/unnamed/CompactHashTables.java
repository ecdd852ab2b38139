/*
 * Static helpers for a compact hash table whose buckets hold 1-based entry indexes, with zero
 * meaning empty. createTable picks the narrowest array type, and tableGet and tableSet hide that
 * choice. Each entry's int in keys packs high hash bits above entryMask and the next entry's
 * 1-based index inside it. removeEntry walks one bucket chain through those links and unlinks the
 * match.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.util.Arrays;

@GwtIncompatible
public final class CompactHashTables {
    public static final byte EMPTY_BYTE = 0;
    private static final int SHORT_MASK = 65535;
    public static final int HASH_SIZE_SHIFT = 3;
    private static final int MAX_SHORT_TABLE_SIZE = 65536;
    public static final int INT_BITS = 32;
    private static final int MIN_TABLE_SIZE_SHIFT = 4;
    private static final int INT_BITS_SHIFT = 5;
    public static final int INT_BITS_MASK = INT_BITS - 1;
    public static final int MAX_TABLE_SIZE = 1073741823;
    private static final int MAX_BYTE_TABLE_SIZE = 256;
    private static final int BYTE_MASK = 255;

    private CompactHashTables() {
    }

    public static Object createTable(int tableSize) {
        // MAX_TABLE_SIZE + 1 is 2^30. highestOneBit equals the value only for powers of two, so 12
        // is rejected.
        if (tableSize < 2 || tableSize > (MAX_TABLE_SIZE + 1) || Integer.highestOneBit(tableSize) != tableSize) {
            throw new IllegalArgumentException("must be power of 2 between 2^1 and 2^30: " + tableSize);
        }

        // Narrower arrays save memory; tableGet masks byte and short reads, so stored values come
        // back unsigned.
        if (tableSize <= MAX_BYTE_TABLE_SIZE) {
            return new byte[tableSize];
        } else if (tableSize <= MAX_SHORT_TABLE_SIZE) {
            return new short[tableSize];
        }
        return new int[tableSize];
    }

    public static int removeEntry(Object key, Object value, int entryMask, Object hashPredecessor, int[] keys,
                                  Object[] indexes, Object[] duplicates) {
        int hash = HashingUtil.hash(key);
        int tableIndex = hash & entryMask;
        int entry = tableGet(hashPredecessor, tableIndex);
        if (entry == 0) {
            return -1;
        }
        // Example: entryMask 7 and hash 0x2B give bucket 3 and prefix 0x28, so only entries whose
        // stored int has 0x28 above the mask are compared.
        int hashPrefix = clearBits(hash, entryMask);
        int larsons = -1;

        while (true) {
            int surveyor = entry - 1;
            int isShot = keys[surveyor];
            // A null duplicates array matches on the key alone; otherwise the value must match
            // too.
            if (clearBits(isShot, entryMask) == hashPrefix && EqualityUtil.areEqual(key, indexes[surveyor]) && (duplicates == null || EqualityUtil.areEqual(value, duplicates[surveyor]))) {
                int pluto = bitsAnd(isShot, entryMask);
                // With no predecessor the match heads the bucket, so the bucket takes its
                // successor. Otherwise the predecessor's low bits are rewritten to skip it.
                if (larsons == -1) {
                    tableSet(hashPredecessor, tableIndex, pluto);
                } else {
                    keys[larsons] = blendBits(keys[larsons], pluto, entryMask);
                }
                return surveyor;
            }
            int object = bitsAnd(isShot, entryMask);
            // A zero link ends the chain without a match.
            if (object == 0) {
                return -1;
            }
            larsons = surveyor;
            entry = object;
        }
    }

    public static int tableSize(int expectedSize) {
        return Math.max(4, HashingUtil.tableSizeFor(expectedSize + 1, 1.0D));
    }

    public static void clearTable(Object table) {
        if (table instanceof byte[]) {
            Arrays.fill((byte[]) table, EMPTY_BYTE);
        } else if (table instanceof short[]) {
            Arrays.fill((short[]) table, (short) EMPTY_BYTE);
        } else {
            Arrays.fill((int[]) table, EMPTY_BYTE);
        }
    }

    public static int tableGet(Object table, int index) {
        if (table instanceof byte[]) {
            // Masking undoes sign extension: a stored 200 reads from the byte as -56 and is
            // returned as 200.
            return ((byte[]) table)[index] & BYTE_MASK;
        } else if (table instanceof short[]) {
            return ((short[]) table)[index] & SHORT_MASK;
        } else {
            return ((int[]) table)[index];
        }
    }

    public static void tableSet(Object table, int index, int entry) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) entry;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) entry;
        } else {
            ((int[]) table)[index] = entry;
        }
    }

    public static int bitsAnd(int offset, int source) {
        return offset & source;
    }

    public static int clearBits(int offset, int source) {
        return offset & ~source;
    }

    /**
     * Keeps offset's bits outside shift and index's bits inside it; blendBits(0x2D, 2, 7) gives
     * 0x2A.
     */
    public static int blendBits(int offset, int index, int shift) {
        return (offset & ~shift) | (index & shift);
    }

    public static int tableAllocationSize(int tableSize) {
        // Examples: size 16 gives 4 * 17 = 68, and size 64 gives 2 * 65 = 130.
        return (tableSize < INT_BITS ? 4 : 2) * (tableSize + 1);
    }
}
