/*
 * Stores ad loaders under a string key and hands them out, counts them, builds arrays of them,
 * lists their tasks and binds one store to another. Most lookups come in pairs of default methods
 * that call each other: a short form taking only the key, and a long form that also takes a tag
 * and a channel. The short form passes null for both of those.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface AdLoaderStore {
    String DEFAULT_KEY = StringCrypto.encrypt("");

    /**
     * Forwards to obtainLoader with a null tag and channel; since obtainLoader's default calls
     * back here, an implementation that overrides neither method loops until StackOverflowError.
     */
    default AdLoader getLoader(String loaderKey) {
        return obtainLoader(loaderKey, null, null);
    }

    void addLoader(String loaderKey, AdLoader loader);

    int count(String loaderKey, boolean onlyReady);

    /**
     * Same pairing with acquireLoader: oldLoader, onlyReady and autoRefresh pass through
     * unchanged, and only tag and channel become null.
     */
    default AdLoader getOrCreateLoader(String loaderKey, @Nullable AdLoader oldLoader, boolean onlyReady, boolean autoRefresh) {
        return acquireLoader(loaderKey, null, null, oldLoader, onlyReady, autoRefresh);
    }

    void remove(String loaderKey);

    default boolean contains(String loaderKey) {
        return hasLoader(loaderKey, null, null);
    }

    default AdLoader[] buildLoaders(String loaderKey, @Nullable AdLoader loader, boolean onlyReady) {
        return getLoaderArray(loaderKey, null, null, loader, onlyReady);
    }

    void store(String loaderKey, AdLoader loader);

    void putLoader2(String loaderKey, AdLoader loader);

    /**
     * Pairs with obtainLoaderChecked; autoRefresh is the only argument carried besides the key.
     */
    default AdLoader createLoader(String loaderKey, boolean autoRefresh) {
        return obtainLoaderChecked(loaderKey, null, null, autoRefresh);
    }

    AdLoader loadAd(String loaderKey, String tag, int num);

    Set<LoaderTask> getLoaders(String loaderKey, boolean fillToCache);

    Set<LoaderTask> findLoaders(String loaderKey);

    Collection<? extends SortedSet<LoaderTask>> getAllLoaders();

    String describeLoaders(String loaderKey);

    void logEmptyQueue(int count);

    void bind(String loaderKey, AdLoaderStore source);

    // The lookups above keyed by slot, tag and channel. A cache keyed by one name answers these by that name alone,
    // a cache keyed by all three answers the forms above with no tag and channel: each cache writes one of the two.
    default AdLoader obtainLoader(String loaderKey, @Nullable String tag, @Nullable String channel) {
        return getLoader(loaderKey);
    }

    default AdLoader obtainLoaderChecked(String loaderKey, @Nullable String tag, @Nullable String channel, boolean autoRefresh) {
        return createLoader(loaderKey, autoRefresh);
    }

    default AdLoader acquireLoader(String loaderKey, @Nullable String tag, @Nullable String channel,
                                   @Nullable AdLoader oldLoader, boolean onlyReady, boolean autoRefresh) {
        return getOrCreateLoader(loaderKey, oldLoader, onlyReady, autoRefresh);
    }

    default AdLoader[] getLoaderArray(String loaderKey, @Nullable String tag, @Nullable String channel,
                                      @Nullable AdLoader loader, boolean onlyReady) {
        return buildLoaders(loaderKey, loader, onlyReady);
    }

    /**
     * Last of the five long forms; like the others it drops tag and channel, so a store keyed only
     * by name treats every tag and channel of a key alike.
     */
    default boolean hasLoader(String loaderKey, @Nullable String tag, @Nullable String channel) {
        return contains(loaderKey);
    }
}
