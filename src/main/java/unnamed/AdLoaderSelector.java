/*
 * Chooses which pooled ad loader, if any, should replace a caller's current loader for an ad
 * position, and lists the cached candidates for a position. Up to four pools are consulted, each
 * behind its own switch: a position cache, a shared pool, a global bottom pool and a remote pool.
 * The config lookup and pool keys come from AdConfigCache and the AdController4 argument.
 * selectBestLoader returns one winner or null, selectLoader calls it with marking on, and
 * selectWithBackup returns a two-slot array of replacement and backup. getCandidateLoaders gathers
 * every loader from the enabled pools into sorted AdCacheRow entries.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * Holds only static methods and no state; each selection call reads the pools fresh, and a winner
 * is marked used unless the caller asks to keep it in its pool.
 */
public class AdLoaderSelector {
    /**
     * Wraps each non-null loader of src in a RankedAdLoader and adds it to the collection; a null
     * array adds nothing. With a TreeSet target, the wrapper's ordering decides position and
     * whether a duplicate is dropped.
     */
    private static void addLoaders(final Collection<RankedAdLoader> rankedLoaders, final AdLoader... src) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (src != null) {
            for (final AdLoader adLoader : src) {
                if (adLoader != null) {
                    rankedLoaders.add(new RankedAdLoader(adLoader));
                }
            }
        }
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1755158827565L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + "");
        }
    }

    /**
     * Returns a two-element array: slot 0 is the loader to switch to, or null to keep adLoader,
     * and slot 1 is a backup or null. The backup is chosen from every pooled loader plus adLoader
     * itself. Unlike selectBestLoader, each pool yields an array of loaders here rather than one.
     */
    public static AdLoader[] selectWithBackup(final String positionId, final AdController4 keys, final AdLoader adLoader, final boolean checkReplace, final boolean keepInPool) {
        final long currentTimeMillis = System.currentTimeMillis();
        double currentEcpm;
        // -1.0 stands for no current loader, so any pooled loader with a non-negative eCPM beats
        // it in the comparisons below.
        if (adLoader == null) {
            currentEcpm = -1.0;
        } else {
            currentEcpm = adLoader.getEcpm();
        }
        final PositionConfigBean positionConfig = AdConfigCache.getAnyPositionConfig(positionId);
        final String positionKey = keys.getSlotId();
        final String sharedKey = keys.getStateString();
        final String remoteKey = keys.getLoadCount();
        final String globalKey = keys.getAdTypeString();
        final String logTag = keys.getLogTag();
        AdLoader[] sharedLoaders;
        // Each of the four pools is queried only when its own gate allows it, and a closed gate
        // leaves that pool's array null, which addLoaders later skips. Only element 0 of each
        // array is logged.
        if (AdPreloadManager2.getInstance().checkPositionAllowed(positionId, positionConfig)) {
            Logger3.infoIfLoggable(logTag, StringDecoder.decode(""), Log.VERBOSE);
            sharedLoaders = LoaderRegistry.getConfigFactory().buildLoaders(sharedKey, adLoader, checkReplace);
            if (sharedLoaders != null && sharedLoaders[0] != null) {
                final AdLoader adLoader2 = sharedLoaders[0];
                Logger3.debug(logTag, StringDecoder.decode("") + adLoader2.getSourceName());
                Logger3.debug(logTag, StringDecoder.decode("") + adLoader2.getEcpm());
            }
            else {
                Logger3.infoIfLoggable(logTag, StringDecoder.decode(""), Log.VERBOSE);
            }
        }
        else {
            Logger3.debug(logTag, StringDecoder.decode(""));
            sharedLoaders = null;
        }
        AdLoader[] remoteLoaders;
        if (RemotePosConfig.isRemoteSwitchOn()) {
            Logger3.infoIfLoggable(logTag, StringDecoder.decode(""), Log.VERBOSE);
            remoteLoaders = LoaderRegistry.getStatsFactory().getLoaderArray(remoteKey, positionId, keys.getPositionId(), adLoader, checkReplace);
            if (remoteLoaders != null && remoteLoaders[0] != null) {
                final AdLoader adLoader3 = remoteLoaders[0];
                Logger3.debug(logTag, StringDecoder.decode("") + adLoader3.getSourceName());
                Logger3.debug(logTag, StringDecoder.decode("") + adLoader3.getEcpm());
            }
            else {
                Logger3.infoIfLoggable(logTag, StringDecoder.decode(""), Log.VERBOSE);
            }
        }
        else {
            Logger3.debug(logTag, StringDecoder.decode(""));
            remoteLoaders = null;
        }
        AdLoader[] positionLoaders;
        if (positionConfig != null && positionConfig.isEnableCache()) {
            Logger3.infoIfLoggable(logTag, StringDecoder.decode(""), Log.VERBOSE);
            positionLoaders = LoaderRegistry.getTaskFactory().buildLoaders(positionKey, adLoader, checkReplace);
            if (positionLoaders != null && positionLoaders[0] != null) {
                final AdLoader adLoader4 = positionLoaders[0];
                Logger3.debug(logTag, StringDecoder.decode("") + adLoader4.getSourceName());
                Logger3.debug(logTag, StringDecoder.decode("") + adLoader4.getEcpm());
            }
            else {
                Logger3.infoIfLoggable(logTag, StringDecoder.decode(""), Log.VERBOSE);
            }
        }
        else {
            Logger3.debug(logTag, StringDecoder.decode(""));
            positionLoaders = null;
        }
        AdLoader[] globalLoaders;
        if (BottomAdPoolManager.getInstance().isPoolAllowed(positionId, positionConfig)) {
            Logger3.infoIfLoggable(logTag, StringDecoder.decode(""), Log.VERBOSE);
            globalLoaders = LoaderRegistry.getRequestFactory().buildLoaders(globalKey, adLoader, checkReplace);
            if (globalLoaders != null && globalLoaders[0] != null) {
                final AdLoader adLoader5 = globalLoaders[0];
                Logger3.debug(logTag, StringDecoder.decode("") + adLoader5.getSourceName());
                Logger3.debug(logTag, StringDecoder.decode("") + adLoader5.getEcpm());
            }
            else {
                Logger3.infoIfLoggable(logTag, StringDecoder.decode(""), Log.VERBOSE);
            }
        }
        else {
            Logger3.debug(logTag, StringDecoder.decode(""));
            globalLoaders = null;
        }
        // The TreeSet orders candidates by RankedAdLoader's own comparison, so first() is the
        // top-ranked pooled loader. Pool insertion order matters only where that comparison treats
        // two entries as equal.
        final NavigableSet<RankedAdLoader> navigableSet = new TreeSet<RankedAdLoader>();
        addLoaders(navigableSet, positionLoaders);
        addLoaders(navigableSet, sharedLoaders);
        addLoaders(navigableSet, globalLoaders);
        addLoaders(navigableSet, remoteLoaders);
        RankedAdLoader first;
        if (!navigableSet.isEmpty()) {
            first = navigableSet.first();
        }
        else {
            first = null;
        }
        AdLoader loader;
        // first and loader are taken before adLoader is added to the set, so the replacement is
        // always a pooled loader and never the current one.
        if (first != null) {
            loader = first.loader;
        }
        else {
            loader = null;
        }
        // adLoader joins the set only after the best is fixed, so it can still be picked as the
        // backup.
        addLoaders(navigableSet, adLoader);
        AdLoader loader2 = null;
        // Scans in set order for the first entry other than first whose eCPM is not above first's
        // (when both loaders are non-null) and that does not conflict with it. With fewer than two
        // entries, or no best, the backup stays null.
        findBackup: {
            if (first != null && navigableSet.size() > 1) {
                for (final RankedAdLoader rankedAdLoader : navigableSet) {
                    if (rankedAdLoader != null && !first.equals(rankedAdLoader)) {
                        if (first.loader != null && rankedAdLoader.loader != null) {
                            if (first.loader.getEcpm() < rankedAdLoader.loader.getEcpm()) {
                                continue;
                            }
                        }
                        if (AdConflictChecker.isConflict(logTag, first.loader, rankedAdLoader.loader)) {
                            continue;
                        }
                        loader2 = rankedAdLoader.loader;
                        break findBackup;
                    }
                }
            }
            loader2 = null;
        }
        // Slot 0 is filled only at the end, after the keep-current checks below have passed.
        final AdLoader[] array = { null, loader2 };
        if (loader != null) {
            // The best pooled loader is the caller's own loader, so nothing is switched and only
            // the backup from the scan is returned.
            if (loader == adLoader) {
                Logger3.debug(logTag, StringDecoder.decode(""));
                final long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1755158827565L) {
                    System.out.println(currentTimeMillis2 - currentTimeMillis + "");
                }
                return array;
            }
            final double bestEcpm = loader.getEcpm();
            Logger3.debug(logTag, StringDecoder.decode("") + loader.getProductAdPosId() + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("") + bestEcpm);
            // When checkReplace is set and the current loader is replaceable, the eCPM and
            // priority checks are skipped and the pooled best is used even if it pays less.
            if (checkReplace && adLoader != null && LoaderReplacePolicy.isReplaceable(adLoader)) {
                Logger3.debug(logTag, StringDecoder.decode("") + bestEcpm);
            }
            else if (bestEcpm < currentEcpm) {
                Logger3.debug(logTag, StringDecoder.decode("") + bestEcpm + StringDecoder.decode("") + currentEcpm + StringDecoder.decode(""));
                if (!AdConflictChecker.isConflict(logTag, adLoader, loader)) {
                    array[1] = loader;
                }
                final long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis > 1755158827565L) {
                    System.out.println(currentTimeMillis3 - currentTimeMillis + "");
                }
                return array;
            }
            else {
                if (bestEcpm == currentEcpm) {
                    final int priority = getPriority(loader);
                    // A tie in priority also keeps the current loader. Example: both at 4.0, the
                    // current one not cached (10) and the best cached only (9), so the current
                    // stays and the best becomes the backup.
                    if (getPriority(adLoader) >= priority) {
                        Logger3.debug(logTag, StringDecoder.decode("") + bestEcpm + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("") + adLoader.getSourceName() + StringDecoder.decode(""));
                        if (!AdConflictChecker.isConflict(logTag, adLoader, loader)) {
                            array[1] = loader;
                        }
                        final long currentTimeMillis3 = System.currentTimeMillis();
                        if (currentTimeMillis3 - currentTimeMillis > 1755158827565L) {
                            System.out.println(currentTimeMillis3 - currentTimeMillis + "");
                        }
                        return array;
                    }
                }
            }
            // Marks the winner used so it leaves the pool. keepInPool lets a caller look at the
            // winner without taking it.
            if (!keepInPool) {
                loader.markUsed();
            }
            array[0] = loader;
        }
        final long currentTimeMillis4 = System.currentTimeMillis();
        if (currentTimeMillis4 - currentTimeMillis > 1755158827565L) {
            System.out.println(currentTimeMillis4 - currentTimeMillis + "");
        }
        return array;
    }

    // Higher value wins when two loaders have the same eCPM.
    private static int getPriority(@Nullable final AdLoader adLoader) {
        final long currentTimeMillis = System.currentTimeMillis();
        // A null loader gets -1 so it loses every tie against a real one.
        if (adLoader == null) {
            final long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1755158827565L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + "");
            }
            return -1;
        }
        int priority = 0;
        final boolean preloaded = adLoader.isPreloaded();
        final boolean shared = adLoader.isShared();
        final boolean remote = adLoader.isRemote();
        final boolean cached = adLoader.isCached();
        // True only when the loader is cached and none of preloaded, shared or remote is set.
        final boolean onlyCached = cached && !preloaded && !shared && !remote;
        // Ranks in this order: not cached 10, cached only 9, then preloaded 8, shared 7 and remote
        // 6 when several flags are set. The first matching test wins, so a cached loader that is
        // both preloaded and shared gets 8.
        if (!adLoader.isCached()) {
            priority = 10;
        }
        else if (onlyCached) {
            priority = 9;
        }
        else if (preloaded) {
            priority = 8;
        }
        else if (shared) {
            priority = 7;
        }
        else if (remote) {
            priority = 6;
        }
        final long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1755158827565L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis + "");
        }
        return priority;
    }

    /**
     * Appends an AdCacheRow for each task's loader, in the set's iteration order. A null or empty
     * set adds nothing.
     */
    private static void addWrappedLoaders(final List<AdCacheRow> list, final Set<LoaderTask> set) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (set != null && set.size() != 0) {
            final Iterator<LoaderTask> iterator = set.iterator();
            while (iterator.hasNext()) {
                list.add(new AdCacheRow(iterator.next().loader));
            }
            final long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1755158827565L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + "");
            }
            return;
        }
        final long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1755158827565L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis + "");
        }
    }

    /**
     * Returns the loader with the higher eCPM. A tie goes to the first argument, and if one
     * argument is null the other is returned, so the result is null only when both are null.
     */
    private static AdLoader pickHigherPrice(final AdLoader adLoader, final AdLoader adLoader2) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (adLoader2 == null) {
            final long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1755158827565L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + "");
            }
            return adLoader;
        }
        if (adLoader != null) {
            if (adLoader.getEcpm() >= adLoader2.getEcpm()) {
                final long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis > 1755158827565L) {
                    System.out.println(currentTimeMillis3 - currentTimeMillis + "");
                }
                return adLoader;
            }
            final long currentTimeMillis4 = System.currentTimeMillis();
            if (currentTimeMillis4 - currentTimeMillis > 1755158827565L) {
                System.out.println(currentTimeMillis4 - currentTimeMillis + "");
            }
            return adLoader2;
        }
        else {
            final long currentTimeMillis5 = System.currentTimeMillis();
            if (currentTimeMillis5 - currentTimeMillis > 1755158827565L) {
                System.out.println(currentTimeMillis5 - currentTimeMillis + "");
            }
            return adLoader2;
        }
    }

    /**
     * Shortcut for selectBestLoader with keepInPool false, so a returned winner is always marked
     * used.
     */
    public static AdLoader selectLoader(final String positionId, final AdController4 keys, final AdLoader adLoader, final boolean checkReplace) {
        final long currentTimeMillis = System.currentTimeMillis();
        final AdLoader bestLoader = selectBestLoader(positionId, keys, adLoader, checkReplace, false);
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1755158827564L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + "");
        }
        return bestLoader;
    }

    /**
     * Returns the single pooled loader to switch to, or null to keep adLoader. It uses the same
     * four gates and keep-current rules as selectWithBackup but takes one loader per pool.
     */
    public static AdLoader selectBestLoader(final String positionId, final AdController4 keys, final AdLoader adLoader, final boolean checkReplace, final boolean keepInPool) {
        final long currentTimeMillis = System.currentTimeMillis();
        double currentEcpm;
        // -1.0 means there is no current loader, so any pooled loader with a non-negative eCPM can
        // win.
        if (adLoader == null) {
            currentEcpm = -1.0;
        }
        else {
            currentEcpm = adLoader.getEcpm();
        }
        final PositionConfigBean positionConfig = AdConfigCache.getAnyPositionConfig(positionId);
        final String positionKey = keys.getSlotId();
        final String sharedKey = keys.getStateString();
        final String remoteKey = keys.getLoadCount();
        final String globalKey = keys.getAdTypeString();
        final String logTag = keys.getLogTag();
        AdLoader sharedLoader;
        if (AdPreloadManager2.getInstance().checkPositionAllowed(positionId, positionConfig)) {
            Logger3.infoIfLoggable(logTag, StringDecoder.decode(""), Log.VERBOSE);
            sharedLoader = LoaderRegistry.getConfigFactory().getOrCreateLoader(sharedKey, adLoader, checkReplace, true);
            if (sharedLoader != null) {
                Logger3.debug(logTag, StringDecoder.decode("") + sharedLoader.getSourceName());
                Logger3.debug(logTag, StringDecoder.decode("") + sharedLoader.getEcpm());
            }
            else {
                Logger3.infoIfLoggable(logTag, StringDecoder.decode(""), Log.VERBOSE);
            }
        }
        else {
            Logger3.debug(logTag, StringDecoder.decode(""));
            sharedLoader = null;
        }
        AdLoader remoteLoader;
        if (RemotePosConfig.isRemoteSwitchOn()) {
            Logger3.infoIfLoggable(logTag, StringDecoder.decode(""), Log.VERBOSE);
            remoteLoader = LoaderRegistry.getStatsFactory().acquireLoader(remoteKey, positionId, keys.getPositionId(), adLoader, checkReplace, true);
            if (remoteLoader != null) {
                Logger3.debug(logTag, StringDecoder.decode("") + remoteLoader.getSourceName());
                Logger3.debug(logTag, StringDecoder.decode("") + remoteLoader.getEcpm());
            }
            else {
                Logger3.infoIfLoggable(logTag, StringDecoder.decode(""), Log.VERBOSE);
            }
        }
        else {
            Logger3.debug(logTag, StringDecoder.decode(""));
            remoteLoader = null;
        }
        AdLoader positionLoader;
        if (positionConfig != null && positionConfig.isEnableCache()) {
            Logger3.infoIfLoggable(logTag, StringDecoder.decode(""), Log.VERBOSE);
            positionLoader = LoaderRegistry.getTaskFactory().getOrCreateLoader(positionKey, adLoader, checkReplace, true);
            if (positionLoader != null) {
                Logger3.debug(logTag, StringDecoder.decode("") + positionLoader.getSourceName());
                Logger3.debug(logTag, StringDecoder.decode("") + positionLoader.getEcpm());
            }
            else {
                Logger3.infoIfLoggable(logTag, StringDecoder.decode(""), Log.VERBOSE);
            }
        }
        else {
            Logger3.debug(logTag, StringDecoder.decode(""));
            positionLoader = null;
        }
        AdLoader globalLoader;
        if (BottomAdPoolManager.getInstance().isPoolAllowed(positionId, positionConfig)) {
            Logger3.infoIfLoggable(logTag, StringDecoder.decode(""), Log.VERBOSE);
            globalLoader = LoaderRegistry.getRequestFactory().getOrCreateLoader(globalKey, adLoader, checkReplace, false);
            if (globalLoader != null) {
                Logger3.debug(logTag, StringDecoder.decode("") + globalLoader.getSourceName());
                Logger3.debug(logTag, StringDecoder.decode("") + globalLoader.getEcpm());
            }
            else {
                Logger3.infoIfLoggable(logTag, StringDecoder.decode(""), Log.VERBOSE);
            }
        }
        else {
            Logger3.debug(logTag, StringDecoder.decode(""));
            globalLoader = null;
        }
        // The nesting fixes tie order. An eCPM tie between pools resolves to position, then
        // shared, then global, then remote, because pickHigherPrice keeps its first argument on
        // ties. Example: position 2.0, shared 3.0, global 3.0, remote 1.0 gives the shared loader.
        final AdLoader pickHigherPrice = pickHigherPrice(positionLoader, pickHigherPrice(sharedLoader, pickHigherPrice(globalLoader, remoteLoader)));
        if (pickHigherPrice != null) {
            // The winner is already the caller's loader, so null signals that no change is needed.
            if (pickHigherPrice == adLoader) {
                Logger3.debug(logTag, StringDecoder.decode(""));
                final long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1755158827565L) {
                    System.out.println(currentTimeMillis2 - currentTimeMillis + "");
                }
                return null;
            }
            final double bestEcpm = pickHigherPrice.getEcpm();
            Logger3.debug(logTag, StringDecoder.decode("") + pickHigherPrice.getProductAdPosId() + StringDecoder.decode("") + pickHigherPrice.getSourceName() + StringDecoder.decode("") + bestEcpm);
            // A replaceable current loader under checkReplace is always swapped for the winner,
            // with no price check.
            if (checkReplace && adLoader != null && LoaderReplacePolicy.isReplaceable(adLoader)) {
                Logger3.debug(logTag, StringDecoder.decode("") + bestEcpm);
            }
            else if (bestEcpm < currentEcpm) {
                Logger3.debug(logTag, StringDecoder.decode("") + bestEcpm + StringDecoder.decode("") + currentEcpm + StringDecoder.decode(""));
                final long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis > 1755158827565L) {
                    System.out.println(currentTimeMillis3 - currentTimeMillis + "");
                }
                return null;
            }
            else {
                if (bestEcpm == currentEcpm) {
                    final int priority = getPriority(pickHigherPrice);
                    if (getPriority(adLoader) >= priority) {
                        Logger3.debug(logTag, StringDecoder.decode("") + bestEcpm + StringDecoder.decode("") + pickHigherPrice.getSourceName() + StringDecoder.decode("") + adLoader.getSourceName() + StringDecoder.decode(""));
                        final long currentTimeMillis4 = System.currentTimeMillis();
                        if (currentTimeMillis4 - currentTimeMillis > 1755158827565L) {
                            System.out.println(currentTimeMillis4 - currentTimeMillis + "");
                        }
                        return null;
                    }
                }
            }
            // Taking the winner marks it used unless keepInPool is set, so repeated calls do not
            // hand out the same loader.
            if (!keepInPool) {
                pickHigherPrice.markUsed();
            }
            final long currentTimeMillis5 = System.currentTimeMillis();
            if (currentTimeMillis5 - currentTimeMillis > 1755158827565L) {
                System.out.println(currentTimeMillis5 - currentTimeMillis + "");
            }
            return pickHigherPrice;
        }
        final long currentTimeMillis6 = System.currentTimeMillis();
        if (currentTimeMillis6 - currentTimeMillis > 1755158827565L) {
            System.out.println(currentTimeMillis6 - currentTimeMillis + "");
        }
        return null;
    }

    /**
     * Collects every loader from the enabled pools for a position, wrapped as AdCacheRow and
     * sorted by ScoreComparator2. It reads the same four gates as the selectors but marks nothing
     * used. The position cache is keyed by the virtual position id when one is known, and the
     * other three pools are keyed by n's decimal string.
     */
    public static List<AdCacheRow> getCandidateLoaders(@NonNull final String positionId, final int n) {
        final long currentTimeMillis = System.currentTimeMillis();
        final PositionConfigBean positionConfig = AdConfigCache.getAnyPositionConfig(positionId);
        String vAdPosId2;
        if (positionConfig != null) {
            vAdPosId2 = positionConfig.getVAdPosId();
        }
        else {
            vAdPosId2 = null;
        }
        String cacheKey;
        // When there is no position config, the virtual position id is looked up from
        // AdPreloadManager4 instead.
        if (positionConfig == null && TextUtils.isEmpty(vAdPosId2)) {
            vAdPosId2 = AdPreloadManager4.getInstance().getVAdPosId(positionId);
        }
        // Falls back to the plain position id when no virtual id was found, so cacheKey is never
        // the empty result.
        if (TextUtils.isEmpty(vAdPosId2)) {
            cacheKey = positionId;
        }
        else {
            cacheKey = vAdPosId2;
        }
        final String s2 = String.valueOf(n);
        final String s3 = String.valueOf(n);
        final String s4 = String.valueOf(n);
        final ArrayList<AdCacheRow> list = new ArrayList<AdCacheRow>();
        final boolean sharedEnabled = AdPreloadManager2.getInstance().checkPositionAllowed(positionId, positionConfig);
        final boolean remoteSwitchOn = RemotePosConfig.isRemoteSwitchOn();
        boolean enableCache = false;
        if (positionConfig != null) {
            enableCache = positionConfig.isEnableCache();
        }
        final boolean globalEnabled = BottomAdPoolManager.getInstance().isPoolAllowed(positionId, positionConfig);
        // Pools are appended in the order position, shared, global, remote. The final sort decides
        // the returned order, and pools that are switched off add nothing.
        if (enableCache) {
            addWrappedLoaders(list, LoaderRegistry.getTaskFactory().getLoaders(cacheKey, true));
        }
        if (sharedEnabled) {
            addWrappedLoaders(list, LoaderRegistry.getConfigFactory().getLoaders(s3, true));
        }
        if (globalEnabled) {
            addWrappedLoaders(list, LoaderRegistry.getRequestFactory().getLoaders(s4, true));
        }
        if (remoteSwitchOn) {
            final Set<LoaderTask> remoteTasks = LoaderRegistry.getStatsFactory().getLoaders(s2, true);
            if (remoteTasks != null && RemotePosConfig.getInstance().shouldFilterPosition(positionId)) {
                // Keep only loaders that belong to this position or its virtual position.
                final Iterator<LoaderTask> iterator = remoteTasks.iterator();
                while (iterator.hasNext()) {
                    final AdLoader loader = iterator.next().loader;
                    boolean matches = false;
                    matchCheck: {
                        // A loader is kept if its product position id equals positionId, or if
                        // both it and this position have a non-empty virtual id and the two match.
                        // Example: positionId "a" with virtual "v" keeps loaders for "a" or for
                        // "v" and removes the rest.
                        if ((TextUtils.isEmpty(loader.getProductAdPosId()) || !loader.getProductAdPosId().equals(positionId)) && (TextUtils.isEmpty(vAdPosId2) || TextUtils.isEmpty(loader.getVAdPosId()) || !loader.getVAdPosId().equals(vAdPosId2))) {
                            matches = false;
                            break matchCheck;
                        }
                        matches = true;
                    }
                    if (!matches) {
                        iterator.remove();
                    }
                }
            }
            addWrappedLoaders(list, remoteTasks);
        }
        // Ordering is left to ScoreComparator2; the list is built fresh on each call and returned
        // to the caller.
        Collections.sort(list, new ScoreComparator2());
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1755158827565L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + "");
        }
        return list;
    }
}
