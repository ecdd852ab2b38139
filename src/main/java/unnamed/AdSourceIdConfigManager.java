/*
 * A lazily created singleton that caches the map from AdConfigCache.loadSourceIdConfigs.
 * getConfigs loads the map on first use, initDefault reloads it at once, and reset empties it so
 * that the next getConfigs reloads.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.Map;

/** The ad networks' source-id configs the server sent, by upper-case platform name, read from AdConfigCache. */
public class AdSourceIdConfigManager {
    private static volatile AdSourceIdConfigManager instance;
    private Map<String, AdSourceIDConfig> configs;

    public static AdSourceIdConfigManager getInstance() {
        // Double-checked locking; the volatile field keeps another thread from seeing a partly
        // built instance.
        if (instance == null) {
            synchronized (AdSourceIdConfigManager.class) {
                if (instance == null) {
                    instance = new AdSourceIdConfigManager();
                }
            }
        }
        return instance;
    }

    /** Reads the configs the cache holds now. */
    public static void initDefault() {
        getInstance().configs = AdConfigCache.loadSourceIdConfigs();
    }

    /** Drops what was read; the next lookup reads the cache again. */
    public static void reset() {
        getInstance().configs = null;
    }

    public synchronized Map<String, AdSourceIDConfig> getConfigs() {
        if (configs == null) {
            configs = AdConfigCache.loadSourceIdConfigs();
        }
        return configs;
    }

    public AdSourceIDConfig getConfig(String platform) {
        // The key is upper-cased in the default locale, so "abc" finds the "ABC" entry; a null
        // platform gives null without loading anything.
        return platform == null ? null : getConfigs().get(platform.toUpperCase());
    }
}
