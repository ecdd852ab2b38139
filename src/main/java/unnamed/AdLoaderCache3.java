/*
 * Adapts the base loader registry to the AdLoaderStore interface. Most methods prefix the caller's
 * key with the same decoded string, make one base-class call with it, and return that call's
 * result. Loader lookups build an AdConfig5 whose silent, master-loader, preload and auto-refresh
 * settings differ per method, while the other methods pass the prefixed key straight through. Each
 * method reads System.currentTimeMillis before and after its work and prints the elapsed
 * milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

// Every key handed to the base cache gets a fixed prefix.
public final class AdLoaderCache3 extends LoaderRegistry implements AdLoaderStore {

    /**
     * Appends a decoded suffix to the inherited cacheKey, which logEmptyQueue later uses as its
     * log tag; the key-taking constructor at the end of the class does not append it.
     */
    public AdLoaderCache3() {
        super();
        cacheKey += StringDecoder.decode("");
    }

    @Override
    public int count(String channelCode, boolean fillToCache) {

        long start = System.currentTimeMillis();

        // The channel code is prefixed like any other key, so the count covers only what is stored
        // under this class's prefix.
        int count = countLoaders(StringDecoder.decode("") + channelCode, fillToCache);

        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1755158827586L) {
            System.out.println(consumed + "");
        }

        return count;
    }

    @Override
    public void logEmptyQueue(int count) {

        long start = System.currentTimeMillis();

        // Nothing is logged or reloaded for zero or negative counts. A positive count goes to
        // checkCacheAndReload as its decimal string, so 3 becomes "3", with an empty second
        // argument.
        if (count > 0) {
            Logger3.debug(cacheKey, StringDecoder.decode("") + count + StringDecoder.decode(""));
            AdPreloadManager2.getInstance().checkCacheAndReload(String.valueOf(count), "");
        }

        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1755158827586L) {
            System.out.println(consumed + "");
        }

    }

    @Override
    public AdLoader getLoader(String key) {

        long start = System.currentTimeMillis();

        // This lookup is not silent, has no master loader and has preloading off. autoRefresh is
        // never set, so it keeps whatever the AdConfig5 builder starts with.
        AdLoader loader = getLoader(AdConfig5.Builder.create(StringDecoder.decode("") + key).silent(false).loader(null).preload(false).build());

        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1755158827585L) {
            System.out.println(consumed + "");
        }

        return loader;
    }

    @Override
    public Set<LoaderTask> getLoaders(String key, boolean fillToCache) {

        long start = System.currentTimeMillis();

        Set<LoaderTask> set = peekLoaders(StringDecoder.decode("") + key, fillToCache);

        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1755158827586L) {
            System.out.println(consumed + "");
        }

        return set;
    }

    @Override
    public void remove(String key) {

        long start = System.currentTimeMillis();

        clearLoaders(StringDecoder.decode("") + key);

        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1755158827586L) {
            System.out.println(consumed + "");
        }

    }

    @Override
    public void putLoader2(String key, AdLoader entry) {

        long start = System.currentTimeMillis();

        // The entry is flagged as cached before it enters the registry, so anything that reads it
        // back finds the flag already set.
        entry.markCached();
        putLoader(StringDecoder.decode("") + key, entry);

        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1755158827586L) {
            System.out.println(consumed + "");
        }

    }

    @Override
    public AdLoader getOrCreateLoader(String key, @Nullable AdLoader master, boolean persistent, boolean refresh) {

        long start = System.currentTimeMillis();

        // Unlike getLoader(String), this lookup is silent and carries the caller's master loader.
        // The persistent flag becomes preload and the refresh flag becomes autoRefresh.
        AdLoader loader = getLoader(AdConfig5.Builder.create(StringDecoder.decode("") + key).silent(true).loader(master).preload(persistent).autoRefresh(refresh).build());

        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1755158827585L) {
            System.out.println(consumed + "");
        }

        return loader;
    }

    @Override
    public Collection<? extends SortedSet<LoaderTask>> getAllLoaders() {

        long start = System.currentTimeMillis();

        // No key is involved, so no prefix is applied and the base result is returned as is.
        Collection<? extends SortedSet<LoaderTask>> all = getAllSets();

        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1755158827586L) {
            System.out.println(consumed + "");
        }

        return all;
    }

    @Override
    public void addLoader(String key, AdLoader entry) {

        long start = System.currentTimeMillis();

        // The raw key is passed on because putLoader2 adds the prefix and marks the entry;
        // prefixing it here as well would store the entry under a doubled prefix.
        putLoader2(key, entry);

        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1755158827586L) {
            System.out.println(consumed + "");
        }

    }

    @Override
    public String describeLoaders(String key) {

        long start = System.currentTimeMillis();

        String prefixKey = StringDecoder.decode("") + key;

        StringBuilder builder = new StringBuilder(StringDecoder.decode(""));

        // Reads loaderQueues directly rather than through a base method. When no queue exists for
        // the prefixed key, the result is only the opening text.
        ConcurrentSkipListSet<LoaderTask> set = loaderQueues.get(prefixKey);

        if (set != null) {
            builder.append(StringDecoder.decode("")).append(prefixKey).append(StringDecoder.decode(""));
            // Descriptions are appended in the set's sorted order, each followed by the same
            // separator.
            for (LoaderTask e : set) {
                builder.append(e.loader.getDescription()).append(StringDecoder.decode(""));
            }
        }

        String describe = builder.toString();

        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1755158827586L) {
            System.out.println(consumed + "");
        }

        return describe;
    }

    @Override
    public boolean contains(String key) {

        long start = System.currentTimeMillis();

        boolean can = canShow(StringDecoder.decode("") + key);

        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1755158827586L) {
            System.out.println(consumed + "");
        }

        return can;
    }

    @Override
    public Set<LoaderTask> findLoaders(String key) {

        long start = System.currentTimeMillis();

        // Calls the base one-argument getLoaders, not the two-argument override above, so the key
        // is prefixed exactly once.
        Set<LoaderTask> loaders = getLoaders(StringDecoder.decode("") + key);

        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1755158827586L) {
            System.out.println(consumed + "");
        }

        return loaders;
    }

    @Override
    public AdLoader createLoader(String key, boolean autoRefresh) {

        long start = System.currentTimeMillis();

        // Works like getOrCreateLoader with no master loader and preloading off; only auto refresh
        // is chosen by the caller.
        AdLoader loader = getLoader(AdConfig5.Builder.create(StringDecoder.decode("") + key).silent(true).loader(null).preload(false).autoRefresh(autoRefresh).build());

        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1755158827585L) {
            System.out.println(consumed + "");
        }

        return loader;
    }

    @Override
    public void bind(String key, AdLoaderStore loader) {

        long start = System.currentTimeMillis();

        // The key is prefixed for this registry, but the other store's findLoaders receives the
        // raw key. The set it returns is added here under the prefixed key.
        addLoaderSet(StringDecoder.decode("") + key, loader.findLoaders(key));

        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1755158827586L) {
            System.out.println(consumed + "");
        }

    }

    @Override
    public void store(String key, AdLoader store) {

        long start = System.currentTimeMillis();

        // Hands the given loader to the base removeLoader under the prefixed key.
        removeLoader(StringDecoder.decode("") + key, store);

        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1755158827586L) {
            System.out.println(consumed + "");
        }

    }

    @Override
    public AdLoader[] buildLoaders(String key, @Nullable AdLoader master, boolean persistent) {

        long start = System.currentTimeMillis();

        // Returns an array through pickLoaders. Tag and channel are explicitly null and auto
        // refresh is always on, while master and persistent come from the caller.
        AdLoader[] loaders = pickLoaders(AdConfig5.Builder.create(StringDecoder.decode("") + key).silent(true).tag(null).channel(null).loader(master).preload(persistent).autoRefresh(true).build());

        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1755158827585L) {
            System.out.println(consumed + "");
        }

        return loaders;
    }

    @Override
    public AdLoader loadAd(String key, String tag, int num) {

        long start = System.currentTimeMillis();

        // Only the key is prefixed; tag and num reach findLoader unchanged.
        AdLoader loader = findLoader(StringDecoder.decode("") + key, tag, num);

        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1755158827586L) {
            System.out.println(consumed + "");
        }

        return loader;
    }

    public AdLoaderCache3(String key) {
        super(key);
    }
}
