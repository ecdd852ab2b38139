/*
 * Lock-free set of recently seen object ids held in an open-addressing table. A slot comes from
 * the top bits of an id's hash code, and up to 8 slots from there are probed, wrapping at the end.
 * When an add finds all 8 slots taken by other ids, the whole table is replaced by a new one
 * holding only that id, one bit larger, up to 11 bits (2048 slots). Earlier entries are dropped at
 * that point.
 */
package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;

import java.util.concurrent.atomic.AtomicReferenceArray;

import org.eclipse.jgit.lib.ObjectId;

/**
 * Thread-safe cache of recently accessed objects.
 */
public class RecentIdCache {
    private static final int initialBits = 5;
    private static final int maxBits = 11;
    /**
     * The field is volatile, so readers see the newest table. An add racing with a replacement may
     * land in the discarded table and be lost.
     */
    private volatile IdCacheTable table = new IdCacheTable(initialBits);
    public static class IdCacheTable {
        private static final int probeLimit = 8;
        private final AtomicReferenceArray<ObjectId> slots;
        private final int shift;

        public final int bits;

        public IdCacheTable(int idxBits) {
            slots = new AtomicReferenceArray<>(1 << idxBits);
            shift = 32 - idxBits;
            bits = idxBits;
        }

        /**
         * The top idxBits bits of the hash become the index. With 5 bits the shift is 27, so a
         * hash of 0xF8000000 maps to slot 31.
         */
        private int indexFor(AnyObjectId id) {
            return id.hashCode() >>> shift;
        }

        /**
         * Losing the compareAndSet race retries the same slot without counting a probe, so the
         * winner's id is compared next.
         */
        public boolean add(AnyObjectId id) {
            int ptr = indexFor(id);
            int n = 0;
            while (n < probeLimit) {
                ObjectId o = slots.get(ptr);
                if (o == null) {
                    if (slots.compareAndSet(ptr, null, id.copy()))
                        return true;
                    // another thread filled the slot; look at it again
                    continue;
                }
                if (AnyObjectId.isEqual(o, id)) {
                    return true;
                }
                ptr++;
                if (ptr == slots.length())
                    ptr = 0;
                n++;
            }
            return false;
        }

        /**
         * The first empty slot ends the search, because add fills slots in probe order.
         */
        public boolean contains(AnyObjectId id) {
            int ptr = indexFor(id);
            for (int n = 0; n < probeLimit; n++) {
                ObjectId o = slots.get(ptr);
                if (o == null)
                    return false;
                else if (AnyObjectId.isEqual(o, id))
                    return true;
                ptr++;
                if (ptr == slots.length())
                    ptr = 0;
            }
            return false;
        }
    }

    public void add(AnyObjectId id) {
        IdCacheTable t = table;
        if (!t.add(id)) {
            // At maxBits the new table keeps 11 bits, so it is the same size but starts empty.
            IdCacheTable n = new IdCacheTable(Math.min(t.bits + 1, maxBits));
            n.add(id);
            table = n;
        }
    }

    public boolean contains(AnyObjectId id) {
        return table.contains(id);
    }

    public void clear() {
        table = new IdCacheTable(initialBits);
    }

    /**
     * Ids can't be removed one by one, so a hit clears the entire cache.
     */
    public void remove(AnyObjectId id) {
        if (contains(id)) {
            clear();
        }
    }
}
