/*
 * Hands out configuration objects tied to a locale, keeping one provider per thread, with child
 * threads inheriting it. Each provider caches one instance per config class, created through
 * ConfigFactory for its locale.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The locale-scope configuration provider.
 *
 * Once the locale is changed, invoking `LocaleScopedProvider.get(XXXConfig.class)` afterward will
 * return the new configuration that bound to the new locale.
 *
 */
public class LocaleScopedProvider {

  public static final Locale ROOT_LOCALE = new Locale("", "", "");

  /**
   * A thread started after a provider is set inherits the parent's provider object, so both
   * threads share its cache.
   */
  private static final InheritableThreadLocal<LocaleScopedProvider> CURRENT = new InheritableThreadLocal<>();

  private final Locale locale;
  private final ConcurrentHashMap<Class, ConfigBase> cache = new ConcurrentHashMap<>();

  private LocaleScopedProvider(Locale locale) {
    this.locale = locale;
  }

  public static <T extends ConfigBase> T get(Class<T> clazz) {
    LocaleScopedProvider currentProvider = CURRENT.get();
    // With no provider yet, one for the JVM default locale is created and stored, so later calls
    // on this thread reuse it.
    if (currentProvider == null) {
      currentProvider = createDefault();
    }

    return currentProvider.getInstance(clazz);
  }

  /**
   * A new provider starts with an empty cache, so configs built for the previous locale are not
   * returned after the switch.
   */
  public static void setLocale(Locale locale) {
    CURRENT.set(new LocaleScopedProvider(locale));
  }

  public static void initCurrent() {
    createDefault();
  }

  public static void clearCurrent() {
    CURRENT.remove();
    // Besides dropping this thread's provider, this also empties ConfigFactory's cache.
    ConfigFactory.clearCache();
  }

  private <T extends ConfigBase> T getInstance(Class<T> clazz) {
    ConfigBase config = cache.get(clazz);
    // Two threads may both build an instance. putIfAbsent keeps whichever was stored first, and
    // both callers return that one.
    if (config == null) {
      config = ConfigFactory.create(locale, clazz);
      ConfigBase inCache = cache.putIfAbsent(clazz, config);
      if (inCache != null) {
        config = inCache;
      }
    }
    return (T) config;
  }

  private static LocaleScopedProvider createDefault() {
    LocaleScopedProvider provider = new LocaleScopedProvider(Locale.getDefault());
    CURRENT.set(provider);
    return provider;
  }
}
