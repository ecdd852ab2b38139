package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告控制器
 */
public class AdController4 {
    private static final int FLAG_512 = 512;
    private static final int FLAG_16 = 16;
    private static final int BUFFER_SIZE = 2048;
    private static final int FLAG_BIT_1024 = 1024;
    private static final int CHUNK_SIZE = 256;
    private static final int FLAG_2 = 2;
    private static final int BUFFER_CHUNK = 32;
    private static final int FLAG_1 = 1;
    private static final int FLAG_4 = 4;
    private static final int FLAG_8 = 8;
    private static final int FLAG_64 = 64;
    private static final int FLAG_128 = 128;
    @Deprecated
    public static final String EMPTY_TEXT = StringCrypto.encrypt("");
    public static long TIMEOUT_MILLIS = 5000L;
    private static final AdCache LOCK = new AdCache();
    private AdCallback eventSink;
    private boolean readyForShow;
    private AdSourceConfig sourceConfig;
    private StringBuilder logBuilder;
    private AdListener adListener;
    private long loadStartTime;
    private boolean biddingEnabled;
    private AdChain adChain;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfigItem;
    private String adPositionTypeName;
    private AdShowTracker showTracker;
    private long loadEndTime;
    private boolean cacheChecked;
    public String tag;
    private AdLoader currentAdLoader;
    private String vAdPosId;
    private AdLoadState loadState;
    private long showTime;
    private long requestTime;
    private int adPositionType;
    private String cacheKey;
    private List<AdListener2> listeners = new CopyOnWriteArrayList<>();
    private final AtomicBoolean loading = new AtomicBoolean();
    private int stateFlags = 0;
    private final Map<String, CacheSettings> loadedAds = new ConcurrentHashMap<>();
    private boolean autoLoad = false;
    private AdLoader loadedLoader = null;
    private Context context;
    private final Handler mainHandler;
    private final String requestTag;
    private final String positionId;
    private AdContainer2 adConfig;
    private TokenWrapper adProvider;
    private String adSourceName;
    private final AtomicBoolean isFinished;
    private final AdPositionController eventDispatcher;
    public volatile boolean released;

    /**
     * 构造函数
     *
     * @param context      上下文
     * @param tokenWrapper token包装器
     */
    public AdController4(Context context, @NonNull TokenWrapper tokenWrapper) {
        this(context, tokenWrapper, null, null);
    }

    private void releaseFromPool() {
        long currentTimeMillis = System.currentTimeMillis();
        isFinished.compareAndSet(true, false);
        if (!biddingEnabled) {
            AdLoaderCache.getInstance().failAll(this);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827679L) {
            System.out.println(elapsed + "");
        }
    }

    private boolean hasFlag(int flag) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = (stateFlags & flag) == flag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827677L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    private AdLoader getPrimaryLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = getLoaders()[0];
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827680L) {
            System.out.println(elapsed + "");
        }
        return loader;
    }

    private void releaseLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1755158827680L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        loader.reset();
        loader.release();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827680L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 获取源名称
     *
     * @param controller 广告控制器
     * @return 源名称
     */
    public static String getAdSourceName(AdController4 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceName = controller.adSourceName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827680L) {
            System.out.println(elapsed + "");
        }
        return sourceName;
    }

    private void reportLoadFail(TimedValue event) {
        long currentTimeMillis = System.currentTimeMillis();
        eventDispatcher.onLoadFailed(this, getCompareAd(), event);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827680L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 加载广告
     *
     * @param controller 广告控制器
     * @param poolKey    缓存池key
     * @param bean       广告配置
     * @param checker    回调
     */
    public static void loadAd(AdController4 controller, String poolKey, PositionConfigBean bean, Runnable checker) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.dispatchLoad(poolKey, bean, checker);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827681L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 请求广告并展示
     *
     * @param activity      上下文
     * @param contentId     广告内容id
     * @param currentConfig 当前广告配置bean
     */
    private void requestAndShow(Activity activity, int contentId, PositionConfigBean currentConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger2.i(StringCrypto.encrypt(""),
                new StringBuilder().append(StringCrypto.encrypt(""))
                .append(positionId).append(StringCrypto.encrypt(""))
                .append(adChain != null).append(StringCrypto.encrypt(""))
                .append(biddingEnabled).append(StringCrypto.encrypt("")).append(this).toString());
        if (!isDestroyed() && stateFlags != 0 && currentConfig != null) {
            AdLoader compareAd = getCompareAd();
            if (biddingEnabled && compareAd != null) {
                autoLoad = true;
                loadedLoader = compareAd;
                showAd(activity, contentId);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1755158827679L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            vAdPosId = currentConfig.getVAdPosId();
            adPositionType = currentConfig.getAdPositionType();
            adPositionTypeName = currentConfig.getAdPositionTypeName();
            AdLoader[] loaders = getLoaders();
            AdLoader adLoader = loaders[0];
            Logger2.i(StringCrypto.encrypt(""),
                    StringCrypto.encrypt("") + adLoader);
            if (adLoader != null && !adLoader.isShown() && !isEcpmBelowLimit(currentConfig, adLoader)) {
                Logger2.i(StringCrypto.encrypt(""),
                        StringCrypto.encrypt("")
                        + adLoader.getAdPositionId() + StringCrypto.encrypt("")
                        + adLoader.getSourceType() + StringCrypto.encrypt("") + adLoader.getEcpm()
                        + StringCrypto.encrypt("") + adLoader.requiresWrap()
                        + StringCrypto.encrypt("") + adLoader.isCacheAd()
                        + StringCrypto.encrypt("") + adLoader.isBiddingAd()
                        + StringCrypto.encrypt("") + adLoader.getLoadStatus()
                        + StringCrypto.encrypt("") + cacheKey);
                if (adLoader.requiresWrap()) {
                    adLoader = adLoader.rewrap(activity, this, adConfig, cacheKey, adListener);
                    if (adLoader != null) {
                        AdChain chain = adChain;
                        if (chain != null) {
                            adLoader.attachChain(chain);
                        }
                    }
                }
                if (adLoader != null) {
                    eventDispatcher.onShow(this, positionId, cacheKey);
                    autoLoad = true;
                    loadedLoader = adLoader;
                    AdChain chain = adChain;
                    String sourceId;
                    if (chain != null) {
                        sourceId = chain.getAdSourceId();
                    } else {
                        sourceId = getAdSourceId();
                    }
                    StatReporter3.markShowSource(positionId, sourceId);
                    if (adLoader.getSourceInfo() != null
                            && StringCrypto.encrypt("").equals(adLoader.getSourceInfo().getKey())) {
                        AdCompareHelper.bindCompare(adLoader, adLoader, loaders[1]);
                    }
                    adLoader.show(activity, contentId, true);
                    CacheSettings cacheSettings = getOrCreateStat(sourceId);
                    if (cacheSettings != null && cacheSettings.isCacheEnabled()) {
                        filterCachedAds(currentConfig);
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1755158827680L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
            }
            reportAdRequest(currentConfig, contentId);
            if (adListener != null) {
                TimedValue event = new TimedValue();
                event.setCode(701);
                event.setMessage(StringCrypto.encrypt(""));
                adListener.onAdFailed(event);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1755158827680L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827679L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 复制控制器
     *
     * @param controller 控制器
     * @return 控制器
     */
    public static AdController4 copyController(AdController4 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = controller.context;
        Context targetContext = context == null ? SdkManager.getApplication() : context;
        AdContainer2 config = controller.adConfig;
        AdContainer2 tempConfig = config != null ? config.copy() : null;
        AdController4 copy = new AdController4(targetContext, controller.adProvider, tempConfig);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827677L) {
            System.out.println(elapsed + "");
        }
        return copy;
    }

    /**
     * 吸附广告加载器
     *
     * @param controller 控制器
     * @param config     当前配置
     * @param loader     广告加载器
     */
    public static void attachLoader(AdController4 controller, PositionConfigBean config, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.prepareDisplay(config, loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827681L) {
            System.out.println(elapsed + "");
        }
    }

    public static void postEvent(AdController4 controller, TimedValue event) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.dispatchResult(event);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827680L) {
            System.out.println(elapsed + "");
        }
    }

    private void release() {
        long currentTimeMillis = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        isFinished.compareAndSet(true, false);
        biddingEnabled = true;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827680L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 获取监听器配置
     *
     * @param controller 广告控制器
     * @return 监听器配置
     */
    public static AdChain getListenerConfig(AdController4 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        AdChain chain = controller.adChain;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827681L) {
            System.out.println(elapsed + "");
        }
        return chain;
    }

    private void reportAdRequest(PositionConfigBean bean, int contentId) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionSnapshot adPositionSnapshot = new AdPositionSnapshot();
        AdContainer2 config = adConfig;
        if (config != null) {
            adPositionSnapshot.setTag(config.getTag());
            adPositionSnapshot.setPositionId(positionId);
            adPositionSnapshot.setAuthor(adConfig.getTag());
            adPositionSnapshot.setExtras(adConfig.getExtras());
        }
        if (bean == null) {
            bean = AdConfigCache.getAnyPositionConfig(positionId);
        }
        if (bean != null) {
            adPositionSnapshot.setCpAdPosId(bean.getCpAdPosId());
            adPositionSnapshot.setVAdPosId(bean.getVAdPosId());
            adPositionSnapshot.setVadPosName(bean.getVadPosName());
            adPositionSnapshot.setAdPosName(bean.getAdPosName());
            adPositionSnapshot.setAdPositionType(bean.getAdPositionType());
            adPositionSnapshot.setAdPositionTypeName(bean.getAdPositionTypeName());
            adPositionSnapshot.setAdPosTag(StringCrypto.encrypt(""));
            adPositionSnapshot.setNote2(String.valueOf(contentId));
            adPositionSnapshot.setStrategyTag(StringCrypto.encrypt(""));
            adPositionSnapshot.setStgId(bean.getStgId());
            adPositionSnapshot.setPath(bean.getStgName());
            adPositionSnapshot.setChannel(bean.getCrowdId());
            adPositionSnapshot.setRegion(bean.getModuleId());
            adPositionSnapshot.setSource(bean.getModuleName());
            adPositionSnapshot.setLimit(bean.getEcpmLimit());
            adPositionSnapshot.setCacheKey(cacheKey);
        }
        StatReporter3.reportAdFull(adPositionSnapshot, getStats(), 701, StringCrypto.encrypt(""));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827680L) {
            System.out.println(elapsed + "");
        }
    }

    private void scheduleCheck() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(this::requestRemoteAd);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827678L) {
            System.out.println(elapsed + "");
        }
    }

    private void onLoaderFinished(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        eventDispatcher.executeLoad(this);
        if (isFinished.get()) {
            dispatchResult(new TimedValue(500, StringCrypto.encrypt("")));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827680L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 获取事件调度器
     *
     * @param controller 广告控制器
     * @return 事件调度器
     */
    public static AdPositionController getEventDispatcher(AdController4 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionController dispatcher = controller.eventDispatcher;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827680L) {
            System.out.println(elapsed + "");
        }
        return dispatcher;
    }

    /**
     * 释放资源
     *
     * @param controller 广告控制器
     */
    public static void releaseController(AdController4 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.release();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827680L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdCallback getEventSink(AdController4 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback sink = controller.eventSink;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827681L) {
            System.out.println(elapsed + "");
        }
        return sink;
    }

    /**
     * 显示广告2
     *
     * @param activity 当前界面
     * @param adType   广告类型
     */
    private void showAd2(Activity activity, int adType) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!isDestroyed()) {
            AdChain chain = adChain;
            if (chain != null) {
                eventDispatcher.onShow(this, positionId, chain.getAdSourceId());
                StatReporter3.markShowSource(positionId, adChain.getAdSourceId());
                adChain.show(activity, adType);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827680L) {
            System.out.println(elapsed + "");
        }
    }

    public static boolean isLoading(AdController4 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = controller.biddingEnabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827681L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * 根据当前加载方式写入加载模式
     */
    private void applyLoadMode(AdPositionSnapshot snapshot, AdStats stats) {
        long currentTimeMillis = System.currentTimeMillis();
        snapshot.setRequestId(stats.getRequestId());
        if (isHighEcpmLoad()) {
            snapshot.setLoadMode(3);
        } else if (isCacheFirstLoad()) {
            snapshot.setLoadMode(4);
        } else if (!isBiddingLoad() && !isWaterfallLoad()) {
            snapshot.setLoadMode(0);
        } else if (isParallelLoad()) {
            snapshot.setLoadMode(1);
        } else if (isSerialLoad()) {
            snapshot.setLoadMode(2);
        } else if (isGroupLoad()) {
            snapshot.setLoadMode(2);
        } else {
            snapshot.setLoadMode(0);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827679L) {
            System.out.println(elapsed + "");
        }
    }
}
