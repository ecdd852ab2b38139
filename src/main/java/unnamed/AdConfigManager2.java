/*
 * A single eager instance holds a concurrent map from cache key to the keys registered with it.
 * addKeys, putCache and getVisibleFlag only forward to registerPending, checkPlacement and
 * isVisible. Nothing here removes an entry, so once any show is registered, the page counts as
 * visible for the rest of the process.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The reward videos' shows: a show registers the keys it goes by under its cache key; the video's start (or error)
 * asks whether its show was registered; a value is checked against the keys of the registered shows; an ad page counts
 * as visible once a show is registered.
 */
public final class AdConfigManager2 {
    private static final AdConfigManager2 INSTANCE = new AdConfigManager2();

    private final Map<String, List<String>> pending = new ConcurrentHashMap<>();

    private AdConfigManager2() {
    }

    public static AdConfigManager2 getInstance() {
        return INSTANCE;
    }

    public void registerPending(String cacheKey, List<String> keys) {
        if (cacheKey != null) {
            // The list is copied, so later changes by the caller don't reach the map. A null list
            // becomes an empty one, since ConcurrentHashMap rejects null values. Registering the
            // same cache key again replaces its keys.
            pending.put(cacheKey, keys != null ? new ArrayList<>(keys) : new ArrayList<>());
        }
    }

    public void addKeys(String cacheKey, List<String> keys) {
        registerPending(cacheKey, keys);
    }

    public boolean isCached(String cacheKey) {
        return cacheKey != null && pending.containsKey(cacheKey);
    }

    /** Whether the value (as text) holds the key and the key is one a pending show goes by. */
    public boolean checkPlacement(String key, Object value) {
        // The text test runs first: key "p1" with value 12 fails because "12" lacks "p1", while
        // value "ap1x" passes on to the search.
        if (key == null || value == null || !String.valueOf(value).contains(key)) {
            return false;
        }
        // A match in any registered show's list is enough; it need not be the show the value came
        // from.
        for (List<String> keys : pending.values()) {
            if (keys.contains(key)) {
                return true;
            }
        }
        return false;
    }

    public boolean putCache(String key, Object value) {
        return checkPlacement(key, value);
    }

    public boolean isVisible() {
        return !pending.isEmpty();
    }

    public boolean getVisibleFlag() {
        return isVisible();
    }
}
