/*
 * Runs the load-and-show cycle of one ad position, keeping its load mode as bit flags in
 * stateFlags. A mode setter such as reset, markLoadReady, setRequestConfig, setHighEcpmConfig,
 * setAdListener or setPendingLoader clears the flags, sets its own bits and calls loadAd().
 * loadAd() checks SDK state and the blacklist, then routes by flag: bit 64 to loadAdForPosition,
 * bit 1024 to deliverPendingStrategy, anything else to loadInternal on the main thread.
 * loadInternal reuses a cached or already loaded loader where it can; otherwise it asks
 * AdConfigLoader for the position config, and AdLoadCallback.onLoaded then builds the AdChain
 * through dispatchLoad. Showing goes through showAd/requestAndShow, which ranks loaders with
 * selectBestLoaders and remembers the chosen one in loadedLoader. Per-key CacheSettings in
 * loadedAds, the adChain and the flags are the state these paths share.
 */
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
import android.util.Log;
import android.os.SystemClock;
import android.text.TextUtils;
import androidx.annotation.Nullable;
import com.blankj.utilcode.util.ToastUtils;
import java.util.ArrayList;
import java.util.Collections;
import android.os.Looper;
import android.widget.Toast;
import org.json.JSONObject;

/**
 * 广告控制器
 */
public class AdController4 {
    /**
     * The state bits tested through hasFlag are: 1 isInitialized, 2 isReadyForShow, 4 isAdCached
     * and hasFlagBit4, 8 isPendingShow, 16 isDismissed, 32 (FLAG_ERROR) isFailed, 64 isHighEcpm,
     * 128 isDone, 256 isBannerAd, 512 isBusy, 1024 isBit1024Set, 2048 isExpired. The mode setters
     * combine them, for example markLoadReady sets 512|2 and resetState sets 256|32.
     */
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
    /**
     * One cache shared by every controller in the process; getCache, recordRequest, recordEvent
     * and the static methods of AdControllerFacade all read or write this single instance.
     */
    private static final AdCache LOCK = new AdCache();
    /**
     * Set by showAd(Activity,int) when no position config is cached yet; AdLoadCallback forwards
     * its onLoaded config and its onFailed codes here first, so a show that was waiting for config
     * proceeds once the config arrives.
     */
    private AdCallback eventSink;
    private boolean readyForShow;
    private AdSourceConfig sourceConfig;
    private StringBuilder logBuilder;
    /**
     * Built in initRequestor from the constructor's listener plus the listeners list; every load,
     * fail, close and dismiss notification of this controller passes through its overridden
     * callbacks before reaching the app.
     */
    private CompositeAdListener adListener;
    /**
     * Uptime in milliseconds at the start of loadInternal, or the value handed to
     * setHighEcpmConfig; AdLoadCallback.onFailed uses it as lastUpdate in high-eCPM mode.
     */
    private long loadStartTime;
    /**
     * Turned true by release(), which the listener runs on every load success or failure;
     * releaseFromPool skips failAll once it is true, requestAndShow then takes its short path, and
     * isLoading reports it.
     */
    private boolean biddingEnabled;
    /**
     * Head of the loader chain built by dispatchLoad (stored through runInSession) or by
     * startAdLoad; getLoader, showAd2, canShowAd, countChainNodes and reportChainStatus all work
     * from this head.
     */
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
    /**
     * Extra listeners from addListener, given to CompositeAdListener in initRequestor; a
     * copy-on-write list lets additions happen without locking against readers.
     */
    private List<AdListener2> listeners = new CopyOnWriteArrayList<>();
    /**
     * Despite its name, this is what isDestroyedState returns. loadInternal sets it once with
     * compareAndSet on its ready-for-show path and releaseResources sets it too; from then on
     * loadAd, requestAndShow, showAd and AdLoadCallback treat the controller as finished.
     */
    private final AtomicBoolean loading = new AtomicBoolean();
    /**
     * Bit set of the load mode; each mode setter zeroes it with resetStateFlags before adding its
     * bits, so only one mode's bits are present at a time, except clearPending, which adds 16 on
     * top.
     */
    private int stateFlags = 0;
    /**
     * CacheSettings per key (session ids, loader ids), created lazily by getOrCreateStat; the
     * concurrent map lets callbacks from worker and main threads read and add entries.
     */
    private final Map<String, CacheSettings> loadedAds = new ConcurrentHashMap<>();
    /**
     * While true, getLoader falls back to getPrimaryLoader when the chain has no usable loader;
     * requestAndShow sets it when it picks a loader and loadAd() clears it on every new load.
     */
    private boolean autoLoad = false;
    /**
     * The loader requestAndShow chose to show; getPendingLoader returns it, loadInternal may reuse
     * it instead of requesting again, and loadAd(String) prefers it for reporting when its ad key
     * matches.
     */
    private AdLoader loadedLoader = null;
    private Context context;
    /**
     * Handler on the main looper; AdLoadCallback posts the delayed releaseFromPool timer on it,
     * and release() removes everything queued on it.
     */
    private final Handler mainHandler;
    private final String requestTag;
    /**
     * Final position id: resolved through RemotePosConfig from the token when the token is a known
     * scene, otherwise the token value itself.
     */
    private final String positionId;
    private ViewState adConfig;
    /**
     * The token passed to the constructor, kept so copyController can build a new controller for
     * the same position.
     */
    private TokenWrapper adProvider;
    private String adSourceName;
    /**
     * Read by onLoaderFinished, which reports a code 500 result when it is true; releaseFromPool
     * and release only ever move it from true to false.
     */
    private final AtomicBoolean isFinished;
    /**
     * Per-position recorder and dispatcher, created in the constructor for positionId; the load,
     * show and report paths all record their steps here.
     */
    private final AdPositionController eventDispatcher;
    /**
     * Reset to false by the constructor and by every loadAd(); the listener's onAdFailed sets it
     * true for one specific error text.
     */
    public volatile boolean released;

    /**
     * 构造函数
     *
     * @param context      上下文
     * @param tokenWrapper token包装器
     */
    public AdController4(Context context, @NonNull TokenWrapper tokenWrapper) {
        // Two-argument form: no ViewState and no listener, so adConfig starts null and the
        // composite listener wraps only the listeners list.
        this(context, tokenWrapper, null, null);
    }

    /**
     * Runs when the timer posted by AdLoadCallback.loadAd fires (delay = chain lastTime × node
     * count). If no load result has reached release() by then, every controller waiting on this
     * one in AdLoaderCache is failed; a result that arrived earlier already removed the timer
     * through release().
     */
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

    /**
     * All bits of flag must be set; for example stateFlags 514 (512|2) gives true for 2 and 512
     * and false for 256. A flag of 0 always gives true.
     */
    private boolean hasFlag(int flag) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = (stateFlags & flag) == flag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827677L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * The top-priced loader of selectBestLoaders, or null when neither the selector nor the slot
     * store yields one; getLoader uses it as the autoLoad fallback.
     */
    private AdLoader getPrimaryLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = selectBestLoaders()[0];
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827680L) {
            System.out.println(elapsed + "");
        }
        return loader;
    }

    /**
     * A null loader is ignored; otherwise reset runs before release, so the loader is returned to
     * its initial state before its resources are freed.
     */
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
        // Static accessor used by the listener and callback classes as their log tag.
        long currentTimeMillis = System.currentTimeMillis();
        String sourceName = controller.adSourceName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827680L) {
            System.out.println(elapsed + "");
        }
        return sourceName;
    }

    /**
     * Passes an event together with the loader currently at the chain head to the dispatcher;
     * dispatchResult calls it on the main thread, so getLoader is read at delivery time, not at
     * post time.
     */
    private void reportLoadFail(TimedValue event) {
        long currentTimeMillis = System.currentTimeMillis();
        eventDispatcher.onLoaderResult(this, getLoader(), event);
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
        // Entry point for AdLoadCallback.onLoaded: the checker is the callback's own loadAd, which
        // runs only after dispatchLoad has built and stored a new chain.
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
        // Nothing happens when the controller is finished, when no mode bits are set, or when
        // there is no config, so a caller must first run a mode setter and supply config.
        long currentTimeMillis = System.currentTimeMillis();
        Logger2.i(StringCrypto.encrypt(""),
                new StringBuilder().append(StringCrypto.encrypt(""))
                .append(positionId).append(StringCrypto.encrypt(""))
                .append(adChain != null).append(StringCrypto.encrypt(""))
                .append(biddingEnabled).append(StringCrypto.encrypt("")).append(this).toString());
        // After a load result has reached release() (biddingEnabled) and a loader is available,
        // that loader is remembered and the call hands over to showAd(Activity,int) instead of
        // re-ranking loaders.
        if (!isDestroyedState() && stateFlags != 0 && currentConfig != null) {
            AdLoader compareAd = getLoader();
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
            // The show copies these position fields from the config so getSlotId, getStateString
            // and getLoadCount use the shown position's values for the ranking below.
            vAdPosId = currentConfig.getVAdPosId();
            adPositionType = currentConfig.getAdPositionType();
            adPositionTypeName = currentConfig.getAdPositionTypeName();
            AdLoader[] loaders = selectBestLoaders();
            AdLoader adLoader = loaders[0];
            Logger2.i(StringCrypto.encrypt(""),
                    StringCrypto.encrypt("") + adLoader);
            // The best loader is taken only when it exists, has not been shown yet and, if it is a
            // bidding ad, meets the config's bid eCPM floor; anything else falls through to the
            // 701 failure report below.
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
                // A loader that needs wrapping is rebuilt around this controller, its ViewState,
                // cacheKey and listener; the new object loses the chain link, so the chain is
                // attached again. A null result from rewrap also ends in the 701 failure path.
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
                    // Start is recorded before showing so the dispatcher's timing covers the show
                    // call; autoLoad and loadedLoader are set first so callbacks fired during show
                    // already see this loader through getLoader.
                    eventDispatcher.recordStart(this, positionId, cacheKey);
                    autoLoad = true;
                    loadedLoader = adLoader;
                    AdChain chain = adChain;
                    String sourceId;
                    // The key under which stats are kept: the chain's ad key when a chain exists,
                    // else the session id saved by loadInternal.
                    if (chain != null) {
                        sourceId = chain.getAdKey();
                    } else {
                        sourceId = currentSessionId;
                    }
                    AdErrorReporter.reportTwoFields(positionId, sourceId);
                    // For one particular source name the runner-up from selectBestLoaders becomes
                    // the fallback loader; loaders[1] may be null when only one candidate exists.
                    if (adLoader.getSourceConfig() != null
                            && StringCrypto.encrypt("").equals(adLoader.getSourceConfig().getSourceName())) {
                        adLoader.setFallbackLoader(loaders[1]);
                    }
                    adLoader.show(activity, contentId, true);
                    // After the show, a read-only stats entry (its readOnly comes from
                    // RemotePosConfig.shouldShowAd at creation) triggers a preload keyed by the
                    // position type string.
                    CacheSettings cacheSettings = getOrCreateStat(sourceId);
                    if (cacheSettings != null && cacheSettings.isReadOnly()) {
                        AdPreloadManager2.getInstance().loadPositionIfNeeded(getStateString());
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1755158827680L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
            }
            // No usable loader: a snapshot is reported with code 701, and the listener gets an
            // event with the same code through onAdFailed.
            reportAdRequest(currentConfig, contentId);
            if (adListener != null) {
                TimedValue event = new TimedValue();
                event.setCode(701);
                event.setLabel(StringCrypto.encrypt(""));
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
        // Builds a fresh controller for the same token; the context falls back to the application
        // when released, and the ViewState is copied so changes to one do not show in the other.
        // Flags, listener and chain are not carried over, so the copy needs its own mode setter.
        long currentTimeMillis = System.currentTimeMillis();
        Context context = controller.context;
        Context targetContext = context == null ? SdkManager.getApplication() : context;
        ViewState config = controller.adConfig;
        ViewState tempConfig = config != null ? config.copy() : null;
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
        // Static route into startSession, which builds a session around a loader that is already
        // available.
        long currentTimeMillis = System.currentTimeMillis();
        controller.startSession(config, loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827681L) {
            System.out.println(elapsed + "");
        }
    }

    public static void postEvent(AdController4 controller, TimedValue event) {
        // Static route into dispatchResult; used by the listener's handleEvent so every event
        // reaches the dispatcher on the main thread.
        long currentTimeMillis = System.currentTimeMillis();
        controller.dispatchResult(event);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827680L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Runs on each load success or failure through releaseController. Removing all handler
     * messages cancels the releaseFromPool timer, so waiting controllers are not failed after a
     * result arrived; biddingEnabled then marks that a result was seen.
     */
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
        // Returns the chain head; AdLoadCallback treats null as "no chain was built" and reports
        // failure.
        long currentTimeMillis = System.currentTimeMillis();
        AdChain chain = controller.adChain;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827681L) {
            System.out.println(elapsed + "");
        }
        return chain;
    }

    /**
     * Builds the snapshot reported when a show finds no usable loader. ViewState fields fill tag,
     * author and extras; position fields come from the given bean or, when null, from the cached
     * config, and contentId is stored as a decimal string, e.g. 3 becomes "3".
     */
    private void reportAdRequest(PositionConfigBean bean, int contentId) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionSnapshot adPositionSnapshot = new AdPositionSnapshot();
        ViewState config = adConfig;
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
        AdErrorReporter.reportAdFull(adPositionSnapshot, getStats(), 701, StringCrypto.encrypt(""));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827680L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Runs deliverPendingStrategy on the main thread; loadAd() reaches this from a worker when bit
     * 1024 (setAdListener) is set.
     */
    private void scheduleCheck() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(this::deliverPendingStrategy);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827678L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Runs the dispatcher's load step first, then, when isFinished is set, posts a code 500 result
     * to the main thread.
     */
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
        // Static accessor for the sink installed by showAd(Activity,int); AdLoadCallback reads it
        // on each result.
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
        // Shows through the chain itself rather than a chosen loader; nothing happens when the
        // controller is finished or has no chain. The dispatcher and error reporter get the
        // chain's ad key before the show call.
        long currentTimeMillis = System.currentTimeMillis();
        if (!isDestroyedState()) {
            AdChain chain = adChain;
            if (chain != null) {
                eventDispatcher.recordStart(this, positionId, chain.getAdKey());
                AdErrorReporter.reportTwoFields(positionId, adChain.getAdKey());
                adChain.show(activity, adType);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827680L) {
            System.out.println(elapsed + "");
        }
    }

    public static boolean isLoading(AdController4 controller) {
        // Reports biddingEnabled, which only release() sets, so this is true once a load result
        // went through the listener.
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
    private void applyLoadMode(AdPositionSnapshot snapshot, NetworkResult stats) {
        // Order decides the mode, the first match wins: high eCPM 3, cached 4, neither 1024 nor 2
        // set gives 0, banner 1, busy 2, expired 2, otherwise 0. For example markLoadReady (512|2)
        // passes the third test because 2 is set and ends at busy, giving 2; markFailed (32) stops
        // at the third test with 0.
        long currentTimeMillis = System.currentTimeMillis();
        snapshot.setRequestId(stats.getSuffix());
        if (isHighEcpm()) {
            snapshot.setLoadMode(3);
        } else if (isAdCached()) {
            snapshot.setLoadMode(4);
        } else if (!isBit1024Set() && !isReadyForShow()) {
            snapshot.setLoadMode(0);
        } else if (isBannerAd()) {
            snapshot.setLoadMode(1);
        } else if (isBusy()) {
            snapshot.setLoadMode(2);
        } else if (isExpired()) {
            snapshot.setLoadMode(2);
        } else {
            snapshot.setLoadMode(0);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827679L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 状态监听器
     */
    private ViewState listener;

    /**
     * 是否启用竞价
     */
    private boolean enableBidding;

    /**
     * 是否正在加载
     */
    private boolean isLoading;

    /**
     * The store key the selected loader came from: request() sets it to the position type string,
     * load count or slot id, and loadInternal sets the slot id; cacheLoader, getOrCreateWrapper
     * and onAdLoaded's caching use it.
     */
    public String adKey;

    /**
     * Log tag, set in the constructor from positionId and replaced by setSceneName.
     */
    private String logTag;


    /**
     * Returns a two-element array, best first and runner-up second, either of which may be null.
     */
    private AdLoader[] selectBestLoaders() {
        long startTime = System.currentTimeMillis();

        AdLoader slotLoader;
        AdLoader secondLoader;

        // The selector's top two for this position come back first; the two slot loaders from the
        // store are merged into them afterwards.
        AdLoader[] loaderArray = AdLoaderSelector.selectWithBackup(positionId, this, null, true, false);
        // 打印查找结果详情
        if (loaderArray != null && loaderArray[0] != null) {
            Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + loaderArray[0].getSourceName() + StringCrypto.encrypt("") + loaderArray[0].getLoaderId() + StringCrypto.encrypt("") + loaderArray[0].getStatus() + StringCrypto.encrypt("") + loaderArray[0].getRequestTime() + StringCrypto.encrypt("") + loaderArray[0].getPrice() + StringCrypto.encrypt("") + loaderArray[0].getAdType() + StringCrypto.encrypt("") + loaderArray[0].getErrorMessage() + StringCrypto.encrypt("") + cacheKey);

        }
        if (loaderArray != null && loaderArray[1] != null) {
            Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + loaderArray[1].getSourceName() + StringCrypto.encrypt("") + loaderArray[1].getLoaderId() + StringCrypto.encrypt("") + loaderArray[1].getStatus() + StringCrypto.encrypt("") + loaderArray[1].getRequestTime() + StringCrypto.encrypt("") + loaderArray[1].getPrice() + StringCrypto.encrypt("") + loaderArray[1].getAdType() + StringCrypto.encrypt("") + loaderArray[1].getErrorMessage() + StringCrypto.encrypt("") + cacheKey);
        }

        // 按槽位创建两个备用加载器
        String findSlotId;
        // getSlotId gives vAdPosId or, when that is empty, positionId; both slot candidates come
        // from the same store, with 0 and 1 as the third argument.
        findSlotId = getSlotId();
        if (findSlotId != null) {
            slotLoader = createLoader(findSlotId, cacheKey, 0);
            if (slotLoader != null) {
                Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + slotLoader.getSourceName() + StringCrypto.encrypt("") + slotLoader.getLoaderId() + StringCrypto.encrypt("") + slotLoader.getStatus() + StringCrypto.encrypt("") + slotLoader.getRequestTime() + StringCrypto.encrypt("") + slotLoader.getPrice() + StringCrypto.encrypt("") + slotLoader.getAdType() + StringCrypto.encrypt("") + slotLoader.getErrorMessage() + StringCrypto.encrypt("") + cacheKey);
            }
            secondLoader = createLoader(findSlotId, cacheKey, 1);
            if (secondLoader != null) {
                Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + secondLoader.getSourceName() + StringCrypto.encrypt("") + secondLoader.getLoaderId() + StringCrypto.encrypt("") + secondLoader.getStatus() + StringCrypto.encrypt("") + secondLoader.getRequestTime() + StringCrypto.encrypt("") + secondLoader.getPrice() + StringCrypto.encrypt("") + secondLoader.getAdType() + StringCrypto.encrypt("") + secondLoader.getErrorMessage() + StringCrypto.encrypt("") + cacheKey);
            }
        } else {
            slotLoader = null;
            secondLoader = null;
        }

        // 将备用加载器按价格并入前两名
        AdLoader[] result = {loaderArray[0], loaderArray[1]};
        if (result[0] != null) {
            if (slotLoader != null) {
                if (slotLoader.getPrice() >= result[0].getPrice()) {
                    result[1] = result[0];
                    result[0] = slotLoader;
                } else if (result[1] == null || slotLoader.getPrice() >= result[1].getPrice()) {
                    result[1] = slotLoader;
                }
            }
        } else {
            // With no top, the candidate takes the top place and the existing second is left as it
            // was.
            result[0] = slotLoader;
        }

        if (result[0] != null) {
            if (secondLoader != null) {
                if (secondLoader.getPrice() >= result[0].getPrice()) {
                    result[1] = result[0];
                    result[0] = secondLoader;
                } else if (result[1] == null || secondLoader.getPrice() >= result[1].getPrice()) {
                    result[1] = secondLoader;
                }
            }
        } else {
            result[0] = secondLoader;
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158827680L) {
            System.out.println(duration + "");
        }
        return result;
    }


    /**
     * 从各加载器缓存中查找可用的最高价加载器
     *
     * @param config              广告位配置
     * @param cleanupAfterRequest 为false时对选中的加载器调用cancel
     * @return 选中的加载器，没有则返回null
     */
    private AdLoader request(PositionConfigBean config, boolean cleanupAfterRequest) {
        // Candidates come from up to three stores: the config store (keyed by position type), the
        // stats store (keyed by load count with both position ids) and the task store (keyed by
        // slot id, only when the config enables cache).
        long start = System.currentTimeMillis();
        AdLoader bestLoader;
        AdLoader slotLoader;
        AdLoader secondLoader;
        String slotId = null;
        String listener = null;
        // getStateString and getLoadCount both return the position type as a string, so the config
        // and stats stores are keyed alike, e.g. "3".
        slotId = this.getSlotId();
        listener = this.getStateString();
        String loadKey = this.getLoadCount();
        // 如果监听器已消耗，则不进行请求
        boolean requestDisabled = this.getListener() != null && this.getListener().getConsumed();
        if (!requestDisabled && AdPreloadManager2.getInstance().checkPositionAllowed(positionId, config)) {
            Logger3.infoIfLoggable(logTag, StringCrypto.encrypt(""), Log.VERBOSE);
            bestLoader = LoaderRegistry.getConfigFactory().createLoader(listener, false);
            // 打印查找结果详情
            if (bestLoader != null) {
                Logger3.info(logTag, StringCrypto.encrypt("") + bestLoader.getLoaderId());
                Logger3.info(logTag, StringCrypto.encrypt("") + bestLoader.getPrice());
            } else {
                Logger3.infoIfLoggable(logTag, StringCrypto.encrypt(""), Log.VERBOSE);
                // No loader in the config store: a preload for this position type is started, so a
                // later request can find one.
                AdPreloadManager2.getInstance().loadPositionIfNeeded(listener);
            }
        } else {
            if (requestDisabled) {
                Logger3.info(logTag, StringCrypto.encrypt(""));
            } else {
                Logger3.info(logTag, StringCrypto.encrypt(""));
            }
            bestLoader = null;
        }

        boolean hasSlotLoader;
        slotLoader = LoaderRegistry.getStatsFactory().obtainLoaderChecked(loadKey, getPositionId2(), getPositionId(), false);
        // hasLoader is read separately from obtainLoaderChecked; the "nothing available" test
        // below uses this answer for the stats store.
        hasSlotLoader = LoaderRegistry.getStatsFactory().hasLoader(loadKey, getPositionId2(), getPositionId());
        // 打印查找结果详情
        if (slotLoader != null) {
            Logger3.info(logTag, StringCrypto.encrypt("") + slotLoader.getLoaderId());
            Logger3.info(logTag, StringCrypto.encrypt("") + slotLoader.getPrice());
        } else {
            Logger3.infoIfLoggable(logTag, StringCrypto.encrypt(""), Log.VERBOSE);
        }

        // 启用缓存时从任务缓存中查找
        if (config.isEnableCache()) {
            Logger3.infoIfLoggable(logTag, StringCrypto.encrypt(""), Log.VERBOSE);
            secondLoader = LoaderRegistry.getTaskFactory().getLoader(slotId);
            if (secondLoader != null) {
                Logger3.info(logTag, StringCrypto.encrypt("") + secondLoader.getLoaderId());
                Logger3.info(logTag, StringCrypto.encrypt("") + secondLoader.getPrice());
            } else {
                Logger3.infoIfLoggable(logTag, StringCrypto.encrypt(""), Log.VERBOSE);
            }
        } else {
            Logger3.info(logTag, StringCrypto.encrypt(""));
            secondLoader = null;
        }
        // 三者中选出优先的加载器
        AdLoader resultLoader = pickHigherPriority(secondLoader, pickHigherPriority(bestLoader, slotLoader));

        // 没有可用的加载器
        if (bestLoader == null && secondLoader == null && !hasSlotLoader) {
            Logger3.debug(logTag, StringCrypto.encrypt(""));
            resultLoader = null;
        }

        if (resultLoader != null) {
            // When another store's loader wins over the config loader, the config loader's bid
            // range is set from its own price up to the winner's price, for example 4.0 to 6.5.
            if (bestLoader != null) {
                if (resultLoader != bestLoader) {
                    // 设置最小的价格范围
                    bestLoader.getBidInfo().setLowPrice(bestLoader.getPrice());
                    // 设置最大的价格范围
                    bestLoader.getBidInfo().setHighPrice(resultLoader.getPrice());
                }
            }
            Logger3.info(logTag, StringCrypto.encrypt("") + resultLoader.getLoaderId());
            // Per the javadoc, false cancels the winner; loadInternal passes false on its
            // ready-for-show path and true on its cached path.
            if (!(cleanupAfterRequest)) {
                resultLoader.cancel();
            }
            // These checks run in order, so when one object answers more than one comparison the
            // last matching key is kept in adKey.
            if (resultLoader == bestLoader) {
                adKey = listener;
            }
            if (resultLoader == slotLoader) {
                adKey = loadKey;
            }
            if (resultLoader == secondLoader) {
                adKey = slotId;
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1755158827678L) {
                System.out.println(duration + "");
            }
            return resultLoader;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827678L) {
            System.out.println(duration + "");
        }
        return null;
    }

    /**
     * Static route into reportChainStatus, used by AdLoadCallback.loadAd once a chain exists.
     */
    private static void markRequested(AdController4 adController4, String cacheKey) {
        long start = System.currentTimeMillis();
        adController4.reportChainStatus(cacheKey);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827681L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Writes enableBidding and returns the argument; isLoading reads biddingEnabled instead.
     */
    public static boolean setLoading(AdController4 adController4, boolean isloading) {
        long start = System.currentTimeMillis();
        adController4.enableBidding = isloading;
       
        // 测量执行时间
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827681L) {
            System.out.println(duration + "");
        }
        return isloading;
    }

    /**
     * 获取缓存
     */
    public static AdCache getCache() {
        // Returns the shared cache used by all controllers and by AdControllerFacade.
        long start = System.currentTimeMillis();
        AdCache result = LOCK;
        
        // 测量执行时间
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827681L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * 将key记录到缓存
     */
    public static void recordRequest(String key) {
        // Records a key in the shared cache; every controller sees the same record.
        long start = System.currentTimeMillis();
        LOCK.recordKey(key);
        
        // 测量执行时间
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827680L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 获取上下文
     */
    public static Context getContext(AdController4 adController4) {
        // Returns the controller's context, which is null after releaseResources.
        long start = System.currentTimeMillis();
        Context result = adController4.context;
        
        // 测量执行时间
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827681L) {
            System.out.println(duration + "");
        }
        return result;
    }


    /**
     * Writes the isLoading field that dispatchLoad checks before its debug warning, and returns
     * the argument.
     */
    public static boolean setLoadingFlag(AdController4 adController4, boolean set) {
        long start = System.currentTimeMillis();
        adController4.isLoading = set;
        
        // 测量执行时间
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827680L) {
            System.out.println(duration + "");
        }
        return set;
    }

    /**
     * 读取广告位配置后异步启动加载
     */
    private void applyConfigAsync() {
        // Config and session id are read on the calling thread and captured, so the main-thread
        // load uses the same session id the caller saw.
        long start = System.currentTimeMillis();
        final PositionConfigBean temConfig = AdConfigCache.getAnyPositionConfig(positionId);

        final String temSessionId = AdErrorReporter.getSessionId();
        ThreadHelper.runOnMainThread(() -> {
            this.startLoad(temConfig, temSessionId);
        });

        // 测量执行时间
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827680L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 运行会话任务
     */
    private void runSessionTask(Runnable runnable, AdChain chain) {
        // The session step goes to the main thread, so the chain is stored and the after-load step
        // runs there regardless of which thread AdLoaderHelper reported on.
        long start = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(() -> this.runInSession(chain, runnable), false);

        // 测量执行时间
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827680L) {
            System.out.println(duration + "");
        }
    }
    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.decode("");
    /**
     * Store shared by every controller, written through saveFlag and save.
     */
    private static final AdStateStore STATE_STORE = new AdStateStore();
    /**
     * dispatchLoad subtracts this from the current uptime to fill the request's startTime.
     */
    private long expireTime;
    /**
     * The session built by startSession; it is kept apart from adChain, so getLoader, canShowAd
     * and showAd2 do not see it.
     */
    private AdChain adSession;
    /**
     * Set by setHighEcpmConfig; loadAdForPosition uses it as the stats deadline, so
     * AdLoadCallback.onFailed measures elapsed time from it.
     */
    private long cacheTime;
    /**
     * Set by setPendingLoader; loadInternal's pending-show path builds a session around it.
     */
    private AdLoader currentLoader;
    /**
     * Set by setAdListener; deliverPendingStrategy forwards its response.
     */
    private PendingStrategy pendingStrategy;
    /**
     * Session id of the latest loadInternal call; requestAndShow uses it as the stats key when no
     * chain exists.
     */
    private String currentSessionId;
    private final String sourceTag;
    /**
     * Read for the ad scene and the preload flag; when null, the scene is null and preload stays
     * false.
     */
    private AdParams adParams;

    /**
     * Loads an ad for the given position: tries the repository, an already loaded loader
     * and the cache first, and only then sends a new request.
     */
    private void loadInternal(@Nullable PositionConfigBean bean, String sessionId) {
        long currentTimeMillis = System.currentTimeMillis();
        // Load start in uptime milliseconds, the same clock as the stats deadlines and the chain
        // timing.
        loadStartTime = SystemClock.uptimeMillis();
        boolean preload = false;
        int bidStrategyType;
        if (bean != null) {
            bidStrategyType = bean.getBidStrategyType();
        } else {
            // Without config, strategy type 0 is logged and sent with any config request below.
            bidStrategyType = 0;
        }
        Logger3.infoIfLoggable(logTag,
                StringDecoder.decode("") + getLog()
                + StringDecoder.decode("") + ReportData2.describeMode(bidStrategyType), Log.VERBOSE);
        currentSessionId = sessionId;
        // Ready-for-show path (bit 2): try the virtual-position queue, then a previously loaded
        // loader, then the stores, before any network request.
        if (isReadyForShow()) {
            LoadRecord record = new LoadRecord();
            record.setPositionId(positionId);
            record.setSessionId(sessionId);
            AdRecorder.record(record);
            if (bean != null) {
                vAdPosId = bean.getVAdPosId();
                adPositionType = bean.getAdPositionType();
                adPositionTypeName = bean.getAdPositionTypeName();
                eventDispatcher.bindPositionConfig(bean, sessionId);
                adKey = getSlotId();
                if (!TextUtils.isEmpty(vAdPosId)) {
                    // When the cache queues this controller under vAdPosId, loading stops here; no
                    // request is made and no callback is fired from this method.
                    if (AdLoaderCache.getInstance().enqueue(vAdPosId, this)) {
                        Logger3.info(logTag,
                                positionId + " " + vAdPosId
                                + StringDecoder.decode(""));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1755158827678L) {
                            System.out.println(l + "");
                        }
                        return;
                    }
                    Logger3.info(logTag,
                            positionId + " " + vAdPosId
                            + StringDecoder.decode(""));
                }
            }
            // One-shot guard: only the first call gets past it, and because the flag stays set,
            // isDestroyedState reports true from then on.
            if (!loading.compareAndSet(false, true)) {
                Logger3.warn(logTag,
                        StringDecoder.decode(""));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1755158827678L) {
                    System.out.println(l + "");
                }
                return;
            }
            // Unless the done bit (128) is set, a loader chosen earlier by requestAndShow is
            // reused when it is unshown, meets the floor and has not expired; the listener hears
            // onAdLoaded without a new request.
            if (!isDone()) {
                AdLoader loader = getPendingLoader();
                if (loader != null && !loader.isShown() && !isEcpmBelowLimit(bean, loader)
                        && !loader.isExpired()) {
                    Logger3.warn(logTag,
                            StringDecoder.decode(""));
                    AdListener listener = adListener;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1755158827678L) {
                        System.out.println(l + "");
                    }
                    return;
                }
            }
            String scene = adParams != null ? adParams.getAdScene() : null;
            eventDispatcher.startRecording(scene);
            if (bean != null) {
                vAdPosId = bean.getVAdPosId();
                adPositionType = bean.getAdPositionType();
                adPositionTypeName = bean.getAdPositionTypeName();
                // A store loader that meets the floor becomes the head of a new chain; in
                // non-primary strategy modes a config request is still sent, but without a
                // callback, so its answer does not feed this load.
                AdLoader loader = request(bean, false);
                if (loader != null && !isEcpmBelowLimit(bean, loader)) {
                    startAdLoad(bean, loader, sessionId);
                    if (!ReportData2.isPrimaryMode(bidStrategyType)) {
                        ReportData2 request = ReportData2.builder().setLabel(sourceTag).setTitle(positionId)
                                .setIndex(adPositionType).setDescription(sessionId).setScore(getBidPrice())
                                .setCount(getStateCode()).setStatus(bidStrategyType).build();
                        AdConfigLoader.getInstance(context).loadPositionConfig(request);
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1755158827678L) {
                        System.out.println(l + "");
                    }
                    return;
                }
            }
        }
        // Pending-show path (bit 8, setPendingLoader): a session is built around currentLoader and
        // the method returns even when there is no loader, with no callback fired.
        if (isPendingShow() && bean != null) {
            vAdPosId = bean.getVAdPosId();
            adPositionType = bean.getAdPositionType();
            adPositionTypeName = bean.getAdPositionTypeName();
            adKey = getSlotId();
            AdLoader loader = currentLoader;
            if (loader != null) {
                startSession(bean, loader);
                Logger3.info(logTag,
                        positionId + " " + vAdPosId
                        + StringDecoder.decode(""));
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1755158827678L) {
                System.out.println(l + "");
            }
            return;
        }
        // Cached path (bit 4): a store loader that meets the floor counts as loaded at once; only
        // the strategy is bound, and no chain is built here.
        if (isAdCached() && bean != null) {
            vAdPosId = bean.getVAdPosId();
            AdLoader loader = request(bean, true);
            if (loader != null && !isEcpmBelowLimit(bean, loader)) {
                Logger3.debug(logTag,
                        positionId + " " + vAdPosId
                        + StringDecoder.decode(""));
                eventDispatcher.bindStrategyOnly(bean);
                AdListener listener = adListener;
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1755158827678L) {
                    System.out.println(l + "");
                }
                return;
            }
        }
        Logger3.info(logTag,
                StringDecoder.decode("") + positionId
                + StringDecoder.decode(""));
        // The deadline is set to now for this session so AdLoadCallback.onFailed can log how long
        // the request took.
        getOrCreateStat(sessionId).setDeadline(SystemClock.uptimeMillis());
        if (bean != null) {
            adPositionType = bean.getAdPositionType();
        } else {
            adPositionType = 0;
        }
        // Fallback: a config request carrying an AdLoadCallback for this session; its onLoaded
        // builds the chain through dispatchLoad, and its onFailed reports the failure.
        ReportData2.ReportDataBuilder builder = ReportData2.builder().setLabel(sourceTag).setTitle(positionId)
                .setIndex(adPositionType).setDescription(sessionId).setScore(getBidPrice()).setCount(getStateCode())
                .setStatus(bidStrategyType).setConfig(new AdLoadCallback(this, sessionId));
        AdParams params = adParams;
        // Preload is set only when adParams asks for it; the local preload value is always false.
        ReportData2 request = builder.setEnabled(params != null && params.isPreload() ? true : preload).build();
        AdConfigLoader.getInstance(context).loadPositionConfig(request);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827678L) {
            System.out.println(l + "");
        }
    }

    public static void saveFlag(String key, boolean value) {
        // Writes into the store shared by all controllers.
        long currentTimeMillis = System.currentTimeMillis();
        STATE_STORE.putFlag(key, value);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827680L) {
            System.out.println(l + "");
        }
    }

    private void startLoad(PositionConfigBean bean, String sessionId) {
        // Called on the main thread by applyConfigAsync with the config and session id captured
        // before the thread hop.
        long currentTimeMillis = System.currentTimeMillis();
        loadInternal(bean, sessionId);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827680L) {
            System.out.println(l + "");
        }
    }

    public static String accessSourceTag(AdController4 controller) {
        // Returns sourceTag, which is the ad scene, or null when the token was a plain position
        // id.
        long currentTimeMillis = System.currentTimeMillis();
        String tag = controller.sourceTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827681L) {
            System.out.println(l + "");
        }
        return tag;
    }

    public static void save(String key, String value) {
        // Writes into the store shared by all controllers.
        long currentTimeMillis = System.currentTimeMillis();
        STATE_STORE.putValue(key, value);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827680L) {
            System.out.println(l + "");
        }
    }

    /** Hands the pending strategy response to a new load callback, or reports a failure if there is none. */
    private void deliverPendingStrategy() {
        long currentTimeMillis = System.currentTimeMillis();
        appendLog(StringDecoder.decode("") + positionId);
        PendingStrategy pending = pendingStrategy;
        // A response must be present; without one the listener is told about the failure and no
        // callback is created.
        if (pending != null && pending.getResponse() != null) {
            String sessionId = AdErrorReporter.getSessionId();
            // A fresh session id gets its deadline set to now before the callback runs, so a later
            // onFailed measures from this moment.
            getOrCreateStat(sessionId).setDeadline(SystemClock.uptimeMillis());
            if (pendingStrategy.getResponse().isSuccess()) {
                new AdLoadCallback(this, sessionId).onAdRequest(pendingStrategy.getResponse());
            } else {
                new AdLoadCallback(this, sessionId)
                        .onFailed(-1, pendingStrategy.getResponse().errorMsg);
            }
        } else {
            AdListener listener = adListener;
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(""));
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827680L) {
            System.out.println(l + "");
        }
    }

    private void scheduleTask() {
        // Hops to a background task first; applyConfigAsync then moves the actual load to the main
        // thread.
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor.postToBackground(() -> applyConfigAsync());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827678L) {
            System.out.println(l + "");
        }
    }

    public static String setAdPositionTypeName(AdController4 controller, String adPositionTypeName) {
        // Writes the field and returns the same value.
        long currentTimeMillis = System.currentTimeMillis();
        controller.adPositionTypeName = adPositionTypeName;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827681L) {
            System.out.println(l + "");
        }
        return adPositionTypeName;
    }

    /** Builds a session for an already available loader and starts it. */
    private void startSession(PositionConfigBean bean, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Settings mirror startAdLoad's, with size 0 for bid type 0 and 1 for any other bid type,
        // and count taken from the loader's ad type.
        ConfigState params = new ConfigState();
        params.setSettings(this);
        params.setPath(positionId);
        params.setCallback(adListener);
        params.setContext(context);
        params.setSource(adConfig);
        params.setKey(bean.getStgId());
        params.setCapacity(bean.getAdPositionType());
        params.setSize(loader.getBidType() == 0 ? 0 : 1);
        params.setCount(loader.getAdType());
        adSession = CascadeAdLoader.create(params, loader);
        appendLog(StringDecoder.decode("") + loader.getSourceName());
        appendLog(StringDecoder.decode("") + loader.getBidType());
        appendLog(StringDecoder.decode("") + loader.getEcpm());
        appendLog(StringDecoder.decode(""));
        appendLog(StringDecoder.decode("") + loader.getSourceAdId());
        // The strategy is bound before onReset so the session starts with it in place.
        eventDispatcher.bindAutoStrategy(bean);
        adSession.onReset();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827679L) {
            System.out.println(l + "");
        }
    }

    /** Returns the loader with the higher priority; the first one wins a tie. */
    private AdLoader pickHigherPriority(AdLoader loader, AdLoader loader1) {
        // Either argument may be null: the other is returned, and two nulls give null. Equal
        // priorities, e.g. 3 and 3, return the first argument.
        long currentTimeMillis = System.currentTimeMillis();
        if (loader1 != null) {
            if (loader != null) {
                if (loader.getPriority() >= loader1.getPriority()) {
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1755158827678L) {
                        System.out.println(l + "");
                    }
                    return loader;
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1755158827678L) {
                    System.out.println(l + "");
                }
                return loader1;
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1755158827678L) {
                System.out.println(l + "");
            }
            return loader1;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827678L) {
            System.out.println(l + "");
        }
        return loader;
    }
    /**
     * The token value when RemotePosConfig knows it as a scene, else null; dispatchLoad sends it
     * as the request id.
     */
    private final String adScene;
    private long cacheExpireTime;
    private PendingStrategy adListener2;
    /**
     * Set by startAdLoad on the new chain's controller and on the loader's own controller;
     * isLoaded reads it.
     */
    private boolean loaded;

    /**
     * Set by setHighEcpmConfig; loadAdForPosition turns it into a load result and getBidLimitEcpm
     * reads its limit.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    /**
     * Builds a chain around a loader found in a store and starts it; key is the session id and
     * becomes the settings name.
     */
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

        // The loader's own controller may be another position's; it is marked loaded, and its mode
        // decides how the loader's snapshot is relabelled.
        AdController4 parentController = (AdController4) adLoader.getController();
        if (parentController != null) {
            parentController.loaded = true;
            if (parentController.isAdCached() || parentController.isHighEcpm()) {
                // A loader from a high-eCPM controller takes this position's module, name and type
                // fields, so its reports name the position it is now used for.
                if (parentController.isHighEcpm()) {

                    adLoader.getSnapshot().setRegion(config.getModuleId());
                    adLoader.getSnapshot().setSource(config.getModuleName());

                    adLoader.getSnapshot().setAdPosName(config.getAdPosName());

                    adLoader.getSnapshot().setAdPositionType(config.getAdPositionType());
                    adLoader.getSnapshot().setAdPositionTypeName(config.getAdPositionTypeName());

                }
            } else {
                // A loader from a controller in neither cached nor high-eCPM mode gets a strategy
                // tag that depends on whether this config is a local-cache config.
                if (config.isLocalCacheConfig()){

                    adLoader.getSnapshot().setStrategyTag(StringCrypto.encrypt(""));

                }else {
                    adLoader.getSnapshot().setStrategyTag(StringCrypto.encrypt(""));

                }
            }



        }


        // The new chain replaces adChain without destroying the old head; dispatchLoad is the path
        // that destroys an old chain first.
        this.adChain = CascadeAdLoader.create(buffer, adLoader);
        this.loaded = true;

        appendLog(StringCrypto.encrypt("") + adLoader.getSourceName());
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
        // Config with no ad config and no bid strategy ends here; the finalize callback does not
        // run, so AdLoadCallback.loadAd is never reached.
        if (positionConfigBean.getAdConfig() == null && !positionConfigBean.isBidStrategy()) {

            long timerEnd = System.currentTimeMillis() - timerStart;
            if (timerEnd > 1755158827678L) {
                System.out.println(timerEnd + "");
            }
            return;
        }

        // An existing chain is destroyed before a new one is built. In debug builds, a warning and
        // toast appear when its loader was never released and isLoading is false.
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

        // Request start relative to expireTime, on the uptime clock.
        long spendTimeMills = SystemClock.uptimeMillis() - expireTime;
        // Multi-load is requested when any of bits 2, 4, 32, 64 or 1024 is set; for example
        // markFailed (32) qualifies, and resetForLoad qualifies through its bit 2.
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
            adAdLoader.trackingInfo = EventReporter.getInstance(this.context);
            adAdLoader.startTime = spendTimeMills;

            params = adAdLoader;
        }
        AdLoaderHelper.RequestParams finalParams = params;
        // Once AdLoaderHelper delivers a chain, runSessionTask stores it on the main thread and
        // then runs the finalize callback.
        Runnable loadTask = () -> runWithCallback(finalParams, finalizeCallback);


        // SDK config decides whether the load is posted to the main executor or run on the current
        // thread.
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


    /**
     * The parameter is a stats key; AdLoadCallback passes its session id.
     */
    private void reportChainStatus(String positionId) {
        long timerStart = System.currentTimeMillis();

        AdChain head = this.adChain;
        // The head type and whether any node has size two or more decide the text; nodes below
        // size two count on the other side.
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
            // Once both kinds of node have been seen, further nodes cannot change the outcome, so
            // the walk stops.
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

        // The chosen text becomes the stats name for the key; describePosition reads it back.
        getOrCreateStat(positionId).setName(message);


        long timerEnd = System.currentTimeMillis() - timerStart;
        if (timerEnd > 1755158827677L) {
            System.out.println(timerEnd + "");
        }
    }

    private void showLoadedAd(PositionConfigBean positionConfigBean) {

        long timer = System.currentTimeMillis();
        // Both loadedLoader and a chain are needed: the loader gets the chain and its owning
        // controller's positionId as its position. Otherwise only a verbose log is written.
        if (this.loadedLoader != null && this.adChain != null) {

            this.loadedLoader.attachChain(this.adChain);

            AdController4 adController = (AdController4) this.loadedLoader.getController();
            if (adController != null) {
                String adPosition = adController.getPositionId2();
                this.loadedLoader.setPosition(adPosition);
            } else {
                Logger3.infoIfLoggable(StringCrypto.encrypt(""),
                        StringCrypto.encrypt(""), Log.VERBOSE);
            }
        } else {
            Logger3.infoIfLoggable(StringCrypto.encrypt(""),
                    StringCrypto.encrypt("")
                        + loadedLoader
                        + StringCrypto.encrypt("")
                        + adChain, Log.VERBOSE);
        }
        long timer2 = System.currentTimeMillis();
        long timerEnd = timer2 - timer;
        if (timerEnd > 1755158827680L) {
            System.out.println(timerEnd + "");
        }
    }

    public static Handler getHandler(AdController4 controller) {
        // Returns the main-looper handler that AdLoadCallback uses for its release timer.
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
        // Adds bits without clearing others, e.g. 512 then 2 gives 514.
        this.stateFlags |= targetFlag;
        long timerEnd = System.currentTimeMillis() - timer;
        if (timerEnd > 1755158827677L) {
            System.out.println(timerEnd + "");
        }
    }

    public static void callReleaseFromPool(AdController4 controller) {
        // Static route used by the delayed timer of AdLoadCallback.loadAd.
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
        AdLoader targetVar = u.request(bean, forceCache);
        long timerEnd = System.currentTimeMillis() - timer;
        if (timerEnd > 1755158827681L) {
            System.out.println(timerEnd + "");
        }
        return targetVar;
    }

    public static CompositeAdListener getAdListener(AdController4 controller) {
        // Returns the composite listener built in initRequestor.
        long timer = System.currentTimeMillis();
        CompositeAdListener targetVar = controller.adListener;
        long timerEnd = System.currentTimeMillis() - timer;
        if (timerEnd > 1755158827681L) {
            System.out.println(timerEnd + "");
        }
        return targetVar;
    }

    public static String getPositionId(AdController4 controller) {
        // Static form returns positionId, while the instance getPositionId() returns vAdPosId.
        long timer = System.currentTimeMillis();
        String targetVar = controller.positionId;
        long timerEnd = System.currentTimeMillis() - timer;
        if (timerEnd > 1755158827680L) {
            System.out.println(timerEnd + "");
        }
        return targetVar;
    }

    public static String getVAdPosId(AdController4 controller) {
        // Returns the virtual position id, which is null until a config sets it.
        long timer = System.currentTimeMillis();
        String targetVar = controller.vAdPosId;
        long timerEnd = System.currentTimeMillis() - timer;
        if (timerEnd > 1755158827681L) {
            System.out.println(timerEnd + "");
        }
        return targetVar;
    }

    public static String setVAdPosId(AdController4 controller, String loadAdPosName) {
        // Writes vAdPosId and returns the same value.
        long timer = System.currentTimeMillis();
        controller.vAdPosId = loadAdPosName;
        long timerEnd = System.currentTimeMillis() - timer;
        if (timerEnd > 1755158827681L) {
            System.out.println(timerEnd + "");
        }
        return loadAdPosName;
    }

    public static void callStartAdLoad(AdController4 controller, PositionConfigBean config, AdLoader adLoader, String key) {
        // Static route into startAdLoad for callers outside this class.
        long timer = System.currentTimeMillis();
        controller.startAdLoad(config, adLoader, key);
        long timerEnd = System.currentTimeMillis() - timer;
        if (timerEnd > 1755158827681L) {
            System.out.println(timerEnd + "");
        }
    }

    // 工具函数：重置状态标志
    private void resetStateFlags() {
        // Every mode setter calls this first, so the bits of an earlier mode do not mix with the
        // new one.
        long timer = System.currentTimeMillis();
        this.stateFlags = 0;
        long timerEnd = System.currentTimeMillis() - timer;
        if (timerEnd > 1755158827677L) {
            System.out.println(timerEnd + "");
        }
    }

    public static int setAdPositionType(AdController4 controller, int type) {
        // Writes the field and returns the same value.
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
        // Without an initialised SDK the listener hears a failure and nothing else happens.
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
        // A finished controller (isDestroyedState) only logs an error; no callback is fired.
        if (isDestroyedState()) {
            Logger3.error(this.logTag, StringCrypto.encrypt(""));

            long timerEnd = System.currentTimeMillis() - timer;
            if (timerEnd > 1755158827678L) {
                System.out.println(timerEnd + "");
            }
            return;
        }
        // Each new load clears released and autoLoad, so getLoader stops falling back to earlier
        // ranking until a new show picks a loader.
        this.released = false;

        this.autoLoad = false;

        AdConfig c2fbAd = AdConfigCache.loadShowCountData();
        List<String> blackList = c2fbAd != null ? c2fbAd.positionBlacklist : null;

        // A position on the blacklist of the show-count data fails immediately through the
        // listener.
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
        // High-eCPM mode (bit 64) skips config loading: a worker turns the stored item into a
        // result.
        if (this.isHighEcpm()) {
            Logger3.debug(this.logTag,
                    StringCrypto.encrypt("") + this.positionId);

            AdController4 controller = this;
            MainThreadExecutor.getWorker().execute(() -> controller.loadAdForPosition());

            long timerEnd = System.currentTimeMillis() - timer;
            if (timerEnd > 1755158827678L) {
                System.out.println(timerEnd + "");
            }
            return;
        }

        // Bit 1024 (setAdListener): a worker hands the pending strategy to the main thread through
        // scheduleCheck.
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
        // Every other mode reads config through applyConfigAsync on the main executor, which then
        // posts startLoad.
        MainThreadExecutor.post(() -> applyConfigAsync());
        long timerEnd = System.currentTimeMillis() - timer;
        if (timerEnd > 1755158827678L) {
            System.out.println(timerEnd + "");
        }
    }
    private boolean flag;
    
    /**
     * Lazily created by getOrCreateWrapper; its kind is fixed by the flags set at its first
     * creation.
     */
    private AdLoaderStore adRequest;
    /**
     * Set by setRequestConfig; loadAd(String) reads it in cached mode, so cached-mode reporting
     * needs it set first.
     */
    private BidInfo bidInfo;
    
    public static void recordEvent(String callSite, int callIndex) {
        // Records into the shared cache used by every controller.
        long l = System.currentTimeMillis();
        LOCK.record(callSite, callIndex);
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827680L) {
            System.out.println(cost + "");
        }
    }
    
    public static void showAd(AdController4 controller, Activity activity, int type, PositionConfigBean config) {
        // Static route into requestAndShow; the event sink from showAd(Activity,int) calls it once
        // config has arrived.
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
        // Returns the loader stored by setPendingLoader.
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
        
        // Setting the flag first makes isDestroyedState true, so callbacks arriving during or
        // after cleanup are ignored.
        loading.set(true);
        if (adListener != null) {
            adListener.setPrimary(null);
        }
        
        // 处理 Loader 资源释放
        AdLoader loader = getLoader();
        if (loader != null) {
            // The current loader is released only when AdLoaderCache reports the controller
            // available and the loader was consumed; otherwise it is left alone.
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
        // Returns the uptime stored at load start or given to setHighEcpmConfig.
        long l = System.currentTimeMillis();
        long loadStartTime = controller.loadStartTime;
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827681L) {
            System.out.println(cost + "");
        }
        return loadStartTime;
    }
    
    /**
     * 清除状态标志位
     */
    private void clearFlag(int flag) {
        // Clears only the given bits, e.g. 514 with flag 2 leaves 512.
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
        // The chain is stored before the callback runs, because the callback
        // (AdLoadCallback.loadAd) reads it through getListenerConfig.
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
        // Posts to the main thread, so the dispatcher always receives results there, whichever
        // thread reported them.
        ThreadHelper.runOnMainThread(() -> reportLoadFail(timedValue));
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
        // Starts the load; the chain it yields goes to runSessionTask together with the after-load
        // step.
        AdLoaderHelper.loadAd(params, adChain -> runSessionTask(afterLoad, adChain));
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827680L) {
            System.out.println(cost + "");
        }
    }
    
    /**
     * 返回 adConfig
     */
    public static ViewState getConfig(AdController4 controller) {
        // Returns the ViewState, which is null after releaseResources.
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
        // The log tag is switched to a scene name built from the position id.
        setSceneName(StringCrypto.encrypt("") + positionId);
        // 高价位广告位
        if (highEcpmItem != null) {
            String uuid = AdErrorReporter.getSessionId();
            // The deadline is cacheTime from setHighEcpmConfig rather than now, so onFailed's
            // elapsed time counts from when the high-eCPM item was cached.
            CacheSettings settings = getOrCreateStat(uuid);
            settings.setDeadline(cacheTime);
            // A successful item goes to onAdRequest of a new callback for a fresh session id; a
            // failed one goes to onFailed with code -1 and its message.
            if (highEcpmItem.isSuccess()) {
                AdLoadCallback adLoadCallback = new AdLoadCallback(AdController4.this, uuid);
                adLoadCallback.onAdRequest(highEcpmItem);
            } else {
                AdLoadCallback adLoadCallback = new AdLoadCallback(AdController4.this, uuid);
                adLoadCallback.onFailed(-1, highEcpmItem.errorMsg);
            }
        } else {
            // Without an item the listener hears a failure directly.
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
        // Cached mode (bit 4). The bid info is stored before loadAd, because cached-mode reporting
        // in loadAd(String) reads it.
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
     * 按类型缓存 AdLoaderStore
     */
    public void cacheLoader(String key) {
        long l = System.currentTimeMillis();
        // The store is bound under key in the registry factory that matches the mode: config store
        // for high eCPM, request store for bit 1024, task store otherwise, the same split
        // getOrCreateWrapper uses.
        AdLoaderStore CacheChain = getOrCreateWrapper();
        if (isHighEcpm()) {
            LoaderRegistry.getConfigFactory().bind(key, CacheChain);
        } else if (isBit1024Set()) {
            LoaderRegistry.getRequestFactory().bind(key, CacheChain);
        } else {
            LoaderRegistry.getTaskFactory().bind(key, CacheChain);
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
        // Returns the ad request of the current chain-head loader, or null when there is none.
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
        // Returns the loader requestAndShow chose last; loadInternal reuses it when still usable.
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
        // Bits 512|2: busy and ready-for-show. This gives load mode 2 in applyLoadMode and state
        // code 5.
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
        // Returns adPositionType.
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
        // Creates the stats entry when missing, then raises its limit by one, e.g. 2 becomes 3.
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
    public AdRequest getLoaderInfo() {
        long l = System.currentTimeMillis();
        // Returns the current loader's source config, or null without a loader.
        AdLoader loader = getLoader();
        if (loader != null) {
            AdRequest adInfo = loader.getSourceConfig();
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
        // Only bit 32 is set, so loadInternal skips the ready-for-show path; applyLoadMode gives 0
        // and getStateCode -1.
        resetStateFlags();
        addStateFlag(FLAG_ERROR);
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
        // Returns vAdPosId, which is null until a config sets it; getPositionId2 returns the fixed
        // position id.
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
        // Forwards the current chain-head loader to onLoaderFinished.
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
        // Creates the entry on first use; its readOnly comes from RemotePosConfig for this
        // position at that moment. The map rejects a null key with NullPointerException.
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
        // Bits 2048|2: expired and ready-for-show. This gives load mode 2 and state code 7.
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
        // Position type as text, e.g. 3 gives "3"; used as the config-store key and the preload
        // argument.
        String valueOf = String.valueOf(adPositionType);
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827678L) {
            System.out.println(cost + "");
        }
        return valueOf;
    }
    
    public boolean isDone() {
        // Bit 128 (markFailed2) makes loadInternal skip reuse of the previously chosen loader.
        long l = System.currentTimeMillis();
        boolean done = hasFlag(128);
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827677L) {
            System.out.println(cost + "");
        }
        return done;
    }
    
    /**
     * 初始化广告事件处理回调监听器
     */
    public void initRequestor(final AdListener2 listener) {
        // Wraps the given listener and the listeners list; each override does its reporting and
        // releasing before calling super, so the app hears events after the controller has reacted
        // to them.
        long l = System.currentTimeMillis();
        // 创建组合监听器
        adListener = new CompositeAdListener(listener, listeners) {
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                AdLoader loader = AdController4.this.getLoader();
                // The load manager sees the result before the floor check, so it also sees loads
                // that end up rejected.
                AdLoadManager.handleLoaderResult(AdController4.this, loader);
                
                Logger3.debug(AdController4.getAdSourceName(AdController4.this), 
                    AdController4.this + StringCrypto.encrypt("") + 
                    (loader != null ? loader.getEcpm() : -1));
                
                // A bidding loader below the bid eCPM floor turns this load into a failure through
                // the overridden onAdFailed; loader is non-null here, because the floor check
                // returns false for null.
                if (AdController4.this.isEcpmBelowLimit(null, loader)) {
                    onAdFailed(StringCrypto.encrypt(""));
                    AdErrorReporter.reportWithMessage(loader.getSnapshot(), 2, 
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
                
                // Release runs before super, so the release timer is gone and biddingEnabled is
                // true when the app hears of the load.
                AdController4.releaseController(AdController4.this);
                super.onAdLoaded();
                
                // 满足条件时缓存 Loader
                if (AdController4.this.isDestroyedState()
                        && loader != null
                        && !loader.isConsumed()
                        && !loader.isInvalid()
                        && loader.isCacheable()) {
                    if (AdController4.this.isHighEcpm()) {
                        LoaderRegistry.getConfigFactory().addLoader(AdController4.this.adKey, loader);
                    } else {
                        LoaderRegistry.getTaskFactory().addLoader(AdController4.this.adKey, loader);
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

                // Only initialised mode reports the failed position.
                if (AdController4.this.isInitialized()) {
                    AdReporter.reportPosition(
                        AdController4.getAdUnitId(AdController4.this), error);
                }
                
                AdController4.releaseController(AdController4.this);
                
                // One specific error text also marks the controller released.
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
                // On close, setLoading sets enableBidding to true.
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
                // The dispatcher's load-success call goes through runOnMainThread with the loader
                // current at that time.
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
        // Bit 16, added by clearPending.
        boolean dismissed = hasFlag(16);
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827677L) {
            System.out.println(cost + "");
        }
        return dismissed;
    }

    /**
     * 获取 isFailed
     */
    public boolean isFailed() {
        long l = System.currentTimeMillis();
        // Bit 32 (FLAG_ERROR), set by markFailed, resetForRetry and resetState.
        boolean failed = hasFlag(FLAG_ERROR);
        long cost = System.currentTimeMillis() - l;
        if (cost > 1755158827677L) {
            System.out.println(cost + "");
        }
        return failed;
    }
    /**
     * Debug-only log text; appendLog grows it and getLog reads it.
     */
    private StringBuilder logBuffer;
    private AdLoaderStore adLoaderWrapper;

    /**
     * Despite its name, this shows: it passes -1 and the container to loadAdAsync, which shows the
     * current chain on the main thread.
     */
    public void loadAd(Activity activity, ViewState adContainer) {

        long startTime = System.currentTimeMillis();
        loadAdAsync(activity, -1, adContainer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827679L) System.out.println(elapsed + "");
    }

    public boolean isLoaderReady(String loaderId) {
        long startTime = System.currentTimeMillis();

        // Reads the enabled flag of the key's stats, which loadAd(String) sets after its first
        // report for that key.
        boolean result = getOrCreateStat(loaderId).isEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827677L) System.out.println(elapsed + "");
        return result;
    }

    public void onAdClosed() {
        long startTime = System.currentTimeMillis();

        // The listener hears the close before a consumed loader is released.
        AdListener2 listener2 = adListener;
        if (listener2 != null) {
            listener2.onAdClosed();
        }
        AdLoader loader = getLoader();
        if (loader != null && loader.isConsumed()) {
            releaseLoader(loader);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827680L) System.out.println(elapsed + "");
    }


    public AdLoader createLoader(String uPosId, String sortFlag, int timeout) {
        long startTime = System.currentTimeMillis();

        // Delegates to the mode-specific store; selectBestLoaders calls this with 0 and 1 as the
        // third argument.
        AdLoader wq = getOrCreateWrapper().loadAd(uPosId, sortFlag, timeout);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827679L) System.out.println(elapsed + "");
        return wq;
    }


    public String appendLog(String msg) {
        long startTime = System.currentTimeMillis();

        // Outside debug config nothing is buffered, and the returned text is not the buffer.
        if (!AppContext.isDebugConfig()) {
            String rrr=StringDecoder.encrypt("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827677L) System.out.println(elapsed + "");
            return rrr;
        }
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        // Each message ends with a newline, and the whole buffer so far is returned.
        logBuffer.append(msg).append("\n");
        String eee=logBuffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827677L) System.out.println(elapsed + "");
        return eee;
    }

    public String getLog() {
        long startTime = System.currentTimeMillis();

        if (logBuffer == null) {
            // Creates the buffer on first use; outside debug config it is never written to.
            logBuffer = new StringBuilder("");
        }
        String ccc=logBuffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827677L) System.out.println(elapsed + "");
        return ccc;
    }

    // Counts the nodes of the chain; an empty chain counts as one.
    public int countChainNodes() {
        long startTime = System.currentTimeMillis();

        // A waterfall head is swapped for its parent before counting. Example: A→B→C gives 3, and
        // no chain gives 1. AdLoadCallback multiplies its release timer by this, so lastTime 2000
        // and three nodes give 6000 ms.
        AdChain node = adChain;
        if (node instanceof AdWaterfallManager) {
            node = ((AdWaterfallManager) node).getParent();
        }
        int rrr = node == null ? 1 : 0;
        while (node != null) {
            node = node.getNext();
            rrr++;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827678L) System.out.println(elapsed + "");
        return rrr;

    }





    public void applyConfig(String loaderId, RuleLookup.RangeRule strategyResultBean2) {
        long startTime = System.currentTimeMillis();

        // A null rule changes nothing, and neither does a stats entry without an owner snapshot.
        if (strategyResultBean2 == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827679L) System.out.println(elapsed + "");
            return;
        }
        CacheSettings adLoadStats = getOrCreateStat(loaderId);

        AdPositionSnapshot ad2 = adLoadStats.getOwner();
        if (ad2 != null) {
            ad2.setLinkUrl(strategyResultBean2.code);
            ad2.setLabel(strategyResultBean2.unit);
            ad2.setRatio(strategyResultBean2.threshold);
            ad2.setScale(strategyResultBean2.minValue);
            ad2.setFilePath(strategyResultBean2.name);
            // The response code is the owner's position when positive, else 2; for example
            // position 5 gives 5 and 0 gives 2.
            ad2.setResponseCode(2);
            if (ad2.getPosition() > 0) {
                ad2.setResponseCode(ad2.getPosition());
            } else {
                ad2.setResponseCode(2);
            }
            final Catalog.Section group = strategyResultBean2.group;
            // Priority and range text are written only when the rule has a group.
            if (group != null) {
                ad2.setPriority(group.getId());
                ad2.setRangeText(group.getLevel(), group.getRank());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827679L) System.out.println(elapsed + "");
    }


    public boolean isReadyForShow() {
        long startTime = System.currentTimeMillis();

        // Bit 2, needed for loadInternal's ready-for-show path.
        boolean result=hasFlag(2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827677L) System.out.println(elapsed + "");
        return result;
    }

    public void addListener(AdListener3 listener3) {
        long startTime = System.currentTimeMillis();

        // Adds to the same list that initRequestor passed to the composite listener.
        listeners.add(listener3);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827678L) System.out.println(elapsed + "");
    }

    public String getSlotId() {
        long startTime = System.currentTimeMillis();

        // An empty or null vAdPosId falls back to positionId, e.g. before any config has arrived.
        if (TextUtils.isEmpty(vAdPosId)) {
            String ccc=this.positionId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827678L) System.out.println(elapsed + "");
            return ccc;
        }
        String eee=vAdPosId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827678L) System.out.println(elapsed + "");
        return eee;
    }

    public Double getBidLimitEcpm() {
        long startTime = System.currentTimeMillis();

        // Null outside high-eCPM mode or before setHighEcpmConfig.
        if (highEcpmItem == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827677L) System.out.println(elapsed + "");
            return null;
        }
        Double eee=highEcpmItem.bidLimitEcpm;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827677L) System.out.println(elapsed + "");
        return eee;
    }

    public void reset() {
        long startTime = System.currentTimeMillis();

        Logger3.debug(logTag, this + StringDecoder.encrypt(""));

        // Initialised mode (bit 1) only: loadInternal takes its fallback request, and the listener
        // reports loads and failures.
        resetStateFlags();
        addStateFlag(1);
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827678L) System.out.println(elapsed + "");
    }

    public boolean isSourceExpired(String loaderId) {
        long startTime = System.currentTimeMillis();

        // Returns the key's enabled flag, the same value isLoaderReady reads.
        CacheSettings adLoadStats = getOrCreateStat(loaderId);
        boolean result=adLoadStats.isEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827679L) System.out.println(elapsed + "");
        return result;
    }

    public boolean isDestroyedState() {
        long startTime = System.currentTimeMillis();

        // Returns the one-shot flag set by loadInternal and releaseResources.
        boolean result=loading.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827680L) System.out.println(elapsed + "");
        return result;
    }

    public void resetForRetry() {
        long startTime = System.currentTimeMillis();

        // Bits 512|32: busy and failed. This gives load mode 0, because bit 2 is not set, and
        // state code 5.
        resetStateFlags();
        addStateFlag(512);
        addStateFlag(FLAG_ERROR);
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827678L) System.out.println(elapsed + "");
    }

    public AdListener getCloseListener() {
        long startTime = System.currentTimeMillis();

        // Returns the composite listener.
        AdListener result=adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827678L) System.out.println(elapsed + "");
        return result;
    }

    public void markFailed2() {
        long startTime = System.currentTimeMillis();

        // Bits 2|128: ready-for-show and done, so loadInternal skips reusing the previously chosen
        // loader.
        resetStateFlags();
        addStateFlag(2);
        addStateFlag(128);
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827678L) System.out.println(elapsed + "");
    }

    public AdLoader selectLoader(boolean includeConfigLoader, boolean autoRefresh) {
        long startTime = System.currentTimeMillis();

        String smk = this.getSlotId();
        String ppsId = getStateString();
        String lpn = getLoadCount();
        String admt = getAdTypeString();
        // The list may hold null entries from stores that have nothing; config and request stores
        // join only when asked for and allowed. LoaderComparator decides the order, and the first
        // entry is returned.
        List<AdLoader> arr = new ArrayList<>();
        if (includeConfigLoader)
            arr.add(LoaderRegistry.getConfigFactory().createLoader(ppsId, autoRefresh));
        arr.add(LoaderRegistry.getStatsFactory().obtainLoaderChecked(lpn, getPositionId2(), getPositionId(), autoRefresh));
        arr.add(LoaderRegistry.getTaskFactory().createLoader(smk, autoRefresh));
        final PositionConfigBean ssc = AdConfigCache.getAnyPositionConfig(positionId);
        if (AdPreloadManager2.getInstance().checkPositionAllowed(positionId, ssc)) {
            arr.add(LoaderRegistry.getRequestFactory().getLoader(admt));
        }


        Collections.sort(arr, new LoaderComparator());

        AdLoader rrr= arr.get(0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827679L) System.out.println(elapsed + "");
        return rrr;
    }


    public void loadAdAsync(Activity context, int timeout, ViewState adContainer) {
        long startTime = System.currentTimeMillis();

        // The container replaces adConfig only when given; the timeout value goes to showAd2 as
        // its type argument.
        if (adContainer != null) this.adConfig = adContainer;
        TaskExecutor.runOnMainThread(() -> showAd2(context, timeout));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827679L) System.out.println(elapsed + "");
    }

    public void setLoaderLimit(String loaderId, int loadLimit) {
        long startTime = System.currentTimeMillis();

        // Writes the key's count, creating the stats entry when missing.
        CacheSettings adLoadStats = getOrCreateStat(loaderId);
        adLoadStats.setCount(loadLimit);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827679L) System.out.println(elapsed + "");
    }

    public void setAvailable(String loaderId, boolean cacheable) {
        long startTime = System.currentTimeMillis();

        // Writes cacheable on the key's owner snapshot.
        CacheSettings adLoadStats = getOrCreateStat(loaderId);
        adLoadStats.getOwner().setCacheable(cacheable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827679L) System.out.println(elapsed + "");
    }

    public void setSceneName(String sceneName) {
        long startTime = System.currentTimeMillis();

        // Replaces the log tag used by every later log of this controller.
        this.logTag = sceneName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827677L) System.out.println(elapsed + "");
    }

    public boolean canShowAd() {
        long startTime = System.currentTimeMillis();

        // A show is possible only with a chain that can load and a current loader meeting the bid
        // floor; a non-bidding or null loader always meets it.
        if (adChain != null) {
            if (adChain.canLoad()) {
                boolean result=!isEcpmBelowLimit(null, getLoader());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158827680L) System.out.println(elapsed + "");
                return result;
            } else {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158827680L) System.out.println(elapsed + "");
                return false;
            }
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827680L) System.out.println(elapsed + "");
            return false;
        }

    }

    public boolean isPendingShow() {
        long startTime = System.currentTimeMillis();

        // Bit 8, set by setPendingLoader.
        boolean result=hasFlag(8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827677L) System.out.println(elapsed + "");
        return result;
    }

    public void setHighEcpmConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem itemConfigBean, long cacheTime, long loadStartTime) {
        long startTime = System.currentTimeMillis();

        // High-eCPM mode (bit 64); item and times are stored before loadAd, which hands them to
        // loadAdForPosition on a worker.
        resetStateFlags();
        addStateFlag(64);
        this.highEcpmItem = itemConfigBean;
        this.cacheTime = cacheTime;
        this.loadStartTime = loadStartTime;
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827678L) System.out.println(elapsed + "");
    }


    public boolean isAdCached() {
        long startTime = System.currentTimeMillis();

        // Bit 4, set by setRequestConfig.
        boolean result=hasFlag(4);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827677L) System.out.println(elapsed + "");
        return result;
    }

    public String getAdTypeString() {
        long startTime = System.currentTimeMillis();

        // Position type as text, the key used for the request store in selectLoader.
        String result=String.valueOf(this.adPositionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827678L) System.out.println(elapsed + "");
        return result;
    }

    public void putLoader(String loaderId, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        // Adds to the mode-specific store, creating it on first use.
        AdLoaderStore loaderWrapper = getOrCreateWrapper();
        loaderWrapper.addLoader(loaderId, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827679L) System.out.println(elapsed + "");
    }

    public long getLoaderCacheTime(String loaderId) {
        long startTime = System.currentTimeMillis();

        // Reads the dispatcher's recorded start time for the loader.
        long time = this.eventDispatcher.getStartTime(loaderId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827680L) System.out.println(elapsed + "");
        return time;
    }

    public boolean isBannerAd() {
        long startTime = System.currentTimeMillis();

        // Bit 256, set by resetForLoad and resetState.
        boolean result=hasFlag(256);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827677L) System.out.println(elapsed + "");
        return result;
    }

    public boolean isInitialized() {
        long startTime = System.currentTimeMillis();

        // Bit 1, set by reset; gates the listener's reporting.
        boolean result=hasFlag(1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827677L) System.out.println(elapsed + "");
        return result;
    }

    public boolean isHighEcpm() {
        long startTime = System.currentTimeMillis();

        // Bit 64, set by setHighEcpmConfig; it also picks the config store in getOrCreateWrapper
        // and cacheLoader.
        boolean result=hasFlag(64);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827677L) System.out.println(elapsed + "");
        return result;
    }

    private static final int STATE_FLAG_2 = 2;
    private static final int STATE_FLAG_1 = 1;
    private static final int STATE_FLAG_4 = 4;
    private static final int STATE_FLAG_8 = 8;
    @Deprecated
    public static final String LEGACY_NAME = StringCrypto.encrypt("");

    public void showAd(Activity activity, int type) {
        long startTime = System.currentTimeMillis();
            // Nothing is shown when the controller is finished or no mode bits are set.
            if (this.isDestroyedState() || (stateFlags == 0x0)) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1755158827679L) {
                    System.out.println(endTime - startTime + "");
                }
                return;
            }

            PositionConfigBean config = AdConfigCache.getAnyPositionConfig(this.positionId);
            // Without cached config, a sink is installed that shows once config arrives through
            // AdLoadCallback, or turns a failure into an event; it replaces any earlier sink.
            if (config == null) {
                this.eventSink = new AdCallback() {
                    @Override
                    public void onFailed(int code, String message) {
                        long callStart = System.currentTimeMillis();
                        if (AdController4.getAdListener(AdController4.this) != null) {
                            TimedValue event = new TimedValue();
                            event.setCode(code);
                            event.setLabel(message);
                            AdController4.getAdListener(AdController4.this).handleEvent(event);
                        }

                        long callEnd = System.currentTimeMillis();
                        if (callEnd - callStart > 1755158827672L) {
                            System.out.println(callEnd - callStart + "");
                        }

                    }

                    @Override
                    public void onAdRequest(PositionConfigBean loadedConfig) {
                        long callStart = System.currentTimeMillis();
                        AdController4.showAd(AdController4.this, activity, type, loadedConfig);
                        long callEnd = System.currentTimeMillis();
                        if (callEnd - callStart > 1755158827672L) {
                            System.out.println(callEnd - callStart + "");
                        }

                    }
                };
                // Once a load result was seen (biddingEnabled), failure is reported at once with
                // 701; otherwise the show waits for config to arrive.
                if (this.biddingEnabled) {
                    Logger3.debug(this.logTag, StringCrypto.encrypt("") + this.positionId);
                    this.eventSink.onFailed(701, StringCrypto.encrypt(""));
                } else {
                    Logger3.debug(this.logTag, StringCrypto.encrypt("") + this.positionId);
                }
            } else {
                Logger3.debug(this.logTag, StringCrypto.encrypt("") + this.positionId);
                this.requestAndShow(activity, type, config);
            }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827679L) {
            System.out.println(endTime - startTime + "");
        }
    }

    public boolean isBusy() {
        long startTime = System.currentTimeMillis();
            // Bit 512, set by markLoadReady and resetForRetry.
            boolean result = this.hasFlag(512);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827677L) {
            System.out.println(endTime - startTime + "");
        }

            return result;
        }

    /**
     * Synchronized, so concurrent reports for keys cannot interleave their stats updates. The
     * owner snapshot of the key's stats must be present.
     */
    synchronized public void loadAd(String key) {
        long startTime = System.currentTimeMillis();
        boolean showLoaded = true;
            CacheSettings settings = this.getOrCreateStat(key);
            boolean enabled = settings.isEnabled();
            int limit = settings.getLimit();
            int count = settings.getCount();
            int priority = settings.getPriority();
            String name = settings.getName();
            AdPositionSnapshot snapshot = settings.getOwner();
            int colorIndex = snapshot.getColorIndex();
            boolean algEnabled = snapshot.isAlgEnabled();
            String path = snapshot.getPath();
            snapshot.setPrefix(eventDispatcher.getRecordId());
            // Only the first call per key reports; setting enabled below makes later calls skip to
            // caching.
            if (!enabled) {
                AdLoader loader = getLoader();
                long elapsedTime = snapshot.getElapsedTime();
                long uptime = SystemClock.uptimeMillis();
                // 同一key的已加载loader取值更高时改用它
                if (this.loadedLoader != null && this.loadedLoader.getAdKey().equals(key)) {
                    if (loader == null || loader.getDelay() < this.loadedLoader.getDelay()) {
                        loader = this.loadedLoader;
                        Logger3.debug(StringCrypto.encrypt("") + this.positionId, StringCrypto.encrypt("") + loader.getSourceName());
                    }
                }

                if (loader != null) {
                    AdPositionSnapshot reportInfo;
                    // A pending loader from another key is reported through the key's own
                    // snapshot; in cached mode, the time since the bid info was created is added.
                    if (loader.isPending() && !loader.getAdKey().equals(key)) {
                        StringCrypto.encrypt("");
                        Logger3.info(StringCrypto.encrypt("") + this.positionId, StringCrypto.encrypt(""));
                        if (this.isAdCached()) {
                            snapshot.setNote(snapshot.getDescription2());
                            snapshot.setCode(snapshot.getBody());
                            snapshot.setDelay(snapshot.getPredictRatio());
                            snapshot.setModelCode(snapshot.getEcpmTag());
                            long sinceBid = SystemClock.elapsedRealtime() - this.bidInfo.getCreatedAt();
                            snapshot.setTimestamp2(sinceBid);
                        }

                        reportInfo = snapshot;
                    } else {
                        reportInfo = loader.getSnapshot();
                        reportInfo.setDeviceId(loader.getSourceName());
                        if (this.isAdCached()) {
                            reportInfo.setNote(loader.getSourceName());
                            reportInfo.setCode(loader.getCode());
                            reportInfo.setDelay(loader.getDelay());
                            reportInfo.setModelCode(loader.getSnapshot().getEcpmTag());
                            reportInfo.setTimestamp2(loader.getTimestamp() - this.bidInfo.getCreatedAt());
                        }
                    }

                    Logger3.debug(StringCrypto.encrypt("") + this.positionId, StringCrypto.encrypt("") + reportInfo.getDescription2() + StringCrypto.encrypt("") + reportInfo.getSlotType() + StringCrypto.encrypt("") + reportInfo.getPredictRatio());
                    // Load mode and strategy tag follow the same flag order as applyLoadMode.
                    this.applyLoadMode(reportInfo, this.getStats());
                    if (this.isAdCached()) {
                        reportInfo.setStrategyTag(StringCrypto.encrypt(""));
                        reportInfo.setRemarkText(this.bidInfo.getRemark());
                        reportInfo.setCategory2(this.bidInfo.getCategory());
                        reportInfo.setEcpmRate(this.bidInfo.getPrice());
                        reportInfo.setSubtitle2(this.bidInfo.getSubtitle());
                    } else if (this.isHighEcpm()) {
                        reportInfo.setStrategyTag(StringCrypto.encrypt(""));
                    } else if (this.isBit1024Set()) {
                        reportInfo.setStrategyTag(StringCrypto.encrypt(""));
                    } else if (this.isBannerAd()) {
                        reportInfo.setStrategyTag(StringCrypto.encrypt(""));
                    } else if (this.isBusy()) {
                        reportInfo.setStrategyTag(StringCrypto.encrypt(""));
                    } else if (this.isExpired()) {
                        reportInfo.setStrategyTag(StringCrypto.encrypt(""));
                    }

                    if (loader.getAlias() != null) {
                        reportInfo.setRank(loader.getAlias().hashCode());
                    }

                    reportInfo.setCacheable(snapshot.getCacheable());
                    reportInfo.setEcpmLimit(limit);
                    reportInfo.setAdCount(count);
                    reportInfo.setRetryCount(priority);
                    reportInfo.setHost(name);
                    reportInfo.setColorIndex(colorIndex);
                    reportInfo.setConnected(algEnabled);
                    reportInfo.setUseLocalReason(path);
                    long sequence = settings.getSequence();
                    long diff = uptime - sequence;
                    long requestTime;
                    // 时间差无效时按当前时间重新计算
                    if (diff <= 0L) {
                        requestTime = SystemClock.uptimeMillis() - sequence;
                    } else {
                        requestTime = diff;
                    }

                    this.eventDispatcher.setRequestTime(requestTime);
                    Logger3.debugWithLevel(StringCrypto.encrypt(""), StringCrypto.encrypt(""), 2);
                    Logger3.debugWithLevel(StringCrypto.encrypt(""), StringCrypto.encrypt("") + reportInfo.getDescription2() + StringCrypto.encrypt("") + requestTime, 2);
                    Logger3.debugWithLevel(StringCrypto.encrypt(""), StringCrypto.encrypt(""), 2);
                    AdErrorReporter.reportAdTiming(reportInfo, sequence, uptime, requestTime);
                    settings.setEnabled(true);
                    // A closed entry is reopened and the current chain node is committed to the
                    // dispatcher.
                    if (settings.isClosed()) {
                        settings.setClosed(false);
                        this.eventDispatcher.commitNode(adChain);
                    }

                    AdPositionSnapshot adInfo = loader.getSnapshot();
                    BidRecordCache recordCache = BidRecordCache.getInstance();
                    recordCache.recordBid(true, adInfo.getSourceTag(), loader.getSlotKey(), adInfo.getSlotType(), loader.getSourceName(), loader.getRank(), adInfo.getResolvedScore(), adInfo.getBody(), false, System.currentTimeMillis());
                } else {
                    // No loader: the key's own snapshot is reported with its remaining time
                    // instead of a measured request time.
                    this.applyLoadMode(snapshot, this.getStats());
                    if (this.isAdCached()) {
                        snapshot.setStrategyTag(StringCrypto.encrypt(""));
                    } else if (this.isHighEcpm()) {
                        snapshot.setStrategyTag(StringCrypto.encrypt(""));
                    } else if (this.isBit1024Set()) {
                        snapshot.setStrategyTag(StringCrypto.encrypt(""));
                    } else if (this.isBannerAd()) {
                        snapshot.setStrategyTag(StringCrypto.encrypt(""));
                    } else if (this.isBusy()) {
                        snapshot.setStrategyTag(StringCrypto.encrypt(""));
                    } else if (this.isExpired()) {
                        snapshot.setStrategyTag(StringCrypto.encrypt(""));
                    }

                    snapshot.setRank(this.hashCode());
                    snapshot.setEcpmLimit(limit);
                    snapshot.setAdCount(count);
                    snapshot.setRetryCount(priority);
                    snapshot.setHost(name);

                    snapshot.setLastUpdate(SystemClock.uptimeMillis());
                    AdErrorReporter.reportAdTiming(snapshot, elapsedTime, uptime, snapshot.getRemainingMillis());
                    Logger3.debugWithLevel(StringCrypto.encrypt(""), StringCrypto.encrypt(""), 2);
                    Logger3.debugWithLevel(StringCrypto.encrypt(""), StringCrypto.encrypt("") + this.positionId + StringCrypto.encrypt("") + snapshot.getRemainingMillis(), 2);
                    Logger3.debugWithLevel(StringCrypto.encrypt(""), StringCrypto.encrypt(""), 2);
                    this.eventDispatcher.setRequestTime(snapshot.getRemainingMillis());
                    settings.setEnabled(true);
                    if (settings.isClosed()) {
                        settings.setClosed(false);
                        this.eventDispatcher.commitNode(adChain);
                    }

                }

            } else {
                Logger3.debug(StringCrypto.encrypt("") + this.positionId, StringCrypto.encrypt(""));
                showLoaded = false;
            }

            // The store is always bound under adKey, but showLoadedAd only runs for a key's first
            // report.
            cacheLoader(adKey);
            if (showLoaded) { // 如果需要展示当前广告，就调用 showLoadedAd
                this.showLoadedAd(null);
            }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827679L) {
            System.out.println(endTime - startTime + "");
        }

    }

    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
            // True once startAdLoad has run for this controller or for a chain using its loader.
            boolean result = this.loaded;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827677L) {
            System.out.println(endTime - startTime + "");
        }

            return result;
        }

    public void setAdListener(PendingStrategy listener) {
        long startTime = System.currentTimeMillis();
            // Bit 1024; the strategy is stored before loadAd, which hands it to
            // deliverPendingStrategy.
            this.resetStateFlags();
            this.pendingStrategy = listener;
            this.addStateFlag(1024);
            this.loadAd();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827678L) {
            System.out.println(endTime - startTime + "");
        }

    }

    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
            // Bit 2048, set by markNotified.
            boolean result = this.hasFlag(2048);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827677L) {
            System.out.println(endTime - startTime + "");
        }

            return result;
        }

    public NetworkResult getStats() {
        long startTime = System.currentTimeMillis();
            // Returns the dispatcher's record; applyLoadMode reads its suffix as the request id.
            NetworkResult result = this.eventDispatcher.getRecord();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827678L) {
            System.out.println(endTime - startTime + "");
        }

            return result;
        }

    public void postCleanup() {
        long startTime = System.currentTimeMillis();
            // Cleanup goes to the main thread, so it does not interleave with main-thread
            // callbacks.
            ThreadHelper.runOnMainThread(() -> this.releaseResources(), false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827680L) {
            System.out.println(endTime - startTime + "");
        }

    }

    public boolean hasLoadedAd() {
        long startTime = System.currentTimeMillis();
            // True when a current loader exists and reports itself loaded.
            boolean result = this.getLoader() != null && this.getLoader().isLoaded();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827680L) {
            System.out.println(endTime - startTime + "");
        }

            return result;
        }

    public Double getBidPrice() {
        long startTime = System.currentTimeMillis();
        // Null without bid info, i.e. before setRequestConfig; the value is sent as score with
        // config requests.
        BidInfo info = this.bidInfo;
        if (info == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1755158827677L) {
                System.out.println(endTime - startTime + "");
            }

            return null;
        } else {
            Double price = info.getPrice();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1755158827677L) {
                System.out.println(endTime - startTime + "");
            }

            return price;
        }
    }

    private static final AdCache AD_CACHE = new AdCache();
    private AdHolder adHolder;

    /** 重置状态标志，设置 256 与 2 两个标志位后调用 loadAd */
    public void resetForLoad() {
        // This gives load mode 1 in applyLoadMode and state code 4.
        resetStateFlags();
        addStateFlag(256);
        addStateFlag(2);
        loadAd();
    }

    public void resetAfterFailure() {
        // Bit 2 alone: the ready-for-show path, load mode 0, state code -1.
        resetStateFlags();
        addStateFlag(2);
        loadAd();
    }

    public void setPendingLoader(AdLoader loader) {
        resetStateFlags();
        // Bit 8 without 2, so loadInternal takes the pending-show path around this loader,
        // provided config is present.
        addStateFlag(8);
        currentLoader = loader;
        loadAd();
    }

    public void clearPending() {
        // Adds bit 16 on top of the current bits, without a reset or a new load.
        addStateFlag(16);
    }

    /** 按顺序检查各状态，返回第一个成立者对应的编号，均不成立时返回 -1 */
    public int getStateCode() {
        // Examples: flags 4 give 2, 256|2 give 4, 512|2 give 5, 1024 gives 6, 2048|2 gives 7, and
        // 64 alone gives -1.
        if (hasFlagBit4()) return 2;
        if (isAdCached()) return 3;
        if (isBannerAd()) return 4;
        if (isBusy()) return 5;
        if (isBit1024Set()) return 6;
        if (isExpired()) return 7;
        return -1;
    }

    /** 是否设置了 4 标志位 */
    public boolean hasFlagBit4() {
        return hasFlag(4);
    }

    /** 是否设置了 1024 标志位 */
    public boolean isBit1024Set() {
        return hasFlag(1024);
    }

    /** 以二进制字符串返回状态标志位 */
    public String getAdType() {
        // For example 514 gives "1000000010"; AdLoadCallback.onFailed reports this as the ad type.
        return Integer.toBinaryString(stateFlags);
    }

    public String getLoadCount() {
        // Position type as text, used as the stats-store key in request and selectLoader.
        return String.valueOf(adPositionType);
    }

    /**
     * 重置状态标志，设置 256 与 FLAG_ERROR 两个标志位后调用 loadAd。
     */
    public void resetState() {
        // Bit 2 is not set, so applyLoadMode returns 0 before reaching its banner test; the state
        // code is 4.
        resetStateFlags();
        addStateFlag(256);
        addStateFlag(FLAG_ERROR);
        loadAd();
    }
    public AdController4(Context context, @NonNull TokenWrapper adProvider, ViewState adConfig) {
        // No listener: only the listeners list receives events.
        this(context, adProvider, adConfig, null);
    }

    public AdController4(Context context, @NonNull TokenWrapper adProvider, ViewState adConfig, AdListener2 listener) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        // A token that RemotePosConfig knows as a scene is kept as adScene and resolved to the
        // position id; any other token is itself the position id and leaves adScene null.
        if (RemotePosConfig.getInstance().hasPosId(
                adProvider.getValue())) {
            this.adScene = adProvider.getValue();
            this.positionId = RemotePosConfig.getInstance().resolvePosId(adScene);
        } else {
            this.adScene = null;
            this.positionId = adProvider.getValue();
        }
        this.sourceTag = this.requestTag = this.adScene;
        this.adConfig = adConfig;
        // The listener is built here, before eventDispatcher is assigned; its callbacks read the
        // dispatcher only when events arrive later.
        initRequestor(listener);
        this.adProvider=adProvider;
        this.logTag=StringCrypto.encrypt("")+positionId;
        isFinished = new AtomicBoolean(false);
        // Built after positionId is final, so the dispatcher is tied to the resolved id.
        eventDispatcher = new AdPositionController(positionId);
        released = false;
    }

    /**
     * 显示调试Toast及事件上报
     */
    @Deprecated
    public void showDebugToast(String adKey) {
        // The toast appears only in debug config; the step is reported either way, with a null tag
        // when there is no ViewState.
        if( SdkManager.isDebugConfig()) {
            Toast.makeText(context,StringCrypto.encrypt("") + adKey, Toast.LENGTH_SHORT).show();
        }
        eventDispatcher.reportStep(adConfig != null ? adConfig.getTag() : null);
    }

    /**
     * 竞价广告的 eCPM 是否低于广告位配置的竞价下限
     * @param bean 广告位配置，为空时按 positionId 查找
     * @param loader 广告加载器
     */
    public boolean isEcpmBelowLimit(PositionConfigBean bean, AdLoader loader) {
        // Non-bidding or missing loaders always pass the floor.
        if (loader == null || !loader.isBiddingAd()) {
            return false;
        }
        if (bean == null) {
            bean = AdConfigCache.getAnyPositionConfig(positionId);
        }
        // Without config the floor is -1, so any non-negative eCPM passes; with a limit of 10, an
        // eCPM of 8.5 is below it and the method returns true.
        final double floor = (bean != null ) ? bean.getBidEcpmLimit() : -1.0;
        Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + positionId + StringCrypto.encrypt("") + loader.getSourceType() + StringCrypto.encrypt("") + loader.getEcpm() + StringCrypto.encrypt("") + floor);

        return loader.getEcpm() < floor;
    }
    public String getPositionId2() {
        // Returns the fixed position id, unlike getPositionId, which returns vAdPosId.
        return positionId;
    }

    public void showAdDefault(Activity activity) {
        // Shows the current chain with type -1 and keeps the current ViewState.
        loadAdAsync(activity, -1, null);
    }

    private static final int FLAG_ERROR = 32;

    /** 链上每个加载器是否都已就绪，链为空时返回 true */
    public boolean allLoadersValid() {
        // Walks from the head and stops at the first node whose queue is not ready.
        if (adChain == null) return true;

        AdChain current = adChain;
        while (current != null) {
            if (!current.isQueueReady()) {
                return false;
            }
            current = current.getNext();
        }
        return true;
    }

    // ================== 字段获取工具方法 ===================
    public AdLoaderStore getOrCreateWrapper() {
        // Created once: the flags at the first call pick config, request or task store with the
        // adKey of that moment, and later mode changes keep that store.
        if (adRequest != null) return adRequest;
        if (isHighEcpm()){
            adRequest = LoaderRegistry.createConfig(adKey);
        }else if (isBit1024Set()) {
            adRequest = LoaderRegistry.createRequest(adKey);
        } else {
            adRequest = LoaderRegistry.createTask(adKey);
        }
        return adRequest;
    }

    /** 取链头的加载器；autoLoad 时若取不到或不可用，则改用 getPrimaryLoader */
    public AdLoader getLoader() {
        AdChain chain = adChain;
        AdLoader loader;
        if (chain != null) {
            // The loader comes from the chain head; with autoLoad set, a missing or unusable one
            // is replaced by the best ranked loader.
            loader = chain.pollLoader();
        } else {
            loader = null;
        }
        if (autoLoad && (loader == null || loader.isUnusable())) {
            loader = getPrimaryLoader();
        }
        return loader;
    }

    public boolean containsAdLoader(AdLoader loaderType) {
        // False without a chain; otherwise the chain decides whether the loader is at its head.
        return adChain != null && adChain.isHead(loaderType);
    }

    /** 复制广告加载器信息 */
    public void copyLoaderInfo(String adPositionType, AdLoader loader) {
        // Copies loader snapshot fields into the key's owner snapshot; nothing is copied when the
        // key has no owner.
        CacheSettings stat = getOrCreateStat(adPositionType);
        AdPositionSnapshot v1Obj = loader.getSnapshot();
        final AdPositionSnapshot v1ObjOld = stat.getOwner();
        if(v1ObjOld != null) {
            v1ObjOld.setLegacyId(v1Obj.getLegacyCode());
            v1ObjOld.setErrorMessage(v1Obj.getUrl2());
            v1ObjOld.setTitle2(v1Obj.getBody());
            v1ObjOld.setDeviceId(v1Obj.getDescription2());
            v1ObjOld.setRatio3(v1Obj.getPredictRatio());
            v1ObjOld.setWeight2(v1Obj.getResolvedScore());
            v1ObjOld.setCacheValid(v1Obj.isEnabled());
        }
    }

    /** 获取该 key 对应设置的优先级 */
    public int getLoadCountFor(String positionKey) {
        // Returns the key's priority, creating the stats entry when missing.
        return getOrCreateStat(positionKey).getPriority();
    }

    /** 增加优先级 */
    public void setType(String adPositionType) {
        // Raises the key's priority by one, e.g. 0 becomes 1.
        CacheSettings v1Stat = getOrCreateStat(adPositionType);
        v1Stat.setPriority(v1Stat.getPriority() + 1);
    }
    /** 获取该 key 对应设置的名称 */
    public String describePosition(String adPositionType) {
       // Returns the text reportChainStatus stored for the key.
       return getOrCreateStat(adPositionType).getName();
    }

    public String getAdKey() {
        return adKey;
    }

    public String getLogTag() {
        return logTag;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public ViewState getAdConfig() {
        return adConfig;
    }

    public AdChain getAdChain() {
        return adChain;
    }
    @Deprecated
    public static final String LEGACY_TEXT = StringDecoder.encrypt("");

    /**
     * Static methods work on the shared cache; instance methods work on the wrapped controller's
     * dispatcher and stats, so they need a non-null controller.
     */
    public static final class AdControllerFacade {
        private final AdController4 controller;
        public AdControllerFacade(AdController4 controller) {
            this.controller = controller;
        }
        public static Map<String, String> getStatistics() {
            long start = System.currentTimeMillis();
            Map<String, String> result = getCache().getSnapshot();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827673L) System.out.println(elapsed + "");
            return result;
        }

        public static boolean hasAd() {
            long start = System.currentTimeMillis();
            boolean result = getCache().hasPending();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827673L) System.out.println(elapsed + "");
            return result;
        }

        public static void loadConfig(JSONObject eCPMConfigs) {
            long start = System.currentTimeMillis();
            getCache().loadConfig(eCPMConfigs);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827673L) System.out.println(elapsed + "");
        }
        public void destroy() {
            long start = System.currentTimeMillis();
            getEventDispatcher(controller).markEmpty();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827673L) System.out.println(elapsed + "");
        }
        public void resume() {
            long start = System.currentTimeMillis();
            getEventDispatcher(controller).markNoConfig();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827673L) System.out.println(elapsed + "");
        }
        public boolean isAdReady() {
            long start = System.currentTimeMillis();
            // Reports whether the wrapped controller has seen a load result (biddingEnabled).
            boolean result = isLoading(controller);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827673L) System.out.println(elapsed + "");
            return result;
        }
        public void addListener(RuleLookup.RangeRule eventListener) {
            long start = System.currentTimeMillis();
            getEventDispatcher(controller).applyRequestKey(eventListener);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827673L) System.out.println(elapsed + "");
        }
        public void reportPrice(double exactEcpm, String uniqueId, String adPositionId) {
            long start = System.currentTimeMillis();
            // One eCPM fills both scale and ratio, and one id fills both label and link; nothing
            // happens when the position's stats have no owner snapshot.
            AdPositionSnapshot snapshot = controller.getOrCreateStat(adPositionId).getOwner();
            if (snapshot != null) {
                snapshot.setScale(exactEcpm);
                snapshot.setRatio(exactEcpm);
                snapshot.setLabel(uniqueId);
                snapshot.setLinkUrl(uniqueId);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827673L) System.out.println(elapsed + "");
        }
    }

    /**
     * Result handler for one config request, tied to a controller and a session key; onLoaded
     * builds the chain, and its private loadAd runs once the chain is stored.
     */
    public static class AdLoadCallback implements AdCallback {
        private final String adKey;
        private final AdController4 controller;
        public AdLoadCallback(AdController4 controller, String adKey) {
            this.adKey = adKey;
            this.controller = controller;
        }

        private void loadAd() {
            long start = System.currentTimeMillis();
            // With no chain built, failure is reported on the main thread.
            if (getListenerConfig(controller) == null) {
                Logger3.error(getAdSourceName(controller), StringDecoder.encrypt("")
                        + getPositionId(controller) + StringDecoder.encrypt("") + getAdUnitId(controller) + StringDecoder.encrypt(""));
                ThreadHelper.runOnMainThread(this::notifyFailure);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158827675L) System.out.println(elapsed + "");
                return;
            }
            markRequested(controller, adKey);
            Logger3.debug(getAdSourceName(controller), StringDecoder.encrypt("") + getAdUnitId(controller));
            // Before the chain starts, the key's chain status is recorded and enableBidding is
            // cleared.
            setLoading(controller, false);
            getListenerConfig(controller).onReset();

            int adChainCount = controller.countChainNodes();
            // All queued handler work is removed first, so only one release timer is pending; its
            // delay is lastTime × node count, e.g. 1500 × 2 = 3000 ms.
            getHandler(controller).removeCallbacksAndMessages(null);
            getHandler(controller).postDelayed(() -> {
                long start1 = System.currentTimeMillis();
                callReleaseFromPool(controller);
                long elapsed1 = System.currentTimeMillis() - start1;
                if (elapsed1 > 1755158827675L) System.out.println(elapsed1 + "");
            }, getListenerConfig(controller).getLastTime() * adChainCount);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827675L) System.out.println(elapsed + "");
        }

        private void notifyFailure() {
            long start = System.currentTimeMillis();
            // In cached mode the key is reported through loadAd(String) before the listener hears
            // the failure.
            if (controller.isAdCached()) {
                Logger3.info(getAdSourceName(controller), StringDecoder.encrypt(""));
                controller.loadAd(adKey);
            }
            if (getAdListener(controller) != null) {
                getAdListener(controller).onAdFailed(StringDecoder.encrypt("") + getPositionId(controller) + StringDecoder.encrypt("") + getAdUnitId(controller) + StringDecoder.encrypt(""));
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827675L) System.out.println(elapsed + "");
        }
        private void notifyFailureMessage(String errorMsg){
            long start = System.currentTimeMillis();
            // The message also goes to the debug log before the listener gets it.
            controller.appendLog(errorMsg);
            if (getAdListener(controller) != null) {
                getAdListener(controller).onAdFailed(errorMsg);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827675L) System.out.println(elapsed + "");
        }
        private void notifyFailureWithBean(PositionConfigBean positionConfigBean){
            long start = System.currentTimeMillis();
            // The position name goes to the debug log and starts the failure text.
            controller.appendLog(positionConfigBean.getAdPosName());
            if (getAdListener(controller) != null) {
                getAdListener(controller).onAdFailed(  positionConfigBean.getAdPosName() + StringDecoder.encrypt("") );
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827675L) System.out.println(elapsed + "");
        }


        @Override public void onLoaded(PositionConfigBean positionConfigBean) {
            // Results for a missing or finished controller are dropped.
            if (controller == null || controller.isDestroyedState()) {
                return;
            }
            // The sink sees the config before chain building, so a waiting show can start.
            if (getEventSink(controller) != null) getEventSink(controller).onAdRequest(positionConfigBean);
            // Config without ad config and without bid strategy fails on the main thread instead
            // of building a chain.
            if (positionConfigBean.getAdConfig() == null && !positionConfigBean.isBidStrategy()) {
                ThreadHelper.runOnMainThread(() -> notifyFailureWithBean(positionConfigBean));
                return;
            }
            AdController4.loadAd(controller, adKey, positionConfigBean, this::loadAd);
        }

        @Override public void onFailed(int brandId, String errorMessage) {
            long start = System.currentTimeMillis();
            // Failures for a missing or finished controller are dropped.
            if(controller == null || controller.isDestroyedState())
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158827675L) System.out.println(elapsed + "");
                return;
            }
            if (getEventSink(controller) != null) getEventSink(controller).onFailed(brandId, errorMessage);

            CacheSettings loadControllerCacheItem = controller.getOrCreateStat(adKey);
            // The deadline was set when the request went out, so now minus deadline is the request
            // time, e.g. 5000 and 5750 give 750 ms.
            long start2 = loadControllerCacheItem.getDeadline();
            // Code -2 gets a longer block of error lines; other codes log one line.
            if (brandId == -2) {
                Logger3.error(null, StringDecoder.encrypt(""));
                Logger3.error(null,StringDecoder.encrypt("")+ getAdUnitId(controller)+StringDecoder.encrypt("")+brandId + " " + errorMessage+StringDecoder.encrypt(""));
                Logger3.error(null,StringDecoder.encrypt(""));
                Logger3.error(null,StringDecoder.encrypt("") );
                Logger3.error(null,StringDecoder.encrypt("") );
                Logger3.error(null,StringDecoder.encrypt("") );
            }else {
                Logger3.error(null,
                        getAdUnitId(controller) + StringDecoder.encrypt("") + brandId + " " + errorMessage);
            }
            long uptimeMillis = SystemClock.uptimeMillis() - start2;
            Logger3.info(null,StringDecoder.encrypt("") + getAdUnitId(controller) + StringDecoder.encrypt("") + uptimeMillis);

            AdPositionSnapshot snapshot = new AdPositionSnapshot();
            snapshot.setRank(controller.hashCode());
            snapshot.setAdKey(adKey);
            snapshot.setAdUnitId(getAdUnitId(controller));
            snapshot.setTimestamp(start2);
            // High-eCPM mode uses the start time given to setHighEcpmConfig; other modes use now.
            if(controller.isHighEcpm()){
                snapshot.setLastUpdate(getLoadStartTime(controller));
            }else {
                snapshot.setLastUpdate(SystemClock.uptimeMillis());
            }
            // Strategy tag follows the same flag order as applyLoadMode, with a default when no
            // flag matches.
            if(controller.isAdCached()){
                snapshot.setStrategyTag(StringDecoder.encrypt(""));
            }else if(controller.isHighEcpm()){
                snapshot.setStrategyTag(StringDecoder.encrypt(""));
            }else if(controller.isBit1024Set()){
                snapshot.setStrategyTag(StringDecoder.encrypt(""));
            }else if(controller.isBannerAd()){
                snapshot.setStrategyTag(StringDecoder.encrypt(""));
            }else if(controller.isBusy()){
                snapshot.setStrategyTag(StringDecoder.encrypt(""));
            }else if(controller.isExpired()){
                snapshot.setStrategyTag(StringDecoder.encrypt(""));
            } else{
                snapshot.setStrategyTag(StringDecoder.encrypt(""));
            }
            snapshot.setPriority2(brandId);
            snapshot.setToken2(errorMessage);
            snapshot.setAdType(controller.getAdType());
            if (getConfig(controller) != null) {
                snapshot.setExtras(getConfig(controller).getExtras());
            }
            AdErrorReporter.reportAdSourceResult(snapshot);

            // Status 3 is reported to the statistics reporter with the error message, then the
            // listener hears the failure on the main thread.
            StatisticsReporter.getInstance(getContext(controller)).reportAdStatus(3, getAdUnitId(controller), "", "", errorMessage);

            ThreadHelper.runOnMainThread(() -> notifyFailureMessage(errorMessage));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827675L) System.out.println(elapsed + "");
        }

    }

    private long createTimestamp;

    private long lastLoadTime;

    private int flags;

    public static long timeoutMillis = 5000L;
    private AdPositionController positionController;

    // ---- what the chain, the loaders and the config requests ask of the controller under their own names
    public static final AdControllerFacade facade = new AdControllerFacade(null);
    public static final AdControllerFacade adControllerFacade = facade;

    public ViewState getListener() {
        // Returns adConfig; request() reads its consumed state to decide whether to query the
        // config store.
        return adConfig;
    }

    public static String getAdUnitId(AdController4 controller) {
        // Ad unit id is the slot id: vAdPosId, or positionId when that is empty.
        return controller.getSlotId();
    }

    public boolean isDestroyed() {
        // Same as isDestroyedState.
        return isDestroyedState();
    }

    public boolean isEnabled() {
        // Negation of isDestroyedState.
        return !isDestroyedState();
    }

    public String getName() {
        return logTag;
    }

    public String getSourceId() {
        return sourceTag;
    }

    public String getSessionId() {
        return currentSessionId;
    }

    public NetworkResult getReportData() {
        return getStats();
    }

    public void setStatus(String key) {
        // Same as loadAd(String).
        loadAd(key);
    }

    public void markRequested(String key) {
        // Same as reportChainStatus for the key.
        reportChainStatus(key);
    }

    public boolean canShowDirectly(PositionConfigBean bean, AdLoader loader) {
        // True when the loader meets the bid floor; a null or non-bidding loader always does.
        return !isEcpmBelowLimit(bean, loader);
    }

    public void setTitle(String key) {
        // Raises the key's limit by one through incrementShowCount.
        incrementShowCount(key);
    }

    public void setAdResult(String loaderId, RuleLookup.RangeRule rule) {
        // Same as applyConfig.
        applyConfig(loaderId, rule);
    }

    public boolean isSlotLoading(String loaderId) {
        // Returns the key's enabled flag, the same as isLoaderReady.
        return isSourceExpired(loaderId);
    }

    /** The chain passed a loader over for a better one: its record is reported. */
    public void onShowRecordUpdated(AdPositionSnapshot record) {
        AdErrorReporter.reportAdSnapshot(record);
    }

    /** The current loader's source as the app's ad holders read it (AdHolderBase.info): price, ids, type, cache, availability. */
    public AdSourceConfig getSourceConfig() {
        // One AdSourceConfig object is reused and refilled from the current loader on each call;
        // null is returned when there is no loader, and the old object is left unchanged.
        AdLoader loader = getLoader();
        if (loader == null) return null;
        if (sourceConfig == null) sourceConfig = new AdSourceConfig();
        sourceConfig.setName(loader.getSourceName());
        sourceConfig.setSourceType(loader.getAdSourceType());
        sourceConfig.setSlotId(loader.getSlotId());
        sourceConfig.setSourceAppId(loader.appId);
        sourceConfig.setEcpm(loader.getEcpm());
        sourceConfig.setEnabled(loader.isCached());
        sourceConfig.setAvailable(loader.isAvailable());
        return sourceConfig;
    }

    // what the reward-video wrapper (RewardVideoAdController) reads of the current ad: its reward holds once a reward
    // video was shown; its title (the network), detail (the network's ad id) and description (AdLoader's line)
    public boolean isRewardValid() {
        AdLoader loader = getLoader();
        // True only for a shown loader of the reward-video source type.
        return loader != null && loader.getAdSourceType() == com.yao.guang.adcore.global.AdSourceType.REWARD_VIDEO && loader.isShown();
    }

    public String getTitle() {
        AdLoader loader = getLoader();
        // Null without a current loader.
        return loader != null ? loader.getSourceName() : null;
    }

    public String getDetail() {
        AdLoader loader = getLoader();
        return loader != null ? loader.getCodeId() : null;
    }

    public String getDescription() {
        AdLoader loader = getLoader();
        return loader != null ? loader.getDescription() : null;
    }
}
