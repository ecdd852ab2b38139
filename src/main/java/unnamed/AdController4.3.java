package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import androidx.annotation.Nullable;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdController4 {
    private static final int FLAG_512 = 512;
    private static final int FLAG_16 = 16;
    private static final int BUFFER_SIZE = 2048;
    private static final int CHUNK_SIZE = 256;
    private static final int FLAG_2 = 2;
    private static final int BUFFER_CHUNK = 32;
    private static final int FLAG_1 = 1;
    private static final int FLAG_4 = 4;
    private static final int FLAG_8 = 8;
    private static final int FLAG_64 = 64;
    private static final int FLAG_128 = 128;
    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.decode("");
    public static long TIMEOUT_MILLIS = 5000L;
    private static final AdStateStore STATE_STORE = new AdStateStore();
    private AdListener adListener;
    private long expireTime;
    private AdSession adSession;
    private String adPositionTypeName;
    private long cacheTime;
    public String adKey;
    private AdLoader currentLoader;
    private String vAdPosId;
    private PendingStrategy pendingStrategy;
    private long loadStartTime;
    private int adPositionType;
    private String currentSessionId;
    private final AtomicBoolean released = new AtomicBoolean();
    private Context context;
    private final String sourceTag;
    private final String positionId;
    private AdParams adParams;
    private String logTag;
    private final AtomicBoolean loading;
    private final AdEventDispatcher eventDispatcher;

    /**
     * Loads an ad for the given position: tries the repository, an already loaded loader
     * and the cache first, and only then sends a new request.
     */
    private void loadInternal(@Nullable PositionConfigBean bean, String sessionId) {
        long currentTimeMillis = System.currentTimeMillis();
        loadStartTime = SystemClock.uptimeMillis();
        boolean z = false;
        int bidStrategyType;
        if (bean != null) {
            bidStrategyType = bean.getBidStrategyType();
        } else {
            bidStrategyType = 0;
        }
        LogUtils.print(logTag,
                StringDecoder.decode("") + getLogInfo()
                + StringDecoder.decode("") + AdRequest.bidStrategyName(bidStrategyType), 2);
        currentSessionId = sessionId;
        if (isRepositoryMode()) {
            LoadRecord record = new LoadRecord();
            record.setPositionId(positionId);
            record.setSessionId(sessionId);
            AdRecorder.record(record);
            if (bean != null) {
                vAdPosId = bean.getVAdPosId();
                adPositionType = bean.getAdPositionType();
                adPositionTypeName = bean.getAdPositionTypeName();
                eventDispatcher.onLoadStart(bean, sessionId);
                adKey = createAdKey();
                if (!TextUtils.isEmpty(vAdPosId)) {
                    if (AdRepository.getInstance().attach(vAdPosId, this)) {
                        LogUtils.info(logTag,
                                positionId + " " + vAdPosId
                                + StringDecoder.decode(""));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1755158827678L) {
                            System.out.println(l + "");
                        }
                        return;
                    }
                    LogUtils.info(logTag,
                            positionId + " " + vAdPosId
                            + StringDecoder.decode(""));
                }
            }
            if (!loading.compareAndSet(false, true)) {
                LogUtils.warn(logTag,
                        StringDecoder.decode(""));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1755158827678L) {
                    System.out.println(l + "");
                }
                return;
            }
            if (!isForceReload()) {
                AdLoader loader = getLoadedLoader();
                if (loader != null && !loader.isShown() && !isEcpmBelowLimit(bean, loader)
                        && !LoaderChecker.isExpired(loader)) {
                    LogUtils.warn(logTag,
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
            String scene = getAdParams() != null ? getAdParams().getAdScene() : null;
            eventDispatcher.setAdScene(scene);
            if (bean != null) {
                vAdPosId = bean.getVAdPosId();
                adPositionType = bean.getAdPositionType();
                adPositionTypeName = bean.getAdPositionTypeName();
                AdLoader loader = findCachedLoader(bean, false);
                if (loader != null && !isEcpmBelowLimit(bean, loader)) {
                    onLoaderReady(bean, loader, sessionId);
                    if (!AdRequest.isServerBidding(bidStrategyType)) {
                        AdRequest request = AdRequest.builder().sourceTag(sourceTag).positionId(positionId)
                                .adPositionType(adPositionType).sessionId(sessionId).bidPrice(getBidPrice())
                                .stateCode(getStateCode()).bidStrategyType(bidStrategyType).build();
                        AdRequestDispatcher.getInstance(context).submit(request);
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1755158827678L) {
                        System.out.println(l + "");
                    }
                    return;
                }
            }
        }
        if (isDirectShow() && bean != null) {
            vAdPosId = bean.getVAdPosId();
            adPositionType = bean.getAdPositionType();
            adPositionTypeName = bean.getAdPositionTypeName();
            adKey = createAdKey();
            AdLoader loader = currentLoader;
            if (loader != null) {
                startSession(bean, loader);
                LogUtils.info(logTag,
                        positionId + " " + vAdPosId
                        + StringDecoder.decode(""));
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1755158827678L) {
                System.out.println(l + "");
            }
            return;
        }
        if (isCacheFirst() && bean != null) {
            vAdPosId = bean.getVAdPosId();
            AdLoader loader = findCachedLoader(bean, true);
            if (loader != null && !isEcpmBelowLimit(bean, loader)) {
                LogUtils.debug(logTag,
                        positionId + " " + vAdPosId
                        + StringDecoder.decode(""));
                eventDispatcher.onCacheHit(bean);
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
        LogUtils.info(logTag,
                StringDecoder.decode("") + positionId
                + StringDecoder.decode(""));
        getRecord(sessionId).setStartTime(SystemClock.uptimeMillis());
        if (bean != null) {
            adPositionType = bean.getAdPositionType();
        } else {
            adPositionType = 0;
        }
        AdRequest.Builder builder = AdRequest.builder().sourceTag(sourceTag).positionId(positionId)
                .adPositionType(adPositionType).sessionId(sessionId).bidPrice(getBidPrice()).stateCode(getStateCode())
                .bidStrategyType(bidStrategyType).callback(new AdLoadCallback(this, sessionId));
        AdParams params = adParams;
        AdRequest request = builder.preload(params != null && params.isPreload() ? true : z).build();
        AdRequestDispatcher.getInstance(context).submit(request);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827678L) {
            System.out.println(l + "");
        }
    }

    public static void saveFlag(String key, boolean value) {
        long currentTimeMillis = System.currentTimeMillis();
        STATE_STORE.putFlag(key, value);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827680L) {
            System.out.println(l + "");
        }
    }

    private void startLoad(PositionConfigBean bean, String sessionId) {
        long currentTimeMillis = System.currentTimeMillis();
        loadInternal(bean, sessionId);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827680L) {
            System.out.println(l + "");
        }
    }

    public static String accessSourceTag(AdController4 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = controller.sourceTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827681L) {
            System.out.println(l + "");
        }
        return tag;
    }

    public static void save(String key, String value) {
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
        printLog(StringDecoder.decode("") + positionId);
        PendingStrategy pending = pendingStrategy;
        if (pending != null && pending.getResponse() != null) {
            String sessionId = AdRecorder.newSessionId();
            getRecord(sessionId).setStartTime(SystemClock.uptimeMillis());
            if (pendingStrategy.getResponse().isSuccess()) {
                new AdLoadCallback(this, sessionId).onSuccess(pendingStrategy.getResponse());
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
        long currentTimeMillis = System.currentTimeMillis();
        TaskRunner.runAsync(() -> handleScheduledTask());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827678L) {
            System.out.println(l + "");
        }
    }

    public static String setAdPositionTypeName(AdController4 controller, String adPositionTypeName) {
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
        AdSessionParams params = new AdSessionParams();
        params.setController(this);
        params.setPositionId(positionId);
        params.setListener(adListener);
        params.setContext(context);
        params.setAdParams(adParams);
        params.setStgId(bean.getStgId());
        params.setAdPositionType(bean.getAdPositionType());
        params.setBidding(loader.getBidType() == 0 ? 0 : 1);
        params.setAdType(loader.getAdType());
        adSession = AdSessionFactory.create(params, loader);
        appendLog(StringDecoder.decode("") + loader.getSource().getName());
        appendLog(StringDecoder.decode("") + loader.getBidType());
        appendLog(StringDecoder.decode("") + loader.getEcpm());
        appendLog(StringDecoder.decode(""));
        appendLog(StringDecoder.decode("") + loader.getSourceAdId());
        eventDispatcher.onSessionStart(bean);
        adSession.start();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827679L) {
            System.out.println(l + "");
        }
    }

    /** Returns the loader with the higher priority; the first one wins a tie. */
    private AdLoader pickHigherPriority(AdLoader loader, AdLoader loader1) {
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
}
