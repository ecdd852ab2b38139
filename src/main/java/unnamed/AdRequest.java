/*
 * Base of an ad network source. One init flag, set through markInitialized by prepare or
 * onLoadSuccess, drives isInitialized, isEnabled and isReady, and fetch reports that flag after
 * prepare. Most identity getters fall back to getSourceName. tryLock hands a per-source reload
 * lock to one loader at a time. Subclasses override the capability and cache-kind queries, which
 * all answer false here.
 */
package unnamed;

import android.content.Context;

/**
 * 广告平台（一个广告联盟 SDK 的接入：初始化、应用 ID）
 */
public abstract class AdRequest {
    /**
     * Volatile so that a flag set on an SDK callback thread is seen by the thread that reads it;
     * nothing here sets it back to false.
     */
    private volatile boolean initialized;

    /** The network's name, the key it is registered and looked up under. */
    public abstract String getSourceName();

    /** Starts the network's SDK with the keys of the init config; a source that started calls markInitialized(). */
    public abstract void prepare(Context context, AdInitConfig config);

    /** Starts the SDK and reports whether it started. */
    public void fetch(Context context, AdInitConfig config, InitCallback callback) {
        // prepare runs on the caller's thread and the flag is read as soon as it returns, so a
        // source that calls markInitialized only later, from an asynchronous SDK callback, is
        // reported as false.
        prepare(context, config);
        if (callback != null) {
            // The detail passed on is always null here.
            callback.onResult(isInitialized(), null);
        }
    }

    /** Whether the network serves ads of this type. */
    public boolean isSupported(int adType) {
        return false;
    }

    /** Whether ads of this type are videos. */
    public boolean isVideoAdType(int adType) {
        return false;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void markInitialized() {
        initialized = true;
    }

    /** Told when a network's start has ended. */
    public interface InitCallback {
        void onResult(boolean success, String detail);
    }

    /** Set by a source whose SDK wants its runtime permissions asked for on the next resumed activity. */
    protected boolean shouldRequestPermissions;
    private boolean personalRecommend = true;

    public void onActivityCreated(android.app.Activity activity) {
    }

    public void onActivityResumed(android.app.Activity activity) {
    }

    /** Whether the user allows personalised ads of this network. */
    public void setPersonalRecommend(boolean personalRecommend) {
        this.personalRecommend = personalRecommend;
    }

    public boolean isPersonalRecommend() {
        return personalRecommend;
    }

    public void setAgreePrivacy(boolean agree) {
    }

    public boolean isEnabled() {
        return isInitialized();
    }

    /** The network SDK's version number; of two sources under one name the newer one is kept. */
    public int getVersionCode() {
        // 0 by default, so a source that does not override this ranks below any source that
        // reports a positive code.
        return 0;
    }

    /** The network's other name, under which its ad positions may come. */
    public String getSdkAlias() {
        return getSourceName();
    }

    /** The source's tag in logs: its name. */
    public String getTag() {
        return getSourceName();
    }

    /** Whether the source can serve ads: it has started. */
    public boolean isReady() {
        return isInitialized();
    }

    /** Its start succeeded. */
    public void onLoadSuccess() {
        markInitialized();
    }

    /** Its start failed: it stays down. */
    public void onLoadFailure() {
    }

    /** The source's id: its name. */
    public String getSourceId() {
        return getSourceName();
    }

    /** A network whose SDK has a test mode switches it; the others leave it. */
    public void setTestMode(boolean testMode) {
    }

    /** The source's name, as the loaders and the chain read it. */
    public String getName() {
        return getSourceName();
    }

    public String getSourceType() {
        return getSourceName();
    }

    // ---- what the loader chain reads of a source: the kinds of source whose loaders only reuse a cached ad (a source
    // that shares, locks, pools, binds, keeps globally or reuses its ads answers true), the one loader holding its
    // reload lock, and the slot address its ads are asked for
    private com.yao.guang.adcore.ad.loader.AdLoader lockHolder;
    private String url;

    public boolean isSharedCache() {
        return false;
    }

    public boolean isLockedCache() {
        return false;
    }

    public boolean isPooledCache() {
        return false;
    }

    public boolean isBoundCache() {
        return false;
    }

    public boolean isGlobalCache() {
        return false;
    }

    public boolean isReusedCache() {
        return false;
    }

    /** The loader gets the source's reload lock when nobody holds it, or its holder is gone. */
    public synchronized boolean tryLock(com.yao.guang.adcore.ad.loader.AdLoader loader) {
        // Reentrant for the same loader, and a destroyed holder is replaced: if A holds it and B
        // asks, B gets false; once A is destroyed, B's next call takes it. The method is
        // synchronized on the source, so two loaders never both win. There is no unlock: the lock
        // passes on only when its holder is destroyed.
        if (lockHolder == null || lockHolder == loader || lockHolder.isDestroyed()) {
            lockHolder = loader;
            return true;
        }
        return false;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
