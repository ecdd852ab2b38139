/*
 * Maps the AdLoaderStore calls onto the inherited LoaderRegistry, mostly one call each. The lookup
 * calls differ only in the AdConfig5 they build. getLoader alone builds a non-silent config, with
 * no master and no preload. getOrCreateLoader passes the caller's master, persistence and refresh.
 * buildLoaders forces autoRefresh on and returns an array. createLoader runs silent, without a
 * master or preload.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 请求缓存：按名称缓存广告加载器
 */
public class AdLoaderStoreImpl extends LoaderRegistry implements AdLoaderStore {

    public AdLoaderStoreImpl() {
    }

    public AdLoaderStoreImpl(String name) {
        super(name);
    }

    @Override
    public AdLoader getLoader(String key) {
        return getLoader(AdConfig5.Builder.create(key).silent(false).loader(null).preload(false).build());
    }

    @Override
    public AdLoader getOrCreateLoader(String key, @Nullable AdLoader master, boolean persistent, boolean refresh) {
        return getLoader(AdConfig5.Builder.create(key).silent(true).loader(master).preload(persistent).autoRefresh(refresh).build());
    }

    @Override
    public boolean contains(String key) {
        return canShow(key);
    }

    @Override
    public AdLoader[] buildLoaders(String key, @Nullable AdLoader master, boolean persistent) {
        return pickLoaders(AdConfig5.Builder.create(key).silent(true).loader(master).preload(persistent).autoRefresh(true).build());
    }

    @Override
    public AdLoader createLoader(String key, boolean autoRefresh) {
        return getLoader(AdConfig5.Builder.create(key).silent(true).loader(null).preload(false).autoRefresh(autoRefresh).build());
    }

    @Override
    public void addLoader(String key, AdLoader loader) {
        putLoader2(key, loader);
    }

    @Override
    public int count(String key, boolean onlyReady) {
        return countLoaders(key, onlyReady);
    }

    @Override
    public void remove(String key) {
        clearLoaders(key);
    }

    /**
     * store hands the pair to removeLoader, not to a put.
     */
    @Override
    public void store(String key, AdLoader loader) {
        removeLoader(key, loader);
    }

    /**
     * Marks the loader cached before storing it, so a null loader throws there before anything is
     * stored; addLoader also routes through here.
     */
    @Override
    public void putLoader2(String key, AdLoader loader) {
        loader.markCached();
        putLoader(key, loader);
    }

    @Override
    public AdLoader loadAd(String key, String tag, int num) {
        return findLoader(key, tag, num);
    }

    @Override
    public Set<LoaderTask> getLoaders(String key, boolean fillToCache) {
        return peekLoaders(key, fillToCache);
    }

    /**
     * Calls the inherited one-argument getLoaders, not the two-argument override above.
     */
    @Override
    public Set<LoaderTask> findLoaders(String key) {
        return getLoaders(key);
    }

    @Override
    public Collection<? extends SortedSet<LoaderTask>> getAllLoaders() {
        return getAllSets();
    }

    /**
     * Copies the source store's set for the key into this store; a null source throws.
     */
    @Override
    public void bind(String key, AdLoaderStore source) {
        addLoaderSet(key, source.findLoaders(key));
    }
}
