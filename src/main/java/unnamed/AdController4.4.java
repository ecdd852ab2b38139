package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdController4 {

    private static final int CHUNK_SIZE = 0b100000000;
    private static final int FLAG_2 = 0b00000010;
    private static final int BUFFER_CHUNK = 0b00000000000000000000000000100000;
    private static final int FLAG_1 = 0b00000001;
    private static final int FLAG_4 = 0b00000100;
    @Deprecated
    public static final String EMPTY_TEXT = StringCrypto.encrypt("");
    public static long TIMEOUT_MILLIS = 5 * 1000;
    private static final AdCache LOCK = new AdCache();
    /**
     * Ad事件监听器
     */
    private CompositeAdListener adListener;
    private final AtomicBoolean loading = new AtomicBoolean();
    /**
     * Ad加载状态控制位域
     */
    private int stateFlags = 0;
    private final String adScene;
    private final Map<String, CacheSettings> loadedAds = new ConcurrentHashMap<>();
    public volatile boolean released;

    private boolean autoLoad = false;
    private AdLoader loadedLoader = null;
    private AdChain adChain;

    private TokenWrapper adProvider;

    private long loadStartTime;
    private long cacheExpireTime;
    private int adPositionType;
    private AdRequestSession adListener2;
    private final Handler mainHandler;
    private final String positionId;
    private AdLoader currentLoader;
    private boolean isLoading;
    private boolean loaded;
    private String vAdPosId;

    private Context context;

    private final AdPositionController eventDispatcher;
    private ViewState adConfig;

    private long expireTime;

    public String adKey;

    private String logTag;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    private void startAdLoad(PositionConfigBean config, AdLoader adLoader, String key) {
        long startTime = System.currentTimeMillis();

        // 创建 ConfigState 并填充所有字段
        ConfigState buffer = new ConfigState();
        buffer.setSettings(this);
        buffer.setPath(this.positionId);
        buffer.setCallback(this.adListener);
        buffer.setContext(this.context);
        buffer.setSource(this.adConfig);
        buffer.setKey(config.getStgId());
        buffer.setCapacity(config.getAdPositionType());
        buffer.setName(key);
        buffer.setSize(adLoader.getState() == 0 ? 0 : 1);

        AdController4 parentController = adLoader.getController();
        if (parentController != null) {
            parentController.loaded = true;
            if (parentController.isAdCached() || parentController.isHighEcpm()) {
                if (parentController.isHighEcpm()) {

                    adLoader.getSnapshot().setRegion(config.getModuleId());
                    adLoader.getSnapshot().setSource(config.getModuleName());

                    adLoader.getSnapshot().setAdPosName(config.getAdPosName());

                    adLoader.getSnapshot().setAdPositionType(config.getAdPositionType());
                    adLoader.getSnapshot().setAdPositionTypeName(config.getAdPositionTypeName());

                }
            } else {
                if (config.isLocalCacheConfig()){

                    adLoader.getSnapshot().setStrategyTag(StringCrypto.encrypt(""));

                }else {
                    adLoader.getSnapshot().setStrategyTag(StringCrypto.encrypt(""));

                }
            }



        }


        this.adChain = CascadeAdLoader.create(buffer, adLoader);
        this.loaded = true;

        appendLog(StringCrypto.encrypt("") + adLoader.getLoaderInfo().getName());
        appendLog(StringCrypto.encrypt("") + adLoader.getState());
        appendLog(StringCrypto.encrypt("") + adLoader.getPrice());
        appendLog(StringCrypto.encrypt(""));
        appendLog(StringCrypto.encrypt("") + adLoader.getLoadedCount());
        this.eventDispatcher.bindAutoStrategy(config);
        this.adChain.onReset();
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1755158827679L) {
            System.out.println(timeTaken + "");
        }
    }

    private void dispatchLoad(String adPath, PositionConfigBean positionConfigBean, Runnable finalizeCallback) {

        long timerStart = System.currentTimeMillis();
        if (positionConfigBean.getAdConfig() == null && !positionConfigBean.isBidStrategy()) {

            long timerEnd = System.currentTimeMillis() - timerStart;
            if (timerEnd > 1755158827678L) {
                System.out.println(timerEnd + "");
            }
            return;
        }

        if (adChain != null) {

            if (SdkManager.isDebugConfig()) {
                AdLoader adLoader = getLoader();
                if (adLoader != null) {
                    if (!adLoader.isReleased()) {
                        if (!isLoading) {
                            Logger3.error(logTag, StringCrypto.encrypt(""));
                            Logger3.error(logTag, StringCrypto.encrypt(""));
                            ToastUtils.showShort(StringCrypto.encrypt(""));
                        }
                    }
                }
            }

            this.isLoading = false;
            adChain.destroy();
        }

        long spendTimeMills = SystemClock.uptimeMillis() - expireTime;
        boolean isEvent = isReadyForShow() || isAdCached() || isFailed() ||
                isHighEcpm() || isBit1024Set();

        AdLoaderHelper.RequestParams params = null;

        {
            AdLoaderHelper.RequestParams adAdLoader = new AdLoaderHelper.RequestParams();
            adAdLoader.sceneId = adPath;
            adAdLoader.requestId = this.adScene;
            adAdLoader.isMultiLoad = isEvent;

            adAdLoader.context = this.context;
            adAdLoader.requestInfo = this;
            adAdLoader.positionConfig = positionConfigBean;
            adAdLoader.trackingInfo = adProvider;
            adAdLoader.startTime = spendTimeMills;

            params = adAdLoader;
        }
        AdLoaderHelper.RequestParams finalParams = params;
        Runnable loadTask = () -> runWithCallback(finalParams, finalizeCallback);


        if (SdkManager.getConfig().isMainThreadPost()) {
            MainThreadExecutor.post(loadTask);
        } else {
            loadTask.run();
        }
        long timerEnd = System.currentTimeMillis() - timerStart;
        if (timerEnd > 1755158827678L) {
            System.out.println(timerEnd + "");
        }
    }


    private void reportChainStatus(String positionId) {
        long timerStart = System.currentTimeMillis();

        AdChain head = this.adChain;
        boolean debug = head instanceof AdWaterfallManager;

        boolean hasError = false;
        boolean hasNonError = false;

        // 遍历链表
        for (AdChain node = head; node != null; node = node.getNext()) {
            if (node.size() < 2) {
                if (!hasError) {
                    hasError = true;
                }
            } else {
                if (!hasNonError) {
                    hasNonError = true;
                }
            }
            if (hasError && hasNonError) break;
        }

        // 根据整体状态选择文案
        String message = hasNonError
                ? (debug
                ? StringCrypto.encrypt("")
                : StringCrypto.encrypt(""))
                : (debug
                ? StringCrypto.encrypt("")
                : StringCrypto.encrypt(""));

        getOrCreateStat(positionId).setName(message);


        long timerEnd = System.currentTimeMillis() - timerStart;
        if (timerEnd > 1755158827677L) {
            System.out.println(timerEnd + "");
        }
    }

    private void showLoadedAd(PositionConfigBean positionConfigBean) {

        long timer = System.currentTimeMillis();
        if (this.loadedLoader != null && this.adChain != null) {

            this.loadedLoader.attachChain(this.adChain);

            AdController4 adController = this.loadedLoader.getController();
            if (adController != null) {
                String adPosition = adController.getAdPosition();
                this.loadedLoader.setPosition(adPosition);
            } else {
                Logger3.infoIfLoggable(StringCrypto.encrypt(""),
                        StringCrypto.encrypt(""), 2);
            }
        } else {
            Logger3.infoIfLoggable(StringCrypto.encrypt(""),
                    StringCrypto.encrypt("")
                        + loadedLoader
                        + StringCrypto.encrypt("")
                        + adChain, 2);
        }
        long timer2 = System.currentTimeMillis();
        long timerEnd = timer2 - timer;
        if (timerEnd > 1755158827680L) {
            System.out.println(timerEnd + "");
        }
    }

    public static Handler getHandler(AdController4 controller) {
        long timer = System.currentTimeMillis();
        Handler targetVar = controller.mainHandler;
        long timerEnd = System.currentTimeMillis() - timer;
        if (timerEnd > 1755158827681L) {
            System.out.println(timerEnd + "");
        }
        return targetVar;
    }

    // 功能函数：添加状态标志
    private void addStateFlag(int targetFlag) {
        long timer = System.currentTimeMillis();
        this.stateFlags |= targetFlag;
        long timerEnd = System.currentTimeMillis() - timer;
        if (timerEnd > 1755158827677L) {
            System.out.println(timerEnd + "");
        }
    }

    public static void callReleaseFromPool(AdController4 controller) {
        long timer = System.currentTimeMillis();
        controller.releaseFromPool();
        long timerEnd = System.currentTimeMillis() - timer;
        if (timerEnd > 1755158827681L) {
            System.out.println(timerEnd + "");
        }
    }

    public static AdLoader callBuildLoader(
            AdController4 u,PositionConfigBean bean, boolean forceCache) {
        long timer = System.currentTimeMillis();
        AdLoader targetVar = u.buildLoader(bean, forceCache);
        long timerEnd = System.currentTimeMillis() - timer;
        if (timerEnd > 1755158827681L) {
            System.out.println(timerEnd + "");
        }
        return targetVar;
    }

    public static CompositeAdListener getAdListener(AdController4 controller) {
        long timer = System.currentTimeMillis();
        CompositeAdListener targetVar = controller.adListener;
        long timerEnd = System.currentTimeMillis() - timer;
        if (timerEnd > 1755158827681L) {
            System.out.println(timerEnd + "");
        }
        return targetVar;
    }

    public static String getPositionId(AdController4 controller) {
        long timer = System.currentTimeMillis();
        String targetVar = controller.positionId;
        long timerEnd = System.currentTimeMillis() - timer;
        if (timerEnd > 1755158827680L) {
            System.out.println(timerEnd + "");
        }
        return targetVar;
    }

    public static String getVAdPosId(AdController4 controller) {
        long timer = System.currentTimeMillis();
        String targetVar = controller.vAdPosId;
        long timerEnd = System.currentTimeMillis() - timer;
        if (timerEnd > 1755158827681L) {
            System.out.println(timerEnd + "");
        }
        return targetVar;
    }

    public static String setVAdPosId(AdController4 controller, String loadAdPosName) {
        long timer = System.currentTimeMillis();
        controller.vAdPosId = loadAdPosName;
        long timerEnd = System.currentTimeMillis() - timer;
        if (timerEnd > 1755158827681L) {
            System.out.println(timerEnd + "");
        }
        return loadAdPosName;
    }

    public static void callStartAdLoad(AdController4 controller, PositionConfigBean config, AdLoader adLoader, String key) {
        long timer = System.currentTimeMillis();
        controller.startAdLoad(config, adLoader, key);
        long timerEnd = System.currentTimeMillis() - timer;
        if (timerEnd > 1755158827681L) {
            System.out.println(timerEnd + "");
        }
    }

    // 工具函数：重置状态标志
    private void resetStateFlags() {
        long timer = System.currentTimeMillis();
        this.stateFlags = 0;
        long timerEnd = System.currentTimeMillis() - timer;
        if (timerEnd > 1755158827677L) {
            System.out.println(timerEnd + "");
        }
    }

    public static int setAdPositionType(AdController4 controller, int type) {
        long timer = System.currentTimeMillis();
        controller.adPositionType = type;
        long timerEnd = System.currentTimeMillis() - timer;
        if (timerEnd > 1755158827681L) {
            System.out.println(timerEnd + "");
        }
        return type;
    }

    /**
     * 加载Ad
     */
    private void loadAd() {
        long timer = System.currentTimeMillis();
        if (!SdkManager.isSdkInitialized()) {
            if (this.adListener != null) {
                this.adListener.onAdFailed(StringCrypto.encrypt(""));
            }

            long timerEnd = System.currentTimeMillis() - timer;
            if (timerEnd > 1755158827678L) {
                System.out.println(timerEnd + "");
            }
            return;
        }
        if (isDestroyedState()) {
            Logger3.error(this.logTag, StringCrypto.encrypt(""));

            long timerEnd = System.currentTimeMillis() - timer;
            if (timerEnd > 1755158827678L) {
                System.out.println(timerEnd + "");
            }
            return;
        }
        this.released = false;

        this.autoLoad = false;

        AdConfig c2fbAd = AdConfigCache.loadShowCountData();
        List<String> blackList = c2fbAd != null ? c2fbAd.positionBlacklist : null;

        if (blackList != null && blackList.size() > 0 &&
                blackList.contains(positionId)) {
            StringCrypto.encrypt("");
            Logger3.warn(this.logTag, StringCrypto.encrypt(""));

            if (this.adListener != null) {
                this.adListener.onAdFailed(StringCrypto.encrypt(""));

            }
            long timerEnd = System.currentTimeMillis() - timer;
            if (timerEnd > 1755158827678L) {
                System.out.println(timerEnd + "");
            }
            return;
        }

        this.eventDispatcher.reset();
        if (this.isHighEcpm()) {
            Logger3.debug(this.logTag,
                    StringCrypto.encrypt("") + this.positionId);

            AdController4 controller = this;
            MainThreadExecutor.getWorker().execute(() -> controller.runOnWorker());

            long timerEnd = System.currentTimeMillis() - timer;
            if (timerEnd > 1755158827678L) {
                System.out.println(timerEnd + "");
            }
            return;
        }

        if (this.isBit1024Set()) {
            Logger3.debug(this.logTag,
                    StringCrypto.encrypt("") + this.positionId);
            AdController4 controller = this;
            MainThreadExecutor.getWorker().execute(() -> controller.scheduleCheck());

            long timerEnd = System.currentTimeMillis() - timer;
            if (timerEnd > 1755158827678L) {
                System.out.println(timerEnd + "");
            }
            return;
        }
        MainThreadExecutor.post(() -> dispatchLoadAd());
        long timerEnd = System.currentTimeMillis() - timer;
        if (timerEnd > 1755158827678L) {
            System.out.println(timerEnd + "");
        }
    }
}
