/*
 * Callback contract for cache span updates that adds an enabled flag and a reset hook.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.cache.Cache;

public interface CacheSpanListener extends Cache.Listener {
    void onSpanUpdated(Cache cache, String key, long position, long length);
    boolean isEnabled();

    void reset();
}
