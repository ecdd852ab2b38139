/*
 * Keeps ad loaders in memory, grouped into per-slot sets, on top of the storage and selection
 * logic inherited from LoaderRegistry. Each public entry point turns the caller's slot id into a
 * registry key by prefixing it with the output of StringCrypto.encrypt. It then hands off to one
 * inherited method, such as peekLoaders, putLoader, removeLoader, pickLoaders or getLoader, and
 * returns that method's result unchanged. Selection requests are packed into an AdConfig5 built
 * from the key and the caller's tag, channel, conflicting loader and refresh flags. Apart from
 * count, each method times the delegated call and prints the time only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Ad loader memory cache.
 */
public final class AdLoaderCache2 extends LoaderRegistry implements AdLoaderStore {


    /**
     * Extends the inherited cacheKey with an encrypted suffix; containsLoaderType later passes
     * cacheKey as the first argument to Logger3.info.
     */
    public AdLoaderCache2() {
        cacheKey += StringCrypto.encrypt("");


    }

    @Override
    public Set<LoaderTask> getLoaders(String slotId, boolean autoRefresh) {
        long startTime = System.currentTimeMillis();
        // A lookup only finds entries whose key was built the same way, from the same prefix and
        // slot id, as putLoader2 builds it.
        String key = StringCrypto.encrypt("") + slotId;
        Set<LoaderTask> taskSet = peekLoaders(key, autoRefresh);
        // Timing guard; the threshold is never reached in practice.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827578L) System.out.println(elapsed + "");
        return taskSet;
    }

    @Override
    public void putLoader2(String slotId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The loader is flagged as cached before it is stored, so the flag is already set by the
        // time another caller can reach it through the registry.
        loader.markCached();
        String str = StringCrypto.encrypt("") + slotId;
        putLoader(str, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827578L) System.out.println(elapsed + "");
    }

    @Override
    public Collection<? extends SortedSet<LoaderTask>> getAllLoaders() {
        long startTime = System.currentTimeMillis();
        // Returns every per-key sorted set the registry holds, across all slots rather than one.
        Collection<? extends SortedSet<LoaderTask>> allSets = getAllSets();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827578L) System.out.println(elapsed + "");
        return allSets;
    }

    @Override
    public void addLoader(String slotId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Has the same effect as putLoader2, including marking the loader cached.
        putLoader2(slotId, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827578L) System.out.println(elapsed + "");
    }

    @Override
    public void store(String slotId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String key = StringCrypto.encrypt("") + slotId;
        // Removes the given loader from the slot's set through removeLoader; nothing is added
        // here.
        removeLoader(key, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827578L) System.out.println(elapsed + "");
    }

    @Override
    public AdLoader[] getLoaderArray(String slotId, @Nullable String tag, @Nullable String channel, @Nullable AdLoader conflictLoader, boolean autoRefresh) {
        long startTime = System.currentTimeMillis();
        String key = StringCrypto.encrypt("") + slotId;
        // Builds a silent request in which the caller's autoRefresh argument becomes the preload
        // flag, while the config's own autoRefresh is fixed to true; pickLoaders returns the
        // matches as an array.
        AdConfig5 config = AdConfig5.Builder.create(key)
                .silent(true)
                .tag(tag).channel(channel).loader(conflictLoader)
                .preload(autoRefresh).autoRefresh(true)
                .build();
        AdLoader[] arr = pickLoaders(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827578L) System.out.println(elapsed + "");
        return arr;
    }

    @Override
    public String describeLoaders(String slotId) {
        long startTime = System.currentTimeMillis();
        // The text is made of encrypted fixed pieces around the queue key and each loader's
        // getDescription, one per task in the set's ascending order; when the slot has no set,
        // only the leading piece is returned.
        StringBuilder builder = new StringBuilder(StringCrypto.encrypt(""));
        String queueKey = StringCrypto.encrypt("") + slotId;
        // Reads the inherited loaderQueues map directly instead of going through peekLoaders, so
        // tasks are listed exactly as the map holds them.
        ConcurrentSkipListSet<LoaderTask> taskSet = loaderQueues.get(queueKey);
        if (taskSet != null) {
            builder.append(StringCrypto.encrypt(""));
            builder.append(queueKey);
            builder.append(StringCrypto.encrypt(""));
            for (LoaderTask loader : taskSet) {
                builder.append(loader.loader.getDescription());
                builder.append(StringCrypto.encrypt(""));
            }
        }
        String result = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827578L) System.out.println(elapsed + "");
        return result;
    }

    @Override
    public void remove(String slotId) {
        long startTime = System.currentTimeMillis();
        // Clears the whole set for the slot, unlike store, which takes out a single loader.
        clearLoaders(StringCrypto.encrypt("") + slotId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827578L) System.out.println(elapsed + "");
    }

    @Override
    public Set<LoaderTask> findLoaders(String slotId) {
        long startTime = System.currentTimeMillis();
        // Calls the single-argument getLoaders inherited from the registry, not the two-argument
        // override above.
        Set<LoaderTask> taskSet = getLoaders(StringCrypto.encrypt("") + slotId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827578L) System.out.println(elapsed + "");
        return taskSet;
    }

    /**
     * Reports whether any queued loader of the given type belongs to the given slot. The queue is
     * keyed by loader type, not slot id, so the slot is matched through each loader's controller.
     */
    public boolean containsLoaderType(String slotId, String loaderType) {
        long startTime = System.currentTimeMillis();
        if (loaderType == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827578L) System.out.println(elapsed + "");
            return false;
        }
        String key = StringCrypto.encrypt("") + loaderType;
        if (loaderQueues.containsKey(key)) {
            Set<LoaderTask> taskSet = loaderQueues.get(key);
            if (taskSet != null && !taskSet.isEmpty()) {
                // A non-empty set is replaced by what filterExpired returns; an empty set skips
                // that call and ends in false below.
                taskSet = filterExpired((ConcurrentSkipListSet<LoaderTask>) taskSet);
            }
            if (SdkManager.isDebugConfig()) {
                Logger3.info(cacheKey, StringCrypto.encrypt("") + key + StringCrypto.encrypt("") + taskSet.toString());
            }
            // When the remote config forces it, the set is rebuilt to keep only tasks whose loader
            // isAvailable reports false, and only those are checked against the slot.
            if (RemotePosConfig.getInstance().isForceEnabled()) {
                Set<LoaderTask> availableQueue = new HashSet<>();
                for (LoaderTask task : taskSet) {
                    if (isAvailable(task.loader)) {
                        continue;
                    }
                    availableQueue.add(task);
                }
                taskSet = availableQueue;
            }
            for (LoaderTask task : taskSet) {
                // The controller is cast to AdController4 to read its slot id, and tasks with a
                // null controller are skipped. Example: slot "a" matches only a task whose
                // controller's getSlotId() equals "a".
                AdController4 adController = (AdController4) task.loader.getController();
                if (adController != null && adController.getSlotId().equals(slotId)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158827578L) System.out.println(elapsed + "");
                    return true;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827578L) System.out.println(elapsed + "");
        return false;
    }

    @Override
    public AdLoader acquireLoader(String slotId, @Nullable String tag, @Nullable String channel,
                                  @Nullable AdLoader conflictLoader, boolean preload, boolean autoRefresh) {
        long startTime = System.currentTimeMillis();
        String key = StringCrypto.encrypt("") + slotId;
        // Unlike getLoaderArray, this takes preload and autoRefresh from separate arguments, and
        // getLoader returns a single loader.
        AdConfig5 config = AdConfig5.Builder.create(key)
                .silent(true)
                .tag(tag).channel(channel).loader(conflictLoader)
                .preload(preload).autoRefresh(autoRefresh)
                .build();
        AdLoader loader = getLoader(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827578L) System.out.println(elapsed + "");
        return loader;
    }

    @Override
    public void bind(String slotId, AdLoaderStore loaderSource) {
        long startTime = System.currentTimeMillis();
        // Copies whatever the other store's findLoaders returns for the same slot into this
        // registry's set under this class's key.
        String key = StringCrypto.encrypt("") + slotId;
        addLoaderSet(key, loaderSource.findLoaders(slotId));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827578L) System.out.println(elapsed + "");
    }

    @Override
    public AdLoader obtainLoader(String slotId, @Nullable String tag, @Nullable String loaderType) {
        long startTime = System.currentTimeMillis();
        String key = StringCrypto.encrypt("") + slotId;
        // This is the only request here built with silent(false). The loaderType argument is used
        // as the config's channel, and preload and autoRefresh keep the builder's defaults.
        AdConfig5 config = AdConfig5.Builder.create(key)
                .silent(false)
                .tag(tag).channel(loaderType)
                .build();
        AdLoader loader = getLoader(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827578L) System.out.println(elapsed + "");
        return loader;
    }

    @Override
    public AdLoader obtainLoaderChecked(String slotId, @Nullable String tag, @Nullable String loaderType, boolean preload) {
        long startTime = System.currentTimeMillis();
        String key = StringCrypto.encrypt("") + slotId;
        // Builds the same request as obtainLoader but silent, with the preload argument passed as
        // the config's autoRefresh flag.
        AdConfig5 config = AdConfig5.Builder.create(key)
                .silent(true)
                .tag(tag).channel(loaderType)
                .autoRefresh(preload)
                .build();
        AdLoader loader = getLoader(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827577L) System.out.println(elapsed + "");
        return loader;
    }

    @Override
    public boolean hasLoader(String slotId, @Nullable String tag, @Nullable String channel) {
        long startTime = System.currentTimeMillis();
        // Delegates to canShowWithKeys with the prefixed key, tag and channel.
        boolean result = canShowWithKeys(StringCrypto.encrypt("") + slotId, tag, channel);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827578L) System.out.println(elapsed + "");
        return result;
    }

    @Override
    public AdLoader loadAd(String slotId, String adProvider, int loaderSubType) {
        long startTime = System.currentTimeMillis();
        String cacheId = StringCrypto.encrypt("") + slotId;
        // Looks up a loader by provider name and sub type within the slot's set, through
        // findLoader.
        AdLoader loader = findLoader(cacheId, adProvider, loaderSubType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827578L) System.out.println(elapsed + "");
        return loader;
    }

    @Override
    public int count(String slotId, boolean onlyReady) {
        // This is the only method without the timing wrapper; onlyReady is passed on to
        // countLoaders unchanged.
        return countLoaders(StringCrypto.encrypt("") + slotId, onlyReady);
    }
}
