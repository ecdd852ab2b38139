/*
 * Instances are cached in a two-level map keyed first by locale, then by class. Both methods
 * synchronize on the class, so a creation and a clear never interleave.
 */
package unnamed;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Makes and keeps one loaded instance of each text bundle class per locale, for
 * {@link LocaleScopedProvider}.
 */
final class ConfigFactory {
    private static final Map<Locale, Map<Class<?>, ConfigBase>> cache = new HashMap<>();

    private ConfigFactory() {
    }

    static synchronized <T extends ConfigBase> T create(Locale locale, Class<T> type) {
        Map<Class<?>, ConfigBase> bundles = cache.computeIfAbsent(locale, l -> new HashMap<>());
        ConfigBase bundle = bundles.get(type);
        // On the first request for this locale and class, the bundle is built through the no-arg
        // constructor, loaded, then cached. Later calls return that same object.
        if (bundle == null) {
            try {
                bundle = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            bundle.load(locale);
            bundles.put(type, bundle);
        }
        return type.cast(bundle);
    }

    /**
     * Drops every cached bundle, so the next create reloads it from resources.
     */
    static synchronized void clearCache() {
        cache.clear();
    }
}
