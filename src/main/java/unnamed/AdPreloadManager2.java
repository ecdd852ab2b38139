/*
 * Keeps ad positions stocked by loading ads for each configured position whose cached count is
 * below its minimum. A position config is read from local storage, refetched remotely when absent
 * or when the last remote success is more than 12 hours old, and flattened into a queue. The queue
 * is drained in batches, one controller per position. A lock-guarded set of in-flight position
 * keys stops duplicate loads, and a synchronized pending set stops duplicate delayed retries. Each
 * finished load starts the next queued item, and a position still short is retried after a delay
 * that grows with its attempt count. An AtomicBoolean marks a full run; when the queue and
 * in-flight set are both empty it is cleared and AdPreloadManager4 is started.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class AdPreloadManager2 {

    // ==================== 常量字段 ====================
    private static final String logTag = StringCipher.encrypt("");


    // ==================== 实例字段 ====================


    /** 配置有效期 12小时 毫秒数。 */
    private static final long MAX_REQUEST_INTERVAL_MILLIS = 12 * 60 * 60 * 1000L;
    /** 最后一次配置信息成功获取的时间戳。单位是毫秒。 */
    private long lastConfigTime;
    /**
     * Stamped at the start of every config fetch and handed to each loader through
     * setHighEcpmConfig, together with lastFetchTime.
     */
    private long lastRequestTime;
    /**
     * Updated on every config resolution, whether the remote fetch succeeded, failed or was
     * skipped because the local config was still fresh.
     */
    private long lastFetchTime;
    /** 待加载缓存队列 */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> cachedItems = new ArrayList<>();
    // 正在加载的广告位
    private final Set<String> loadedPositionKeys = new HashSet<>();
    // 记录各个位置的尝试次数。单独保存。
    private final Map<String, Integer> attemptCounts = new HashMap<>();
    // 线程安全的哈希集合
    private final Set<String> pendingPositions = Collections.synchronizedSet(new HashSet<String>());
    // 读写锁
    private final ReadWriteLock listLock = new ReentrantReadWriteLock();
    /**
     * Plain list, notified in registration order once per successful load from either load path.
     */
    private final List<Consumer2<ScoredItem>> listeners = new ArrayList<>();
    /**
     * True while a full refresh run is active; checkCacheAndReload does nothing while it is set,
     * and every path that ends a run or fails its fetch clears it.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);


    // ==================== 内部类 ====================
public static class SingletonHolder {
        // JVM保证类加载的线程安全性
        private static final AdPreloadManager2 instance = new AdPreloadManager2();

        /**
         * The instance is created when SingletonHolder is first initialized, which is on the first
         * call here or through the outer getInstance.
         */
        public static AdPreloadManager2 getInstance() {
            return instance;
        }
    }

    // ==================== 方法 ====================

    // 读取本地配置后交给 resolveConfig 处理
    private void fetchConfig(DownloadCallback callback) {
        // Runs on the background thread started by fetchItems, so the local read happens off the
        // main thread; resolveConfig and therefore every callback then run on the main thread.
        final HighEcpmPositionConfigBean bean = AdConfigCache.getHighEcpmConfig();
        ThreadHelper.runOnMainThread(() -> resolveConfig(bean, callback));
    }

    /**
     * 真预加载。移除缓存已经足够的广告位，然后按批次数量加载剩余的广告位。
     */
    private void preloadItems(int batchSize) {
        // Nothing to load: the run ends at once, the loading flag is cleared and AdPreloadManager4
        // takes over.
        if (cachedItems == null || cachedItems.isEmpty()) {
            Logger3.info(logTag, StringCipher.encrypt(""));
            loading.compareAndSet(true,false);
            AdPreloadManager4.getInstance().startLoading();
            return;
        }
        // First pass drops positions whose cache already meets minCacheCount, so only short
        // positions reach loadItem.
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> toRemove = new ArrayList();
        for(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item:cachedItems){
            if(hasEnoughCache(item)){
                toRemove.add(item);
            }
        }
        // If every position was already stocked, this leaves the queue empty and the run ends the
        // same way as an empty queue.
        cachedItems.removeAll(toRemove);
        if (cachedItems.isEmpty()) {
            Logger3.info(logTag, StringCipher.encrypt(""));
            AdPreloadManager4.getInstance().startLoading();
            loading.compareAndSet(true,false);
            return;
        }
        //总数少于批处理数量：使用剩余所有
        int realBatchSize = Math.min(cachedItems.size(), batchSize);
        // 预加载指定数量的位置
        for (int i = 0; i < realBatchSize; i++) {
            // loadItem can consume more than one entry when it skips an in-flight key and chains
            // to preloadNextItem, so the queue may empty before the loop count is reached.
            if (cachedItems.isEmpty()){
                return;
            }
            // 取首个
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config = cachedItems.get(0);
            loadItem(config);
        }
    }

    /**
     * 检查缓存是否充足
     */
    private boolean hasEnoughCache(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem position) {
        // The string form of the position type is the key used by the in-flight set, the pending
        // set and the attempt map.
        String positionId = String.valueOf(position.getAdPositionType());
        AdLoaderStore configFactory = LoaderRegistry.getConfigFactory();
        // 当前缓存数量
        int cacheCount = configFactory.count(positionId, true);
        boolean sufficient = cacheCount >= position.minCacheCount;
        Logger3.debug(logTag, StringCipher.encrypt("")+positionId+StringCipher.encrypt("")
                +cacheCount+StringCipher.encrypt("")+ position.minCacheCount);
        return sufficient;
    }

    /**
     * Each listener gets its own new ScoredItem built from the loader info and the position type.
     */
    private void notifyListeners(AdRequest info, int positionType) {
        for (Consumer2<ScoredItem> listener : listeners) {
            listener.accept(new ScoredItem(info,2,positionType));
        }
    }
    /**
     * 执行延迟加载逻辑
     */
    private void executeDelayedLoad(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem position, String positionKey,
                                    int currentAttempt) {
        // Runs on the main thread after the delay posted by handleLoadResult; it either settles
        // the position or starts another load for it.
        Logger3.debug(logTag, StringCipher.encrypt("")+position.getAdPositionType()+
                StringCipher.encrypt(""));
        // 检查缓存是否已补充（延迟期间可能已被其他线程补充）
        if (hasEnoughCache(position)) {
            Logger3.debug(logTag, StringCipher.encrypt("")+position.getAdPositionType()+
                    StringCipher.encrypt(""));
            // Cache was filled during the wait, so the count goes back to 0 and no further retry
            // is made.
            resetAttemptCount(positionKey);
            pendingPositions.remove(positionKey);
        } else {
            // 记录当前尝试次数（供下次计算使用）
            putAttemptCount(positionKey, currentAttempt);
            // Pending is cleared before the reload so that the handleLoadResult triggered by that
            // load is not stopped by its duplicate guard; the stored attempt makes the next delay
            // use attempt + 1.
            pendingPositions.remove(positionKey);
            // 缓存仍不足，继续加载
            loadPositionIfNeeded(positionKey);
        }
    }
    /**
     * 广告加载完成后预加载下一个。
     */
    private void preloadNextItem() {
        // 存在等待加载的缓存条目
        if (!cachedItems.isEmpty()) {
            // 取首个
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config = cachedItems.get(0);
            // Called from both load callbacks and from loadItem's skip path; it takes the queue
            // head, and loadItem removes it.
            loadItem(config);
            // 全部加载完毕。
        } else if (!hasLoadedKeys()) {
            // A run ends only when the queue is empty and no load is in flight; while loads
            // remain, the last one to finish reaches this branch.
            Logger3.debug(logTag, StringCipher.encrypt(""));
            loading.compareAndSet(true, false);
            AdPreloadManager4.getInstance().startLoading();
        }
    }
    // 计算延迟时间逻辑（独立计算）
    public static int computeDelay(int currentAttempt,
                            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config) {
        // 动态计算间隔（基于当前失败次数）
        // 时长范围（秒）
        int durationRange = config.maxDuration - config.minDuration;
        // 总级别差1级。
        int levelTotal = Math.max(1, config.stepCount - 1);
        // Integer division: minDuration 5, maxDuration 65 and stepCount 4 give a range of 60 over
        // 3 levels, so a step of 20 seconds. A stepCount of 0 or 1 gives one level, so the step is
        // the whole range.
        int divideValue = durationRange / levelTotal;
        // 计算当前级别的延迟时间（失败x次则+(x-1)）
        int levelIndex = currentAttempt - 1; // 0级表示初始间隔
        // With the numbers above, attempt 1 gives 5 seconds, attempt 3 gives 5 + 2 × 20 = 45
        // seconds, and attempt 5 gives 85 seconds, which the next line caps to 65.
        int currentDelaySec = config.minDuration + levelIndex * divideValue;
        // 超过最大值，则以最大值为准。
        currentDelaySec = Math.min(currentDelaySec, config.maxDuration);
        Logger3.debug(logTag, StringCipher.encrypt("")+config.minDuration+StringCipher.encrypt("")+config.maxDuration+
                StringCipher.encrypt("")+config.stepCount+
                StringCipher.encrypt("")+divideValue+
                StringCipher.encrypt("")+currentDelaySec+StringCipher.encrypt(""));
        // Seconds are turned into milliseconds for postToMainDelayed, for example 45 seconds
        // becomes 45000.
        return (currentDelaySec * 1000);
    }

    /**
     * The entry is created as 0 first, so the unboxing get never sees a missing or null value.
     */
    private int getAttemptCount(String positionKey) {
        initAttemptCount(positionKey);
        return attemptCounts.get(positionKey);
    }

    /**
     * 判断此广告位是否正在加载。
     */
    private boolean hasLoadedKey(String key) {
        // Read lock lets several checks run together while excluding addLoadedKey and
        // removeLoadedKey.
        listLock.readLock().lock();
        try {
            boolean contains = loadedPositionKeys.contains(key);
            return contains;
        } finally {
            listLock.readLock().unlock();
        }
    }

    /**
     * 在未过期的配置中查找指定广告位类型的配置项。
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findConfigItem(String positionType) {
        // Returns null when the local config counts as expired (null bean, or no remote success
        // within 12 hours) or when no item's type string equals positionType.
        HighEcpmPositionConfigBean bean = AdConfigCache.getHighEcpmConfig();
        if (!isConfigExpired(bean)) {
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : collectConfigItems(bean)) {
                if (String.valueOf(item.getAdPositionType()).equals(positionType)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * 重置指定位置的尝试次数
     */
    private void resetAttemptCount(String positionKey) {
        // 重置指定位置的尝试次数
        putAttemptCount(positionKey, 0);
        // Stores 0 instead of removing the key, so the next retry is attempt 1 and waits only
        // minDuration.
        Logger3.debug(logTag, StringCipher.encrypt("")+positionKey+StringCipher.encrypt(""));
    }

    private void addLoadedKey(String key) {
        listLock.writeLock().lock();
        try {
            loadedPositionKeys.add(key);
        } finally {
            listLock.writeLock().unlock();
        }
    }

    /**
     * True while any load is in flight; preloadNextItem uses it to decide whether the run is over.
     */
    private boolean hasLoadedKeys() {
        // 获取读锁
        listLock.readLock().lock();
        try {
            // 在读锁内操作集合大小
            int size = loadedPositionKeys.size();
            return size>0;
        } finally {
            // 确保在finally块中释放锁
            listLock.readLock().unlock();
        }
    }

    /**
    拉取广告列表，尽可能一次性快速完成，集中一块处理，而不进行一个广告，拉取一次广告列表的频繁操作。
     */
    private void fetchItems(DownloadCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>callback ){
        // Stamped before the background hop, so loaders started from this fetch carry the time the
        // fetch was triggered.
        lastRequestTime =System.currentTimeMillis();
        BackgroundExecutor.executeOnBackground(()->{
            fetchConfig(callback);
        });
    }

    /**
     * 重新获取高价广告配置并开始预加载。用于所有位置重新刷新。
     */
    public void refreshItems(final int skipSize){
        // Sets the run flag; if it is already true the call leaves it unchanged and the refresh
        // still goes ahead.
        loading.compareAndSet(false, true);
        fetchItems(new DownloadCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                // 更新缓存
                cachedItems = items;
                // skipSize is used as the batch size, so it sets how many loads start at once from
                // the refreshed queue.
                preloadItems(skipSize);
            }
            @Override
            public void onFail(String error) {
                Logger3.info(StringCipher.encrypt(""),
                        StringCipher.encrypt("")+error);
                // Clearing the flag on failure lets checkCacheAndReload work again after a refresh
                // that got no config.
                loading.compareAndSet(true,false);
            }
        });
    }

    /**
     * Shared result step for both load paths; it decides whether the position needs a delayed
     * retry and schedules at most one at a time.
     */
    private void handleLoadResult(
            boolean success,
            String positionKey,
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // 1. 重置状态
        if (success) {
            // On success the count restarts at 0 so any follow-up retry uses the shortest delay;
            // on failure the count is kept so the delay keeps growing.
            resetAttemptCount(positionKey);
        }
        // 如果成功后的缓存已经足够。
        if (hasEnoughCache(item)) {
            // Cache at or above minimum means no retry, and the stored attempt count stays as it
            // is.
            Logger3.debug(logTag, StringCipher.encrypt("")+
                    item.getAdPositionType()+StringCipher.encrypt(""));
            return;
        }
        // 2. 防重机制：同一位置已在等待加载
        if (pendingPositions.contains(positionKey)) {
            // A retry is already scheduled for this key, so a second one is not posted.
            Logger3.warn(logTag, StringCipher.encrypt("")+positionKey+
                    StringCipher.encrypt(""));
            return;
        }
        // A stored count of 2 gives attempt 3, and the delay for attempt 3 is computed next.
        int currentAttempt = getAttemptCount(positionKey);
        int nextAttempt = currentAttempt + 1;
        // 4. 计算延迟时间（自定义逻辑）
        int currentDelay = computeDelay(nextAttempt,item);
        // The delayed task and the pending mark that follows both use nextAttempt;
        // executeDelayedLoad later stores it as the new count.
        Logger3.info(logTag, StringCipher.encrypt("")+positionKey+
                        StringCipher.encrypt("")+currentDelay+StringCipher.encrypt("")+nextAttempt);
        // 5. 执行延迟加载
        ThreadHelper.postToMainDelayed(() -> executeDelayedLoad(item, positionKey, nextAttempt), currentDelay);
        // 6. 添加到延迟加载队列（防重复）
        pendingPositions.add(positionKey);
    }
    /**
     * 加载一个广告。并判断这个广告已经被加载了等。
     */
    private void loadItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // The type string is the dedupe key across both load paths, so a position loading through
        // requestAdForItem is also skipped here.
        String positionKey = String.valueOf(item.getAdPositionType());
        String poolId = item.getAdPoolId();
        // 检查现在是否已经在加载这个广告，防止重复
        if (hasLoadedKey(positionKey)) {
            // Already in flight: the item is dropped from the queue and the next one starts, so
            // the batch keeps moving.
            Logger3.info(logTag, StringCipher.encrypt("")+positionKey+
                    StringCipher.encrypt("")+poolId);
            // 从待加载队列移除
            cachedItems.remove(item);
            // 直接加载下一个
            preloadNextItem();
            return;
        }
        // Each load gets a new controller and reporter bound to this item's pool id.
        TokenWrapper reporter = new TokenWrapper(poolId);
            AdController4 loader = new AdController4(SdkManager.getApplication(), reporter,new ViewState());
            // On success the in-flight mark is cleared first, so preloadNextItem and the retry
            // check see the position as idle before listeners are told.
            NoOpAdListener loadListener = new NoOpAdListener() {
                @Override
                public void onAdLoaded() {
                    Logger3.info(StringCipher.encrypt(""),
                            StringCipher.encrypt("")+positionKey+StringCipher.encrypt("")+poolId);
                    // 移除加载中标记
                    removeLoadedKey(positionKey);
                    // 直接加载下一个
                    preloadNextItem();
                    // 返回当前position的score数据。
                    notifyListeners(loader.getLoaderInfo(), item.getAdPositionType());
                    // 检测是否需要继续加载
                    notifyAdResult(true,positionKey,item);
                }
                @Override
                public void onAdFailed(String error) {
                    // On failure the next queued item still starts, but a retry is considered only
                    // when the item has ad configs or bid configs.
                    Logger3.warn(StringCipher.encrypt(""),
                            StringCipher.encrypt("")+positionKey+StringCipher.encrypt("")+poolId);
                    // 移除加载中标记
                    removeLoadedKey(positionKey);
                    // 直接加载下一个
                    preloadNextItem();
                    // 检测是否需要继续加载
                    ArrayList<PositionConfigBean.PositionConfigItem> adConfigs = item.getAdConfig();
                    ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = item.getBidConfigs();
                    // 没有任何广告配置时不再重试
                    boolean noAdConfig=adConfigs==null||adConfigs.isEmpty();
                    boolean noBidConfig=bidConfigs==null||bidConfigs.isEmpty();
                    // An item with an empty ad config list and a null bid list gives false, so
                    // that position gets no retry from this load.
                    boolean hasPrice = !noAdConfig || !noBidConfig;
                    if(hasPrice){
                        notifyAdResult(false,positionKey,item);
                    }
                }
            };
            // The listener is attached before setHighEcpmConfig, which starts the load according
            // to the comment below it.
            loader.initRequestor(loadListener);
            Logger3.info(logTag,StringCipher.encrypt("")+positionKey+StringCipher.encrypt("")+poolId);
            loader.setSceneName(StringCipher.encrypt("")+poolId);
            // 广告加载触发==正式加载。
            loader.setHighEcpmConfig(item,lastRequestTime,lastFetchTime);
            // 加入加载集合,防止重复操作。 由广告Key确认。
            cachedItems.remove(item);
            // Marked as in flight after removal from the queue; both listener callbacks clear the
            // mark through removeLoadedKey.
            addLoadedKey(positionKey);

    }

    /**
     * 同步配置到工厂。才继续同步广告列表数据。
     */
    private void resolveConfig(HighEcpmPositionConfigBean existBean, DownloadCallback callback) {
        // Expired or missing config goes to the remote fetch. On success the config and fetch
        // times are stamped, items are passed on and the bean is saved. On failure the error is
        // reported and the local bean is used, or the callback fails when there is none.
        if(isConfigExpired(existBean)) {
            AdConfigLoader.getInstance(SdkManager.getApplication()).fetchHighEcpmConfig(new BidCallback<HighEcpmPositionConfigBean>() {
                public void onSuccess(HighEcpmPositionConfigBean bean) {
                    setLastConfigTime(System.currentTimeMillis());
                    setLastFetchTime(System.currentTimeMillis());
                    // 更新策略数据
                    BottomAdPoolManager.getInstance().updateConfig(bean);
                    // 回调，启动自动加载
                    callback.onSuccess(collectConfigItems(bean));
                    // 保存请求返回的配置到本地
                    AdConfigCache.saveHighEcpmConfig(bean);
                }
                public void onFail(String error) {

                    setLastFetchTime(System.currentTimeMillis());
                    // 上报请求失败
                    ErrorInfo2 crashInfo = new ErrorInfo2();
                    crashInfo.tag = StringCipher.encrypt("");
                    crashInfo.message = error;
                    AdErrorReporter.reportSerializable(crashInfo);
                    // 请求失败则使用本地缓存的配置。
                    if (existBean != null) {
                        // 更新策略数据
                        BottomAdPoolManager.getInstance().updateConfig(existBean);
                        // 立即拉取广告
                        callback.onSuccess(collectConfigItems(existBean));
                    } else {
                        callback.onFail(error);
                    }
                }
            });
        }else{
            // Fresh local config: only the fetch time moves, so expiry is still measured from the
            // last remote success.
            setLastFetchTime(System.currentTimeMillis());
            // 更新策略数据
            BottomAdPoolManager.getInstance().updateConfig(existBean);
            // 回调，启动自动加载
            callback.onSuccess(collectConfigItems(existBean));
        }
    }

    /**
     * 移除广告位的加载中标记。
     */
    private void removeLoadedKey(String key) {
        listLock.writeLock().lock();
        try {
            loadedPositionKeys.remove(key); // 在写锁内操作
        } finally {
            listLock.writeLock().unlock();
        }
    }

    /**
     * 强制刷新策略，拉取广告列表。
     */
    public void fetchConfigAndItems(DownloadCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        // Always fetches remotely whatever the expiry, and its callbacks run on whichever thread
        // AdConfigLoader uses, because no main-thread hop is made here.
        lastRequestTime = System.currentTimeMillis();
        // The local bean is read before the request, so the fallback is the config stored at call
        // time.
        final HighEcpmPositionConfigBean bean = AdConfigCache.getHighEcpmConfig();
        // 更新策略,更新策略失败则以以前的策略为准。
        AdConfigLoader.getInstance(SdkManager.getApplication()).fetchHighEcpmConfig(new BidCallback<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean configBean) {
                setLastConfigTime(System.currentTimeMillis());
                setLastFetchTime(System.currentTimeMillis());
                // 更新策略数据
                BottomAdPoolManager.getInstance().updateConfig(configBean);
                // 回调，启动自动加载
                callback.onSuccess(collectConfigItems(configBean));
                // 保存请求返回的配置到本地
                AdConfigCache.saveHighEcpmConfig(configBean);
            }

            @Override
            public void onFail(String error) {
                setLastFetchTime(System.currentTimeMillis());
                // 上报请求失败
                ErrorInfo2 crashInfo = new ErrorInfo2();
                crashInfo.tag = StringCipher.encrypt("");
                crashInfo.message = error;
                AdErrorReporter.reportSerializable(crashInfo);
                // 请求失败则使用本地缓存的配置。
                if (bean != null) {
                    Logger3.info(StringCipher.encrypt(""), StringCipher.encrypt(""));
                    // 更新策略数据
                    BottomAdPoolManager.getInstance().updateConfig(bean);
                    // 立即拉取广告
                    callback.onSuccess(collectConfigItems(bean));
                } else {
                    Logger3.info(StringCipher.encrypt(""), StringCipher.encrypt(""));
                    callback.onFail(error);
                }
            }
        });
    }

    // 私有方法，用于收集广告配置项
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectConfigItems(HighEcpmPositionConfigBean configBean) {
        // Pool entries come first and error-pool entries after them, so queue order follows that;
        // null or empty lists are skipped and the result may be empty. The bean's fields are read
        // directly, so it must not be null.
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> allConfigItems = new ArrayList<>();
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> poolConfigs = configBean.poolConfigs;
        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorPoolConfigs = configBean.errorPoolConfigs;
        if (poolConfigs != null && !poolConfigs.isEmpty()) {
            allConfigItems.addAll(poolConfigs);
        }
        if (errorPoolConfigs != null && !errorPoolConfigs.isEmpty()) {
            allConfigItems.addAll(errorPoolConfigs);
        }
        return allConfigItems;
    }

    /**
     * Delegates to the holder, so every caller shares one instance.
     */
    public static AdPreloadManager2 getInstance() {
        return SingletonHolder.getInstance();
    }

    // 配置为空或超过12小时未更新时视为过期
    public boolean isConfigExpired(HighEcpmPositionConfigBean configBean) {
        // 以距离上次请求就是否为12小时，为间隔。
        return System.currentTimeMillis() - lastConfigTime > MAX_REQUEST_INTERVAL_MILLIS || configBean == null;
    }

    /**
     * Covers both a missing key and a key mapped to null, setting either one to 0.
     */
    private void initAttemptCount(String positionKey) {
        // 初始化
        if (attemptCounts.containsKey(positionKey)) {
            if(attemptCounts.get(positionKey)==null){
                attemptCounts.put(positionKey,0);
            }
        } else {
            attemptCounts.put(positionKey,0);
        }
    }

    private void putAttemptCount(String positionKey,int count){
        attemptCounts.put(positionKey,count);
    }

    /**
     * Direct pass-through, so both load paths share the same retry handling.
     */
    private void notifyAdResult(boolean success,String positionKey, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        handleLoadResult(success, positionKey, item);
    }

    /**
     * 检查是否还需要加载这个广告类型。
     */
    public void loadPositionIfNeeded(String positionType) {
        // Does nothing until AdPreloadManager4 reports that initialization has started; this is
        // also the reload path used by delayed retries.
        if (!AdPreloadManager4.getInstance().isInitStarted()){
            Logger3.warn(logTag,
                    StringCipher.encrypt("")+positionType+StringCipher.encrypt("")
            );
            return;
        }
        Logger3.info(logTag,StringCipher.encrypt("")+positionType);
        // Uses fetchItems, so a remote fetch happens only when the local config is expired.
        fetchItems(new DownloadCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                if (items == null || items.isEmpty()) {
                    Logger3.info(StringCipher.encrypt(""), StringCipher.encrypt("") + positionType + StringCipher.encrypt(""));
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config : items) {
                    // Only the first item whose type string matches is handled; later duplicates
                    // are ignored.
                    if (positionType.equals(String.valueOf(config.getAdPositionType()))) {
                        // 对策查看是否缓存完毕，是则不加载。否则继续加载下一个。
                        if (!checkCacheSufficient(config)) {
                            // Goes through requestAdForItem, which neither touches the queue nor
                            // chains to preloadNextItem.
                            requestItem(config);
                        } else {
                            Logger3.debug(StringCipher.encrypt(""), StringCipher.encrypt("")+config.getAdPositionType()+StringCipher.encrypt(""));
                        }
                        return;
                    }
                }
                // No matching type means nothing is loaded and no retry is scheduled.
                Logger3.info(StringCipher.encrypt(""), StringCipher.encrypt("") + positionType + StringCipher.encrypt(""));
            }

            @Override
            public void onFail(String error) {
                Logger3.info(StringCipher.encrypt(""),StringCipher.encrypt("")+error);
            }
        });
    }

    /**
     * 强制刷新策略后加载指定广告位。
     */
    public void loadPositionById(final String positionType){
            // Same matching as loadPositionIfNeeded, but it always refreshes remotely first and
            // skips the initialization check.
            Logger3.info(logTag,
                    StringCipher.encrypt("")+positionType);
            fetchConfigAndItems(new DownloadCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                @Override
                public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                    if (items == null || items.isEmpty()) {
                        Logger3.info(StringCipher.encrypt(""),
                                StringCipher.encrypt("")+positionType+StringCipher.encrypt(""));
                        return;
                    }
                    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config : items) {
                        if (positionType.equals(String.valueOf(config.getAdPositionType()))) {
                            // 对策查看是否缓存完毕，是则不加载。否则继续加载下一个。
                            if (!checkCacheSufficient(config)) {
                                requestItem(config);
                            } else {
                                Logger3.debug(StringCipher.encrypt(""), StringCipher.encrypt("")+positionType+StringCipher.encrypt(""));
                            }
                            return;
                        }
                    }
                    Logger3.info(StringCipher.encrypt(""),
                            StringCipher.encrypt("")+positionType+StringCipher.encrypt(""));
                }
                @Override
                public void onFail(String error) {
                    Logger3.info(StringCipher.encrypt(""),StringCipher.encrypt("")+error);
                }
            });
    }

    /**
     * 设置上次配置保存时间。
     */
    private long setLastConfigTime(long lastConfigTime) {
        // Assigns the field and returns the value that was assigned.
        return this.lastConfigTime = lastConfigTime;
    }

    /**
     * 设置上次获取配置的时间。
     */
    private long setLastFetchTime(long lastFetchTime) {
        return this.lastFetchTime = lastFetchTime;
    }

    /**
     * 对策查看是否缓存完毕，是则不加载。否则继续加载。
     */
    private boolean checkCacheSufficient(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        return hasEnoughCache(item);
    }

    /**
     * Loads a single position outside the queue; unlike loadItem it passes null instead of a
     * ViewState and reports every failure to handleLoadResult.
     */
    private void requestAdForItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        String positionType = String.valueOf(item.getAdPositionType());
        String poolId = item.getAdPoolId();
        TokenWrapper reporter = new TokenWrapper(poolId);
        // A key already in flight from either path is skipped, with no retry.
        if (hasLoadedKey(positionType)) {
            Logger3.info(logTag, StringCipher.encrypt("")+positionType+StringCipher.encrypt("")+poolId);
            return;
        }
        AdController4 loader = new AdController4(SdkManager.getApplication(), reporter, null);
        NoOpAdListener loadListener = new NoOpAdListener() {
            @Override
            public void onAdLoaded() {
                Logger3.info(StringCipher.encrypt(""),
                        StringCipher.encrypt("")+poolId);

                removeLoadedKey(positionType);

                notifyListeners(loader.getLoaderInfo(), item.getAdPositionType());
                notifyAdResult(true,positionType,item);
            }
            @Override
            public void onAdFailed(String error) {
                Logger3.info(StringCipher.encrypt(""),
                        StringCipher.encrypt("")+poolId);
                removeLoadedKey(positionType);
                notifyAdResult(false,positionType,item);
            }
        };
        loader.initRequestor(loadListener);
        Logger3.info(logTag,StringCipher.encrypt("")+poolId);
        // 广告加载触发。
        loader.setHighEcpmConfig(item,lastRequestTime,lastFetchTime);
        // Marked after the load starts; both callbacks clear it before handling the result.
        addLoadedKey(positionType);
    }

    /**
     * 请求一个广告。
     */
    private void requestItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config) {
        requestAdForItem(config);
    }

    /**
     * Adding the same listener twice means it is notified twice per load; unregisterListener
     * removes one occurrence.
     */
    public void registerListener(Consumer2<ScoredItem> listener) {
        listeners.add(listener);
    }

    public boolean unregisterListener(Consumer2<ScoredItem> listener) {
        return listeners.remove(listener);
    }

    /**
     * 在未全量预加载且未等待延迟加载时，缓存不足则重新加载此广告位。
     */
    public void checkCacheAndReload(String positionType, String source) {
        // Three gates apply: an active full run, a retry already pending for this type, and enough
        // cache. Only a position that passes the first two and is short or unknown is reloaded.
        if (loading.get()) {
            Logger3.warn(logTag,
                    StringCipher.encrypt(""));
            return;
        }
        if (pendingPositions.contains(positionType)) {
            Logger3.warn(logTag,
                    StringCipher.encrypt("") + positionType
                    + StringCipher.encrypt(""));
            return;
        }
        // A null item means the local config is expired or lacks this type; either case triggers a
        // forced remote refresh through loadPositionById.
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findConfigItem(positionType);
        if (item == null || !hasEnoughCache(item)) {
            Logger3.debug(logTag,
                    StringCipher.encrypt("") + source
                    + StringCipher.encrypt("") + positionType
                    + StringCipher.encrypt(""));
            // getInstance() returns this same shared instance.
            getInstance().loadPositionById(positionType);
        }
    }

    /**
     * Returns false only when the pool config matching the position's type has a non-empty
     * allowedKeys list that contains adKey; every other case returns true.
     */
    public boolean checkPositionAllowed(String adKey, PositionConfigBean positionConfigBean) {
        AdConfig adConfigData = AdConfigCache.loadShowCountData();
        // 对策为空、或者未配置位置，则全部请求
        if(positionConfigBean!=null){
            if(adConfigData!=null&&adConfigData.poolConfigs!=null&&adConfigData.poolConfigs.size()!=0) {
                // Debug mode only: dumps each pool's type and key list to the log, with no effect
                // on the result.
                if(SdkManager.isDebugConfig()) {
                    StringBuilder allowedStringBuilder = new StringBuilder();
                    allowedStringBuilder.append(StringCipher.encrypt(""));
                    for (AdConfig.PoolConfig config : adConfigData.poolConfigs) {
                        allowedStringBuilder.append(StringCipher.encrypt("")).append(config.adPositionType).append(StringCipher.encrypt(""));
                        if (config.allowedKeys != null) {
                            for (String id : config.allowedKeys) {
                                allowedStringBuilder.append(id).append(StringCipher.encrypt(""));
                            }
                        }
                        allowedStringBuilder.append(StringCipher.encrypt(""));
                    }
                    Logger3.debug(logTag, allowedStringBuilder.toString());
                }
                // The first pool config whose adPositionType equals this type decides the result.
                int currentType = positionConfigBean.getAdPositionType();
                for (AdConfig.PoolConfig config : adConfigData.poolConfigs) {
                    if (currentType == config.adPositionType) {
                        if(config.allowedKeys==null||config.allowedKeys.isEmpty()){
                            Logger3.debug(logTag,
                                    StringCipher.encrypt("")+currentType+StringCipher.encrypt(""));
                            return true;
                        }
                        // 检查 config 中的 adIds 集合是否包含指定的 adId
                        boolean allowedPosId = !config.allowedKeys.contains(adKey);
                        Logger3.debug(logTag,
                                StringCipher.encrypt("")+adKey+StringCipher.encrypt("")+currentType +StringCipher.encrypt("")+ allowedPosId);
                        return allowedPosId;
                    }
                }
                // 未配置则按照可以请求处理
                Logger3.debug(logTag,
                        StringCipher.encrypt("")+currentType+StringCipher.encrypt(""));
                // The position has no pool config entry, so the request is allowed.
                return true;
            }
        }
        // Reached when positionConfigBean is null or the show-count data has no pool configs; the
        // request is allowed.
        Logger3.warnWithLevel(logTag, StringCipher.encrypt(""),2);
        return true;
    }
}
