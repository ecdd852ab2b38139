/*
 * Keeps pools of preloaded ads topped up to a minimum cached count for each position type. A
 * config from updateConfig or setConfig supplies the pool items and each type's minimum, and load
 * does nothing until one is set. load merges the success and error pool items into one list and
 * handles it one item at a time, starting a request only when the cache is below the minimum and
 * in-flight requests have not already reached it. Each ad callback lowers the in-flight count and
 * moves on to the rest of that same list. When the list runs out, any type still short schedules a
 * delayed, capped retry through fetchConfig.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.BottomAdPoolConfig;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BottomAdPoolManager {

    /**
     * Log tag used by most log calls in this class.
     */
    private static final String logTag = StringCrypto.encrypt("");
    /**
     * Level passed to every debugWithLevel call here.
     */
    private static final int logLevel = 2;
    /**
     * Floor for maxRetryCount, and also added to each type's minimum when updateConfig recomputes
     * that cap.
     */
    public static final int defaultPoolSize = 2;
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final BottomAdPoolManager instance = new BottomAdPoolManager();
    /**
     * Null until updateConfig or setConfig runs; load returns early while it is null.
     */
    private BottomAdPoolConfig config;
    /**
     * True only while a retry delay is waiting; load refuses to start a pass during that wait.
     */
    private boolean loading = false;
    // 重试配置
    private static final int retryDelayMillis = 30 * 1000; // 30秒
    /**
     * Retries since the last time every type was satisfied; reset to 0 on success or when the cap
     * is hit.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Guards pendingCounts in incrementCount, isCountReached and decrementCount.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Position types taken only from the success pool list; loadIfNeeded checks only these types.
     */
    private final Set<Integer> positionTypes = new HashSet<>();
    /**
     * Starts at defaultPoolSize and is only ever raised by updateConfig, never lowered.
     */
    private int maxRetryCount = defaultPoolSize;

    /**
     * In-flight requests per position key, where the key is the decimal string of the type (type 5
     * gives "5").
     */
    private final Map<String, Integer> pendingCounts = new HashMap<>();
    /**
     * True while a pass over the pool list is running, from loadPools' first item until the list
     * is empty.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    private BottomAdPoolManager() {
    }

    /**
     * Returns the single shared manager; every caller gets the same state.
     */
    public static BottomAdPoolManager getInstance() {
        long start = System.currentTimeMillis();
        BottomAdPoolManager manager = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827555L) {
            System.out.println(elapsed + "");
        }
        return manager;
    }

    /**
     * A null bean is ignored. Otherwise this replaces the config, rebuilds positionTypes and
     * raises maxRetryCount to the largest (minimum + defaultPoolSize) over those types. Types with
     * minimums 3 and 5 give 5 and 7, so the cap becomes 7 unless it is already higher.
     */
    public void updateConfig(HighEcpmPositionConfigBean config) {
        long start = System.currentTimeMillis();
        if (config == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827555L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // A new config is built from the bean's success and error pool lists, so later reads see
        // both lists together.
        this.config = new BottomAdPoolConfig(config.bottomAdPoolConfigs, config.errorBottomAdPoolConfigs);
        Logger3.debugWithLevel(logTag, StringCrypto.encrypt(""), logLevel);

        // positionTypes must be rebuilt before the loop below, because the loop reads it.
        loadPositionTypes(this.config);
        // 计算最大重试次数
        for (int positionType : positionTypes) {
            // getMinCacheCount reads this.config, which was just replaced, so the new minimums are
            // used.
            int count = getMinCacheCount(positionType) + defaultPoolSize;
            maxRetryCount = Math.max(maxRetryCount, count);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827555L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * isHighEcpmEnabled is true when the cached high-eCPM config has expired. In that case this
     * refreshes the config first and calls load from the callback, on both success and failure, so
     * load may run after this method returns. Otherwise load runs directly.
     */
    public void fetchConfig() {
        long start = System.currentTimeMillis();
        if (isHighEcpmEnabled()) { // 先刷新高价位置配置，完成后再加载
            Logger3.warn(logTag, StringCrypto.encrypt(""));

            AdPreloadManager2.getInstance().fetchConfigAndItems(new DownloadCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                @Override
                public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configs) {
                    long start = System.currentTimeMillis();
                    load();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1755158827554L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onFail(String error) {
                    long start = System.currentTimeMillis();
                    load();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1755158827554L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
        } else { // 直接加载底部广告池
            load();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827555L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Same as updateConfig for config and positionTypes, but it leaves maxRetryCount unchanged.
     */
    public void setConfig(BottomAdPoolConfig config) {
        long start = System.currentTimeMillis();
        if (config == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827555L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        this.config = config;
        Logger3.debug(logTag, StringCrypto.encrypt(""));
        loadPositionTypes(config);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827555L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Three guards run in order: no config, a pass already pending, or a retry wait in progress.
     * Any of them returns without scheduling anything. This stops two passes from walking pool
     * lists at once.
     */
    public void load() {
        long start = System.currentTimeMillis();
        if (config == null) {
            Logger3.warn(logTag, StringCrypto.encrypt(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827555L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        if (isPending()) {
            Logger3.warn(logTag, StringCrypto.encrypt(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827555L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        if (isLoading()) {
            Logger3.warn(logTag, StringCrypto.encrypt(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827555L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // 合并所有广告池配置
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> allPoolConfigs = mergePoolConfigs(config);
        // mergePoolConfigs returns a fresh list, so this pass can remove items from it without
        // touching the config's own lists.
        if (!allPoolConfigs.isEmpty()) {
            loadPools(allPoolConfigs);
        } else {
            Logger3.warn(logTag, StringCrypto.encrypt(""));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827555L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * True when the cached ad count is below the type's minimum. A cache of 1 against a minimum of
     * 2 gives true. A type with minimum 0 gives false unless the count is negative.
     */
    private boolean shouldLoad(int positionType) {
        long start = System.currentTimeMillis();

        int cacheAdCount = getAdCount(positionType);
        int minCacheCount = getMinCacheCount(positionType);
        boolean should = cacheAdCount < minCacheCount;

        Logger3.debug(logTag, StringCrypto.encrypt("")
                              + positionType
                              + StringCrypto.encrypt("")
                              + cacheAdCount
                              + StringCrypto.encrypt("")
                              + minCacheCount
                              + StringCrypto.encrypt("")
                              + should);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827555L) {
            System.out.println(elapsed + "");
        }
        return should;
    }

    /**
     * An empty list ends the pass: pending is cleared and loadIfNeeded decides whether to retry. A
     * non-empty list marks the pass pending and handles its head item.
     */
    private void loadPools(List<BottomAdPoolConfig.BottomAdPoolConfigItem> poolConfigs) {
        long start = System.currentTimeMillis();
        if (poolConfigs == null || poolConfigs.isEmpty()) {
            // This must be cleared before any retry reaches load again, or isPending would reject
            // it.
            pending.set(false);
            Logger3.debug(logTag, StringCrypto.encrypt(""));
            loadIfNeeded(); // 检查各位置是否仍需加载
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827555L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        pending.set(true);
        loadNextPool(poolConfigs);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827555L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Handles only the list's first item. If that item is skipped, it is removed and the next one
     * is tried at once. If it is requested, the ad callback continues the chain with the same
     * list.
     */
    private void loadNextPool(List<BottomAdPoolConfig.BottomAdPoolConfigItem> poolConfigs) {
        long start = System.currentTimeMillis();

        // 一次只加载一个广告
        BottomAdPoolConfig.BottomAdPoolConfigItem cfg = poolConfigs.get(0);
        final int positionType = cfg.getAdPositionType();
        final String positionKey = String.valueOf(positionType);
        final String poolId = cfg.getAdPoolId();
        Logger3.debug(logTag, StringCrypto.encrypt("")
                              + poolId
                              + StringCrypto.encrypt("")
                              + positionType);

        boolean should = shouldLoad(positionType);
        // isCountReached stops extra requests while earlier ones are still in flight. With a
        // minimum of 2 and 2 requests outstanding, the item is skipped even if the cache still
        // shows 0.
        if (!should || isCountReached(positionKey, positionType)) {
            // 不需要加载，处理下一个
            String reason = StringCrypto.encrypt(!should ? "" : "");
            Logger3.info(logTag, StringCrypto.encrypt("")
                                 + reason
                                 + StringCrypto.encrypt("")
                                 + poolId
                                 + StringCrypto.encrypt("")
                                 + positionType);
            // Removes the item by identity from the shared list before recursing, so the next call
            // sees a new head.
            poolConfigs.remove(cfg);
            loadPools(poolConfigs);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827555L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // The count is raised before the controller is created, so the key exists by the time
        // either callback calls decrementCount, which unboxes the stored value.
        incrementCount(positionKey);

        TokenWrapper wrapper = new TokenWrapper(poolId); // 通过检查后才创建
        // Both the failure and the loaded callback release this request's in-flight slot and
        // continue with the remaining items of the same list.
        AdController4 controller = new AdController4(SdkManager.getApplication(), wrapper, new ViewState(), new NoOpAdListener() {
            @Override
            public void onAdFailed(String msg) {
                long start = System.currentTimeMillis();
                super.onAdFailed(msg);
                decrementCount(positionKey);
                Logger3.info(StringCrypto.encrypt(""),
                        StringCrypto.encrypt("")
                                + poolId
                                + StringCrypto.encrypt("")
                                + positionType);
                // On failure the pass still moves on; loadIfNeeded will notice the shortfall once
                // the list is empty.
                loadPools(poolConfigs);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158827554L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                super.onAdLoaded();
                decrementCount(positionKey);
                Logger3.info(StringCrypto.encrypt(""),
                        StringCrypto.encrypt("")
                                + poolId
                                + StringCrypto.encrypt("")
                                + positionType);
                loadPools(poolConfigs);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158827554L) {
                    System.out.println(elapsed + "");
                }
            }
        });

        // 设置广告监听器
        ForegroundSessionHelper helper = new ForegroundSessionHelper(cfg);
        // Sets a ForegroundSessionHelper built from this pool item as the controller's ad
        // listener.
        controller.setAdListener(helper);

        // Removed after the controller is built, so a callback that runs later continues without
        // this item.
        poolConfigs.remove(cfg);

        Logger3.info(logTag,
                StringCrypto.encrypt("")
                        + poolId
                        + StringCrypto.encrypt("")
                        + positionType);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827555L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Every type in positionTypes is checked, without stopping at the first one that is short. If
     * any is short a retry is attempted; if none is, the retry counter is reset.
     */
    private void loadIfNeeded() {
        long start = System.currentTimeMillis();
        Logger3.debug(logTag, StringCrypto.encrypt(""));

        boolean needLoad = false;
        for (int type : positionTypes) {
            boolean should = shouldLoad(type);
            if (should) {
                needLoad = true;
            }
        }

        if (needLoad) { // 有位置需要加载，继续重试
            retryLoad();
        } else { // 所有位置都已满足要求
            Logger3.info(logTag, StringCrypto.encrypt(""));
            retryCount.set(0); // 如果所有广告都加载完成，重置重试
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827555L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Each call uses up one retry. With maxRetryCount 2, the first call gets count 1 and schedules
     * a wait; the second gets count 2, gives up and resets to 0. That allows maxRetryCount minus 1
     * delayed retries per chain.
     */
    private void retryLoad() {
        long start = System.currentTimeMillis();

        int count = retryCount.incrementAndGet();
        if (count >= maxRetryCount) {
            Logger3.warn(logTag, StringCrypto.encrypt("")
                                 + maxRetryCount
                                 + StringCrypto.encrypt(""));
            // Resetting here lets a later pass, such as one started by an outside fetchConfig,
            // retry again from zero.
            retryCount.set(0);
        } else {
            scheduleRetry(retryDelayMillis);
            Logger3.debug(logTag, StringCrypto.encrypt("")
                                  + count
                                  + StringCrypto.encrypt("")
                                  + maxRetryCount);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827555L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Sets loading so that load rejects calls during the wait, then posts finishRetryWait to the
     * main thread after the delay.
     */
    private void scheduleRetry(long delayMillis) {
        long start = System.currentTimeMillis();
        loading = true;

        ThreadHelper.postToMainDelayed(() -> finishRetryWait(), delayMillis);
        // The delay is logged in whole seconds, so 30000 ms shows as 30.
        Logger3.debug(logTag, StringCrypto.encrypt("") + delayMillis / 1000 + StringCrypto.encrypt(""));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827555L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Clears the wait flag before fetchConfig, because load would otherwise return at its
     * isLoading guard.
     */
    private void finishRetryWait() {
        long start = System.currentTimeMillis();
        loading = false;
        Logger3.debug(logTag, StringCrypto.encrypt(""));
        fetchConfig();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827556L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Rebuilt from scratch on each call, reading the success list only; error pool items add no
     * types. Repeated types collapse into one entry of the set.
     */
    private void loadPositionTypes(BottomAdPoolConfig bottomAdPoolConfig) {
        long start = System.currentTimeMillis();

        List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = bottomAdPoolConfig.poolConfigs;
        positionTypes.clear();
        if (poolConfigs != null) {
            for (PositionConfigBean poolConfig : poolConfigs) {
                int positionType = poolConfig.getAdPositionType();
                positionTypes.add(positionType);
                Logger3.debugWithLevel(logTag, StringCrypto.encrypt("") + positionType, logLevel);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827555L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Success items come first, then error items. Either list may be null or empty and is then
     * skipped, so the result can be empty.
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> mergePoolConfigs(BottomAdPoolConfig config) {
        long start = System.currentTimeMillis();
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> all = new LinkedList<>();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = config.poolConfigs;
        if (poolConfigs != null && !poolConfigs.isEmpty()) all.addAll(poolConfigs);
        List<BottomAdPoolConfig.ErrorPositionConfigItem> errPoolConfigs = config.errorPoolConfigs;
        if (errPoolConfigs != null && !errPoolConfigs.isEmpty()) all.addAll(errPoolConfigs);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827555L) {
            System.out.println(elapsed + "");
        }
        return all;
    }

    /**
     * Looks up the cached show-count data. The result is true when the config, that data or its
     * pool list is missing or empty, when no entry matches the type, or when the matching entry
     * has no keys. Otherwise it is false only when positionKey is in that entry's allowedKeys.
     * Only the first entry with a matching type is consulted.
     */
    public boolean isPoolAllowed(String positionKey, PositionConfigBean config) {
        long start = System.currentTimeMillis();
        AdConfig cfg = AdConfigCache.loadShowCountData();
        if (config == null
                || cfg == null
                || cfg.poolConfigs == null
                || cfg.poolConfigs.size() == 0) {
            Logger3.warn(logTag, StringCrypto.encrypt(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827555L) {
                System.out.println(elapsed + "");
            }
            return true;
        }

        // In debug config mode, every entry's type and keys are logged before matching.
        if (SdkManager.isDebugConfig()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringCrypto.encrypt(""));
            for (AdConfig.PoolConfig pc : cfg.poolConfigs) {
                sb.append(StringCrypto.encrypt(""))
                        .append(pc.adPositionType)
                        .append(StringCrypto.encrypt(""));
                List<String> keys = pc.allowedKeys;
                if (keys != null) {
                    for (String key : keys) {
                        sb.append(key)
                                .append(StringCrypto.encrypt(""));
                    }
                }
                sb.append(StringCrypto.encrypt(""));
            }
            Logger3.debug(logTag, sb.toString());
        }

        int type = config.getAdPositionType();

        for (AdConfig.PoolConfig pc : cfg.poolConfigs) {
            if (type != pc.adPositionType) continue;

            // 列表为空时不做限制
            List<String> allowedKeys = pc.allowedKeys;
            if (allowedKeys == null || allowedKeys.isEmpty()) {
                Logger3.debug(logTag, StringCrypto.encrypt("")
                                      + type
                                      + StringCrypto.encrypt(""));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158827555L) {
                    System.out.println(elapsed + "");
                }
                return true;
            }

            // key 在列表中则不允许
            boolean should = !pc.allowedKeys.contains(positionKey);
            Logger3.debug(logTag,
                    StringCrypto.encrypt("")
                            + positionKey
                            + StringCrypto.encrypt("")
                            + type
                            + StringCrypto.encrypt("")
                            + should);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827555L) {
                System.out.println(elapsed + "");
            }
            return should;
        }

        Logger3.debug(logTag,
                StringCrypto.encrypt("")
                        + type
                        + StringCrypto.encrypt(""));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827555L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * The first match in the success list returns its minCacheAdCount. A match only in the error
     * list returns 0 with a warning, and an unknown type also returns 0. With no config at all,
     * every type gets 0.
     */
    private int getMinCacheCount(int positionType) {
        long start = System.currentTimeMillis();
        // 先在成功的列表里查找
        if (config != null && config.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem cfg : config.poolConfigs) {
                if (positionType == cfg.getAdPositionType()) {
                    int result = cfg.minCacheAdCount;
                    Logger3.debugWithLevel(logTag, StringCrypto.encrypt("") + positionType + StringCrypto.encrypt("") + result, logLevel);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1755158827555L) {
                        System.out.println(elapsed + "");
                    }
                    return result;
                }
            }
        }

        // 再查找错误配置项列表
        if (config != null && config.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem cfg : config.errorPoolConfigs) {
                if (positionType == cfg.getAdPositionType()) {
                    Logger3.warn(logTag,
                            StringCrypto.encrypt("") + cfg.getAdPoolId()
                                    + StringCrypto.encrypt("") + cfg.errorMsg
                                    + StringCrypto.encrypt(""));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1755158827555L) {
                        System.out.println(elapsed + "");
                    }
                    return 0;
                }
            }
        }

        // 未配置
        Logger3.debug(logTag, StringCrypto.encrypt("") + positionType + StringCrypto.encrypt(""));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827555L) {
            System.out.println(elapsed + "");
        }
        return 0;
    }

    /**
     * The type is passed as its decimal string, matching the key format used for pendingCounts.
     */
    private int getAdCount(int positionType) {
        long start = System.currentTimeMillis();

        String key = String.valueOf(positionType);

        int count = LoaderRegistry.getRequestFactory().count(key, false);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827555L) {
            System.out.println(elapsed + "");
        }
        return count;
    }

    /**
     * Despite the name, this returns whether the cached high-eCPM config has expired, and that is
     * what makes fetchConfig refresh it first.
     */
    private boolean isHighEcpmEnabled() {
        long start = System.currentTimeMillis();

        HighEcpmPositionConfigBean cfg = AdConfigCache.getHighEcpmConfig();
        boolean enabled = AdPreloadManager2.getInstance().isConfigExpired(cfg);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827555L) {
            System.out.println(elapsed + "");
        }
        return enabled;
    }

    /**
     * A missing key starts from 0, so the first request for type 5 stores 1 under "5".
     */
    private void incrementCount(String key) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            Integer count = pendingCounts.get(key);
            int n = (count != null ? count : 0) + 1;
            pendingCounts.put(key, n);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827555L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Reads the in-flight count under the read lock and compares it with the minimum. With no
     * requests and a minimum of 0 the result is true, so types with no minimum are always skipped.
     */
    private boolean isCountReached(String key, int positionType) {
        long start = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            int count = pendingCounts.get(key) != null ? pendingCounts.get(key) : 0;
            int minCacheCount = getMinCacheCount(positionType);
            return count >= minCacheCount;
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827555L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * The key is assumed present from incrementCount. The result is floored at 0, so an extra
     * callback cannot drive the count negative.
     */
    private void decrementCount(String key) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            int count = pendingCounts.get(key) - 1;
            pendingCounts.put(key, Math.max(0, count));
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827556L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Reads the flag set by loadPools; true means a pass is walking a pool list.
     */
    private boolean isPending() {
        long start = System.currentTimeMillis();
        boolean pending = this.pending.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827555L) {
            System.out.println(elapsed + "");
        }
        return pending;
    }

    /**
     * Reads the flag set by scheduleRetry; true means a retry delay has not yet ended.
     */
    private boolean isLoading() {
        long start = System.currentTimeMillis();
        boolean isLoading = loading;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827555L) {
            System.out.println(elapsed + "");
        }
        return isLoading;
    }
}
