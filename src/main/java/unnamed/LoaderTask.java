/*
 * Wraps an AdLoader with a creation time taken from SystemClock.elapsedRealtime and writes that
 * time back to the loader as its cache time, so the task can be rebuilt later from the loader
 * alone. shouldLoad picks a minute threshold and compares it with the time elapsed since creation.
 * When the loader is idle and due, it also tries to lock an ad source, and on success it rechecks
 * against the loader's own cache minutes. compareWith orders tasks by category, priority, loading
 * count and load order. The consumed flag is only stored here, for callers to set and read.
 */
package unnamed;

import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

public class LoaderTask implements Comparable {
    /**
     * 加载器
     */
    public final AdLoader loader;
    /**
     * 创建时间
     */
    private final long createTime;
    /**
     * 是否已经被消费了
     */
    private boolean consumed;
    private final String logTag;

    private LoaderTask(AdLoader loader, long createTime) {
        this.loader = loader;
        this.createTime = createTime;
        // Stamping the loader here is what lets checkLoader recreate an equivalent task later from
        // getCacheTime.
        loader.setCacheTime(createTime);
        this.consumed = false;
        this.logTag = StringDecoder.encrypt("") + loader.getPositionId();
        
    }

    /**
     * Returns false for a null loader or a cache time of 0, which means no task has stamped it.
     * Otherwise it builds a throwaway task from the stored time, which writes the same time back,
     * and returns shouldLoad. That call can lock an ad source as a side effect.
     */
    public static boolean checkLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            if (loader == null || loader.getCacheTime() == 0L) return false;
            return create(loader, loader.getCacheTime()).shouldLoad();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827590L) {
                System.out.println(elapsed + "");
            }
        }
        
    }

    /**
     * A loader counts as idle only when it is non-null and has no loads in progress.
     */
    private boolean isLoaderIdle(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader != null && loader.getLoadingCount() == 0;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827590L) {
                System.out.println(elapsed + "");
            }
        }
        
    }

    public static LoaderTask createNow(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            // elapsedRealtime keeps counting during device sleep and does not change when the wall
            // clock is adjusted.
            long now = SystemClock.elapsedRealtime();
            return create(loader, now);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827590L) {
                System.out.println(elapsed + "");
            }
        }
        
    }

    public static LoaderTask create(AdLoader loader, long createTime) {
        long startTime = System.currentTimeMillis();
        try {
            return new LoaderTask(loader, createTime);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827590L) {
                System.out.println(elapsed + "");
            }
        }
        
    }

    /**
     * Returns true once the elapsed time reaches the threshold. An idle loader may first need an
     * ad-source lock, after which its own cache minutes decide.
     */
    public boolean shouldLoad() {
        long startTime = System.currentTimeMillis();
        try {
            boolean loaderIdle = isLoaderIdle(loader);
            int maxLoad;
            if (loaderIdle && RemotePosConfig.getInstance().isForceEnabled()) {
                //空闲才有资格读取强加载配置
                if (AdConfigCache.loadShowCountData() != null) {
                    maxLoad = AdConfigCache.loadShowCountData().cacheMinutes;
                } else {
                    maxLoad = loader.getCacheMinutes();
                }
            } else {
                maxLoad = loader.getCacheMinutes();
            }
            long duration = SystemClock.elapsedRealtime() - createTime;
            // For example, with maxLoad 30 the limit is 1,800,000 ms, so a duration of 1,900,000
            // gives true. A maxLoad of 0 makes any non-negative duration due.
            boolean ret = duration >= TimeUnit.MINUTES.toMillis(maxLoad);
            Logger3.debugWithLevel(logTag, StringDecoder.encrypt("") + loader.getPositionId() +
                            StringDecoder.encrypt("") + loader.getSourceId() + StringDecoder.encrypt("") + Integer.toHexString(hashCode()) +
                            StringDecoder.encrypt("") + loaderIdle + StringDecoder.encrypt("") + (duration / 1000L) +
                            StringDecoder.encrypt("") + maxLoad +
                            StringDecoder.encrypt(""),
                    2);
            AdRequest adNetworkFactory = loader.getAdSource();

            // Only a loader that is both due and idle tries for a lock. A busy but due loader
            // skips the lock step, logs and returns true.
            if (ret && loaderIdle) {
                boolean afterLock;
                // 没有广告源或广告源属于这些类型时，只使用缓存广告源
                if (adNetworkFactory == null ||
                        adNetworkFactory.isSharedCache() || adNetworkFactory.isLockedCache() ||
                                adNetworkFactory.isPooledCache() || adNetworkFactory.isBoundCache() || adNetworkFactory.isGlobalCache() || adNetworkFactory.isReusedCache()) {
                    // For these cache kinds, and when there is no ad source, only the cache ad
                    // source may be locked. Without a cache source the lock simply fails.
                    if (loader.getCacheAdSource() != null) {
                        afterLock = loader.getCacheAdSource().tryLock(loader);
                    } else {
                        afterLock = false;
                    }
                    Logger3.debugWithLevel(logTag, StringDecoder.encrypt("") + afterLock, 2);
                } else {
                    AdRequest temp;
                    // For other sources the cache source is preferred, falling back to the
                    // loader's ad source.
                    if (loader.getCacheAdSource() != null) {
                        temp = loader.getCacheAdSource();
                    } else {
                        temp = loader.getAdSource();
                    }
                    if (temp != null) {
                        afterLock = temp.tryLock(loader);
                    } else {
                        afterLock = false;
                    }
                    Logger3.debugWithLevel(logTag, StringDecoder.encrypt("") + afterLock, 2);
                }
                if (afterLock) {
                    int afterLoadMinutes = loader.getCacheMinutes();
                    // The threshold is recomputed from the loader's own cache minutes, so a forced
                    // early result can turn false. For example, with show-count minutes 5, loader
                    // minutes 30 and 10 minutes elapsed, the first check is true and this one is
                    // false. If the lock fails, ret stays true.
                    ret = duration >= TimeUnit.MINUTES.toMillis(afterLoadMinutes);
                    Logger3.debug(logTag, StringDecoder.encrypt("") + loader.getPositionId()
                            + StringDecoder.encrypt("") + loader.getSourceId() + StringDecoder.encrypt("")
                            + afterLoadMinutes + StringDecoder.encrypt("") + ret);
                } else {
                    Logger3.debug(logTag, StringDecoder.encrypt("") + loader.getPositionId()
                            + StringDecoder.encrypt("") + loader.getSourceId() + StringDecoder.encrypt("")
                            + maxLoad + StringDecoder.encrypt(""));
                }
            } else if (ret) {
                Logger3.debug(logTag, StringDecoder.encrypt("") + loader.getPositionId()
                        + StringDecoder.encrypt("") + loader.getSourceId() + StringDecoder.encrypt("")
                        + maxLoad + StringDecoder.encrypt(""));
            }
            return ret;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827590L) {
                System.out.println(elapsed + "");
            }
        }
        
    }

    @Override
    public int compareTo(Object o) {
        long startTime = System.currentTimeMillis();
        try {
            // The cast throws ClassCastException if the argument is not a LoaderTask.
            return compareWith((LoaderTask) o);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827590L) {
                System.out.println(elapsed + "");
            }
        }
        
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        try {
            return StringDecoder.encrypt("") + loader.getPlatform() +
                    StringDecoder.encrypt("") + loader.getLoadingCount() +
                    StringDecoder.encrypt("") + loader.getLoadOrder() +
                    StringDecoder.encrypt("") + loader.getSourceId() +
                    StringDecoder.encrypt("") + loader.getCodeId() +
                    StringDecoder.encrypt("") + loader.getPriority() +
                    StringDecoder.encrypt("") + loader.getLoadState() + '}' +
                    StringDecoder.encrypt("") + (loader.getAdSource() == null ? "" :
                    loader.getAdSource().getSourceName()) +
                    StringDecoder.encrypt("");
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827590L) {
                System.out.println(elapsed + "");
            }
        }
        
    }

    public void setConsumed(boolean consumed) {
        long startTime = System.currentTimeMillis();
        try {
            this.consumed = consumed;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827590L) {
                System.out.println(elapsed + "");
            }
        }
        
    }

    public long getCreateTime() {
        long startTime = System.currentTimeMillis();
        try {
            return createTime;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827590L) {
                System.out.println(elapsed + "");
            }
        }
        
    }

    public boolean isConsumed() {
        long startTime = System.currentTimeMillis();
        try {
            return consumed;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827590L) {
                System.out.println(elapsed + "");
            }
        }
        
    }

    /**
     * 0.getPriority
     * 1.loader.getLoadingCount
     * 2.时间升序
     */
    public int compareWith(LoaderTask other) {
        long startTime = System.currentTimeMillis();
        try {
            // Only the same loader compares as 0. Every later branch returns -1 or 1, apart from
            // equal loader hash codes.
            if (loader == other.loader) {
                return 0;
            }
            // When both tasks share the force-load, after-load or high-priority category, the
            // higher priority sorts first. Equal priorities go by earlier createTime, and equal
            // times return -1.
            if ((loader.isForceLoad() && other.loader.isForceLoad())
                    || (loader.isAfterLoad() && other.loader.isAfterLoad())
                    || (loader.isHighPriority() && other.loader.isHighPriority())) {
                // 低优先级后加载
                if (loader.getPriority() > other.loader.getPriority()) {
                    return -1;
                }
                if (loader.getPriority() < other.loader.getPriority()) {
                    return 1;
                }
                return createTime <= other.getCreateTime() ? -1 : 1;
            }
            // When both loaders are busy, fewer loads in progress sort first, then lower load
            // order, then loader hash code.
            if (!isLoaderIdle(loader) && !isLoaderIdle(other.loader)) {//都不空闲
                if (loader.getLoadingCount() < other.loader.getLoadingCount()) {
                    return -1;
                }
                if (loader.getLoadingCount() > other.loader.getLoadingCount()) {
                    return 1;
                }
                if (loader.getLoadOrder() < other.loader.getLoadOrder()) {
                    return -1;
                }
                if (loader.getLoadOrder() > other.loader.getLoadOrder()) {
                    return 1;
                }
                return Integer.compare(loader.hashCode(), other.loader.hashCode());
            }
            // 低优先级后加载
            return loader.getPriority() >= other.loader.getPriority() ? -1 : 1;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827590L) {
                System.out.println(elapsed + "");
            }
        }
        
    }

    /**
     * 计算剩余加载时间
     */
    public long getRemainingTime() {
        long startTime = System.currentTimeMillis();
        try {
            long now = SystemClock.elapsedRealtime();
            // Uses only the loader's cache minutes, never the show-count minutes that shouldLoad
            // may use. For example, with 10 minutes and 4 minutes elapsed, 600,000 − 240,000 gives
            // 360,000 ms. Once overdue, the result is clamped to 0.
            return Math.max(0, loader.getCacheMinutes() * 60L * 1000 - (now - createTime));
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827590L) {
                System.out.println(elapsed + "");
            }
        }
        
    }
}
