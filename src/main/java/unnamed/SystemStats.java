/*
 * Declares a JMX MXBean view of cache statistics: implementations supply the raw counters, and
 * default methods derive totals and ratios from them. The static helpers do not use any
 * implementation and read JGit's WindowCache statistics directly through
 * WindowCache.getInstance().getStats().
 */
package unnamed;

import org.eclipse.jgit.internal.storage.file.WindowCache;
import org.eclipse.jgit.storage.file.WindowCacheStats;

import java.util.Map;

import javax.management.MXBean;

@MXBean
public interface SystemStats {
    Map<String, Long> toMap();

    long getTotalBytes();

    long getTotalLoadTime();

    long getHitCount();

    long getLoadFailureCount();

    @Deprecated
    static int getCachedCountInt() {
        // The long open-file count is narrowed to int, so values above Integer.MAX_VALUE wrap
        // around.
        return (int) WindowCache.getInstance().getStats().getOpenFileCount();
    }

    /**
     * Returns JGit's own WindowCacheStats object, not an instance of this interface.
     */
    static WindowCacheStats getInstance() {
        return WindowCache.getInstance().getStats();
    }

    @Deprecated
    static long getTotalBytesLegacy() {
        return WindowCache.getInstance().getStats().getOpenByteCount();
    }
    
    default long getRequestCount() {
        return this.getMissCount() + this.getHitCount();
    }
    
    /**
     * For example, 3 hits and 1 miss give 4 requests and a rate of 0.75; with no requests it
     * returns 0 instead of dividing by zero.
     */
    default double getHitRate() {
        final long hitCount = this.getHitCount();
        final long requestCount = this.getMissCount() + hitCount;
        if (requestCount == 0) {
            return 0.0D;
        } else {
            return (double) hitCount / (double) requestCount;
        }
    }
    
    default long getLoadCount() {
        return this.getLoadSuccessCount() + this.getLoadFailureCount();
    }
    
    /**
     * With no loads, the success rate is 1.0 while the failure rate is 0.0, so the two still add
     * up to 1.
     */
    default double getLoadSuccessRate() {
        final long loadCount = this.getLoadCount();
        if (loadCount == 0) {
            return 1.0D;
        } else {
            return (double) this.getLoadSuccessCount() / (double) loadCount;
        }
    }
    
    default double getLoadFailureRate() {
        final long loadCount = this.getLoadCount();
        if (loadCount == 0) {
            return 0.0D;
        } else {
            return (double) this.getLoadFailureCount() / (double) loadCount;
        }
    }

    long getEvictionWeight();

    long getMissCount();
    
    /**
     * Total load time divided by successful plus failed loads; it returns 0 when nothing has
     * loaded.
     */
    default double getAverageLoadTime() {
        final long totalLoadTime = this.getTotalLoadTime();
        final long loadCount = this.getLoadCount();
        if (loadCount == 0) {
            return 0.0D;
        } else {
            return (double) totalLoadTime / (double) loadCount;
        }
    }

    /**
     * The eviction weight is divided by the request count (misses plus hits), not by a count of
     * evictions; with no requests it returns 0.
     */
    default double getEvictionRate() {
        final long requestCount = this.getMissCount() + this.getHitCount();
        if (requestCount == 0) {
            return 0.0D;
        } else {
            return (double) this.getEvictionWeight() / (double) requestCount;
        }
    }

    long getLoadSuccessCount();

    void resetStats();

    long getSize();
}
