/*
 * Runs ad preloading from a fetched PreLoadBean. requestPreload fetches the config once and stores
 * it. handlePreLoad then starts up to adLoadQueueSize load chains from a copy of the position
 * list. Each loadConfigAd claims a key in a lock-guarded pending set; its callbacks release that
 * key and start the next head entry. checkAndLoad fires the one-time startInit once no config load
 * remains. preloadConfig reloads a single AdChain through the same pending set, and
 * reportAdBidding attaches bid data to a copied controller.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PreLoadBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告预加载管理器
 *
 */
public class AdPreloadManager4 {

    private static final String TAG = 
        StringCrypto.encrypt("")
            ;
    /**
     * Keys whose load is in flight, shared by the config chains and preloadConfig; only touched
     * through the three lock-guarded helpers because HashSet itself is not synchronized.
     */
    private final Set<String> pendingPosIds = new HashSet<>();
    /**
     * Configs whose load has started but not yet reported loaded or failed; checkAndLoad starts
     * init only when this is empty. Being copy-on-write, its toString in the logs cannot throw
     * while callbacks remove entries.
     */
    private final List<PreLoadBean.AdConfigBean> pendingConfigs = new CopyOnWriteArrayList<>();
    /**
     * Last config handed to handlePreLoad, written just before it; null until the first successful
     * fetch, and read by getVAdPosId.
     */
    private PreLoadBean preLoadBean;
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Start-once flags: compareAndSet lets only the first caller of startInit, requestPreload and
     * startLoading run the guarded body; preloadStarted alone is reset, on fetch failure.
     */
    private final AtomicBoolean initStarted = new AtomicBoolean(false);
    private final AtomicBoolean preloadStarted = new AtomicBoolean(false);
    private final AtomicBoolean loadStarted = new AtomicBoolean(false);
    /**
     * Defaults to 3 until handlePreLoad copies adLoadQueueSize in; it is both the number of
     * parallel chains and the count passed to refreshItems.
     */
    private int loadQueueSize = 3;

    /**
     * Starts loading one config, or skips it, and in both cases removes it from rawConfigList so
     * the list only shrinks. A skip moves straight to the next head entry in the same call; a
     * started load continues the chain from its callback instead.
     */
    private void loadConfigAd(final List<PreLoadBean.AdConfigBean> rawConfigList, final PreLoadBean.AdConfigBean config, final boolean forcePreload) {
        // Timing wrapper repeated in every method: it measures elapsed milliseconds around the
        // body and prints the cost only when it exceeds the fixed threshold, without changing the
        // result or any thrown exception.
        var traceStart = System.currentTimeMillis();
        try{
        final String adPosId = config.adPosId;
        final String vAdPosId = config.vAdPosId;
        // The virtual id wins when present: adPosId "A" with empty vAdPosId gives key "A", with
        // vAdPosId "V" gives "V".
        final String key = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;
        // 正在加载相同广告位，不重复加载
        if (LoaderRegistry.getTaskFactory().contains(key)) {
            Logger3.info(TAG, 
                StringCrypto.encrypt("") + adPosId + StringCrypto.encrypt("") + vAdPosId);
            // Removing before recursing matters: loadFirstAd always takes index 0, so leaving the
            // config in place would pick it again and recurse without end.
            rawConfigList.remove(config);
            loadFirstAd(rawConfigList, forcePreload);
            return;
        }

        // 当前广告位正在预加载，不重复加载
        if (isPendingPosId(key)) {
            Logger3.info(TAG, 
                StringCrypto.encrypt("") + adPosId + StringCrypto.encrypt("") + vAdPosId);
            rawConfigList.remove(config);
            loadFirstAd(rawConfigList, forcePreload);
        } else {
            // The key is claimed before the controller exists, so a preloadConfig or another chain
            // seeing the same key skips it while this load runs.
            addPendingPosId(key);
            final TokenWrapper reporter = new TokenWrapper(adPosId);
            final AdController4 controller = new AdController4(
                SdkManager.getApplication(), reporter, new ViewState(), new NoOpAdListener() {
                // Releases the key and the pending entry, then starts the next head entry before
                // calling checkAndLoad. Because a newly started load is added to pendingConfigs
                // first, init fires only after the last chain finishes.
                @Override
                public void onAdLoaded() {
                    var traceStart = System.currentTimeMillis();
                    try{
                    super.onAdLoaded();
                    removePendingPosId(key);
                    pendingConfigs.remove(config);
                    Logger3.info(
                        StringCrypto.encrypt(""), 
                        StringCrypto.encrypt("") + adPosId + StringCrypto.encrypt("") + vAdPosId);
                    Logger3.info(StringCrypto.encrypt(""), 
                        StringCrypto.encrypt("") + pendingConfigs.size() + StringCrypto.encrypt("") + pendingConfigs.toString());
                    loadFirstAd(rawConfigList, forcePreload);
                    checkAndLoad(forcePreload);
                    }finally{
                        long traceEnd = System.currentTimeMillis();
                        long cost = traceEnd - traceStart;
                        if (cost > 1755158827540L) { System.out.println(cost + "");
                    }
                    }
                }

                // Handled exactly like success, so a failed position still frees its key and keeps
                // the chain moving instead of stalling the queue.
                @Override
                public void onAdFailed(String error) {
                    var traceStart = System.currentTimeMillis();
                    try{
                    super.onAdFailed(error);
                    removePendingPosId(key);
                    pendingConfigs.remove(config);
                    Logger3.info(
                        StringCrypto.encrypt(""), 
                        StringCrypto.encrypt("") + adPosId + StringCrypto.encrypt("") + vAdPosId);
                    Logger3.info(StringCrypto.encrypt(""), 
                        StringCrypto.encrypt("") + pendingConfigs.size() + StringCrypto.encrypt("") + pendingConfigs.toString());
                    loadFirstAd(rawConfigList, forcePreload);
                    checkAndLoad(forcePreload);
                    }finally{
                        long traceEnd = System.currentTimeMillis();
                        long cost = traceEnd - traceStart;
                        if (cost > 1755158827540L) { System.out.println(cost + "");
                    }
                    }
                }
            }
            );
            // Moving the config from the raw list to pendingConfigs before triggering the load
            // means a callback fired during that call finds the entry to remove and won't see it
            // at the head again.
            rawConfigList.remove(config);
            pendingConfigs.add(config);
            // With a virtual id the controller gets resetState, otherwise resetForLoad; this is
            // the only place the two kinds of position diverge.
            if (!TextUtils.isEmpty(vAdPosId)) {
                controller.resetState();
            } else {
                controller.resetForLoad();
            }
            Logger3.info(TAG, StringCrypto.encrypt("") + adPosId + StringCrypto.encrypt("") + vAdPosId);
            Logger3.info(TAG, StringCrypto.encrypt("") + pendingConfigs.size() + StringCrypto.encrypt("") + pendingConfigs.toString());
        }
        
        }finally{
            long traceEnd = System.currentTimeMillis();
            long cost = traceEnd - traceStart;
            if (cost > 1755158827542L) { System.out.println(cost + "");}
        }
    }

    /**
     * 只执行一次，按当前队列大小刷新预加载
     */
    private void startInit() {
        var traceStart = System.currentTimeMillis();
        try{
        if (initStarted.compareAndSet(false, true)) {
            Logger3.info(TAG, 
                StringCrypto.encrypt(""));
            AdPreloadManager2.getInstance().refreshItems(loadQueueSize);
        }
        }finally{
            long traceEnd = System.currentTimeMillis();
            long cost = traceEnd - traceStart;
            if (cost > 1755158827542L) { System.out.println(cost + "");}
        }
    }

    /**
     * Write lock, because HashSet mutation must not overlap reads from isPendingPosId.
     */
    private void removePendingPosId(final String posId) {
        var traceStart = System.currentTimeMillis();
        try{
    lock.writeLock().lock();
    try {
        pendingPosIds.remove(posId);
    } finally {
        lock.writeLock().unlock();
    }
        }finally{
            long traceEnd = System.currentTimeMillis();
            long cost = traceEnd - traceStart;
            if (cost > 1755158827542L) { System.out.println(cost + "");}
        }
    }

    /**
     * Read lock lets concurrent checks proceed together; the return inside try still unlocks in
     * the finally.
     */
    private boolean isPendingPosId(final String posId) {
        var traceStart = System.currentTimeMillis();
        try{
    lock.readLock().lock();
    try {
        return pendingPosIds.contains(posId);
    } finally {
        lock.readLock().unlock();
    }
        }finally{
            long traceEnd = System.currentTimeMillis();
            long cost = traceEnd - traceStart;
            if (cost > 1755158827542L) { System.out.println(cost + "");}
        }
    }

    /**
     * Starts the initial load chains for a fetched config. If the SDK is not initialized it
     * returns early and leaves preloadStarted true, so later requestPreload calls will not fetch
     * again.
     */
    private void handlePreLoad(final PreLoadBean preLoadBean, final boolean forcePreload) {
        var traceStart = System.currentTimeMillis();
        try{
        if (!SdkManager.isSdkInitialized()) {
            Logger3.warn(null, StringCrypto.encrypt(""));
            return;
        }
        // The bean's queue size overwrites the field; a value of 0 makes the loop below run no
        // iterations, so no chain starts.
        final int adLoadQueueSize = preLoadBean.adLoadQueueSize; loadQueueSize = adLoadQueueSize;
        Logger3.infoIfLoggable(TAG,
            StringCrypto.encrypt("") + loadQueueSize, Log.VERBOSE);
        // Copied into a copy-on-write list so the chains' removals never touch
        // preLoadBean.positionList, which getVAdPosId still scans; a null list stays null.
        final List<PreLoadBean.AdConfigBean> rawConfigList = preLoadBean.positionList == null ? null : new CopyOnWriteArrayList<>(preLoadBean.positionList);
        if (Logger3.isLoggable()) {
            Logger3.info(TAG, StringCrypto.encrypt("") + rawConfigList);
        }
        // With nothing to load, checkAndLoad runs at once; with forcePreload true and no pending
        // configs this starts init immediately.
        if (rawConfigList == null || rawConfigList.isEmpty()) {
            Logger3.info(TAG, StringCrypto.encrypt(""));
            checkAndLoad(forcePreload);
            return;
        }
        int len = rawConfigList.size();
        // Example: 5 positions and a queue size of 3 give 3 iterations, each trying to start one
        // chain.
        len = Math.min(len, loadQueueSize);
        for (int i = 0; i < len; i++) {
            // A single loadConfigAd call can skip and consume several entries, so the list may
            // empty before len iterations are done.
            if (rawConfigList.isEmpty()) {
                break;
            }
            // Always the head, since every loadConfigAd call removes the entry it handled.
            final PreLoadBean.AdConfigBean config = rawConfigList.get(0);
            loadConfigAd(rawConfigList, config, forcePreload);
        }
        }finally{
            long traceEnd = System.currentTimeMillis();
            long cost = traceEnd - traceStart;
            if (cost > 1755158827542L) { System.out.println(cost + "");}
        }
    }

    /**
     * Starts init only when loading is forced and no config load is still pending; every other
     * case only logs.
     */
    private void checkAndLoad(boolean forcePreload) {
        var traceStart = System.currentTimeMillis();
        try{
        if (forcePreload && pendingConfigs.isEmpty()) {
            startInit();
        } else if (!forcePreload) {
            Logger3.debug(TAG, 
                StringCrypto.encrypt(""));
        } else {
            Logger3.debug(TAG, 
                StringCrypto.encrypt(""));
        }
        }finally{
            long traceEnd = System.currentTimeMillis();
            long cost = traceEnd - traceStart;
            if (cost > 1755158827542L) { System.out.println(cost + "");}
        }
    }

    private void addPendingPosId(final String posId) {
        var traceStart = System.currentTimeMillis();
        try{
    lock.writeLock().lock();
    try {
        pendingPosIds.add(posId);
    } finally {
        lock.writeLock().unlock();
    }
        }finally{
            long traceEnd = System.currentTimeMillis();
            long cost = traceEnd - traceStart;
            if (cost > 1755158827542L) { System.out.println(cost + "");}
        }
    }

    /**
     * Delegates to the holder class, whose static field the JVM initializes once on first access.
     */
    public static AdPreloadManager4 getInstance() {
        long traceStart = System.currentTimeMillis();
        try{
        return InstanceHolder.getInstance();
        }finally{
            long traceEnd = System.currentTimeMillis();
            long cost = traceEnd - traceStart;
            if (cost > 1755158827542L) { System.out.println(cost + "");
        }
        }
    }

    public static class InstanceHolder {
        private static final AdPreloadManager4 INSTANCE = new AdPreloadManager4();

        private InstanceHolder() {}

        public static AdPreloadManager4 getInstance() {
            var traceStart = System.currentTimeMillis();
            try{
            return INSTANCE;
            }finally{
                long traceEnd = System.currentTimeMillis();
                long cost = traceEnd - traceStart;
                if (cost > 1755158827541L) { System.out.println(cost + "");
            }
            }
        }
    }

    /**
     * 是否开启自动预加载
     */
    public boolean isPreloadStarted() {
        long traceStart = System.currentTimeMillis();
        try{
        return preloadStarted.get();
        }finally{
            long traceEnd = System.currentTimeMillis();
            long cost = traceEnd - traceStart;
            if (cost > 1755158827542L) { System.out.println(cost + "");
        }
        }
    }

    /**
     * 自动补充加载
     */
    public void preloadAd(final AdChain adChain) {
        var traceStart = System.currentTimeMillis();
        try{
        preloadConfig(adChain, true);
        }finally{
            long traceEnd = System.currentTimeMillis();
            long cost = traceEnd - traceStart;
            if (cost > 1755158827542L) { System.out.println(cost + "");}
        }
    }

    public boolean isInitStarted() {
        long traceStart = System.currentTimeMillis();
        try{
        return initStarted.get();
        }finally{
            long traceEnd = System.currentTimeMillis();
            long cost = traceEnd - traceStart;
            if (cost > 1755158827542L) { System.out.println(cost + "");
        }
        }
    }

    /**
     * Loads the bottom ad pool on the first call only; loadStarted is never reset here.
     */
    public void startLoading() {
        var traceStart = System.currentTimeMillis();
        try{
    if (loadStarted.compareAndSet(false, true)) {
        Logger3.info(TAG, 
            StringCrypto.encrypt(""));
        BottomAdPoolManager.getInstance().load();
    }
        }finally{
            long traceEnd = System.currentTimeMillis();
            long cost = traceEnd - traceStart;
            if (cost > 1755158827542L) { System.out.println(cost + "");}
        }
    }

    /**
     * 为广告控制器的副本设置竞价信息
     *
     * @param controller AdController4
     */
    public void reportAdBidding(final AdController4 controller) {
        var traceStart = System.currentTimeMillis();
        try{
        if (controller == null) {
            return;
        }
        final String positionId = controller.getPositionId2();
        final PositionConfigBean configBean = AdConfigCache.getAnyPositionConfig(positionId);
        if (configBean != null) {
            if (configBean.isCacheNotEmptyAutoBidding()) {
                AdLoader adLoader = LoaderRegistry.getStatsFactory().obtainLoaderChecked(
                    controller.getLoadCount(), controller.getPositionId2(), controller.getPositionId(), false);
                if (adLoader == null) {
                    adLoader = LoaderRegistry.getTaskFactory().getLoader(controller.getSlotId());
                }
                if (adLoader == null) {
                    Logger3.debug(TAG, 
                        StringCrypto.encrypt(""));
                    return;
                }
                final String isReady = StringCrypto.encrypt(adLoader.isReady() ? 
                    "" 
                    : 
                    "");
                Logger3.info(StringCrypto.encrypt("") + positionId, 
                    StringCrypto.encrypt("") + isReady
                    + StringCrypto.encrypt("") + adLoader.getSourceConfig().getSourceName()
                        + StringCrypto.encrypt("") + adLoader.getEcpm()
                        + StringCrypto.encrypt("") + adLoader.getPositionId());
                final AdController4 adController4 = AdController4.copyController(controller);
                BidInfo requestConfig = new BidInfo();
                requestConfig.setEcpm(adLoader.getEcpm());
                requestConfig.setSourceType(adLoader.getSourceConfig().getSourceName());
                requestConfig.setPositionId(adLoader.getPositionId());
                requestConfig.setSessionId(adLoader.getSnapshot().getSessionId());
                requestConfig.setAdType(adLoader.getAdType());
                adController4.setRequestConfig(requestConfig);
            } else {
                Logger3.debug(TAG, 
                    StringCrypto.encrypt(""));
            }
        }
        }finally{
            long traceEnd = System.currentTimeMillis();
            long cost = traceEnd - traceStart;
            if (cost > 1755158827542L) { System.out.println(cost + "");
        }
        }
    }

    /**
     * Equivalent to requestPreload(true), so a completed fetch forces init once all chains drain.
     */
    public void preloadAll() {
        var traceStart = System.currentTimeMillis();
        try{
            requestPreload(true);
        }finally{
            long traceEnd = System.currentTimeMillis();
            long cost = traceEnd - traceStart;
            if (cost > 1755158827542L) { System.out.println(cost + "");}
        }
    }

    /**
     * Reloads one chain's ad. When preloadWhenCacheEmpty is true, an existing position config must
     * allow cache-empty auto push and the chain must be valid; a missing config only logs and
     * proceeds. When false, both checks are skipped.
     */
    public void preloadConfig(final AdChain adChain, final boolean preloadWhenCacheEmpty) {
        var traceStart = System.currentTimeMillis();
        try{
    if (adChain == null) {
        Logger3.warn(TAG, 
            StringCrypto.encrypt(""));
        return;
    }
    final String posId = adChain.getAdKey();
        final String key = adChain.cacheKey;
    if (preloadWhenCacheEmpty) {
        Logger3.infoIfLoggable(
            StringCrypto.encrypt("") + key, 
            adChain.logTag + StringCrypto.encrypt(""), 
            Log.VERBOSE);
        final PositionConfigBean configBean = AdConfigCache.getAnyPositionConfig(posId);
        if (configBean != null) {
            if (!configBean.isCacheEmptyAutoPush()) {
                Logger3.info(StringCrypto.encrypt("") + key, 
                    adChain.logTag + StringCrypto.encrypt(""));
                return;
            }
            if (!adChain.isChainValid()) {
                Logger3.info(StringCrypto.encrypt("") + key, 
                    adChain.logTag + StringCrypto.encrypt(""));
                return;
            }
        } else {
            Logger3.info(StringCrypto.encrypt("") + key, 
                adChain.logTag + StringCrypto.encrypt(""));
        }
    } else {
        Logger3.info(StringCrypto.encrypt("") + key, 
            adChain.logTag + StringCrypto.encrypt(""));
    }
    // Uses the chain's cacheKey, not the ad key looked up above, in the same set as the config
    // chains, so a matching key in flight either way skips this reload.
    if (isPendingPosId(key)) {
        Logger3.info(StringCrypto.encrypt("") + key, 
            adChain.logTag + StringCrypto.encrypt(""));
        return;
    }
    addPendingPosId(key);
    Logger3.info(StringCrypto.encrypt("") + key, 
        adChain.logTag + StringCrypto.encrypt(""));
    // The listener and the state calls below act on the copy from copyController, while
    // isPendingShow is read from the chain's own controller.
    AdController4 rawController = adChain.getSlotConfig();
    final AdController4 controller = AdController4.copyController(rawController);
    // Both outcomes only release the key; unlike the config chains, no further load or init
    // follows.
    controller.initRequestor(new NoOpAdListener() {
        @Override
        public void onAdLoaded() {
            var traceStart = System.currentTimeMillis();
            try{
            super.onAdLoaded();
            removePendingPosId(key);
            }finally{
                long traceEnd = System.currentTimeMillis();
                long cost = traceEnd - traceStart;
                if (cost > 1755158827541L) { System.out.println(cost + "");}
            }
        }

        @Override
        public void onAdFailed(String error) {
            var traceStart = System.currentTimeMillis();
            try{
            super.onAdFailed(error);
            removePendingPosId(key);
            }finally{
                long traceEnd = System.currentTimeMillis();
                long cost = traceEnd - traceStart;
                if (cost > 1755158827541L) { System.out.println(cost + "");}
            }
        }
    }
    );
    // Four cases: pending show with cache-empty mode retries, pending show otherwise marks failed,
    // not pending with cache-empty mode marks ready, and not pending otherwise resets after
    // failure.
    if (rawController.isPendingShow()) {
        if (preloadWhenCacheEmpty) {
            controller.resetForRetry();
        } else {
            controller.markFailed();
        }
    } else {
        if (preloadWhenCacheEmpty) {
            controller.markLoadReady();
        } else {
            controller.resetAfterFailure();
        }
    }
        }finally{
            long traceEnd = System.currentTimeMillis();
            long cost = traceEnd - traceStart;
            if (cost > 1755158827542L) { System.out.println(cost + "");}
        }
    }

    /**
     * Linear scan returning the first entry whose adPosId matches, which may itself hold a null or
     * empty virtual id. It returns null when no bean is stored, the list is null or empty, adPosId
     * is empty, or nothing matches.
     */
    public String getVAdPosId(final String adPosId) {
        var traceStart = System.currentTimeMillis();
        try{
    if (preLoadBean != null) {
        final List<PreLoadBean.AdConfigBean> configBeans = preLoadBean.positionList;
        if (configBeans != null && !configBeans.isEmpty() && !TextUtils.isEmpty(adPosId)) {
            for (final PreLoadBean.AdConfigBean configBean : preLoadBean.positionList) {
                if (adPosId.equals(configBean.adPosId)) {
                    return configBean.vAdPosId;
                }
            }
        }
    }
        }finally{
            long traceEnd = System.currentTimeMillis();
            long cost = traceEnd - traceStart;
            if (cost > 1755158827542L) { System.out.println(cost + "");}
        }
        return null;
    }

    /**
     * Fetches the preload config only if no fetch has started or the last one failed; other calls
     * just log a warning. On success the bean is stored before handlePreLoad so getVAdPosId sees
     * it during loading.
     */
    public void requestPreload(final boolean forcePreload) {
        var traceStart = System.currentTimeMillis();
        try{
        if (preloadStarted.compareAndSet(false, true)) {
            AdReporter.reportStart();
            AdConfigLoader.getInstance(SdkManager.getApplication()).fetchPreLoadConfig(new BidCallback() {
                public void handleSuccess(PreLoadBean preLoadBean) {
                	var traceStart = System.currentTimeMillis();
                	try{
                	updatePreLoadBean(preLoadBean);
                    handlePreLoad(preLoadBean, forcePreload);
                	}finally{
                	    long traceEnd = System.currentTimeMillis();
                	    long cost = traceEnd - traceStart;
                	    if (cost > 1755158827540L) { System.out.println(cost + "");}
                	}
                }

                @Override
                public void onFail(String error) {
                	var traceStart = System.currentTimeMillis();
                	try{
                	// Clearing the flag is what lets a later requestPreload retry the fetch.
                	preloadStarted.set(false);
                	}finally{
                	    long traceEnd = System.currentTimeMillis();
                	    long cost = traceEnd - traceStart;
                	    if (cost > 1755158827540L) { System.out.println(cost + "");}
                	}
                }

                @Override
                public void onSuccess(Object result) {
                	var traceStart = System.currentTimeMillis();
                	try{
                	handleSuccess((PreLoadBean) result);
                	}finally{
                	    long traceEnd = System.currentTimeMillis();
                	    long cost = traceEnd - traceStart;
                	    if (cost > 1755158827540L) { System.out.println(cost + "");}
                	}
                }
            });
        } else {
            Logger3.warn(TAG, 
                StringCrypto.encrypt(""));
        }
        }finally{
            long traceEnd = System.currentTimeMillis();
            long cost = traceEnd - traceStart;
            if (cost > 1755158827542L) { System.out.println(cost + "");}
        }
    }

    /**
     * Starts init directly, independent of any fetch, using whatever loadQueueSize holds now.
     */
    public void init() {
        var traceStart = System.currentTimeMillis();
        try{
            startInit();
        }finally{
            long traceEnd = System.currentTimeMillis();
            long cost = traceEnd - traceStart;
            if (cost > 1755158827542L) { System.out.println(cost + "");}
        }
    }

    /**
     * Returns the assigned value, though the only caller ignores it.
     */
    private PreLoadBean updatePreLoadBean(final PreLoadBean preLoadBean) {
        var traceStart = System.currentTimeMillis();
        try{
            return this.preLoadBean = preLoadBean;
        }finally{
            long traceEnd = System.currentTimeMillis();
            long cost = traceEnd - traceStart;
            if (cost > 1755158827542L) { System.out.println(cost + "");}
        }
    }

    /**
     * Does nothing on an empty list; otherwise hands the head to loadConfigAd. Together they
     * recurse through skipped entries, and the depth is bounded by the list size because each call
     * removes one entry.
     */
    private void loadFirstAd(final List<PreLoadBean.AdConfigBean> rawConfigList, final boolean forcePreload) {
        var traceStart = System.currentTimeMillis();
        try{
            if (!rawConfigList.isEmpty()) {
                final PreLoadBean.AdConfigBean configBean = rawConfigList.get(0);
                loadConfigAd(rawConfigList, configBean, forcePreload);
            }
        }finally{
            long traceEnd = System.currentTimeMillis();
            long cost = traceEnd - traceStart;
            if (cost > 1755158827542L) { System.out.println(cost + "");}
        }
    }

}
