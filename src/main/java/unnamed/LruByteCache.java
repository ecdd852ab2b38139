/*
 * Caches byte arrays under a key plus a position, bounded by the total bytes stored rather than by
 * entry count. Each entry is linked into two structures at once: a 1024-bucket hash chain chosen
 * by the low bits of its position, used for lookup, and a doubly linked list from head (most
 * recent) to tail (least recent), used for eviction. get moves a hit to the head, put pushes new
 * entries onto both structures, and trimToSize drops entries from the tail. Removing an entry
 * therefore needs both unlink and removeFromBucket.
 */
package unnamed;

/**
 * An LRU cache, evicting the least-recently accessed key when full.
 *
 */
public final class LruByteCache {

    /**
     * 1 << 10 gives 1024 buckets.
     */
    private static final int BUCKET_BITS = 10;
    private static final int HASH_SHIFT = Integer.SIZE - BUCKET_BITS;
    private final CacheEntry[] buckets; // the hash table
    private CacheEntry head; // the most recently used element
    private CacheEntry tail; // the least recently used element
    /**
     * Running sum of data.length over stored entries, compared against maxSize.
     */
    private int size;
    private int maxSize;

    public LruByteCache(DataSourceReader dataSourceReader) {
        this(dataSourceReader.getConfig().getMaxCacheSize());
    }

    public LruByteCache(int maxSize) {
        this.maxSize = maxSize;
        this.buckets = new CacheEntry[1 << BUCKET_BITS];
    }

    // 取 position 的低 BUCKET_BITS 位作为桶下标
    private static int bucketIndex(long position) {
        // The cast keeps the low 32 bits; shifting left then unsigned-right by 22 keeps the low
        // 10, so position 1025 lands in bucket 1.
        return ((int) position << HASH_SHIFT) >>> HASH_SHIFT;
    }

    public CacheEntry get(CacheKey2 key, long position) {
        for (CacheEntry entry = buckets[bucketIndex(position)]; entry != null; entry = entry.nextInBucket) {
            // Keys with the same position share a chain, so both fields must match.
            if (entry.position == position && key.equals(entry.key)){
                moveToHead(entry);
                return entry;
            }
        }
        return null;
    }

    private void moveToHead(CacheEntry entry) {
        if (entry != head) {
            unlink(entry);
            linkAtHead(entry);
        }
    }

    /**
     * The entry's own before/after fields are left as they were; linkAtHead overwrites them on
     * reuse, and evicted entries are dropped.
     */
    private void unlink(CacheEntry entry) {
        CacheEntry oldBefore = entry.before;
        CacheEntry oldAfter = entry.after;
        if (oldBefore != null) {
            oldBefore.after = oldAfter;
        }else {
            this.head = oldAfter;
        }
        if (oldAfter != null) {
            oldAfter.before = oldBefore;
        }else {
            this.tail = oldBefore;
        }
    }

    /**
     * Sums the byte lengths by walking the list, while computeTotalSize walks the buckets instead,
     * so each structure can be compared with size.
     */
    public int sizeOfEntries(){
        int size = 0;
        for (CacheEntry entry = head; entry != null; entry = entry.after){
            size += entry.data.length;
        }
        return size;
    }

    public int computeTotalSize(){
        int size = 0;
        for (CacheEntry bucket : this.buckets){
            for (CacheEntry entry = bucket; entry != null; entry = entry.nextInBucket){
                size += entry.data.length;
            }
        }
        return size;
    }

    public int getSize() {
        return size;
    }

    /**
     * 放入一条缓存, 超过 maxSize 的数据不缓存.
     *
     * @param key  缓存键
     * @param position  数据位置
     * @param count  数量
     * @param data  数据
     */
    public void put(CacheKey2 key, long position, int count, byte[] data) {
        // There is no duplicate check: a second put with the same key and position adds another
        // entry, and get finds the newer one first because it sits at the head of the chain.
        if (data.length > maxSize) return; // data 大于 maxSize 直接返回
        size += data.length;
        // Trimming runs before the new entry is linked, so only older entries are evicted: with
        // maxSize 100, a 60-byte entry and then a 50-byte put gives size 110, evicts the 60-byte
        // tail, and leaves 50.
        if (size > maxSize) trimToSize(); // 超出 maxSize 时淘汰老数据

        int index = bucketIndex(position);
        CacheEntry entry = new CacheEntry(key, position, count, data);
        entry.nextInBucket = buckets[index]; // 原本的头结点，向后推了
        buckets[index] = entry; // 头结点是新进来的 前放的都是老的
        linkAtHead(entry);
    }

    private void linkAtHead(CacheEntry entry) {
        CacheEntry oldHead = this.head;
        entry.after = oldHead;
        if (oldHead != null) { // 第一条不走这块儿 第二条走
            oldHead.before = entry;
        }else {
            // 第一条会走这块儿, head 和 tail 是同一个
            this.tail = entry; // tail 指向该条目
        }
        entry.before = null; //前面不可能是别人的
        this.head = entry;  // 头结点指向最新数据
    }

    private void trimToSize() {
        // The tail check stops the loop once the list is empty.
        while (size > maxSize && tail != null) { // 注意head，以及注意数量，老的一个个删
            CacheEntry last = tail; // 尾巴，删尾巴
            size -= last.data.length;
            unlink(last); // 尾巴绕过去
            removeFromBucket(last); // 从桶里面移掉
        }
    }

    /**
     * The bucket chain is singly linked, so the entry is found by walking from the head to its
     * predecessor; if it is absent, the list and the buckets disagree, and an exception is thrown.
     */
    private void removeFromBucket(CacheEntry entry) {
        int index = bucketIndex(entry.position);
        CacheEntry current = buckets[index]; // 第一元素
        if (current == entry) {
            buckets[index] = entry.nextInBucket;
            return;
        }
        while (current != null) {

            CacheEntry nextInBucket = current.nextInBucket;
            if (nextInBucket == entry) {
                current.nextInBucket = entry.nextInBucket;
                return;
            }
            current = nextInBucket;
        }
        throw new IllegalStateException(String.format("entry for %s:%d not in table",entry.key,entry.position));
    }


    public static class CacheEntry {
        public final CacheKey2 key;
        public final long position;
        /**
         * Holds the count argument passed to put.
         */
        public final int index;
        public final byte[] data;
        public CacheEntry before;
        public CacheEntry after;
        public CacheEntry nextInBucket;

        public CacheEntry(CacheKey2 key, long position, int index, byte[] data) {
            this.key = key;
            this.position = position;
            this.index = index;
            this.data = data;
        }
    }
}
