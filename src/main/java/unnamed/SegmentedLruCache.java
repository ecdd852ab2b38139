/*
 * A weight-bounded cache that keeps entries in two places: a hash table of immutable bucket
 * chains, and one circular list that a second-chance (clock) sweep uses for eviction. Reads walk a
 * bucket chain without taking a lock. Inserts take a striped lock, reserve weight first (which may
 * evict), swap in a new chain head by compare-and-set, and finally link the entry into the
 * eviction ring. Eviction marks an entry dead by nulling its value and its ring link, and later
 * inserts prune such nodes from the chains they rebuild. Hit, miss, eviction and weight totals are
 * kept in per-stripe atomic counters that grow on demand.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;
import java.util.stream.LongStream;

public final class SegmentedLruCache {

  /**
   * Computed by computeBucketCount; it is the fixed length of buckets and the modulus used in
   * bucketIndex.
   */
  private final int bucketCount;
  /**
   * Each slot holds the head of an immutable chain, and changes replace the head by
   * compare-and-set, so a reader holding an old head still sees a consistent chain.
   */
  private final AtomicReferenceArray<BucketNode> buckets;
  /**
   * Fair locks chosen by the mixed hash of key and segment, so inserts for the same key and
   * segment in getOrLoad and putEntry run one at a time.
   */
  private final ReentrantLock[] keyLocks;
  /**
   * Fair locks chosen by the key hash alone; only getOrLoadEntry uses them.
   */
  private final ReentrantLock[] loadLocks;
  private final long maximumWeight;
  /**
   * The largest weight fitsEntry accepts for a single entry.
   */
  private final long maxEntryWeight;
  /**
   * Equals the configured segment count; getOrLoad reserves this much before it knows a value's
   * real weight.
   */
  private final int segmentWeight;
  /**
   * When segmentWeight is a power of two, shifting an id right by this amount divides it by
   * segmentWeight; for example, 8 gives a shift of 3.
   */
  private final int segmentShift;

  private final ReentrantLock evictionLock;
  /**
   * Guarded by evictionLock; it points at the most recently linked entry, so its next is the
   * oldest entry in the ring.
   */
  private Entry evictionHead;
  /**
   * Counter arrays are indexed by CacheKey2.stripe and are replaced by a larger copy when a stripe
   * falls outside them.
   */
  private final AtomicReference<AtomicLong[]> hitCounters;
  private final AtomicReference<AtomicLong[]> missCounters;
  private final AtomicReference<AtomicLong[]> evictionCounters;
  private final AtomicReference<AtomicLong[]> weightCounters;
  /**
   * May be null; when set, it receives the milliseconds spent waiting in getOrLoadEntry.
   */
  private final Consumer<Long> loadTimeListener;

  private SegmentedLruCache(CacheConfig config) {
    bucketCount = computeBucketCount(config);
    if (bucketCount < 1) {
      throw new IllegalArgumentException(StringConfig.getInstance().bucketCountMessage);
    }
    buckets = new AtomicReferenceArray<>(bucketCount);
    keyLocks = new ReentrantLock[config.getLockCount()];
    for (int i = 0; i < keyLocks.length; i++) {
      keyLocks[i] = new ReentrantLock(true);
    }
    loadLocks = new ReentrantLock[config.getLockCount()];
    for (int i = 0; i < loadLocks.length; i++) {
      loadLocks[i] = new ReentrantLock(true);
    }
    maximumWeight = config.getMaximumWeight();
    // For example, maximumWeight 1000 with a ratio of 0.25 gives 250.
    maxEntryWeight = (long)((double)maximumWeight * config.getMaxEntryRatio());
    segmentWeight = config.getSegmentCount();
    segmentShift = Integer.numberOfTrailingZeros(segmentWeight);
    evictionLock = new ReentrantLock(true);
    // Sentinel entry that starts the circular eviction list.
    evictionHead = new Entry<>(CacheKey2.of(new RepositoryDescription(""), "", null), -1, 0, null);
    // A lone node that links to itself, so the ring is closed from the start.
    evictionHead.next = evictionHead;
    hitCounters = new AtomicReference<>(newCounterArray());
    missCounters = new AtomicReference<>(newCounterArray());
    evictionCounters = new AtomicReference<>(newCounterArray());
    weightCounters = new AtomicReference<>(newCounterArray());
    loadTimeListener = config.getLoadTimeListener();
  }

  /**
   * An immutable link in a bucket chain; chains are never edited in place, only rebuilt.
   */
  public static final class BucketNode {

    public final BucketNode next;
    public final Entry entry;

    public BucketNode(BucketNode next, Entry entry) {
      this.next = next;
      this.entry = entry;
    }
  }

  /**
   * A cached value together with its ring link; eviction nulls both next and value, so a null next
   * also serves as a dead marker.
   */
  public static final class Entry<T> {

    public final CacheKey2 key;
    public final long hash;
    public final long weight;
    public Entry next;
    public volatile boolean referenced;
    public volatile T value;

    public Entry(CacheKey2 key, long hash, long weight, T value) {
      this.key = key;
      this.hash = hash;
      this.weight = weight;
      this.value = value;
    }

    /**
     * Every successful read sets referenced, which lets the entry be skipped once by the eviction
     * sweep.
     */
    public T getValue() {
      T local = value;
      if (local != null) {
        referenced = true;
      }
      return local;
    }

    public boolean isPresent() {
      return value != null;
    }
  }

  @FunctionalInterface
  public interface EntryLoader<T> {
    Entry<T> load() throws IOException;
  }

  @FunctionalInterface
  public interface ValueSupplier {
    SeekableReadChannel get() throws IOException;
  }

  private static volatile SegmentedLruCache instance;

  static {
    // Built from a default CacheConfig when the class loads, so getInstance returns a cache even
    // before any call to initialize.
    initialize(new CacheConfig());
  }

  /**
   * Inserts the entry after the current head and makes it the new head, which is the newest end of
   * the ring. creditWeight refunds over-reserved weight; for example, reserving 8 for an entry of
   * weight 5 passes 3.
   */
  private void linkAtHead(Entry entry, long creditWeight) {
    evictionLock.lock();
    try {
      if (creditWeight != 0) {
        counterFor(weightCounters, entry.key).addAndGet(-creditWeight);
      }
      entry.next = evictionHead.next;
      evictionHead.next = entry;
      evictionHead = entry;
    } finally {
      evictionLock.unlock();
    }
  }

  private static AtomicLong[] newCounterArray() {
    int stripes = CpuStripes.getStripes().length;
    AtomicLong[] arr = new AtomicLong[stripes];
    for (int i = 0; i < stripes; i++) {
      arr[i] = new AtomicLong();
    }
    return arr;
  }

  private <T> Entry<T> findEntry(BucketNode node, CacheKey2 key, long lookupKey) {
    while (node != null) {
      // The stored hash is compared first as a cheap filter before key equality. An entry whose
      // value eviction has cleared counts as absent, and a found entry is marked referenced
      // through getValue.
      if (node.entry.hash == lookupKey && node.entry.key.equals(key)) {
        return node.entry.getValue() != null ? node.entry : null;
      }
      node = node.next;
    }
    return null;
  }

  private static AtomicLong counterFor(AtomicReference<AtomicLong[]> ref, CacheKey2 key) {
    // Grows without a lock: if the stripe is past the end, it builds a padded copy and installs it
    // by compare-and-set. If another thread wins, it loops and re-reads.
    int stripe = key.stripe;
    while (true) {
      AtomicLong[] array = ref.get();
      if (stripe < array.length) {
        return array[stripe];
      }
      int needed = Math.max(stripe + 1, CpuStripes.getStripes().length);
      AtomicLong[] grown = new AtomicLong[needed];
      System.arraycopy(array, 0, grown, 0, array.length);
      for (int i = array.length; i < grown.length; i++) {
        grown[i] = new AtomicLong();
      }
      if (ref.compareAndSet(array, grown)) {
        return grown[stripe];
      }
    }
  }

  private static int computeBucketCount(CacheConfig config) {
    int segmentCount = config.getSegmentCount();
    long maximumWeight = config.getMaximumWeight();
    if (segmentCount <= 0) {
      throw new IllegalArgumentException(StringConfig.getInstance().segmentCountMessage);
    }
    if (maximumWeight < segmentCount) {
      throw new IllegalArgumentException(StringConfig.getInstance().maxWeightMessage);
    }
    // For example, maximumWeight 1000 with 10 segments gives 1000 / 10 * 5 / 2 = 250 buckets; the
    // result is capped at Integer.MAX_VALUE.
    long target = maximumWeight / segmentCount * 5L / 2L;
    return (int)Math.min(target, Integer.MAX_VALUE);
  }

  private static long[] snapshot(AtomicReference<AtomicLong[]> ref) {
    AtomicLong[] array = ref.get();
    long[] snapshot = new long[array.length];
    for (int i = 0; i < array.length; i++) {
      // Each stripe is read on its own, so the totals are not taken at a single instant.
      snapshot[i] = array[i].get();
    }
    return snapshot;
  }

  private ReentrantLock keyLock(CacheKey2 key, long lookupKey) {
    int mixedHash = mixHash(key.hash, lookupKey);
    // The unsigned shift clears the sign bit, so the remainder is never negative.
    return keyLocks[(mixedHash >>> 1) % keyLocks.length];
  }

  public static SegmentedLruCache getInstance() {
    return instance;
  }

  private ReentrantLock loadLock(CacheKey2 key) {
    // Depends only on key.hash, so every lookup key of one CacheKey2 shares the same lock.
    return loadLocks[(key.hash >>> 1) % loadLocks.length];
  }

  @SuppressWarnings("unchecked")
  private <T> T lookupValue(BucketNode head, CacheKey2 cacheKey, long lookupKey) {
    Entry<T> local = findEntry(head, cacheKey, lookupKey);
    return local != null ? local.getValue() : null;
  }

  private int bucketIndex(CacheKey2 key, long lookupKey) {
    int mixedHash = mixHash(key.hash, lookupKey);
    return (mixedHash >>> 1) % bucketCount;
  }

  // Drops nodes whose entries were evicted, copying only the part of the chain that changed.
  private static BucketNode pruneCollected(BucketNode node) {
    // reserveWeight sets next to null on the entries it removes, and such nodes are skipped here.
    while (node != null && node.entry.next == null) {
      node = node.next;
    }
    if (node == null) {
      return null;
    }
    BucketNode newNext = pruneCollected(node.next);
    // Reuses the original node when nothing after it was dropped, so an untouched tail is shared
    // rather than copied.
    return newNext == node.next ? node : new BucketNode(newNext, node.entry);
  }

  public static void initialize(CacheConfig config) {
    // Replaces the shared instance; callers that already hold the old one keep using it.
    instance = new SegmentedLruCache(config);
  }

  private void releaseWeight(long weight, CacheKey2 key) {
    evictionLock.lock();
    try {
      // Taken under evictionLock so a refund cannot interleave with the sum-then-subtract sequence
      // in reserveWeight.
      counterFor(weightCounters, key).addAndGet(-weight);
    } finally {
      evictionLock.unlock();
    }
  }

  private void reserveWeight(long operationWeight, CacheKey2 key) {
    evictionLock.lock();
    try {
      // Sums all stripes and adds this operation. For example, with a maximum of 100, a current
      // weight of 90 and a reservation of 20, the total is 110, so entries are evicted until it is
      // 100 or less.
      long currentWeight = LongStream.of(getWeights()).sum();
      currentWeight += operationWeight;
      if (maximumWeight < currentWeight) {
        Entry prev = evictionHead;
        Entry node = prev.next;
        // Second-chance eviction: referenced entries lose their flag and are skipped once.
        do {
          if (node.referenced) {
            node.referenced = false;
            prev = node;
            node = node.next;
          } else {
            // When prev equals node, only one entry is left in the ring; the sweep stops there,
            // even if the total is still over the limit.
            if (prev == node) {
              break;
            }
            prev.next = node.next;
            // Nulling next and value lets findEntry treat the entry as absent and pruneCollected
            // drop it from its chain.
            node.next = null;
            node.value = null;
            currentWeight -= node.weight;
            counterFor(weightCounters, node.key).addAndGet(-node.weight);
            counterFor(evictionCounters, node.key).incrementAndGet();
            node = prev.next;
          }
        } while (maximumWeight < currentWeight);
        // The next sweep resumes where this one stopped.
        evictionHead = prev;
      }
      // The reservation is added even if eviction could not bring the total under the maximum.
      counterFor(weightCounters, key).addAndGet(operationWeight);
    } finally {
      evictionLock.unlock();
    }
  }

  private int mixHash(int cacheKeyHash, long id) {
    // Ids in the same segment map to the same bucket and lock; with a shift of 3, ids 16 to 23 all
    // add 2.
    int mixedHash = cacheKeyHash + (int)(id >>> segmentShift);
    return mixedHash;
  }

  public boolean fitsEntry(long weight) {
    return weight <= maxEntryWeight;
  }

  public long[] getHitRates() {
    AtomicLong[] hits = hitCounters.get();
    AtomicLong[] misses = missCounters.get();
    int length = Math.max(hits.length, misses.length);
    long[] rates = new long[length];
    for (int i = 0; i < length; i++) {
      // A stripe that exists only in misses reports 0, and one that exists only in hits reports
      // 100.
      if (i >= hits.length) {
        rates[i] = 0L;
      } else if (i >= misses.length) {
        rates[i] = 100L;
      } else {
        long h = hits[i].get();
        long m = misses[i].get();
        long total = h + m;
        // An integer percentage; for example, 3 hits and 1 miss give 75.
        rates[i] = total == 0 ? 0 : h * 100 / total;
      }
    }
    return rates;
  }

  public int getSegmentWeight() {
    return segmentWeight;
  }

  public CachedValue getOrLoad(ValueRequest request, long id, DataSourceReader reader,
      ValueSupplier source) throws IOException {
    long lookupKey = request.normalizeId(id);
    CacheKey2 cacheKey = request.key;
    int bucketIndex = bucketIndex(cacheKey, lookupKey);
    BucketNode head = buckets.get(bucketIndex);

    CachedValue hit = lookupValue(head, cacheKey, lookupKey);
    // matches rejects a stored value that belongs to a different id in the same segment.
    if (hit != null && hit.matches(cacheKey, id)) {
      reader.stats.cacheHits++;
      counterFor(hitCounters, cacheKey).incrementAndGet();
      return hit;
    }
    // Weight is reserved before locking, so eviction runs ahead of the load; each exit that
    // inserts nothing refunds it.
    reserveWeight(segmentWeight, cacheKey);
    ReentrantLock entryLock = keyLock(cacheKey, lookupKey);
    CachedValue cachedValue;
    entryLock.lock();
    try {
      BucketNode retryHead = buckets.get(bucketIndex);
      // An unchanged head means nothing was inserted since the first lookup, because chains are
      // replaced and never edited.
      if (retryHead != head) {
        hit = lookupValue(retryHead, cacheKey, lookupKey);
        if (hit != null) {
          reader.stats.cacheHits++;
          counterFor(hitCounters, cacheKey).incrementAndGet();
          releaseWeight(segmentWeight, cacheKey);
          return hit;
        }
      }
      counterFor(missCounters, cacheKey).incrementAndGet();
      try {
        // The channel from source is opened only on this miss path; if opening or loading throws,
        // the reservation is returned before rethrowing.
        cachedValue = request.load(lookupKey, reader, source.get());
      } catch (Throwable e) {
        releaseWeight(segmentWeight, cacheKey);
        throw e;
      }

      long cacheKey2 = cachedValue.lookupKey;

      // The loaded value may report a different lookup key, which places the entry in that key's
      // bucket.
      if (lookupKey != cacheKey2) {
        bucketIndex = bucketIndex(cacheKey, cacheKey2);
        retryHead = buckets.get(bucketIndex);
      } else {
        cacheKey2 = lookupKey;
      }

      Entry entry = new Entry<>(cacheKey, cacheKey2, cachedValue.weight(), cachedValue);
      entry.referenced = true;

      for (;;) {
        BucketNode updated = new BucketNode(pruneCollected(retryHead), entry);
        if (buckets.compareAndSet(bucketIndex, retryHead, updated)) {
          // Refunds the gap between the reserved segmentWeight and the real weight. A real weight
          // above segmentWeight gives a negative credit, which raises the counter.
          linkAtHead(entry, segmentWeight - cachedValue.weight());
          break;
        }
        retryHead = buckets.get(bucketIndex);
      }
    } finally {
      entryLock.unlock();
    }
    // If the loaded value does not cover the requested id, the whole lookup repeats; the value
    // just loaded stays cached.
    return cachedValue.matches(request.key, id)
        ? cachedValue
        : getOrLoad(request, id, reader, source);
  }

  public <T> Entry<T> putEntry(CacheKey2 key, long lookupKey, long weight, T value) {
    int bucketIndex = bucketIndex(key, lookupKey);
    BucketNode head = buckets.get(bucketIndex);
    Entry<T> existing = findEntry(head, key, lookupKey);
    // An entry that is already live is returned without reserving any weight.
    if (existing != null) {
      return existing;
    }
    // Reserves the exact weight, so linkAtHead is later called with no credit.
    reserveWeight(weight, key);
    ReentrantLock entryLock = keyLock(key, lookupKey);
    entryLock.lock();
    try {
      BucketNode retryHead = buckets.get(bucketIndex);
      if (retryHead != head) {
        existing = findEntry(retryHead, key, lookupKey);
        if (existing != null) {
          releaseWeight(weight, key);
          return existing;
        }
      }
      Entry<T> newEntry = new Entry<>(key, lookupKey, weight, value);
      newEntry.referenced = true;
      for (;;) {
        BucketNode updated = new BucketNode(pruneCollected(retryHead), newEntry);
        if (buckets.compareAndSet(bucketIndex, retryHead, updated)) {
          linkAtHead(newEntry, 0L);
          return newEntry;
        }
        retryHead = buckets.get(bucketIndex);
      }
    } finally {
      entryLock.unlock();
    }
  }

  public long[] getMissCounts() {
    return snapshot(missCounters);
  }

  public void put(CachedValue value) {
    putEntry(value.key, value.lookupKey, value.weight(), value);
  }

  public <T> Entry<T> getOrLoadEntry(CacheKey2 cacheKey, long lookupKey, EntryLoader<T> loader)
      throws IOException {
    int bucketIndex = bucketIndex(cacheKey, lookupKey);
    BucketNode head1 = buckets.get(bucketIndex);
    Entry<T> hit = findEntry(head1, cacheKey, lookupKey);
    if (hit != null) {
      counterFor(hitCounters, cacheKey).incrementAndGet();
      return hit;
    }
    ReentrantLock entryLock = loadLock(cacheKey);
    // The measured time covers waiting for the lock and the second lookup.
    long loadStartMs = System.currentTimeMillis();
    entryLock.lock();
    try {
      BucketNode head2 = buckets.get(bucketIndex);
      if (head2 != head1) {
        hit = findEntry(head2, cacheKey, lookupKey);
        if (hit != null) {
          counterFor(hitCounters, cacheKey).incrementAndGet();
          return hit;
        }
      }
      if (loadTimeListener != null) {
        loadTimeListener.accept(System.currentTimeMillis() - loadStartMs);
      }
      counterFor(missCounters, cacheKey).incrementAndGet();
      // The load happens before the reservation, so a loader that throws leaves the weight
      // counters untouched.
      Entry<T> loaded = loader.load();
      loaded.referenced = true;
      reserveWeight(loaded.weight, cacheKey);
      for (;;) {
        BucketNode updated = new BucketNode(pruneCollected(head2), loaded);
        if (buckets.compareAndSet(bucketIndex, head2, updated)) {
          linkAtHead(loaded, 0L);
          return loaded;
        }
        head2 = buckets.get(bucketIndex);
      }
    } finally {
      entryLock.unlock();
    }
  }

  public long[] getHitCounts() {
    return snapshot(hitCounters);
  }

  public long[] getRequestCounts() {
    AtomicLong[] hits = hitCounters.get();
    AtomicLong[] misses = missCounters.get();
    long[] requests = new long[Math.max(hits.length, misses.length)];
    // Each stripe's hits and misses are added into one request total.
    for (int i = 0; i < hits.length; i++) {
      requests[i] += hits[i].get();
    }
    for (int i = 0; i < misses.length; i++) {
      requests[i] += misses[i].get();
    }
    return requests;
  }

  public boolean containsValidKey(CacheKey2 cacheKey) {
    // Values stored through putValue use lookup key 0, which this checks.
    long lookupKey = 0;
    int bucketIndex = bucketIndex(cacheKey, lookupKey);
    BucketNode head1 = buckets.get(bucketIndex);
    CachedValue hit = lookupValue(head1, cacheKey, lookupKey);
    return hit != null && hit.matches(cacheKey, lookupKey);
  }

  public boolean containsKey(CacheKey2 cacheKey, long lookupKey) {
    int bucketIndex = bucketIndex(cacheKey, lookupKey);
    BucketNode head1 = buckets.get(bucketIndex);
    Object hit = lookupValue(head1, cacheKey, lookupKey);
    return hit != null;
  }

  public long[] getWeights() {
    return snapshot(weightCounters);
  }

  public <T> Entry<T> putValue(CacheKey2 key, long weight, T value) {
    // Every value stored this way shares lookup key 0, so there is one slot per CacheKey2.
    return putEntry(key, 0, weight, value);
  }

  public <T> T getIfPresent(CacheKey2 cacheKey, long lookupKey) {
    int bucketIndex = bucketIndex(cacheKey, lookupKey);
    BucketNode head1 = buckets.get(bucketIndex);
    Object value = lookupValue(head1, cacheKey, lookupKey);
    if (value == null) {
      // A null result, whether never stored or evicted, counts as a miss.
      counterFor(missCounters, cacheKey).incrementAndGet();
    } else {
      counterFor(hitCounters, cacheKey).incrementAndGet();
    }
    return (T)value;
  }

  public long[] getEvictionCounts() {
    return snapshot(evictionCounters);
  }

  public long getUsagePercent() {
    // Integer division truncates; for example, 759 out of 1000 gives 75.
    return LongStream.of(getWeights()).sum() * 100 / maximumWeight;
  }
}
