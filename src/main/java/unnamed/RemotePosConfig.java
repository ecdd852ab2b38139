/*
 * Holds one process-wide ad configuration state and two separate ways of refreshing it from the
 * server. The AdConfig path (startLoad, fetchRemoteConfig) copies sample rate, block and allow
 * lists, prices, source-ID config and position types into fields and stamps remoteFetchTime. The
 * ConfigRequester path (requestRemoteConfig, registerKey, scheduleNightlyRefresh) stores a Catalog
 * and stamps lastLoadTime. Position-ID mappings sit in remotePosMap and localPosMap, filled from
 * the server, the saved cache or an asset file, and are read by resolvePosId and hasPosId under
 * cacheLock. init must run first; when the SDK is not ready it leaves the position fetch to a
 * later runPendingInit call.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.yao.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 远程广告位配置管理器
 * 负责从服务器拉取广告位配置、缓存管理、广告加载策略控制等
 * 单例模式，通过 {@link #getInstance()} 获取实例
 */
public class RemotePosConfig {

    /** 缓存读写锁，保护 remotePosMap 和 localPosMap 的并发访问 */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();

    /** 远程获取的广告位映射表，key=productID value=positionId */
    private final Map<String, String> remotePosMap = new HashMap<>();

    /** 本地配置的广告位映射表，优先级低于 remotePosMap */
    private final Map<String, String> localPosMap = new HashMap<>();

    /** 广告位类型配置缓存，key=typeId, value=广告位类型详情 */
    private final Map<Integer, AdConfig.PositionAdType> posEntryMap = new HashMap<>();

    /** 需要刷新的广告位Key集合，同一个key不会重复触发刷新请求 */
    private static final Set<String> requestedKeys = new HashSet<>();

    /** 重试次数，默认3 */
    public int retryCount = 3;

    /** 远程配置获取时间戳，用于计算配置是否过期（12小时） */
    private long remoteFetchTime = -1L;

    /** 配置刷新间隔：12小时（毫秒） */
    private static final long refreshIntervalMs = 12 * 60 * 60 * 1000L;

    /** 5分钟（毫秒） */
    private static final long fiveMinutesMs = 5 * 60 * 1000L;

    /** 上次加载配置的时间戳 */
    private long lastLoadTime = -1L;

    /** 场景触发采样率 1~100 */
    public int sampleRate = 100;

    /** 命中后直接返回 true 的广告位列表 */
    public List<String> blockList;

    /** 强制开启标记 */
    private boolean forceEnabled;

    /** 待执行的广告位拉取标记 */
    private boolean initPending = false;

    /** 远程配置加载状态标记，防止并发请求 */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    /** 配置刷新状态标记 */
    private final AtomicBoolean refreshing = new AtomicBoolean(false);

    /** 当前配置版本号 */
    private String configVersion;

    /** 允许的广告源列表 */
    private List<String> allowList;

    /** 广告竞价类型，默认1 */
    private Integer bidType;

    /** 最低价格，默认1 */
    private BigDecimal minPrice;

    /** 最高价格，默认1 */
    private BigDecimal maxPrice;

    /** 废弃标记 */
    @Deprecated
    private boolean deprecatedFlag;

    /**
     * 静态内部类实现单例模式，延迟加载且线程安全
     */
    public static class InstanceHolder {
        /**
         * Every caller of either getInstance receives this one object, so all state below is
         * shared process-wide.
         */
        private static final RemotePosConfig instance = new RemotePosConfig();

        private InstanceHolder() {
        }

        public static RemotePosConfig getInstance() {
            long startTime = System.currentTimeMillis();
            RemotePosConfig config = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827596L) {
                System.out.println(elapsed + "");
            }
            return config;
        }
    }

    /**
     * 私有构造函数，确保单例模式
     */
    private RemotePosConfig() {
    }

    /**
     * 获取 RemotePosConfig 单例实例
     */
    public static RemotePosConfig getInstance() {
        // Delegates to InstanceHolder, so loading the outer class does not by itself create the
        // instance.
        long startTime = System.currentTimeMillis();
        RemotePosConfig config = RemotePosConfig.InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827597L) {
            System.out.println(elapsed + "");
        }
        return config;
    }

    /**
     * 获取广告出价
     */
    public static Double getBidPrice() {
        // Reads the saved AdConfig on every call rather than a field, so it reflects whatever
        // AdConfigCache last saved. It returns null when nothing is saved or the config has no
        // rules, so callers must check for null before unboxing.
        long startTime = System.currentTimeMillis();
        AdConfig adConfig = AdConfigCache.loadShowCountData();
        if (adConfig != null && adConfig.rules != null) {
            Double bidPrice = adConfig.rules.bidPrice;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827597L) {
                System.out.println(elapsed + "");
            }
            return bidPrice;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827597L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    // ====== 静态访问方法 ======

    public static void triggerLoadRemotePositions(RemotePosConfig config) {
        // Bridge used by the runnable in runPendingInit to reach the private loadRemotePositions.
        long startTime = System.currentTimeMillis();
        config.loadRemotePositions();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827598L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the live map, not a copy. Anyone reading or changing it should hold the lock from
     * getCacheLock, because loadPosFromAssets and loadRemotePositions change the maps under that
     * lock's write side.
     */
    public static Map getLocalPosMap(RemotePosConfig config) {
        long startTime = System.currentTimeMillis();
        Map<String, String> map = config.localPosMap;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827598L) {
            System.out.println(elapsed + "");
        }
        return map;
    }

    /**
     * The fetchRemoteConfig callbacks use this to stamp remoteFetchTime: elapsedRealtime on
     * success and 0 on failure. It returns the time it was given.
     */
    public static long setRemoteFetchTime(RemotePosConfig config, long time) {
        long startTime = System.currentTimeMillis();
        config.remoteFetchTime = time;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827598L) {
            System.out.println(elapsed + "");
        }
        return time;
    }

    /**
     * Lets the anonymous callback in fetchRemoteConfig reach the private applyConfig. A null
     * config takes the default branch there.
     */
    public static void applyRemoteConfig(RemotePosConfig config, AdConfig adConfig) {
        long startTime = System.currentTimeMillis();
        config.applyConfig(adConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827598L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Exposes cacheLock, so code holding a map from getLocalPosMap or getRemotePosMap can lock the
     * same way this class does.
     */
    public static ReadWriteLock getCacheLock(RemotePosConfig config) {
        long startTime = System.currentTimeMillis();
        ReadWriteLock lock = config.cacheLock;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827598L) {
            System.out.println(elapsed + "");
        }
        return lock;
    }

    /**
     * Live remote map. While it has any entry, resolvePosId and hasPosId read it instead of
     * localPosMap.
     */
    public static Map getRemotePosMap(RemotePosConfig config) {
        long startTime = System.currentTimeMillis();
        Map<String, String> map = config.remotePosMap;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827598L) {
            System.out.println(elapsed + "");
        }
        return map;
    }

    // ====== 网络请求相关方法 ======

    /**
     * 请求远程配置接口
     * 使用策略管理器请求广告配置
     */
    public void requestRemoteConfig() {
        long startTime = System.currentTimeMillis();
        // CAS 原子操作：只有 false 时才设为 true，防止并发重复请求
        if (loading.compareAndSet(false, true)) {
            // In this class loading is cleared only by these two callbacks. A later call therefore
            // starts a new request only after one of them has run, and registerKey reads the same
            // flag to skip while a request is in flight.
            ConfigRequester.getInstance().loadStrategyFile(adCfg -> onAdConfigLoaded(adCfg),
                    errMsg -> onConfigLoadError(errMsg));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827598L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 远程配置加载成功回调
     */
    private void onAdConfigLoaded(Catalog catalog) {
        long startTime = System.currentTimeMillis();
        // The catalog is serialized for the debug log only when Logger3 reports logging as
        // enabled.
        if (Logger3.isLoggable()) {
            Logger3.debugWithLevel(StringCrypto.decrypt(""),
                    StringCrypto.decrypt("") + AdStrategyConverter.serialize(catalog), 2);
        }
        loading.set(false); // 重置加载状态
        // The catalog only goes to AdConfigCache. Nothing here copies it into fields, unlike the
        // AdConfig path through applyConfig.
        AdConfigCache.saveAdRecord(catalog);
        // A positive lastLoadTime opens the 12-hour window checked by refreshIfExpired. Example: a
        // success at 1,000 ms uptime makes the next request due once uptime passes 43,201,000 ms.
        lastLoadTime = SystemClock.elapsedRealtime(); // 更新拉取时间
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827598L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 远程配置加载失败回调
     */
    private void onConfigLoadError(VolleyError err) {
        long startTime = System.currentTimeMillis();
        Logger3.warnWithLevel(StringCrypto.decrypt(""),
                StringCrypto.decrypt("") + err.getMessage(), 2);
        loading.set(false);
        // 0 marks a failure. refreshIfExpired treats lastLoadTime == 0 as due at once, so the next
        // shouldShowAd call requests again. The initial -1 never triggers a request there.
        lastLoadTime = 0; // 标记加载失败
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827598L) {
            System.out.println(elapsed + "");
        }
    }

    // ====== 业务逻辑方法 ======

    /**
     * 应用远程广告配置
     * 同步采样率、广告源、过滤规则等配置
     */
    private void applyConfig(AdConfig res) {
        // Writes plain fields without taking cacheLock; that lock covers only the two position-ID
        // maps.
        long startTime = System.currentTimeMillis();
        // ====== 缓存远程配置数据 ======
        if (res != null) {
            // 1. 命中即直接展示的广告位列表
            blockList = res.blockList;

            // 2. 数据采样率
            sampleRate = res.sampleRate != null ? res.sampleRate : 100;

            // 3. 过滤规则配置
            if (res.rules != null) {
                // allowList and deprecatedFlag are replaced only when rules is present. A config
                // without rules keeps the values from the previous apply.
                allowList = res.rules.allowList;
                deprecatedFlag = res.rules.deprecatedFlag;
            }

            // 4. 价格配置
            try {
                // If constructing either value throws, the catch keeps whatever was already
                // assigned. A failure on maxPrice keeps the new minPrice and the old maxPrice.
                // getMinPrice and getMaxPrice fall back to 1 only while a field is still null.
                minPrice = new BigDecimal(res.minPrice);
                maxPrice = new BigDecimal(res.maxPrice);
            } catch (Exception ignored) {}

            // 5. 广告供应商配置 - 保存到本地并重新初始化
            String sourceIdConfig = res.sourceIdConfig;
            // The version is taken even when sourceIdConfig is empty, and even when it is null.
            configVersion = res.version;
            // An empty or null source-ID config leaves the saved one and bidType untouched.
            if (!TextUtils.isEmpty(sourceIdConfig)) {
                AdConfigCache.saveSourceIdConfigJson(sourceIdConfig);
                // The order is save, reset, register adapters, then reload bidType. loadBidType
                // reads through AdSourceIdConfigManager, so it comes last.
                AdSourceIdConfigManager.reset();
                try {
                    // An exception from registering adapters also skips loadBidType, which leaves
                    // the previous bidType.
                    AdAdapterManager.getInstance().registerConfigs();
                    loadBidType();
                } catch (Exception ignored) {}
            }

            // 6. 广告位类型配置
            List<AdConfig.PositionAdType> cfgs = res.positionTypes;
            // Entries are added or replaced by typeId and never removed in this class. A type
            // dropped from a later config keeps its old entry, and getPosEntry falls back to a
            // default only for IDs never applied.
            if (cfgs != null && !cfgs.isEmpty()) {
                for (AdConfig.PositionAdType t : res.positionTypes) {
                    posEntryMap.put(t.typeId, t);
                }
            }

            // 7. 配置校验
            AdCheck.checkConfig(res);

            // 8. 重试次数配置
            retryCount = res.retryCount;
        } else {
            // 配置为空时的默认处理
            blockList = new ArrayList<>();
            // With no config, blockList becomes empty and sampleRate 100. Prices, allowList,
            // version and retryCount keep their earlier values, and the update event below is
            // still posted, carrying null.
            sampleRate = 100;
        }
        // 通知外部配置已更新
        EventBus3.getDefault().post(new ConfigApplier(res));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827597L) {
            System.out.println(elapsed + "");
        }
    }

    // ====== 远程控制方法 ======

    /**
     * 检查远程开关是否开启
     */
    public static boolean isRemoteSwitchOn() {
        // Reads the saved config on each call. It returns false when nothing is saved or the
        // config has no rules.
        long startTime = System.currentTimeMillis();
        AdConfig countData = AdConfigCache.loadShowCountData();
        if (countData != null && countData.rules != null) {
            boolean remoteSwitch = countData.rules.remoteSwitch;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827597L) {
                System.out.println(elapsed + "");
            }
            return remoteSwitch;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827597L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    // ====== 配置刷新方法 ======

    /**
     * 从服务器获取远程配置
     * 配置获取成功后更新缓存和配置，失败时降级到本地缓存
     */
    public void fetchRemoteConfig() {
        long startTime = System.currentTimeMillis();
        // The anonymous callback works through the static bridges. Its onSuccess casts the result
        // to AdConfig and passes it to onConfigResult.
        ConfigFetcher.getInstance(SdkManager.getApplication()).fetchConfig(new BidCallback() {
            /**
             * 配置获取成功回调
             */
            public void onConfigResult(AdConfig config) {
                long startTime = System.currentTimeMillis();
                // The config is applied before it is saved and stamped, so fields change first.
                // The stamped elapsedRealtime restarts the 12-hour expiry that shouldShowAd
                // checks.
                applyRemoteConfig(RemotePosConfig.this, config);
                AdConfigCache.saveShowCountData(config);
                setRemoteFetchTime(RemotePosConfig.this, SystemClock.elapsedRealtime());
                // 批量发送历史数据
                if (config.rules != null) {
                    // Sent only when the fresh config carries rules; the four batch settings are
                    // passed through as received.
                    AdStatsReporter.sendBatch(config.rules.batchSize,
                            config.rules.batchInterval,
                            config.rules.batchRetry,
                            config.rules.batchIds);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158827595L) {
                    System.out.println(elapsed + "");
                }
            }

            /**
             * 配置获取失败回调：降级到本地缓存
             */
            @Override
            public void onFail(String errMsg) {
                long startTime = System.currentTimeMillis();
                // Falls back to the last saved config. If none was ever saved, applyConfig takes
                // its null branch and resets blockList and sampleRate.
                AdConfig remoteSave = AdConfigCache.loadShowCountData();
                applyRemoteConfig(RemotePosConfig.this, remoteSave);
                // remoteFetchTime 0 keeps the expiry check in shouldShowAd active. It fires once
                // elapsedRealtime exceeds 12 hours, so on a device that has been up for a day the
                // next shouldShowAd call refetches at once.
                setRemoteFetchTime(RemotePosConfig.this, 0);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158827595L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onSuccess(Object adPosItemListResult) {
                long startTime = System.currentTimeMillis();
                // A result that is not an AdConfig makes this cast throw ClassCastException.
                onConfigResult((AdConfig) adPosItemListResult);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158827595L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827597L) {
            System.out.println(elapsed + "");
        }
    }

    // ====== 广告拉取相关方法 ======

    /**
     * SDK 初始化入口
     * 负责初始化广告源配置、加载缓存数据、决定是否拉取广告位配置
     */
    public void init() {
        // The order is default source-ID config, then position maps, then either a fetch 3 seconds
        // later or the pending flag for runPendingInit.
        long startTime = System.currentTimeMillis();
        // 初始化广告源配置
        AdSourceIdConfigManager.initDefault();

        // 加载广告位映射表（优先远程缓存，降级到本地配置）
        initPosMap();

        // 如果广告功能开启，准备拉取广告位配置
        if (AppContext.isAdEnabled()) {
            // The fetch is scheduled only when the SDK is initialized and not set for delayed
            // init. Otherwise loadRemotePositions runs from this path only if runPendingInit is
            // called later.
            if (SdkManager.isSdkInitialized() && !SdkManager.getConfig().isDelayedInit()) {
                // 3秒后再拉取
                ThreadHelper.postToMainDelayed(() -> loadRemotePositions(), 3000L);
            } else {
                initPending = true; // 标记待拉取，由 runPendingInit 触发
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827597L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 从远程服务器加载广告位配置
     * 使用 AdConfigLoader 从服务器获取最新的广告位配置
     */
    private void loadRemotePositions() {
        long startTime = System.currentTimeMillis();
        // The snapshot records the start uptime. The callbacks add the end uptime and a code (0
        // for a non-empty list, -1 for failure) before passing it to AdErrorReporter.reportEmpty.
        AdPositionSnapshot snap = new AdPositionSnapshot();
        snap.setTimestamp(SystemClock.uptimeMillis());
        AdConfigLoader configLoader = AdConfigLoader.getInstance(SdkManager.getApplication());
        BidCallback callback = new BidCallback() {

            public void onPosListLoaded(List<AdProdID2PosAdIDBean> posAdIDBeans) {
                long startTime = System.currentTimeMillis();
                // An empty list returns before anything is reported or changed, so the maps keep
                // their contents and the snapshot is never reported.
                if (posAdIDBeans.isEmpty()) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158827596L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                snap.setLastUpdate(SystemClock.uptimeMillis());
                snap.setPriority2(0);
                AdErrorReporter.reportEmpty(snap);
                try {
                    // The write lock keeps resolvePosId and hasPosId from reading a half-merged
                    // map. New pairs are merged over existing ones, so keys from earlier fetches
                    // stay and a repeated productID keeps the last positionId.
                    cacheLock.writeLock().lock();
                    for (int i2 = 0; i2 < posAdIDBeans.size(); i2++) {
                        AdProdID2PosAdIDBean posAdIDBean = posAdIDBeans.get(i2);
                        remotePosMap.put(posAdIDBean.productID, posAdIDBean.positionId);
                    }
                    // 如果成功加载了远程数据，则保存到缓存并清空本地配置
                    if (!remotePosMap.isEmpty()) {
                        // localPosMap is cleared because lookups prefer the non-empty remote map
                        // anyway. The saved copy is what initPosMap loads into localPosMap on the
                        // next start.
                        localPosMap.clear();
                        AdConfigCache.saveStringMap(remotePosMap);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158827596L) {
                        System.out.println(elapsed + "");
                    }
                }
            }

            @Override
            public void onFail(String errMsg) {
                long startTime = System.currentTimeMillis();
                // A failure changes neither map; it only reports the snapshot with code -1.
                snap.setPriority2(-1);
                snap.setLastUpdate(SystemClock.uptimeMillis());
                AdErrorReporter.reportEmpty(snap);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158827596L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onSuccess(Object adPosItemListResult) {
                long startTime = System.currentTimeMillis();
                onPosListLoaded((List) adPosItemListResult);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158827596L) {
                    System.out.println(elapsed + "");
                }
            }
        };
        configLoader.fetchAdProdIds(callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827597L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 初始化广告位映射表
     * 优先从远程缓存加载；无缓存时异步读取本地资源文件
     */
    private void initPosMap() {
        long startTime = System.currentTimeMillis();
        // A map saved by an earlier remote fetch goes into localPosMap, not remotePosMap. It
        // serves lookups only until a new non-empty remote list arrives.
        Map<String, String> cachedMap = AdConfigCache.loadStringMap();
        // The asset file is read only when no saved map exists. The read is handed to
        // MainThreadExecutor instead of running inline.
        if (cachedMap == null || cachedMap.isEmpty()) {
            // 缓存为空时加载本地资源文件
            MainThreadExecutor.execute(() -> loadPosFromAssets());
        } else {
            localPosMap.putAll(cachedMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827597L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 从本地资源文件加载广告位配置
     * JSON 文件包含广告产品ID到广告位ID的映射
     */
    private void loadPosFromAssets() {
        long startTime = System.currentTimeMillis();
        // readAssets2String may give null, which skips parsing. A parse error is printed and also
        // leaves the list null, so localPosMap stays unchanged.
        String assetData = ResourceUtils.readAssets2String(StringCrypto.decrypt(""));
        List<AdProdID2PosAdIDBean> posList2 = null;
        if (assetData != null) {
            try {
                posList2 = JSON.parseArray(assetData, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (posList2 != null) {
                try {
                    cacheLock.writeLock().lock();
                    for (int i2 = 0; i2 < posList2.size(); i2++) {
                        AdProdID2PosAdIDBean posAdIDBean = posList2.get(i2);
                        // Asset pairs are added to localPosMap even if a remote list has arrived
                        // in the meantime. Lookups still prefer remotePosMap while it is
                        // non-empty.
                        localPosMap.put(posAdIDBean.productID, posAdIDBean.positionId);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827598L) {
            System.out.println(elapsed + "");
        }
    }

    // ====== 配置查询方法 ======

    /**
     * 从广告源配置中加载bidType
     */
    private void loadBidType() {
        long startTime = System.currentTimeMillis();
        // Reads one source's config through AdSourceIdConfigManager. A null result keeps bidType
        // unchanged, so getBidType repeats this lookup on later calls while bidType stays null.
        AdSourceIDConfig config = AdSourceIdConfigManager.getInstance().getConfig(StringCrypto.decrypt(""));
        if (config != null) {
            bidType = config.bidType;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827597L) {
            System.out.println(elapsed + "");
        }
    }

    // ====== 广告展示控制方法 ======

    /**
     * 动态注册广告位Key，触发远程配置刷新
     */
    public synchronized void registerKey(String key) {
        // The method is synchronized on the singleton, so the contains-then-add on the static
        // requestedKeys cannot interleave between two callers.
        long startTime = System.currentTimeMillis();
        // One fixed key value is ignored outright and never recorded.
        if (!StringCrypto.decrypt("").equals(key)) {
            // A key triggers at most one request per process, because this class only adds to
            // requestedKeys and never removes from it.
            if (requestedKeys.contains(key)) {
                // 如果已经请求过此key，则直接返回，避免重复请求
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158827598L) {
                    System.out.println(elapsed + "");
                }
                return;
            } else if (loading.get()) {
                // 如果正在加载远程配置，则直接返回，避免重复请求
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158827598L) {
                    System.out.println(elapsed + "");
                }
                return;
            } else {
                // Without a network the key is not recorded, so a later call for the same key can
                // still trigger a request.
                if (!DeviceInfo.isNetworkAvailable(SdkManager.getApplication())) {
                    Logger3.debug(StringCrypto.decrypt(""),
                            StringCrypto.decrypt("") + key + StringCrypto.decrypt(""));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158827598L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                } else {
                    Logger3.warn(StringCrypto.decrypt(""),
                            StringCrypto.decrypt("") + key + StringCrypto.decrypt(""));
                    // The key is recorded before the request. It counts as requested even if
                    // requestRemoteConfig skips because loading turned true meanwhile, and even if
                    // the request later fails.
                    requestedKeys.add(key);
                    requestRemoteConfig();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158827598L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827598L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 获取指定类型的广告位配置
     */
    public AdConfig.PositionAdType getPosEntry(int typeId) {
        long startTime = System.currentTimeMillis();
        // An unknown type ID gets a fresh default from PositionAdType.createDefault on each call,
        // and that default is not stored in posEntryMap.
        if (posEntryMap.containsKey(typeId)) {
            AdConfig.PositionAdType posEntry = posEntryMap.get(typeId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827597L) {
                System.out.println(elapsed + "");
            }
            return posEntry;
        } else {
            AdConfig.PositionAdType pt1 = AdConfig.PositionAdType.createDefault();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827597L) {
                System.out.println(elapsed + "");
            }
            return pt1;
        }
    }

    /**
     * 查询广告是否处于强制开启状态
     */
    public boolean isForceEnabled() {
        long startTime = System.currentTimeMillis();
        // The local flag set by forceEnable wins without reading the cache. Otherwise the saved
        // config's rules decide, and without saved rules the answer is false.
        if (forceEnabled) {
            Logger3.info(AdErrorReporter.logTag,
                    StringCrypto.decrypt(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827597L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        AdConfig countData = AdConfigCache.loadShowCountData();
        if (countData != null && countData.rules != null) {
            boolean forceEnable = countData.rules.forceEnable;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827597L) {
                System.out.println(elapsed + "");
            }
            return forceEnable;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827597L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    // ====== 公共访问器方法 ======

    /**
     * 获取广告竞价类型，默认值为1
     */
    public int getBidType() {
        long startTime = System.currentTimeMillis();
        // bidType is loaded lazily. While it stays null, each call repeats the lookup and returns
        // 1.
        if (bidType == null) {
            loadBidType();
        }
        if (bidType == null) {
            int result = 1;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827597L) {
                System.out.println(elapsed + "");
            }
            return result;
        }
        int result = bidType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827597L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * 获取废弃标记状态
     */
    public boolean isDeprecatedFlag() {
        long startTime = System.currentTimeMillis();
        // Reflects only the rules of the last applied config, not the saved cache, unlike
        // isDeprecatedSwitch.
        boolean deprecatedFlag = this.deprecatedFlag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827598L) {
            System.out.println(elapsed + "");
        }
        return deprecatedFlag;
    }

    /**
     * 获取废弃开关状态
     */
    public boolean isDeprecatedSwitch() {
        long startTime = System.currentTimeMillis();
        // Read from the saved config on each call, so it can differ from the fields set by the
        // last applyConfig.
        AdConfig countData = AdConfigCache.loadShowCountData();
        if (countData != null && countData.rules != null) {
            boolean deprecatedSwitch = countData.rules.deprecatedSwitch;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827598L) {
                System.out.println(elapsed + "");
            }
            return deprecatedSwitch;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827598L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * 获取应用ID
     */
    public String getAppId() {
        long startTime = System.currentTimeMillis();
        AdConfig countData = AdConfigCache.loadShowCountData();
        // Gives an empty string when nothing is saved. A saved config with a null appId gives
        // null.
        String app = countData != null ? countData.appId : "";
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827598L) {
            System.out.println(elapsed + "");
        }
        return app;
    }

    /**
     * 获取广告渠道
     */
    public String getChannel() {
        long startTime = System.currentTimeMillis();
        AdConfig countData = AdConfigCache.loadShowCountData();
        // Uses the same fallback as getAppId: empty when nothing is saved, null when the saved
        // value is null.
        String channel = countData != null ? countData.channel : "";
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827598L) {
            System.out.println(elapsed + "");
        }
        return channel;
    }

    /**
     * 开启强制开启标记
     */
    public void forceEnable() {
        long startTime = System.currentTimeMillis();
        // Never reset in this class, so once it is set, isForceEnabled returns true for the rest
        // of the process.
        forceEnabled = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827598L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 获取最低价格，未配置时为1
     */
    public BigDecimal getMinPrice() {
        long startTime = System.currentTimeMillis();
        // The default is stored into the field, so later calls return the same object until
        // applyConfig parses a new value.
        if (minPrice == null) {
            minPrice = BigDecimal.valueOf(1L);
        }
        BigDecimal bigDecimal = minPrice;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827597L) {
            System.out.println(elapsed + "");
        }
        return bigDecimal;
    }

    /**
     * 获取重试次数
     * 如果配置中的重试次数小于1，则使用默认值3
     */
    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        // Example: a configured retryCount of 0 or -2 reads back as 3, while 5 stays 5. The field
        // itself keeps the configured value.
        int result = retryCount < 1 ? 3 : retryCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827598L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    // ====== 广告位查询和管理方法 ======

    /**
     * 检查指定的广告位ID是否在配置中存在
     */
    public boolean hasPosId(String posId) {
        long startTime = System.currentTimeMillis();
        Map<String, String> usedMap = null;
        try {
            cacheLock.readLock().lock();
            // The map is chosen the same way as in resolvePosId: remote when it has any entry,
            // else local. A key present only in localPosMap is invisible once any remote pair
            // exists.
            usedMap = localPosMap;
            if (remotePosMap != null && !remotePosMap.isEmpty()) {
                usedMap = remotePosMap;
            }
            if (usedMap != null) {
                // Checks keys, which are productIDs, not the mapped position IDs.
                return usedMap.containsKey(posId);
            }
            return false;
        } finally {
            cacheLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827597L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public void reset() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827598L) {
            System.out.println(elapsed + "");
        }
    }

    // ====== 缓存和加载方法 ======

    /**
     * 触发广告配置加载
     * 缓存在30分钟内保存过则直接使用缓存，否则从服务器拉取
     */
    public void startLoad() {
        long startTime = System.currentTimeMillis();
        refreshing.set(true);
        AdConfig cached = AdConfigCache.loadShowCountData();
        // 判断是否可以使用缓存
        if (cached != null && !SdkManager.isDebugConfig()) {
            // The cached path needs a saved config that is not in debug setup and was saved less
            // than 30 minutes (1,800,000 ms) ago. The save time is wall-clock millis, hence the
            // comparison with currentTimeMillis.
            long lastSaveTime = AdConfigCache.getLastSaveTime();
            // Example: a save at T and a call at T+20 min gives 1,200,000 < 1,800,000, so the
            // cache is used; at T+31 min a fetch runs. A save time of 0 or less always fetches.
            if (lastSaveTime > 0 && System.currentTimeMillis() - lastSaveTime < 1800000L) {
                // 使用缓存数据
                refreshing.set(false);
                applyConfig(cached);
                // This stamp starts the 12-hour expiry in shouldShowAd from the moment the cache
                // is used, not from the original save time.
                remoteFetchTime = SystemClock.elapsedRealtime(); // 记录配置时间
                Logger3.debug(null, StringCrypto.decrypt(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158827598L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        }
        // 缓存无效，从服务器拉取配置
        refreshing.set(false);
        fetchRemoteConfig();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827598L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 按条件请求远程配置
     * 开关开启且非调试环境时：空闲且处于 0 点 ~ 00:10，或距上次记录不足 2 小时，则跳过请求，仅记录时间
     */
    public void scheduleNightlyRefresh() {
        long startTime = System.currentTimeMillis();
        boolean shouldCheckIdle = false;
        // The idle and two-hour checks apply only when AdConfigCache reports the feature on and
        // the SDK is not in debug setup. Otherwise a request is always attempted.
        if (AdConfigCache.isFeatureEnabled() && !SdkManager.isDebugConfig()) {
            shouldCheckIdle = true;
        }
        if (shouldCheckIdle) {
            // 0点~0点10分且空闲时跳过请求
            Calendar now = Calendar.getInstance();
            int nowHour = now.get(Calendar.HOUR_OF_DAY);
            int nowMin = now.get(Calendar.MINUTE);
            // Example: an idle device at 00:07 skips the request; at 00:11 or 23:59 it moves on to
            // the two-hour check.
            if (DeviceInfo.isIdle() && nowHour == 0 && nowMin >= 0 && nowMin <= 10) {
                Logger3.debug(null, StringCrypto.decrypt(""));
                // Stamping lastLoadTime on a skip restarts the 12-hour window of refreshIfExpired,
                // so refreshIfExpired does not retry a skipped request until that window has
                // passed.
                lastLoadTime = SystemClock.elapsedRealtime();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158827598L) {
                    System.out.println(elapsed + "");
                }
                return;
            }

            // 距上次记录的时间不足 2 小时则跳过请求
            long lastSaveTime = KvStore
                    .getStore(StringCrypto.decrypt("")).
                            decodeLong(StringCrypto.decrypt(""));
            // The saved value is wall-clock millis read from KvStore, and nothing in this class
            // writes it. Example: a value saved 90 minutes ago gives 5,400,000 < 7,200,000, so the
            // request is skipped. A value of 0 or less means nothing was saved and does not skip.
            if (lastSaveTime > 0
                    && System.currentTimeMillis() - lastSaveTime < 7200000L) {
                Logger3.debug(null, StringCrypto.decrypt(""));
                lastLoadTime = SystemClock.elapsedRealtime();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158827598L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        }

        // Still subject to the loading flag, so a request in flight turns this into a no-op.
        requestRemoteConfig();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827598L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 上次加载失败或距上次加载超过12小时时，重新请求远程配置
     */
    private void refreshIfExpired() {
        long startTime = System.currentTimeMillis();
        // With the 43,200,000 ms interval, lastLoadTime 0 (last request failed) requests now.
        // lastLoadTime 5,000 requests once elapsedRealtime passes 43,205,000. The initial -1 never
        // requests, so nothing starts here until a request has completed or a skip has stamped the
        // time.
        if (lastLoadTime == 0
                || lastLoadTime > 0 && SystemClock.elapsedRealtime() - lastLoadTime > refreshIntervalMs) {
            Logger3.info(StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""));
            requestRemoteConfig();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827598L) {
            System.out.println(elapsed + "");
        }
    }

    // ====== 辅助方法 ======

    /**
     * 获取最高价格，未配置时为1
     */
    public BigDecimal getMaxPrice() {
        long startTime = System.currentTimeMillis();
        // Same default-and-store rule as getMinPrice.
        if (maxPrice == null) {
            maxPrice = BigDecimal.valueOf(1L);
        }
        BigDecimal bigDecimal = maxPrice;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827597L) {
            System.out.println(elapsed + "");
        }
        return bigDecimal;
    }

    /**
     * 获取当前配置版本号
     */
    public String getConfigVersion() {
        long startTime = System.currentTimeMillis();
        // Null until a config has been applied. Each apply overwrites it, even with a null
        // version.
        String version = configVersion;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827597L) {
            System.out.println(elapsed + "");
        }
        return version;
    }

    /**
     * 解析广告位ID，将逻辑广告位ID转换为实际广告位ID
     * <p>
     * 转换逻辑：
     * 1. 优先从远程配置中查找，其次从本地配置中查找
     * 2. 如果找不到映射，则返回原始ID
     * </p>
     */
    public String resolvePosId(String originalId) {
        long startTime = System.currentTimeMillis();
        Map<String, String> cfgMap = null;
        try {
            // The read lock keeps a merge in loadRemotePositions or loadPosFromAssets from running
            // during the lookup.
            cacheLock.readLock().lock();
            cfgMap = localPosMap;
            // The remote map wins whenever it has any entry, even if it lacks originalId. In that
            // case originalId is returned unchanged and localPosMap is not consulted.
            if (remotePosMap != null && !remotePosMap.isEmpty()) {
                cfgMap = remotePosMap;
            }
            if (cfgMap != null && cfgMap.containsKey(originalId)) {
                String mapId = cfgMap.get(originalId);
                // An empty or null mapped value also falls through to originalId. Example: with
                // remote {A→B}, resolving A gives B and resolving C gives C.
                if (!TextUtils.isEmpty(mapId)) {
                    // Returning inside the try still runs the finally, so the read lock is
                    // released on every path.
                    return mapId;
                }
            }
        } finally {
            cacheLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827597L) {
                System.out.println(elapsed + "");
            }
        }
        return originalId;
    }

    /**
     * 检查广告位是否在匹配列表中（忽略大小写）；无列表时返回废弃标记
     */
    public boolean matchesAllowList(String adPosId) {
        long startTime = System.currentTimeMillis();
        // The match list comes from the saved config on each call, while the fallback
        // deprecatedFlag comes from the rules of the last applied config.
        AdConfig countData = AdConfigCache.loadShowCountData();
        List<String> matchList = null;
        if (countData != null && countData.rules != null) {
            matchList = countData.rules.matchList;
        }
        // A missing list returns deprecatedFlag, while a list that is present but empty returns
        // false.
        if (matchList == null) {
            boolean flag = deprecatedFlag;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827598L) {
                System.out.println(elapsed + "");
            }
            return flag;
        } else {
            for (String mid : matchList) {
                // Example: the list ["abc"] matches "ABC", and a null adPosId matches nothing.
                if (mid.equalsIgnoreCase(adPosId)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158827598L) {
                        System.out.println(elapsed + "");
                    }
                    return true;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827598L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * 获取预缓存开关状态
     */
    public boolean isPreloadEnabled() {
        long startTime = System.currentTimeMillis();
        // Read from the saved config on each call; false when no rules are saved.
        AdConfig countData = AdConfigCache.loadShowCountData();
        if (countData != null && countData.rules != null) {
            boolean preloadEnabled = countData.rules.preloadEnabled;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827597L) {
                System.out.println(elapsed + "");
            }
            return preloadEnabled;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827597L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * 判断是否应该显示广告
     * 检查 blockList 和采样率
     */
    public boolean shouldShowAd(String posId) {
        // Both refresh paths are checked on every call: the AdConfig path through remoteFetchTime,
        // and the Catalog path through lastLoadTime in refreshIfExpired.
        long startTime = System.currentTimeMillis();
        // 先检查远程配置是否过期，过期则重新拉取
        if (remoteFetchTime >= 0 && SystemClock.elapsedRealtime() - remoteFetchTime > refreshIntervalMs) {
            // With the initial remoteFetchTime of -1 no fetch starts here. The failure value 0
            // makes one start once device uptime passes 12 hours.
            fetchRemoteConfig();
        }
        refreshIfExpired();

        // 命中 blockList 时直接返回 true
        if (blockList != null && blockList.contains(posId)) {
            // A listed position skips sampling and returns true. The list match is exact and
            // case-sensitive, unlike matchesAllowList.
            Logger3.debug(AdErrorReporter.logTag,
                    posId + StringCrypto.decrypt(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827597L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        // 根据采样率决定是否显示（1~100，越小概率越低）
        int probability = new Random().nextInt(99);
        System.out.println(probability);

        // Logging happens only for a rate other than 100, so the default leaves no log line.
        if (sampleRate != 100) {
            Logger3.debug(AdErrorReporter.logTag,
                    posId + StringCrypto.decrypt("") + sampleRate);
        }
        // The draw comes from nextInt(99), which gives 0 to 98. Example: sampleRate 30 shows on
        // draws 0 to 29, which is 30 of 99. A sampleRate of 99 or more always shows, and 0 or less
        // never shows.
        if (probability < sampleRate) {
            if (sampleRate != 100) {
                Logger3.debug(AdErrorReporter.logTag,
                        posId + StringCrypto.decrypt(""));
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827597L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        if (sampleRate != 100) {
            Logger3.debug(AdErrorReporter.logTag,
                    posId + StringCrypto.decrypt(""));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827597L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * 检查指定的广告源ID是否在允许列表中
     * <p>
     * 如果允许列表为空或不包含该源ID，则返回 false
     * </p>
     */
    public boolean isAllowed(String adSource) {
        // Unlike matchesAllowList there is no fallback flag. A null or empty source, or a null or
        // empty allowList, all give false.
        long startTime = System.currentTimeMillis();
        // 空值检查
        if (TextUtils.isEmpty(adSource)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827598L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // 检查允许列表
        if (allowList != null && allowList.size() > 0) {
            // Matching is exact and case-sensitive, and the result is logged together with the
            // source ID.
            boolean allowed = allowList.contains(adSource);
            Logger3.debug(StringCrypto.decrypt(""),
                    StringCrypto.decrypt("") + adSource +
                            StringCrypto.decrypt("") + allowed);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827598L) {
                System.out.println(elapsed + "");
            }
            return allowed;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827598L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * 获取 RiskShow 配置
     */
    public AdConfig.RiskShow getSwitchConfig() {
        long startTime = System.currentTimeMillis();
        AdConfig showCountData = AdConfigCache.loadShowCountData();
        // Null when nothing is saved or the saved config has no riskShow.
        AdConfig.RiskShow riskShow = showCountData != null ? showCountData.riskShow : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827598L) {
            System.out.println(elapsed + "");
        }
        return riskShow;
    }

    /**
     * 执行待处理的广告位拉取
     * 仅在 initPending 为 true 时触发广告位拉取，并重置标志
     */
    public void runPendingInit() {
        long startTime = System.currentTimeMillis();
        if (initPending) {
            // The flag is cleared before posting, so repeated calls schedule at most one fetch for
            // each init that set it.
            initPending = false;
            // The fetch is posted through ThreadHelper.runOnMainThread instead of running inline.
            ThreadHelper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    triggerLoadRemotePositions(RemotePosConfig.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158827595L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827597L) {
            System.out.println(elapsed + "");
        }
    }

    /** Whether the SDK runs in its debug setup (the chains then look for a backup loader too). */
    public boolean isDebugEnabled() {
        // Reads the SDK flag on each call. The same flag makes startLoad skip the 30-minute cache
        // and scheduleNightlyRefresh skip its idle and two-hour checks.
        return SdkManager.isDebugConfig();
    }

    /**
     * Whether the position takes no ads from the shared pool (the config's unused-share-pool list names it): its
     * remote-pool loaders are then only its own.
     */
    public boolean shouldFilterPosition(String positionId) {
        AdConfig countData = AdConfigCache.loadShowCountData();
        // Reads the saved config on each call. Without a saved config, a request-frequency section
        // or a list, nothing is filtered.
        List<String> positions = countData != null && countData.adReqFreqConfig != null
                ? countData.adReqFreqConfig.unusedSharePoolPositionList : null;
        // Matching is exact and case-sensitive against the listed position IDs.
        return positions != null && positions.contains(positionId);
    }
}
