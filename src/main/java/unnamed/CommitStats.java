/*
 * Exposes a mutable Stats record through read-only getters, plus a few derived values. Stats is a
 * plain holder of public counters, id sets and a bucket array whose slots 1 to 4 hold BucketData.
 * BucketView wraps one BucketData and reads its fields. CommitStats and every BucketView keep
 * references to the shared objects, so values written into Stats after construction show up in
 * later getter calls. The derived values are getTotalTime, getRate, getMessage and hasItems.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jgit.internal.storage.pack.CachedPack;
import org.eclipse.jgit.lib.ObjectId;

public class CommitStats {

    public static class Stats {
        public BucketView.BucketData[] stats;
        public long count;
        public long skipped;
        public int smallCount;
        public long size;
        public long total;
        public long weight;
        public long maxCount;
        public long duration;
        public long maxSize;
        public int capacity;
        public Set<ObjectId> localIds;
        public Set<ObjectId> remoteIds;
        public Set<ObjectId> allIds;
        public Set<ObjectId> seenIds;
        public List<CachedPack> entries;
        public long bytes;
        public long retries;
        public long start;
        public long first;
        public long end;
        public long limit;
        public int level;
        public long elapsed;
        public long offset;
        public long cursor;
        public long pending;
        public long completed;
        public long remaining;
        public long pendingSize;

        public Stats() {
            // 下标 0 不使用
            stats = new BucketView.BucketData[5];
            // Slots 1 to 4 each get their own BucketData, with every field starting at 0.
            stats[1] = new BucketView.BucketData();
            stats[2] = new BucketView.BucketData();
            stats[3] = new BucketView.BucketData();
            stats[4] = new BucketView.BucketData();
        }
    }

    public static class BucketView {
        public static class BucketData {
            public long count;
            public long min;
            public long lower;
            public long max;
            public long sum;
            public long upper;
        }

        /**
         * Not null-checked, so a view built over an empty slot throws NullPointerException from
         * any getter.
         */
        private BucketData data;

        public BucketView(BucketData data) {
            this.data = data;
        }

        public long getCount() {
            return data.count;
        }

        public long getLower() {
            return data.lower;
        }

        public long getMax() {
            return data.max;
        }

        public long getMin() {
            return data.min;
        }

        public long getSum() {
            return data.sum;
        }

        public long getUpper() {
            return data.upper;
        }
    }

    private Stats data;

    public CommitStats(Stats data) {
        this.data = data;
    }

    public BucketView getBucket(int index) {
        // Valid indexes are 1 to 4. Index 0 yields a view over null whose getters throw
        // NullPointerException, and an index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
        return new BucketView(data.stats[index]);
    }

    public long getSkipped() {
        return data.skipped;
    }

    public long getCount() {
        return data.count;
    }

    public int getSmallCount() {
        return data.smallCount;
    }

    public long getSize() {
        return data.size;
    }

    public long getTotal() {
        return data.total;
    }

    public long getWeight() {
        return data.weight;
    }

    public long getMaxCount() {
        return data.maxCount;
    }

    public long getDuration() {
        return data.duration;
    }

    public long getMaxSize() {
        return data.maxSize;
    }

    public int getCapacity() {
        return data.capacity;
    }

    /**
     * Returns the set held by Stats itself, so changes made through it alter the shared record.
     * The result is null if the field was never assigned.
     */
    public Set<ObjectId> getLocalIds() {
        return data.localIds;
    }

    public Set<ObjectId> getRemoteIds() {
        return data.remoteIds;
    }

    public Set<ObjectId> getAllIds() {
        return data.allIds;
    }

    public Set<ObjectId> getSeenIds() {
        return data.seenIds;
    }

    public long getTotalTime() {
        // Adds five long fields; for example skipped 10, weight 20, duration 30, retries 5 and
        // remaining 35 give 100. Long addition wraps without error on overflow.
        return data.skipped + data.weight + data.duration +
                data.retries + data.remaining;
    }

    public List<CachedPack> getEntries() {
        return data.entries;
    }

    public long getBytes() {
        return data.bytes;
    }

    public long getRetries() {
        return data.retries;
    }

    public String getMessage() {
        // The pattern from StringConfig receives size, count, first and total as arguments {0} to
        // {3}, in that order.
        return MessageFormat.format(
                StringConfig.getInstance().messagePattern,
                data.size,
                data.count,
                data.first,
                data.total
        );
    }

    public long getStart() {
        return data.start;
    }

    // 每秒字节数，remaining 以毫秒计
    public double getRate() {
        // Example: 2000 bytes with remaining 500 gives 2000 / 0.5 = 4000. When remaining is 0, the
        // double division yields Infinity (or NaN if bytes is also 0) rather than throwing.
        return getBytes() / (getRemaining() / 1000.0);
    }

    public long getFirst() {
        return data.first;
    }

    public long getEnd() {
        return data.end;
    }

    public long getLimit() {
        return data.limit;
    }

    public int getLevel() {
        return data.level;
    }

    public long getElapsed() {
        return data.elapsed;
    }

    public long getOffset() {
        return data.offset;
    }

    public long getCursor() {
        return data.cursor;
    }

    public long getPending() {
        return data.pending;
    }

    public long getCompleted() {
        return data.completed;
    }

    public long getRemaining() {
        return data.remaining;
    }
    public long getPendingSize() {
        return data.pendingSize;
    }

    public Map<Integer, BucketView> getBuckets() {
        // Builds a new map of fresh views on each call. Keys 1 to 4 match the array slots and slot
        // 0 is left out; insertion order has no effect on a HashMap.
        Map<Integer, BucketView> map = new HashMap<>();
        map.put(3, new BucketView(data.stats[3]));
        map.put(1, new BucketView(data.stats[1]));
        map.put(4, new BucketView(data.stats[4]));
        map.put(2, new BucketView(data.stats[2]));
        return map;
    }
    public boolean hasItems() {
        // False for zero and for any negative capacity.
        return data.capacity > 0;
    }
}
