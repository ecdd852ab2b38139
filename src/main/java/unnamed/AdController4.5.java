package unnamed;

import android.app.Activity;
import android.content.Context;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位控制器
 */
public class AdController4 {
    
    /**
     * 状态位标志
     */
    private static final int FLAG_1 = 1;
    private static final int FLAG_2 = 2;
    private static final int FLAG_4 = 4;
    private static final int FLAG_8 = 8;
    private static final int FLAG_64 = 64;
    private static final int FLAG_128 = 128;
    private static final int BUFFER_SIZE = 2048;
    private static final int BUFFER_CHUNK = 32;
    
    @Deprecated
    public static final String EMPTY_TEXT = StringCrypto.encrypt("");
    
    public static long TIMEOUT_MILLIS = 5000;
    
    private static final AdCache LOCK = new AdCache();
    
    private final AdPositionController eventDispatcher;
    
    private Context context;
    
    private ViewState adConfig;
    
    /**
     * 当前持有的 Loader
     */
    private AdLoader currentLoader;
    
    /**
     * 广告事件监听器
     */
    private CompositeAdListener adListener;
    private List<AdListener2> listeners = new CopyOnWriteArrayList<>();
    
    private final AtomicBoolean loading = new AtomicBoolean();
    
    /**
     * 状态标志位
     */
    private int stateFlags = 0;
    private boolean flag;
    
    private int adPositionType;
    public String adKey;
    private final String positionId;
    
    private long loadStartTime;
    private long cacheTime;
    
    private LoaderSource adRequest;
    
    private String cacheKey;
    private BidInfo bidInfo;
    private AdChain adChain;
    
    private final Map<String, CacheSettings> loadedAds = new ConcurrentHashMap<>();
    
    private String logTag;
    private String vAdPosId;
    
    private AdLoader loadedLoader = null;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private AdCallback eventSink;
    
    public volatile boolean released;
    
    public static void recordEvent(String callSite, int callIndex) {
        long l = System.currentTimeMillis();
        LOCK.record(callSite, callIndex);
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827680L) {
            System.out.println(cost + "");
        }
    }
    
    public static void showAd(AdController4 controller, Activity activity, int type, PositionConfigBean config) {
        long l = System.currentTimeMillis();
        controller.requestAndShow(activity, type, config);
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827681L) {
            System.out.println(cost + "");
        }
    }
    
    /**
     * 返回 currentLoader
     */
    public static AdLoader getCurrentLoader(AdController4 controller) {
        long l = System.currentTimeMillis();
        AdLoader adLoader = controller.currentLoader;
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827681L) {
            System.out.println(cost + "");
        }
        return adLoader;
    }
    
    /**
     * 释放资源
     */
    private void releaseResources() {
        long l = System.currentTimeMillis();
        Logger3.debug(logTag, this + StringCrypto.encrypt(""));
        
        loading.set(true);
        if (adListener != null) {
            adListener.setPrimary(null);
        }
        
        // 处理 Loader 资源释放
        AdLoader loader = getLoader();
        if (loader != null) {
            if (!AdLoaderCache.getInstance().isAvailable(this)) {
                Logger3.debugWithLevel(logTag, this + StringCrypto.encrypt(""), 2);
            } else {
                if (loader.isConsumed()) {
                    Logger3.debugWithLevel(logTag, this + StringCrypto.encrypt("") + loader, 2);
                    releaseLoader(loader);
                }
            }
        }
        
        // 释放引用
        context = null;
        adConfig = null;
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827680L) {
            System.out.println(cost + "");
        }
    }
    
    /**
     * 返回 loadStartTime
     */
    public static long getLoadStartTime(AdController4 controller) {
        long l = System.currentTimeMillis();
        long l1 = controller.loadStartTime;
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827681L) {
            System.out.println(cost + "");
        }
        return l1;
    }
    
    /**
     * 清除状态标志位
     */
    private void clearFlag(int flag) {
        long l = System.currentTimeMillis();
        stateFlags &= ~flag;
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827677L) {
            System.out.println(cost + "");
        }
    }
    
    /**
     * 记录 adChain 后执行 afterLoad
     */
    private void runInSession(AdChain adChain, Runnable afterLoad) {
        long l = System.currentTimeMillis();
        this.adChain = adChain;
        afterLoad.run();
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827680L) {
            System.out.println(cost + "");
        }
    }
    
    /**
     * 派发事件到主线程
     */
    private void dispatchResult(final TimedValue timedValue) {
        long l = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(() -> dispatchEvent(timedValue));
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827678L) {
            System.out.println(cost + "");
        }
    }
    
    /**
     * 执行带回调的加载
     */
    private void runWithCallback(AdLoaderHelper.RequestParams params, final Runnable afterLoad) {
        long l = System.currentTimeMillis();
        AdLoaderHelper.loadAd(params, adChain -> onChainLoaded(afterLoad, adChain));
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827680L) {
            System.out.println(cost + "");
        }
    }
    
    /**
     * 返回 adConfig
     */
    public static ViewState getConfig(AdController4 controller) {
        long l = System.currentTimeMillis();
        ViewState viewState = controller.adConfig;
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827681L) {
            System.out.println(cost + "");
        }
        return viewState;
    }
    
    private void loadAdForPosition() {
        long l = System.currentTimeMillis();
        setSceneName(StringCrypto.encrypt("") + positionId);
        // 高价位广告位
        if (highEcpmItem != null) {
            String uuid = StatReporter3.getSessionId();
            CacheSettings settings = getOrCreateStat(uuid);
            settings.setDeadline(cacheTime);
            if (highEcpmItem.isSuccess()) {
                AdLoadCallback adLoadCallback = new AdLoadCallback(AdController4.this, uuid);
                adLoadCallback.onAdRequest(highEcpmItem);
            } else {
                AdLoadCallback adLoadCallback = new AdLoadCallback(AdController4.this, uuid);
                adLoadCallback.onFailed(-1, highEcpmItem.errorMsg);
            }
        } else {
            CompositeAdListener listener = adListener;
            if (listener != null) {
                listener.onAdFailed(StringCrypto.encrypt(""));
            }
        }
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827680L) {
            System.out.println(cost + "");
        }
    }
    
    /**
     * 设置请求配置并触发加载
     */
    public void setRequestConfig(BidInfo adChain) {
        long l = System.currentTimeMillis();
        resetStateFlags();
        addStateFlag(4);
        this.bidInfo = adChain;
        loadAd();
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827678L) {
            System.out.println(cost + "");
        }
    }
    
    /**
     * 按类型缓存 LoaderSource
     */
    public void cacheLoader(String key) {
        long l = System.currentTimeMillis();
        LoaderSource CacheChain = getOrCreateWrapper();
        if (isHighEcpm()) {
            LoaderCache.getConfigFactory().cacheSource(key, CacheChain);
        } else if (isBit1024Set()) {
            LoaderCache.getRequestFactory().cacheSource(key, CacheChain);
        } else {
            LoaderCache.getTaskFactory().cacheSource(key, CacheChain);
        }
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827679L) {
            System.out.println(cost + "");
        }
    }
    
    /**
     * 获取当前 Loader 的 AdRequest
     */
    public AdRequest getAdInfo() {
        long l = System.currentTimeMillis();
        AdLoader loader = getLoader();
        AdRequest request = loader != null ? loader.getAdRequest() : null;
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827679L) {
            System.out.println(cost + "");
        }
        return request;
    }
    
    /**
     * 获取待用 Loader
     */
    public AdLoader getPendingLoader() {
        long l = System.currentTimeMillis();
        AdLoader adLoader = loadedLoader;
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827680L) {
            System.out.println(cost + "");
        }
        return adLoader;
    }

    /**
     * 标记为加载就绪
     */
    public void markLoadReady() {
        long l = System.currentTimeMillis();
        resetStateFlags();
        addStateFlag(512);
        addStateFlag(2);
        loadAd();
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827678L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 获取重试次数
     */
    public int getRetryCount() {
        long l = System.currentTimeMillis();
        int i = adPositionType;
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827678L) {
            System.out.println(cost + "");
        }
        return i;
    }
    
    /**
     * 计数加一
     */
    public void incrementShowCount(String key) {
        long l = System.currentTimeMillis();
        CacheSettings stat = getOrCreateStat(key);
        stat.setLimit(stat.getLimit() + 1);
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827679L) {
            System.out.println(cost + "");
        }
    }
    
    /**
     * 获取当前 Loader 的 AdSourceConfig
     */
    public AdSourceConfig getLoaderInfo() {
        long l = System.currentTimeMillis();
        AdLoader loader = getLoader();
        if (loader != null) {
            AdSourceConfig adInfo = loader.getSourceConfig();
            long cost = System.currentTimeMillis() - l;
            if (cost > 1755158827680L) {
                System.out.println(cost + "");
            }
            return adInfo;
        }
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827680L) {
            System.out.println(cost + "");
        }
        return null;
    }
    
    /**
     * 标记为失败状态
     */
    public void markFailed() {
        long l = System.currentTimeMillis();
        resetStateFlags();
        addStateFlag(32);
        loadAd();
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827678L) {
            System.out.println(cost + "");
        }
    }
    
    /**
     * 获取广告位 ID（虚拟）
     */
    public String getPositionId() {
        long l = System.currentTimeMillis();
        String s = vAdPosId;
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827678L) {
            System.out.println(cost + "");
        }
        return s;
    }
    
    /**
     * 结束当前 Loader
     */
    public void finishCurrentLoader() {
        long l = System.currentTimeMillis();
        onLoaderFinished(getLoader());
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827680L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 按 key 获取或创建 CacheSettings
     */
    public CacheSettings getOrCreateStat(String uuid) {
        long l = System.currentTimeMillis();
        CacheSettings stat;
        if (loadedAds.containsKey(uuid)) {
            stat = loadedAds.get(uuid);
        } else {
            stat = new CacheSettings();
            stat.setReadOnly(RemotePosConfig.getInstance().shouldShowAd(positionId));
            loadedAds.put(uuid, stat);
        }
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827677L) {
            System.out.println(cost + "");
        }
        return stat;
    }
    
    /**
     * 标记为已通知状态
     */
    public void markNotified() {
        long l = System.currentTimeMillis();
        resetStateFlags();
        addStateFlag(2048);
        addStateFlag(2);
        loadAd();
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827678L) {
            System.out.println(cost + "");
        }
    }
    
    /**
     * 获取状态字符串表示
     */
    public String getStateString() {
        long l = System.currentTimeMillis();
        String valueOf = String.valueOf(adPositionType);
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827678L) {
            System.out.println(cost + "");
        }
        return valueOf;
    }
    
    public boolean isDone() {
        long l = System.currentTimeMillis();
        boolean b = hasFlag(128);
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827677L) {
            System.out.println(cost + "");
        }
        return b;
    }
    
    /**
     * 初始化广告事件处理回调监听器
     */
    public void initRequestor(final AdListener2 listener) {
        long l = System.currentTimeMillis();
        // 创建组合监听器
        adListener = new CompositeAdListener(listener, listeners) {
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                AdLoader loader = AdController4.this.getLoader();
                AdLoadManager.handleLoaderResult(AdController4.this, loader);
                
                Logger3.debug(AdController4.getAdSourceName(AdController4.this), 
                    AdController4.this + StringCrypto.encrypt("") + 
                    (loader != null ? loader.getEcpm() : -1));
                
                if (AdController4.this.isEcpmBelowLimit(null, loader)) {
                    onAdFailed(StringCrypto.encrypt(""));
                    StatReporter3.reportWithMessage(loader.getStatParams(), 2, 
                        StringCrypto.encrypt(""));
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1755158827671L) {
                        System.out.println(cost + "");
                    }
                    return;
                }
                
                // 上报加载成功
                if (AdController4.this.isInitialized()) {
                    AdReporter.reportLoader(
                        AdController4.getAdUnitId(AdController4.this), 
                        AdController4.this.getLoader());
                }
                
                AdController4.releaseController(AdController4.this);
                super.onAdLoaded();
                
                // 满足条件时缓存 Loader
                if (AdController4.this.isDestroyedState()
                        && loader != null
                        && !loader.isConsumed()
                        && !loader.isInvalid()
                        && loader.getCacheType() != 0) {
                    if (AdController4.this.isHighEcpm()) {
                        LoaderCache.getConfigFactory().addLoader(AdController4.this.adKey, loader);
                    } else {
                        LoaderCache.getTaskFactory().putLoader(AdController4.this.adKey, loader);
                    }
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1755158827672L) {
                    System.out.println(cost + "");
                }
            }

            @Override
            public void onAdFailed(String error) {
                long startTime = System.currentTimeMillis();
                Logger3.debug(AdController4.getAdSourceName(AdController4.this), 
                    AdController4.this + StringCrypto.encrypt("") + error);

                if (AdController4.this.isInitialized()) {
                    AdReporter.reportPosition(
                        AdController4.getAdUnitId(AdController4.this), error);
                }
                
                AdController4.releaseController(AdController4.this);
                
                if (StringCrypto.encrypt("").equals(error)) {
                    AdController4.this.released = true;
                }
                super.onAdFailed(error);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1755158827672L) {
                    System.out.println(cost + "");
                }
            }

            @Override
            public void handleEvent(TimedValue timedValue) {
                long startTime = System.currentTimeMillis();
                // 上报事件
                AdReporter.reportFeed(AdController4.getAdUnitId(AdController4.this), timedValue);
                // 分发事件
                AdController4.postEvent(AdController4.this, timedValue);
                super.handleEvent(timedValue);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1755158827672L) {
                    System.out.println(cost + "");
                }
            }

            @Override
            public void onAdClosed() {
                long startTime = System.currentTimeMillis();
                AdController4.setLoading(AdController4.this, true);
                super.onAdClosed();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1755158827672L) {
                    System.out.println(cost + "");
                }
            }
            
            @Override
            public void onAdDismissed() {
                long startTime = System.currentTimeMillis();
                AdReporter.reportText(AdController4.getAdUnitId(AdController4.this));
                ThreadHelper.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        reportLoadSuccess();
                    }
                    
                    private void reportLoadSuccess() {
                        long startTime = System.currentTimeMillis();
                        AdPositionController adPositionController = AdController4.getEventDispatcher(AdController4.this);
                        adPositionController.onLoadSuccess(AdController4.this, 
                            AdController4.this.getLoader());
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1755158827672L) {
                            System.out.println(cost + "");
                        }
                    }
                });
                super.onAdDismissed();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1755158827672L) {
                    System.out.println(cost + "");
                }
            }
        };
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827678L) {
            System.out.println(cost + "");
        }
    }

    public boolean isDismissed() {
        long l = System.currentTimeMillis();
        boolean b = hasFlag(16);
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827677L) {
            System.out.println(cost + "");
        }
        return b;
    }

    /**
     * 获取 isFailed
     */
    public boolean isFailed() {
        long l = System.currentTimeMillis();
        boolean b = hasFlag(32);
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827677L) {
            System.out.println(cost + "");
        }
        return b;
    }

}
