/*
 * Supplies Universal Image Loader display options with memory and disk caching on. createDefault
 * builds a new object on every call, while defaultOptions lazily builds one and shares it.
 */
package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * The ad SDK's image display options: kept in memory and on disk.
 */
public final class DisplayOptions {
    private static DisplayImageOptions defaults;

    private DisplayOptions() {
    }

    public static DisplayImageOptions createDefault() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }

    public static synchronized DisplayImageOptions defaultOptions() {
        if (defaults == null) {
            // synchronized makes concurrent first calls build only one instance, and every caller
            // gets that same object.
            defaults = createDefault();
        }
        return defaults;
    }
}
