/*
 * Decides whether a cached ad has outlived the config's cache minutes, measured on the uptime
 * clock.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * Whether a loaded ad has outlived the time the global config lets an ad of the position's own load stay in its
 * cache (an ad taken from another cache was checked when that cache handed it over).
 */
public final class CacheExpiry {

    private CacheExpiry() {
    }

    public static boolean isExpired(String sourceType, long loadTime, boolean ownLoad) {
        AdConfig config = AdConfigCache.loadShowCountData();
        // An ad from another cache, a missing config, a zero or negative limit or an unset load
        // time never counts as expired.
        if (!ownLoad || config == null || config.cacheMinutes <= 0 || loadTime <= 0) {
            return false;
        }
        // loadTime must come from uptimeMillis as well. With 30 cache minutes, an ad loaded
        // exactly 1,800,000 ms ago already counts as expired.
        return SystemClock.uptimeMillis() - loadTime >= TimeUnit.MINUTES.toMillis(config.cacheMinutes);
    }
}
