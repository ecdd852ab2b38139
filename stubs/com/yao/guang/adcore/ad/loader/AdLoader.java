// Stand-in for com.yao.guang.adcore.ad.loader.AdLoader, the ad SDK's base of one network's loader for one ad position
// (not served). Only the members the project's loaders and controllers use: it keeps what the loader was made with,
// its price, load and show state, and turns the controllers' load/show calls into the network loader's hooks. The
// network loader tells the project's listener (the one it was made with) of load, show, click, close and reward.
package com.yao.guang.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.blankj.utilcode.util.ActivityUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import unnamed.AdListener;
import unnamed.AdListener2;
import unnamed.AdListener3;
import unnamed.AdPositionSnapshot;
import unnamed.AdRequest;
import unnamed.NativeAdStyleView;
import unnamed.TimedValue;
import unnamed.ViewState;
import unnamed.TokenWrapper;

public abstract class AdLoader {
    // what the loader was made with; the network loaders read them under several names
    public Context context;
    public AdRequest adRequest;
    public AdRequest request;
    public PositionConfigBean.PositionConfigItem positionConfigItem;
    public AdListener3 listener;
    public AdListener3 adListener;
    // the view state the ad shows in
    public ViewState viewState;
    public ViewState container;
    public ViewState adContainer;
    // the network's id of the ad position
    public String positionId;
    public String adPositionId;
    public String posId;
    public String slotId;
    public String placementId;
    public String codeId;
    public String platformPosId;
    public String appId;
    public String appSid;
    public String appKey;
    public String adCode;
    public String adKey;
    public String positionKey;
    public String adPosition;
    public String adName;
    public String adToken;
    public String adType;
    // log tags
    public String logTag;
    public String baseLogTag;
    public String slotTag;
    public String adTag;
    public String tag;
    public String TAG;
    public String levelPlaceholder;

    public String sessionId;
    public String bidToken;
    public int status;
    public int secondaryStatus;
    public int soundMode;
    public int videoSoundMode;
    public int loadCount;
    public int priceCents;
    public int winPrice;
    public boolean bidFlag;
    public boolean bidDispatched;
    public boolean loadStarted;
    public boolean loaded;
    public boolean shown;
    public boolean valid = true;
    public boolean cancelled;
    public boolean skipped;
    public boolean success;
    public boolean expired;
    public boolean fallback;
    public boolean isBidding;
    public boolean isLoaded;
    public Double priceFloor;
    public boolean hasEcpm;
    public String loaderName;
    public int priority;
    public long sessionSeq;
    public Object adData;
    public Object adInteraction;
    public Object adWrapper;
    public Object feedAd;
    public AdLoader winnerLoader;
    public Object auctionResult;

    private double price;
    private boolean active = true;
    private boolean destroyed;
    private boolean loading;
    private boolean loadFailed;
    private String message;
    private long requestTime;
    private long loadTime;
    private int flags;
    private AdLoader prev;
    private AdLoader next;

    public AdLoader(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem,
                    AdListener2 listener, ViewState viewState, String positionId) {
        this.context = context;
        this.adRequest = this.request = adRequest;
        this.positionConfigItem = positionConfigItem;
        this.listener = this.adListener = asListener3(listener);
        if (context != null && context.getApplicationContext() instanceof Application) {
            this.application = this.appContext = (Application) context.getApplicationContext();
        }
        this.adSource = adRequest != null ? adRequest.getSourceName() : null;
        this.viewState = this.container = this.adContainer = viewState;
        // the app's position, and the network's id of the ad (the config's ad id)
        this.positionId = this.adPositionId = this.positionKey = this.adPosition = positionId;
        String adId = positionConfigItem != null ? positionConfigItem.getAdId() : positionId;
        this.posId = this.slotId = this.placementId = this.codeId = this.platformPosId = adId;
        this.appId = this.appSid = this.appKey = this.adCode = this.adKey = this.adName = adId;
        String source = adRequest != null ? adRequest.getSourceName() : null;
        this.logTag = this.baseLogTag = this.slotTag = this.adTag = this.tag = this.TAG = source + positionId;
        if (positionConfigItem != null) {
            Double ecpm = positionConfigItem.getThirdEcpm();
            this.price = ecpm != null ? ecpm : 0;
            this.priority = positionConfigItem.getPriorityS();
        }
    }

    // ---- loading: the controllers call startLoad/load, the network loaders override one of the hooks

    /** Starts loading the ad. */
    public void startLoad() {
        loadStarted = true;
        loading = true;
        loadCount++;
        requestTime = SystemClock.uptimeMillis();
        loadAd();
    }

    /** The network loader's request; by default the plain {@link #load()}. */
    public void loadAd() {
        load();
    }

    /** The network loader's request when it overrides neither startLoad nor loadAd. */
    public void load() {
    }

    /** Starts the load, the bidding form. */
    public void beginLoad() {
        startLoad();
    }

    /** A loader with nothing to load reports the load as ended. */
    public void finishLoad() {
        loading = false;
        loadTime = SystemClock.uptimeMillis();
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public boolean canLoad() {
        return active && !destroyed;
    }

    public boolean isLoadable() {
        return canLoad();
    }

    public boolean isActive() {
        return active && !destroyed;
    }

    /** A load that failed: tells the listener with the code and message given. */
    public void onLoadFailed() {
        loadFailed(-1, message);
    }

    public void reportFailure(String message) {
        loadFailed(-1, message);
    }

    public void handleBidResult(String message) {
        loadFailed(-1, message);
    }

    public void failWithNoBid() {
        loadFailed(-1, message);
    }

    public void logError(String message) {
        this.message = message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private void loadFailed(int code, String message) {
        this.message = message;
        loading = false;
        loadFailed = true;
        if (listener instanceof AdListener) {
            ((AdListener) listener).onError(new TimedValue(code, message));
        } else if (listener != null) {
            listener.onAdFailed(message);
        }
    }

    // ---- showing: the controllers call show(activity, ...), the network loaders override one of the hooks

    public void show(Activity activity, int flag, boolean fromCache) {
        show(activity, flag);
    }

    public void show(Activity activity, int flag) {
        show(activity);
    }

    public void show(Activity activity) {
        showAd(activity);
    }

    /** The network loader's show; by default the plain {@link #show()}. */
    public void showAd(Activity activity) {
        show();
    }

    public void show() {
    }

    public void showAdView(Activity activity) {
        showAd(activity);
    }

    public void showInternal(Activity activity) {
        showAd(activity);
    }

    public void onShowFailed(String message) {
        this.message = message;
        if (listener != null) {
            listener.onAdShowFailed(new TimedValue(-1, message));
        }
    }

    public void onPlayError(String message) {
        onShowFailed(message);
    }

    public void recordShow() {
        shown = true;
    }

    public void trackAdShow() {
        recordShow();
    }

    public void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    public void runShowTask(Runnable task) {
        runOnMainThread(task);
    }

    public void destroy() {
        destroyed = true;
        active = false;
    }

    // ---- hooks a network loader may override

    public AdSourceType getAdSourceType() {
        return AdSourceType.ERROR;
    }

    public AdSourceType getSourceType() {
        return getAdSourceType();
    }

    public AdRequest getSourceConfig() {
        return adRequest;
    }

    public void handlePause(Activity activity) {
    }

    public void onActivityResume(Activity activity) {
        onResume(activity);
    }

    public void onActivityResumed(Activity activity) {
        onActivityResume(activity);
    }

    public void onFullScreenAdResumed(Activity activity) {
    }

    public void onSplitAdResumed(Activity activity) {
    }

    public void setActivity(Activity activity) {
    }

    public void attachActivity(Activity activity) {
        setActivity(activity);
    }

    public void bindActivity(Activity activity) {
        setActivity(activity);
    }

    public void applyActivity() {
    }

    public boolean hasActivity() {
        return false;
    }

    public void renderIn(Activity activity) {
        show(activity);
    }

    public void renderInActivity(Activity activity) {
        show(activity);
    }

    public void onAttached() {
    }

    public void bindClickViews() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void onResume() {
        resume();
    }

    public boolean isFullScreenAd() {
        AdSourceType type = getAdSourceType();
        return type == AdSourceType.REWARD_VIDEO || type == AdSourceType.FULL_VIDEO || type == AdSourceType.INTERACTION
                || type == AdSourceType.SPLASH;
    }

    public boolean isSplitAd() {
        return getAdSourceType() == AdSourceType.SPLASH;
    }

    public boolean isVideoAd() {
        AdSourceType type = getAdSourceType();
        return type == AdSourceType.REWARD_VIDEO || type == AdSourceType.FULL_VIDEO;
    }

    public boolean isAvailable() {
        return isActive();
    }

    public boolean isValid() {
        return valid && isActive();
    }

    public boolean isSupported() {
        return true;
    }

    public boolean isCacheable() {
        return true;
    }

    public boolean isCacheable2() {
        return isCacheable();
    }

    public boolean supportsCache() {
        return isCacheable();
    }

    public boolean isCacheReady() {
        return loaded;
    }

    public boolean isPreloadSupported() {
        return isCacheable();
    }

    public Object getRawAd() throws Throwable {
        return adData;
    }

    public Object getAdObject() throws Throwable {
        return getRawAd();
    }

    public Object getAdInfo() throws Throwable {
        return getRawAd();
    }

    // the snapshot of this loader's request and result, filled by the controllers and read by the statistics
    public final AdPositionSnapshot snapshot = new AdPositionSnapshot();

    public AdPositionSnapshot getSnapshot() {
        return snapshot;
    }

    public Object getAdInstance() {
        return adData;
    }

    public Object getAdUnitObject() {
        return adData;
    }

    public Object getExtraData() throws Throwable {
        return null;
    }

    public Object getExtra() throws Throwable {
        return getExtraData();
    }

    public Object getExtraInfo() throws Throwable {
        return getExtraData();
    }

    public Object getJsonInfo() throws Throwable {
        return getExtraData();
    }

    public Object getJsonData() throws Throwable {
        return getExtraData();
    }

    public Object getAdJson() throws Throwable {
        return getExtraData();
    }

    public Object toJson() throws Throwable {
        return getExtraData();
    }

    public Object getRawResponse() {
        return null;
    }

    public String buildExtraInfo(boolean withUser) {
        JSONObject info = new JSONObject();
        return info.toString();
    }

    public String getExtraJson() {
        return null;
    }

    public String getMediaExtra() {
        return null;
    }

    public String getCustomData() {
        return null;
    }

    public String getUserId() {
        return null;
    }

    public String getChannelId() {
        return adRequest != null ? adRequest.getSourceName() : null;
    }

    public int getMuteMode() {
        return soundMode;
    }

    public void fillAdInfo() {
    }

    public void populateAdInfo() {
        fillAdInfo();
    }

    public void reportAdDetails() {
    }

    public void reportMaterialInfo() {
        reportAdDetails();
    }

    public void reportSdkInfo() {
        reportAdDetails();
    }

    public void saveReport(String message) {
        this.message = message;
    }

    public void resetAndLoad() {
        loaded = false;
        startLoad();
    }

    // ---- bidding

    public boolean isBiddable() {
        return false;
    }

    public boolean supportsBidding() {
        return isBiddable();
    }

    public boolean isSupportBidding() {
        return supportsBidding();
    }

    public boolean checkBiddable() {
        return isSupportBidding();
    }

    public boolean supportsLossNotify() {
        return false;
    }

    public boolean isBidding() {
        return isBidding || isBiddable();
    }

    public boolean isBidMode() {
        return isBidding();
    }

    public boolean isBidRequest() {
        return isBidding();
    }

    public boolean useRequestId() {
        return isBidding();
    }

    /** Starts the bid; a loader without a bid loads at once. */
    public void requestBid() {
        startLoad();
    }

    public void prepareBid() {
        isBidding = true;
    }

    public void prepareDispatch() {
        bidDispatched = true;
    }

    public void notifyBidStarted() {
        bidFlag = true;
    }

    public void resetBidState() {
        bidFlag = false;
        bidDispatched = false;
    }

    public void finishBidding() {
        resetBidState();
    }

    public void reportNotice(String notice) {
        this.message = notice;
    }

    public void reportResult(String result) {
        this.message = result;
    }

    public void reportWinNotices() {
    }

    public String getBidToken() {
        return bidToken;
    }

    public void onBiddingWin(AdLoader loser) {
        winnerLoader = this;
    }

    public void onBiddingLoss(AdLoader winner) {
        winnerLoader = winner;
    }

    public void notifyWin(AdLoader other) {
        onBiddingWin(other);
    }

    public void notifyLoss(AdLoader other) {
        onBiddingLoss(other);
    }

    public double getWinPrice() {
        return winnerLoader != null ? winnerLoader.getPrice() : getPrice();
    }

    // ---- price and state

    public double getPrice() {
        return price;
    }

    public double getEcpm() {
        return getPrice();
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPrice(Double price) {
        this.price = price != null ? price : 0;
    }

    public void applyPrice(Double price) {
        setPrice(price);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSecondaryStatus(int secondaryStatus) {
        this.secondaryStatus = secondaryStatus;
    }

    public int getStatus() {
        return status;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public AdRequest getAdRequest() {
        return adRequest;
    }

    public AdRequest getRequest() {
        return adRequest;
    }

    public AdRequest getAdapter() {
        return adRequest;
    }

    public ViewState getAdContainer() {
        return viewState;
    }

    public AdListener2 getCallback() {
        return listener;
    }

    public PositionConfigBean.PositionConfigItem getPositionConfigItem() {
        return positionConfigItem;
    }

    public String getSourceName() {
        return adRequest != null ? adRequest.getSourceName() : null;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public String getErrorMessage() {
        return message;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoadStarted() {
        return loadStarted;
    }

    public boolean isLoadFailed() {
        return loadFailed;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        cancelled = true;
        loading = false;
    }

    public void addFlag(int flag) {
        flags |= flag;
    }

    public boolean hasFlag(int flag) {
        return (flags & flag) != 0;
    }

    // ---- the waterfall's links

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    // ---- what the controllers read of the loader

    private String sceneId;
    private String requestId;
    private long startTime;
    private long cacheTime;
    private int prefetchNum;
    private int state;
    private int chainIndex;
    private int subPriority;
    private boolean ready;
    private boolean used;
    private boolean selected;
    private boolean showing;
    private boolean cached;
    private boolean keepCache;
    private boolean released;
    private boolean checked;
    private boolean available = true;
    private boolean recordShowCount = true;
    private AdLoader fallbackLoader;
    private AdLoader relinkTarget;

    public String getAdId() {
        return codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getCode() {
        return codeId;
    }

    public String getUnitId() {
        return codeId;
    }

    public String getSourceAdId() {
        return codeId;
    }

    public String getPlacement() {
        return placementId;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    public String getPosId() {
        return positionId;
    }

    public String getPosition() {
        return positionId;
    }

    public void setPosition(String position) {
        this.positionId = this.adPositionId = position;
    }

    public String getPositionKey() {
        return positionKey;
    }

    public String getProductAdPosId() {
        return positionConfigItem != null ? positionConfigItem.getAdProductID() : null;
    }

    public String getVAdPosId() {
        return positionConfigItem != null ? positionConfigItem.getAdPositionID() : null;
    }

    public String getPlatform() {
        return positionConfigItem != null ? positionConfigItem.getAdPlatform() : getSourceName();
    }

    public int getAdType() {
        return positionConfigItem != null ? positionConfigItem.getAdType() : 0;
    }

    public int getAdPosType() {
        return positionConfigItem != null ? positionConfigItem.getAdPositionType() : 0;
    }

    public String getSourceId() {
        return getSourceName();
    }

    public String getName() {
        return getSourceName();
    }

    public String getLoaderName() {
        return getSourceName();
    }

    /** The loader's key: its network and the network's ad id. */
    public String getKey() {
        return getSourceName() + codeId;
    }

    public String getAdKey() {
        return getKey();
    }

    public String getCheckKey() {
        return getKey();
    }

    public String getLoadKey() {
        return getKey();
    }

    public String getSlotKey() {
        return getKey();
    }

    public String getUniqueKey() {
        return getKey() + '@' + Integer.toHexString(System.identityHashCode(this));
    }

    public String getAlias() {
        return adName;
    }

    public String getTag() {
        return tag;
    }

    public String getLoadTag() {
        return sceneId;
    }

    public String getLoaderId() {
        return codeId;
    }

    public String getDescription() {
        return getSourceName() + ':' + codeId + ':' + getPrice();
    }

    public String getScene() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public int getLoaderType() {
        return isBidding() ? 1 : 0;
    }

    public int getBidType() {
        return getLoaderType();
    }

    public boolean isBiddingAd() {
        return isBidding();
    }

    public boolean isBiddingLoader() {
        return isBidding();
    }

    public boolean isAuction() {
        return isBiddable();
    }

    /** A bidding loader's bid is in: it has a price. */
    public boolean isBidReady() {
        return isBidding() && price > 0;
    }

    public boolean isBidFailed() {
        return isBidding() && loadFailed;
    }

    public boolean isPriceValid() {
        return price > 0;
    }

    public double getBidPrice() {
        return getPrice();
    }

    public double getRankValue() {
        return getPrice();
    }

    // the score the cached loader tasks are ordered by
    public double getScore() {
        return getPrice();
    }

    public void setFinalPrice(double price) {
        setPrice(price);
    }

    public void resetPrice() {
        Double ecpm = positionConfigItem != null ? positionConfigItem.getThirdEcpm() : null;
        price = ecpm != null ? ecpm : 0;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getSubPriority() {
        return subPriority;
    }

    public int getLoadRank() {
        return priority;
    }

    public int getRank() {
        return priority;
    }

    public int getIndex() {
        return chainIndex;
    }

    public int getLoadOrder() {
        return chainIndex;
    }

    public void setChainIndex(int chainIndex) {
        this.chainIndex = chainIndex;
    }

    public int getWeight() {
        return subPriority;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void addState(int state) {
        this.state |= state;
    }

    public boolean hasState(int state) {
        return (this.state & state) != 0;
    }

    public boolean hasStatusFlag(int flag) {
        return (status & flag) != 0;
    }

    public int getLoadStatus() {
        return status;
    }

    public int getLoadState() {
        return state;
    }

    public int getResultCode() {
        return loadFailed ? -1 : loaded ? 0 : 1;
    }

    public int getAttempts() {
        return loadCount;
    }

    public int getLoadingCount() {
        return loading ? 1 : 0;
    }

    public int getLoadedCount() {
        return loaded ? 1 : 0;
    }

    public int getAvailableCount() {
        return isReady() ? 1 : 0;
    }

    public int getRemaining() {
        return getAvailableCount();
    }

    public long getDelay() {
        return loadTime - requestTime;
    }

    public long getTimestamp() {
        return loadTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setPrefetchNum(int prefetchNum) {
        this.prefetchNum = prefetchNum;
    }

    public boolean isSupportMultiLoad() {
        return prefetchNum > 1;
    }

    // ---- load and show state the controllers keep on the loader

    /** The ad has loaded: told by the controller's listener. */
    public void markLoaded() {
        loaded = isLoaded = success = true;
        loading = false;
        loadTime = SystemClock.uptimeMillis();
        if (price > 0) {
            hasEcpm = true;
        }
    }

    public boolean isLoadSuccess() {
        return loaded;
    }

    public boolean isReady() {
        return (loaded || ready) && !shown && !destroyed && !released && !expired;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isReadyToShow() {
        return isReady();
    }

    public boolean isStarted() {
        return loadStarted;
    }

    public boolean isPending() {
        return loadStarted && !loaded && !loadFailed;
    }

    public boolean isError() {
        return loadFailed;
    }

    public boolean isInvalid() {
        return !valid || destroyed || released;
    }

    public boolean isUnusable() {
        return isInvalid() || shown;
    }

    public boolean isConsumed() {
        return shown || used;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public void markUsed() {
        used = true;
    }

    public void markSelected() {
        selected = true;
    }

    public boolean isShowing() {
        return showing;
    }

    public void markShowing(boolean showing) {
        this.showing = showing;
        if (showing) {
            shown = true;
        }
    }

    public void setDisplayed(boolean displayed) {
        shown = displayed;
    }

    public boolean isCached() {
        return cached;
    }

    public boolean isCacheAd() {
        return cached;
    }

    public void markCached() {
        cached = true;
    }

    public boolean isKeepCache() {
        return keepCache;
    }

    public void markKeepCache() {
        keepCache = true;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
        destroy();
    }

    public void reset() {
        loaded = isLoaded = shown = showing = used = success = loadFailed = loading = loadStarted = false;
        state = 0;
    }

    public void resetState() {
        state = 0;
        status = 0;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setRecordShowCount(boolean recordShowCount) {
        this.recordShowCount = recordShowCount;
    }

    public boolean isRecordShowCount() {
        return recordShowCount;
    }

    public void enableDisplay() {
        valid = true;
    }

    public void clearPending() {
        cancelled = false;
    }

    public void cancelBid() {
        isBidding = false;
        cancel();
    }

    public boolean canFallback() {
        return fallbackLoader != null;
    }

    public AdLoader getFallbackLoader() {
        return fallbackLoader;
    }

    public void setFallbackLoader(AdLoader fallbackLoader) {
        this.fallbackLoader = fallbackLoader;
    }

    public boolean isRelinkable() {
        return relinkTarget == null && !isConsumed();
    }

    public void setRelinkTarget(AdLoader relinkTarget) {
        this.relinkTarget = relinkTarget;
    }

    /** Shows this ad in the activity on top, with the loader given as its fallback. */
    public void showWithFallback(AdLoader backup) {
        setFallbackLoader(backup);
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null) {
            show(activity);
        }
    }

    public void showWithBackup(AdLoader backup) {
        showWithFallback(backup);
    }

    public void reportFailure(int code, String message) {
        loadFailed(code, message);
    }

    public AdLoader getNextLoader() {
        return next;
    }

    public void preload() {
        startLoad();
    }

    public void prepare() {
        cancelled = false;
    }

    private final StringBuilder loadLog = new StringBuilder();

    /** Adds a line to the loader's load log. */
    public void appendLog(String line) {
        loadLog.append(line).append('\n');
    }

    // ---- what the ad controller (unnamed.AdController4) keeps on the loader it shows: the controller that holds
    // it, the chain it runs in, the bid range it won in; a cached loader taken by another controller is re-bound
    private Object controller;
    private Object chain;
    private final unnamed.BidInfo bidInfo = new unnamed.BidInfo();

    @SuppressWarnings("unchecked")
    public <T> T getController() {
        return (T) controller;
    }

    public void setAdController(Object controller, String adKey) {
        this.controller = controller;
        this.adKey = adKey;
    }

    public void attachChain(Object chain) {
        this.chain = chain;
    }

    public unnamed.BidInfo getBidInfo() {
        return bidInfo;
    }

    public boolean requiresWrap() {
        return isCacheAd();
    }

    public AdLoader rewrap(Activity activity, Object controller, Object viewState, String adKey, AdListener2 listener) {
        secondController = this.controller;
        setAdController(controller, adKey);
        setActivity(activity);
        return this;
    }

    // requests for the same position that wait on this loader's ad and were handed it
    public int waiterCount;

    public void bindWaiter() {
        waiterCount++;
    }

    /** The loader's auction is settled (a win or a loss was told): its price is not reported again. */
    public boolean shouldSkipReport() {
        return winnerLoader != null;
    }

    /** The ad position the loader loaded for, as a request token. */
    public TokenWrapper getPositionToken() {
        return new TokenWrapper(positionId);
    }

    /** The loader whose ad the load ended with: the auction's winner, else this one. */
    public AdLoader getResultLoader() {
        return winnerLoader != null ? winnerLoader : this;
    }

    // ---- what the Pangle and Kuaishou loaders read and call under their own names

    public String primeRit;
    public int adloadSeq;
    public Application application;
    public Application appContext;
    public String adSource;
    public boolean reloadPending;
    public boolean renderPending;

    /** The listener as the loaders read it: the one given, or a view of it under the SDK's listener name. */
    private static AdListener3 asListener3(AdListener2 listener) {
        if (listener == null || listener instanceof AdListener3) {
            return (AdListener3) listener;
        }
        return (AdListener3) Proxy.newProxyInstance(AdListener3.class.getClassLoader(), new Class<?>[]{AdListener3.class},
                (proxy, method, args) -> {
                    try {
                        return method.invoke(listener, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }

    /** The network source the loader was made for. */
    public AdRequest getSource() {
        return adRequest;
    }

    // the load failed: the chain goes on (the listener is told), the message is kept for the report
    public void clearState() {
        onLoadFailed();
    }

    public void clearLoadState() {
        clearState();
    }

    public void clearAdState() {
        clearState();
    }

    public void clearAd() {
        clearState();
    }

    public void cleanup() {
        clearState();
    }

    public void cleanupAd() {
        clearState();
    }

    public void markFailed() {
        clearState();
    }

    public void handleLoadFailure() {
        clearState();
    }

    public void finishLoading() {
        clearState();
    }

    public void endLoading() {
        clearState();
    }

    public void notifyFailure() {
        clearState();
    }

    public void onAdFailed() {
        clearState();
    }

    public void onAdReset() {
        clearState();
    }

    public void notifyError(String message) {
        logError(message);
    }

    public void reportLoadError(String message) {
        logError(message);
    }

    public void reportError(String message) {
        logError(message);
    }

    public void fail(String message) {
        logError(message);
    }

    public void reportLoadFailure(String message) {
        logError(message);
    }

    public void loadFailed(String message) {
        logError(message);
    }

    public void onLoadError(String message) {
        logError(message);
    }

    public void onLoadFailed(String message) {
        logError(message);
    }

    public void setErrorMessage(String message) {
        logError(message);
    }

    public void setFailureMessage(String message) {
        logError(message);
    }

    /** A video that failed while playing. */
    public void onVideoError(String message) {
        onPlayError(message);
    }

    /** The ad was shown: the show is recorded. */
    public void notifyShown() {
        recordShow();
    }

    /** Shows the ad the loader holds (the feed loaders show when their page resumes). */
    public void performShow() {
        show();
    }

    public void onResume(Activity activity) {
    }

    /** Loads the ad again (a banner after its carousel or an error). */
    public void reload() {
        resetAndLoad();
    }

    /** The style view the ad shows in: the base keeps the one made for it. */
    public NativeAdStyleView createView(NativeAdStyleView styleView) {
        return styleView;
    }

    // ---- the GDT, Baidu and Sigmob loaders' names for the members above
    // the native ad the loader loaded (as those loaders name it)
    public unnamed.NativeAdData<?> containerHolder;

    /** The native style view the ad is shown in, wrapped by a loader that needs to; by default the view itself. */
    public unnamed.NativeAdStyleView wrapLoader(unnamed.NativeAdStyleView view) {
        return onBidResult(view);
    }

    public unnamed.NativeAdStyleView onBidResult(unnamed.NativeAdStyleView view) {
        return view;
    }

    public unnamed.NativeAdHolder wrapRewardListener(unnamed.NativeAdHolder holder) {
        return holder;
    }

    // a failed load: its message, told to the listener with the one call that tells it
    public void setFailMessage(String message) {
        setMessage(message);
    }

    public void setFailMsg(String message) {
        setMessage(message);
    }

    public void setErrorMessageInternal(String message) {
        setMessage(message);
    }

    public void recordError(String message) {
        setMessage(message);
    }

    public void forwardFailureMessage(String message) {
        setMessage(message);
    }

    public void setBidToken(String message) {
        setMessage(message);
    }

    public void notifyFailure(String message) {
        setMessage(message);
    }

    public void notifyFailed(String message) {
        setMessage(message);
    }

    public void handleFailure(String message) {
        setMessage(message);
    }

    public void reportShowFailure(String message) {
        setMessage(message);
    }

    public void sendTrackEvent(String message) {
        setMessage(message);
    }

    public void callOnLoadFail() {
        onLoadFailed();
    }

    public void notifyFailed() {
        onLoadFailed();
    }

    public void handleNoAd() {
        onLoadFailed();
    }

    public void finishFailedLoad() {
        onLoadFailed();
    }

    public void releaseAd() {
        onLoadFailed();
    }

    public void loadNext() {
        onLoadFailed();
    }

    public void loadNextAd() {
        onLoadFailed();
    }

    public void completeLoad() {
        onLoadFailed();
    }

    public void doFinishLoad() {
        onLoadFailed();
    }

    public void markLoadFailed() {
        onLoadFailed();
    }

    public void handleLoadFailed(String message) {
        reportFailure(message);
    }

    public void notifyLoadError(String message) {
        reportFailure(message);
    }

    public void notifyAdLoadFailed(String message) {
        reportFailure(message);
    }

    public void notifyError(int code, String message) {
        loadFailed(code, message);
    }

    /** The failure is told (with its message or code) by the loader's other call: the load just ends. */
    public void tryNextAd() {
        loading = false;
    }

    public void resetLoadingState() {
        loading = false;
    }

    public void dismissLoading() {
        loading = false;
    }

    public void onAdLoadFailed() {
        loading = false;
    }

    public void retry() {
        loading = false;
    }

    /** How the loader's ad is loaded: its cache type and whether it may be skipped (no position config carries them). */
    private final LoadConfig loadConfig = new LoadConfig();

    public LoadConfig getLoadConfig() {
        return loadConfig;
    }

    public static class LoadConfig {
        private String cacheType;
        private boolean allowSkip;

        public String getCacheType() {
            return cacheType;
        }

        public boolean isAllowSkip() {
            return allowSkip;
        }
    }

    // ---- what the loader chain (unnamed.AdChain, LoaderRegistry, LoaderTask, AdLoaderSelector, CascadeAdLoader) reads:
    // the chain the loader runs in, the controller it was loaded for before a re-bind, its source, its cache state
    private Object secondController;
    public AdRequest cacheAdSource;
    public int cacheMinutes;
    public boolean forceLoad;
    public boolean afterLoad;
    public boolean highPriority;
    public boolean preloaded;
    public boolean sharedCache;
    public boolean remoteCache;
    public Object rangeRule;
    public PositionConfigBean positionConfig;
    public unnamed.EventReporter eventReporter;

    @SuppressWarnings("unchecked")
    public <T> T getChain() {
        return (T) chain;
    }

    @SuppressWarnings("unchecked")
    public <T> T getSecondController() {
        return (T) secondController;
    }

    /** A show that failed, as the position controller's chain reports it. */
    public void onShowFailed(Object controller, String message) {
        onShowFailed(message);
    }

    public AdRequest getAdSource() {
        return adRequest;
    }

    /** The source of the cache the loader's ad was taken from (none while it loaded its own). */
    public AdRequest getCacheAdSource() {
        return cacheAdSource;
    }

    /** How many minutes a loaded ad stays usable in the cache. */
    public int getCacheMinutes() {
        return cacheMinutes;
    }

    public boolean isForceLoad() {
        return forceLoad;
    }

    public boolean isAfterLoad() {
        return afterLoad;
    }

    public boolean isHighPriority() {
        return highPriority;
    }

    /** A load is running. */
    public boolean isBusy() {
        return isLoading();
    }

    /** Not started yet. */
    public boolean isDraft() {
        return !isLoadStarted();
    }

    public boolean isPreloaded() {
        return preloaded;
    }

    public boolean isShared() {
        return sharedCache;
    }

    public boolean isRemote() {
        return remoteCache;
    }

    /** 0: the ad was loaded for this position; 1: it was taken from a cache. */
    public int getCacheType() {
        return isCacheAd() ? 1 : 0;
    }

    /** The price range rule (unnamed.RuleLookup.RangeRule) the loader's chain put it in. */
    public void setRangeRule(Object rangeRule, Object group) {
        this.rangeRule = rangeRule;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    public void setEventReporter(unnamed.EventReporter eventReporter) {
        this.eventReporter = eventReporter;
    }

    /** The listener under the SDK's listener name, as the loader factories take it. */
    public static AdListener3 toListener3(AdListener2 listener) {
        return asListener3(listener);
    }

    // ---- what the ad load tracker (unnamed.AdLoadTracker) does with a loader it makes from the server's answer:
    // it carries over the original loader's cache strategy, hands it the server's data, and loads with that data
    private Object cacheStrategy;
    public JSONObject loadData;

    public Object getCacheStrategy() {
        return cacheStrategy;
    }

    public void setCacheStrategy(Object cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
    }

    /** Takes the server's data for the load; false when there is none. */
    public boolean prepare(JSONObject data) {
        prepare();
        loadData = data;
        return data != null;
    }

    /** Loads with the server's data. */
    public void load(JSONObject data) {
        loadData = data;
        startLoad();
    }
}
