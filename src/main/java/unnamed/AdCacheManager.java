/*
 * Collects cached ad loaders from two loader registries, keeps at most one per ad position type,
 * and hands the result to callers. A CompositeFetcher asks PoolFetcher, which reads
 * LoaderRegistry's config factory, and then BackupPoolFetcher, which reads its stats factory. Each
 * of them picks the first entry of every sorted pool that passes a chained AdFilter, and the two
 * maps are merged by eCPM. The filter chain checks age, then a per-position eCPM floor, then
 * loader validity, reading its limits from AdConfigCache on each accept. fetchAll reports the
 * merged map to the ParamsCallback with consumed entries dropped, while loadAd looks up one
 * position and posts the answer to the main thread.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * A fetch-filter-merge manager for cached ads.
 * Invoke it on a non-UI thread.
 */
public class AdCacheManager {
    /**
     * Tag used by the manager's own debug output; the nested fetchers, filters and removeExpired
     * pass their own tags instead.
     */
    private static final String LOG_TAG
            = StringDecoder.encrypt("");
    /**
     * Age limit in minutes that ExpiryFilter falls back to when AdConfigCache has no rules; with
     * 10 the limit is 10 * 60000 = 600000 ms.
     */
    public static final int DEFAULT_EXPIRY_MINUTES = 10;
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;

    /**
     * May be null, in which case fetchAll still fetches, and so still drops consumed entries, but
     * reports nothing.
     */
    private final ParamsCallback listener;
    /**
     * Built once in the constructor and shared by both fetch modes, so fetchAll and loadAd apply
     * the same acceptance rules.
     */
    private final AdFilter filter;
    private final Fetcher fetcher;

    /**
     * Writes one debug line per entry of a fetched map; CompositeFetcher calls it on every merged
     * result before returning.
     */
    public static void logCacheContents(final HashMap<Integer, LoaderTask> entries) {
        final long start = System.currentTimeMillis();
        dumpEntries(entries);
        final long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827209L) {
            System.out.println(duration + "");
        }
    }

    private static void dumpEntries(final HashMap<Integer, LoaderTask> entries) {
        final long start = System.currentTimeMillis();
        // An empty map is logged as a single line instead of being skipped.
        if (entries.size() > 0) {
            for (final Integer posId : entries.keySet()) {
                LoaderTask entry = entries.get(posId);
                AdLoader loader = null;
                // Both a missing entry and an entry without a loader are skipped, so the getters
                // below are never called on null.
                if (entry != null) {
                    loader = entry.loader;
                }
                if (loader != null) {
                    // The label is chosen by checking isBidding first and isCached second, with a
                    // third label when neither holds.
                    final String top = StringDecoder.encrypt(loader.isBidding() ? ""
                            : loader.isCached() ? "" : "");
                    Logger3.debug(LOG_TAG, StringDecoder.encrypt("") + top +
                            StringDecoder.encrypt("") + posId +
                            StringDecoder.encrypt("") + loader.getCodeId() + StringDecoder.encrypt("") + loader.getSourceName() + StringDecoder.encrypt("") + loader.getEcpm());
                }
            }
        } else {
            Logger3.debug(LOG_TAG, StringDecoder.encrypt(""));
        }
        final long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827209L) {
            System.out.println(duration + "");
        }
    }

    public AdCacheManager(final ParamsCallback listener) {
        this.listener = listener;
        // Each filter runs its next filter before its own test, so evaluation goes ExpiryFilter,
        // then ThresholdFilter, then ValidityFilter, and a rejection by an inner filter skips the
        // outer tests.
        filter = new ValidityFilter(new ThresholdFilter(new ExpiryFilter(null)));
        // Pools are merged in this order, so on an eCPM tie in fetchAll mode the PoolFetcher entry
        // is the one kept in the map.
        fetcher = new CompositeFetcher(new PoolFetcher(), new BackupPoolFetcher());
    }

    @WorkerThread
    public void fetchAll() {
        final long start = System.currentTimeMillis();
        // With true, a consumed pick overrides any earlier pick for its key and the merge keeps
        // consumed marks; removeExpired then drops them, so a position whose pick was consumed is
        // left out of the map.
        final HashMap<Integer, LoaderTask> entries = fetcher.fetch(filter, true);
        if (listener != null) {
            // The null check guards against Fetcher implementations that return null;
            // CompositeFetcher itself always returns a map.
            listener.onParamsReady(entries != null ? entries : new HashMap<>());
        }
        final long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827209L) {
            System.out.println(duration + "");
        }
    }

    @WorkerThread
    public void loadAd(final int positionId, final AdLoadListener listener) {
        final long start = System.currentTimeMillis();
        // Unlike fetchAll, consumed entries are kept here, so a position can be reported even if
        // its entry was already consumed.
        final HashMap<Integer, LoaderTask> entries = fetcher.fetch(filter, false);
        // The map is keyed by getAdPosType, so positionId must be an ad position type for this
        // lookup to hit.
        final LoaderTask entry = entries.get(positionId);
        if (entry == null) {
            Logger3.debug(LOG_TAG, StringDecoder.encrypt("") + positionId + StringDecoder.encrypt(""));
            // Both outcomes reach the callback on the main thread; the parameter listener shadows
            // the field, so the answer never goes to the ParamsCallback.
            TaskExecutor.runOnMainThread(() -> {
                final long start2 = System.currentTimeMillis();
                // A missing position is reported as a null CachedAdInfo rather than as an error.
                listener.onAdLoaded(null);
                final long duration2 = System.currentTimeMillis() - start2;
                if (duration2 > 1755158827209L) {
                    System.out.println(duration2 + "");
                }
            });
        } else {
            TaskExecutor.runOnMainThread(() -> {
                final long start2 = System.currentTimeMillis();
                // entry is captured on the worker thread but read when the main thread runs this,
                // so getRemainingTime is measured at delivery, not at lookup.
                listener.onAdLoaded(new CachedAdInfo(entry.loader.getAdPosType(), entry.loader.getEcpm(), entry.getRemainingTime()));
                final long duration2 = System.currentTimeMillis() - start2;
                if (duration2 > 1755158827209L) {
                    System.out.println(duration2 + "");
                }
            });
        }
        final long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827209L) {
            System.out.println(duration + "");
        }
    }

    /**
     * For each sorted pool it takes at most one entry, the first in the set's own order that the
     * filter accepts, and keys it by ad position type.
     */
    public static final class PoolFetcher implements Fetcher {
        private PoolFetcher() {}

        @Override
        public HashMap<Integer, LoaderTask> fetch(final AdFilter filter, final boolean shouldDeleteConsumedEntry) {
            final long start = System.currentTimeMillis();
            // Each pool is a SortedSet, so which entry is tried first depends on LoaderTask's
            // ordering.
            final Collection<? extends SortedSet<LoaderTask>> entries = LoaderRegistry.getConfigFactory().getAllLoaders();
            // An empty registry is only logged; the method still returns an empty map.
            if (entries.size() == 0) {
                Logger3.debug(StringDecoder.encrypt(""), StringDecoder.encrypt(""));
            }
            final HashMap<Integer, LoaderTask> bestEntries = new HashMap<>();
            for (final SortedSet<LoaderTask> entryPool : entries) {
                for (LoaderTask e : entryPool) {
                    if (filter.accept(e)) {
                        final AdLoader loader = e.loader;
                        final int key = loader.getAdPosType();
                        // In delete mode a consumed entry overwrites whatever an earlier pool
                        // chose for the same key; e.g. pool A giving an unconsumed entry for key 3
                        // and then pool B a consumed one leaves key 3 holding B, which the later
                        // removal clears.
                        if (shouldDeleteConsumedEntry && e.isConsumed()) {
                            Logger3.debug(StringDecoder.encrypt(""), StringDecoder.encrypt("")
                                    + loader.getPositionId() + StringDecoder.encrypt("") + loader.getSourceName() + StringDecoder.encrypt("") + loader.getEcpm() + StringDecoder.encrypt(""));
                            bestEntries.put(key, e);
                            break;
                        } else {
                            // Otherwise the first pool to supply a key keeps it, and later pools
                            // in this fetcher cannot replace it.
                            if (bestEntries.get(key) == null) {
                                Logger3.debug(StringDecoder.encrypt(""), StringDecoder.encrypt("") +
                                        loader.getPositionId() + StringDecoder.encrypt("") + loader.getSourceName() + StringDecoder.encrypt("") + loader.getEcpm());
                                bestEntries.put(key, e);
                            }
                        }
                        // Both branches stop after the first accepted entry, so filters are never
                        // run on lower entries of the same pool.
                        break;
                    }
                }
            }

            // Logs the chosen entry per key, or a single line when nothing passed.
            if (bestEntries.size() > 0) {
                for (final Integer posId : bestEntries.keySet()) {
                    final LoaderTask entry = bestEntries.get(posId);
                    AdLoader loader = null;
                    if (entry != null) {
                        loader = entry.loader;
                    }
                    if (loader != null) {
                        Logger3.debug(StringDecoder.encrypt(""), StringDecoder.encrypt("") + posId + StringDecoder.encrypt("") +
                                loader.getSourceName() + StringDecoder.encrypt("") + loader.getEcpm());
                    }
                }
            } else {
                Logger3.debug(StringDecoder.encrypt(""), StringDecoder.encrypt(""));
            }
            final long duration = System.currentTimeMillis() - start;
            if (duration > 1755158827206L) {
                System.out.println(duration + "");
            }

            return bestEntries;
        }
    }

    /**
     * Runs the same per-pool selection as PoolFetcher over LoaderRegistry's stats factory, so both
     * maps have the same keys and meaning when merged.
     */
    public static final class BackupPoolFetcher implements Fetcher {
        private BackupPoolFetcher() {}

        @Override
        public HashMap<Integer, LoaderTask> fetch(final AdFilter filter, final boolean shouldDeleteConsumedEntry) {
            final long start = System.currentTimeMillis();
            final Collection<? extends SortedSet<LoaderTask>> entries = LoaderRegistry.getStatsFactory().getAllLoaders();
            if (entries.size() == 0) {
                Logger3.debug(StringDecoder.encrypt(""), StringDecoder.encrypt(""));
            }
            final HashMap<Integer, LoaderTask> bestEntries = new HashMap<>();
            for (final SortedSet<LoaderTask> entryPool : entries) {
                for (LoaderTask e : entryPool) {
                    if (filter.accept(e)) {
                        final AdLoader loader = e.loader;
                        final int key = loader.getAdPosType();
                        // As in PoolFetcher, a consumed entry in delete mode overrides an earlier
                        // pool's pick for its key.
                        if (shouldDeleteConsumedEntry && e.isConsumed()) {
                            Logger3.debug(StringDecoder.encrypt(""), StringDecoder.encrypt("")
                                    + loader.getPositionId() + StringDecoder.encrypt("") + loader.getSourceName() + StringDecoder.encrypt("") + loader.getEcpm() + StringDecoder.encrypt(""));
                            bestEntries.put(key, e);
                            break;
                        } else {
                            if (bestEntries.get(key) == null) {
                                Logger3.debug(StringDecoder.encrypt(""), StringDecoder.encrypt("") +
                                        loader.getPositionId() + StringDecoder.encrypt("") + loader.getSourceName() + StringDecoder.encrypt("") + loader.getEcpm());
                                bestEntries.put(key, e);
                            }
                        }
                        // Only the first accepted entry of each pool is considered.
                        break;
                    }
                }
            }

            if (bestEntries.size() > 0) {
                for (final Integer posId : bestEntries.keySet()) {
                    final LoaderTask entry = bestEntries.get(posId);
                    AdLoader loader = null;
                    if (entry != null) {
                        loader = entry.loader;
                    }
                    if (loader != null) {
                        Logger3.debug(StringDecoder.encrypt(""), StringDecoder.encrypt("") + posId + StringDecoder.encrypt("") +
                                loader.getSourceName() + StringDecoder.encrypt("") + loader.getEcpm());
                    }
                }
            } else {
                Logger3.debug(StringDecoder.encrypt(""), StringDecoder.encrypt(""));
            }

            final long duration = System.currentTimeMillis() - start;
            if (duration > 1755158827208L) {
                System.out.println(duration + "");
            }

            return bestEntries;
        }
    }

    /**
     * Calls its fetchers in constructor order with the same filter and flag and folds their maps
     * into one, keeping one entry per key.
     */
    public static final class CompositeFetcher implements Fetcher {
        private final List<Fetcher> fetchers;

        private CompositeFetcher(final Fetcher... fetchers) {
            // Arrays.asList gives a fixed-size list backed by the varargs array, so the set of
            // fetchers cannot grow or shrink after construction.
            this.fetchers = Arrays.asList(fetchers);
        }

        @Override
        public HashMap<Integer, LoaderTask> fetch(final AdFilter filter, final boolean shouldDeleteConsumedEntry) {
            final long start = System.currentTimeMillis();
            final HashMap<Integer, LoaderTask> bestEntries = new HashMap<>();
            for (final Fetcher fetcher : fetchers) {
                final HashMap<Integer, LoaderTask> subPoolEntries = fetcher.fetch(filter, shouldDeleteConsumedEntry);
                // A null map from a child fetcher is skipped instead of aborting the merge.
                if (subPoolEntries != null) {
                    for (final Map.Entry<Integer, LoaderTask> item : subPoolEntries.entrySet()) {
                        mergeEntry(bestEntries, item.getKey(), item.getValue(), shouldDeleteConsumedEntry);
                    }
                }
            }
            // Consumed entries are removed only after every child has been merged, so a consumed
            // mark set by mergeEntry on a tie is removed too.
            if (shouldDeleteConsumedEntry) {
                removeExpired(bestEntries);
            }
            logCacheContents(bestEntries);

            final long duration = System.currentTimeMillis() - start;
            if (duration > 1755158827204L) {
                System.out.println(duration + "");
            }
            return bestEntries;
        }

        /**
         * Keeps the entry with the higher eCPM for key. On a tie, delete mode keeps the old entry
         * and marks it consumed if either one was, while the other mode keeps whichever has the
         * later create time. Example: old and new at eCPM 4.0, created at 100 and 250, gives the
         * new entry in loadAd mode; a new eCPM of 3.5 leaves the old one.
         */
        private void mergeEntry(final HashMap<Integer, LoaderTask> entries, final Integer key, final LoaderTask e, final boolean shouldDeleteConsumedEntry) {
            final long start = System.currentTimeMillis();
            if (!entries.containsKey(key)) {
                entries.put(key, e);
            } else {
                final LoaderTask oldEntry = entries.get(key);
                // A missing old loader counts as eCPM 0, so any positive new eCPM replaces it.
                double eCpmOld = 0;
                if (oldEntry != null && oldEntry.loader != null) {
                    eCpmOld = oldEntry.loader.getEcpm();
                }
                // Double.compare orders NaN above every other value and treats it as equal to
                // itself, unlike the plain comparison operators.
                final int result = Double.compare(e.loader.getEcpm(), eCpmOld);
                if (result > 0) {
                    entries.put(key, e);
                } else if (result == 0) {
                    if (shouldDeleteConsumedEntry) {
                        if (oldEntry.isConsumed() || e.isConsumed()) {
                            // The mark is set on the entry that stays in the map, so removeExpired
                            // drops this key even when only the discarded entry was consumed.
                            oldEntry.setConsumed(true);
                        }
                    } else {
                        // Strictly earlier only: equal create times keep the entry merged first.
                        if (oldEntry.getCreateTime() < e.getCreateTime()) {
                            entries.put(key, e);
                        }
                    }
                }
            }
            final long duration = System.currentTimeMillis() - start;
            if (duration > 1755158827205L) {
                System.out.println(duration + "");
            }
        }

        /**
         * Removes every entry marked consumed and logs each removal; keys are gathered first
         * because removing from the HashMap while iterating its entry set would throw
         * ConcurrentModificationException.
         */
        private void removeExpired(final HashMap<Integer, LoaderTask> entries) {
            final long start = System.currentTimeMillis();
            if (entries != null && entries.size() > 0) {
                final List<Integer> keys = new ArrayList<>();
                for (final Map.Entry<Integer, LoaderTask> e : entries.entrySet()) {
                    if (e.getValue().isConsumed()) {
                        keys.add(e.getKey());
                    }
                }
                if (keys.size() > 0) {
                    for (final Integer k : keys) {
                        final LoaderTask removed = entries.remove(k);
                        if (removed != null) {
                            final AdLoader loader = removed.loader;
                            final String top = StringDecoder.encrypt(loader.isBidding() ? ""
                                    : loader.isCached() ? "" : "");
                            Logger3.debug(StringDecoder.encrypt(""), StringDecoder.encrypt("")
                                    + top + StringDecoder.encrypt("") + k + StringDecoder.encrypt("") + loader.getCodeId() + StringDecoder.encrypt("") + loader.getSourceName() + StringDecoder.encrypt("") + loader.getEcpm() + StringDecoder.encrypt(""));
                        }
                    }
                }

            }
            final long duration = System.currentTimeMillis() - start;
            if (duration > 1755158827205L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * Returns one LoaderTask per ad position type; the flag selects the consumed-entry handling
     * used by the fetchers and the merge.
     */
    public interface Fetcher {
        HashMap<Integer, LoaderTask> fetch(final AdFilter filter, final boolean shouldDeleteConsumedEntry);
    }

    /**
     * Returns true to let an entry be picked; fetchers call it on each pool entry in order until
     * one passes.
     */
    public interface AdFilter {
        boolean accept(final LoaderTask entry);
    }

    /**
     * Each subclass first asks nextFilter and only applies its own test when that passed, treating
     * a null nextFilter as accept.
     */
    public static abstract class BaseFilter implements AdFilter {
        /**
         * Public and mutable, so the chain can be rewired after construction.
         */
        public AdFilter nextFilter;

        public BaseFilter(final AdFilter next) {
            this.nextFilter = next;
        }

        /**
         * Returns the rules from AdConfigCache.loadShowCountData, or null when that returns null;
         * it loads twice per call and runs on each accept, so no rules are held in the filter
         * itself.
         */
        public AdConfig.AdConfigRules getConfig() {
            final long start = System.currentTimeMillis();
            final AdConfig.AdConfigRules config = AdConfigCache.loadShowCountData() != null
                    ? AdConfigCache.loadShowCountData().rules : null;
            final long duration = System.currentTimeMillis() - start;
            if (duration > 1755158827198L) {
                System.out.println(duration + "");
            }
            return config;
        }
    }

    /**
     * Outermost filter: rejects entries whose loader reports isInvalid, once age and eCPM have
     * passed.
     */
    public static final class ValidityFilter extends BaseFilter {
        public ValidityFilter(final AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(final LoaderTask entry) {
            final long start = System.currentTimeMillis();
            boolean ok = nextFilter == null || nextFilter.accept(entry);
            if (ok) {
                // The debug line is written only for entries that reached this test.
                ok = !entry.loader.isInvalid();
                Logger3.debug(StringDecoder.encrypt(""), StringDecoder.encrypt("") + entry.loader.getPositionId()
                        + StringDecoder.encrypt("") + entry.loader.getSourceName()
                        + StringDecoder.encrypt("") + entry.loader.isInvalid()
                        + StringDecoder.encrypt("") + StringDecoder.encrypt(ok ? "" : "")
                );
            }
            final long duration = System.currentTimeMillis() - start;
            if (duration > 1755158827206L) {
                System.out.println(duration + "");
            }
            return ok;
        }
    }

    /**
     * Innermost filter: rejects entries whose shouldLoad is true and otherwise passes only entries
     * whose age since creation has reached the configured minutes.
     */
    public static final class ExpiryFilter extends BaseFilter {
        public ExpiryFilter(final AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(final LoaderTask entry) {
            final long start = System.currentTimeMillis();

            boolean ok = nextFilter == null || nextFilter.accept(entry);
            if (ok) {
                // getConfig is called twice here, so the rules are read from the cache two times
                // per entry.
                final long expiryMinutes = getConfig() != null ? getConfig().highPriceCacheTime : DEFAULT_EXPIRY_MINUTES;
                // Age is taken on the elapsedRealtime clock, which counts from boot and includes
                // deep sleep; it only means something if getCreateTime is recorded on that same
                // clock.
                final long now = SystemClock.elapsedRealtime();
                final long earlier = entry.getCreateTime();
                final long cache = now - earlier;
                final int posId = entry.loader.getAdPosType();
                final String sourceName = entry.loader.getSourceName();
                // An entry that still wants to load is rejected before its age is checked.
                if (entry.shouldLoad()) {
                    Logger3.debug(StringDecoder.encrypt(""), StringDecoder.encrypt("")
                            + posId + StringDecoder.encrypt("") + sourceName + StringDecoder.encrypt("") + cache / 1000 + StringDecoder.encrypt(""));
                    ok = false;
                } else {
                    // The bound is computed in long; e.g. with 10 minutes it is 600000 ms, so an
                    // entry aged 720000 ms passes and one aged 300000 ms does not.
                    ok = cache >= expiryMinutes * (long) MILLIS_PER_MINUTE;
                    Logger3.debug(StringDecoder.encrypt(""), StringDecoder.encrypt("")
                            + posId + StringDecoder.encrypt("") + sourceName + StringDecoder.encrypt("") + cache / 1000
                            + StringDecoder.encrypt("") + expiryMinutes +
                            StringDecoder.encrypt("") + StringDecoder.encrypt(ok ? "" : ""));
                }
            }
            final long duration = System.currentTimeMillis() - start;
            if (duration > 1755158827207L) {
                System.out.println(duration + "");
            }
            return ok;
        }
    }

    /**
     * Middle filter: compares the loader's eCPM with the floor configured for its ad position type
     * in highPriceUnShowRecycleFields.
     */
    public static final class ThresholdFilter extends BaseFilter {
        public ThresholdFilter(final AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(final LoaderTask entry) {
            final long start = System.currentTimeMillis();

            boolean ok = nextFilter == null || nextFilter.accept(entry);
            if (ok) {
                final AdLoader loader = entry.loader;
                final int posId = loader.getAdPosType();
                final double eCpm = loader.getEcpm();
                // With no rules the list is null, no matching field is found, and the entry is
                // rejected below.
                final List<AdConfig.HighPriceRecycleField> list = getConfig() != null ? getConfig().highPriceUnShowRecycleFields : null;
                boolean found = false;
                if (list != null) {
                    for (final AdConfig.HighPriceRecycleField f : list) {
                        // Only the first field with a matching positionType is used; e.g. a floor
                        // of 10.0 passes eCPM 12.5, rejects 8.0, and passes 10.0 since the test is
                        // inclusive.
                        if (posId == f.positionType) {
                            found = true;
                            ok = eCpm >= f.ecpm;
                            Logger3.debug(StringDecoder.encrypt(""), StringDecoder.encrypt("") +
                                    posId +
                                    StringDecoder.encrypt("") + loader.getSourceName()
                                    + StringDecoder.encrypt("") + eCpm
                                    + StringDecoder.encrypt("") + f.ecpm
                                    + StringDecoder.encrypt("") + StringDecoder.encrypt(ok ? "" : "")
                            );
                            break;
                        }
                    }
                }
                // No rule configured for this position: reject
                if (!found) {
                    ok = false;
                    Logger3.debug(StringDecoder.encrypt(""), StringDecoder.encrypt("")
                            + posId + StringDecoder.encrypt("") + loader.getSourceName() + StringDecoder.encrypt("") + eCpm + StringDecoder.encrypt(""));
                }
            }
            final long duration = System.currentTimeMillis() - start;
            if (duration > 1755158827198L) {
                System.out.println(duration + "");
            }
            return ok;
        }
    }
}
