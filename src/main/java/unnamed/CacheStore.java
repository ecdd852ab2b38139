/*
 * Lazily builds one map from source name to ad source and answers every lookup from it.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The ad network sources this build carries, by their names (one of each, made on first use). */
public final class CacheStore {
    private static Map<String, AdRequest> sources;

    private CacheStore() {
    }

    /**
     * Synchronized so the map is built only once; an unknown name gives null.
     */
    public static synchronized AdRequest get(String name) {
        if (sources == null) {
            sources = new HashMap<>();
            for (AdRequest source : new AdRequest[]{new AdSdkInitializer(), new GdtSdkSource(), new KsSdkInitializer(),
                    new SigmobAdapter(), new TimedFeature()}) {
                // Keyed by each source's own getSourceName, so if two sources report the same
                // name, only the later one stays.
                sources.put(source.getSourceName(), source);
            }
        }
        return sources.get(name);
    }
}
