/*
 * Returns a resource holder or a job queue built for a Context and a name, or null when the
 * Context is null; defaultName always returns null.
 */
package unnamed;

import android.content.Context;

public class ContextLookup {
    public static ResourceHolder lookupResourceHolder(Context context, String name) {
        return context == null ? null : ContextResourceLookup.create(context, name);
    }

    public static JobQueue lookupDiskCache(Context context, String name) {
        return context == null ? null : DiskCacheFactory.create(context, name);
    }

    public static String defaultName() {
        return null;
    }
}
