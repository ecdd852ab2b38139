/*
 * Loads and shows one rewarded video ad through TTAdSdk for a bidding ad position, and passes the
 * SDK's callbacks on to the shared adListener, the snapshot reporter and AdEventReporter.
 * getBidPayload returns a bidding token for the slot built by buildAdSlot(), and onBidFinished
 * then requests the ad for a slot built the same way. On success it stores the ad and its extra
 * info, and attaches a download listener and a RewardAdInteractionListener. showAd attaches that
 * listener again, registers cacheKey and extraKeys with AdConfigManager2 and plays the ad, so it
 * does nothing until a load has succeeded. The anonymous listeners reach the loader's fields
 * through the static accessors, and the show, error and reward callbacks share the rewardArrived
 * and rewardGranted flags.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 激励视频广告
 * <p>
 * 提供激励视频广告的加载和展示功能，支持奖励回调
 */
public class RewardVideoAdLoader extends CsjBiddingAd {

    /** 广告缓存key */
    private String cacheKey;

    /** 额外的缓存key */
    private ArrayList<String> extraKeys;

    /** 激励视频广告对象 */
    private TTRewardVideoAd rewardVideoAd;

    /** 激励广告交互监听 */
    private TTRewardVideoAd.RewardAdInteractionListener rewardListener;

    /** 广告是否已展示 */
    private boolean rewardArrived = false;

    /** 奖励是否已授予 */
    private final AtomicBoolean rewardGranted = new AtomicBoolean(false);

    /**
     * 构造函数
     *
     * @param ctx         应用上下文
     * @param request     广告请求
     * @param posItem     广告位信息
     * @param callback    广告回调
     * @param adContainer 广告容器
     * @param slotId      广告位ID
     */
    public RewardVideoAdLoader(Context ctx, AdRequest request,
                               PositionConfigBean.PositionConfigItem posItem, AdListener2 callback,
                               ViewState adContainer, String slotId) {
        super(ctx, request, posItem, callback, adContainer, slotId);
        // cacheKey joins the encoded prefix, the position type and this object's hashCode() as
        // text, so two loaders for the same position type get different keys; for example type 5
        // with hash 998 gives the prefix followed by "5998".
        cacheKey = StringDecoder.encrypt("")
                + posItem.getAdPositionType() + hashCode();
        // extraKeys gets one encoded entry here and nowhere else in this class; showAd hands it to
        // AdConfigManager2.registerPending together with cacheKey.
        extraKeys = new ArrayList<>();
        extraKeys.add(StringDecoder.encrypt(""));
    }

    /**
     * Static read of slotId for the anonymous listeners below; many accessors in this class are
     * one-field reads under different names, and several return the very same field, so
     * getSlotIdForLog, getSlotIdForShow and getSlotIdForError all yield slotId.
     */
    public static String getSlotId(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847817L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * getAdCallback and every other accessor ending in Callback return the same adListener object,
     * so a null check through one name and a call through another, as in onAdClose, act on one
     * listener.
     */
    public static AdListener2 getAdCallback(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 value = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847817L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * getAdType, getAdTypeForLoad, getAdTypeForError and getAdTypeForVideoError all return adType;
     * they differ only in which callback uses them to build log text.
     */
    public static String getAdType(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.adType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847817L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getAdTypeForLoad(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.adType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847817L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns whatever rewardListener holds, which is null until onRewardVideoAdLoad has built and
     * stored the interaction listener.
     */
    public static TTRewardVideoAd.RewardAdInteractionListener getRewardListener(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        TTRewardVideoAd.RewardAdInteractionListener value = loader.rewardListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * placementId is read here and by getPlacementForCache, getPlacementForError and
     * getPlacementForVideoError, each used only to build log text.
     */
    public static String getPlacement(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847817L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Reads rewardArrived, which onAdShow sets to true; onVideoError uses it to decide whether the
     * -500 error still goes to the listener.
     */
    public static boolean isRewardArrived(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean value = loader.rewardArrived;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdListener2 getLoadCallback(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 value = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns cacheKey for the AdConfigManager2.isCached lookups in onAdShow and onVideoError;
     * showAd registers the same key before playing.
     */
    public static String getCacheKey(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.cacheKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Calls the inherited endLoading on the loader; the load onError callback runs this before it
     * reports the failure.
     */
    public static void finishLoading(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.endLoading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847817L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * getReporter, getClickReporter, getShowReporter, getRewardReporter and getConfig all return
     * the same snapshot, so flags set through different names land on one AdPositionSnapshot.
     */
    public static AdPositionSnapshot getReporter(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdPositionSnapshot value = loader.snapshot;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Passes the message to the inherited onLoadFailed; only the load error path uses it, after
     * finishLoading.
     */
    public static void notifyLoadError(RewardVideoAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847817L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Stores the listener and returns the same reference; the stored value replaces any listener
     * kept from an earlier load.
     */
    public static TTRewardVideoAd.RewardAdInteractionListener setRewardListener(RewardVideoAdLoader loader,
            TTRewardVideoAd.RewardAdInteractionListener listener) {
        long startTime = System.currentTimeMillis();
        loader.rewardListener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847817L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdPositionSnapshot getClickReporter(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdPositionSnapshot value = loader.snapshot;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdPositionSnapshot getShowReporter(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdPositionSnapshot value = loader.snapshot;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdListener2 getVideoEndCallback(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 value = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Lets the anonymous listener reach the private handleShowError; code and message are passed
     * through unchanged.
     */
    public static void dispatchError(RewardVideoAdLoader loader, int code, String message) {
        long startTime = System.currentTimeMillis();
        loader.handleShowError(code, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener2 getCloseCallback(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 value = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * The slotId accessors with reward, miss, verify, grant and complete in their names only
     * supply the log tag of the callback that uses them.
     */
    public static String getSlotIdForReward(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847817L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getSlotIdForRewardMiss(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847817L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getSlotIdForLog(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getAdTypeForError(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.adType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847817L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * getApplication, getAppContext and getAppContextForLoad all return the application field that
     * is used to obtain the AdEventReporter instance.
     */
    public static Application getApplication(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        Application value = loader.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdListener2 getVideoCallback(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 value = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Writes rewardArrived and returns the written value; in this class only onAdShow calls it,
     * always with true, so nothing here sets the flag back to false.
     */
    public static boolean setRewardArrived(RewardVideoAdLoader loader, boolean arrived) {
        long startTime = System.currentTimeMillis();
        loader.rewardArrived = arrived;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return arrived;
    }

    public static AdPositionSnapshot getRewardReporter(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdPositionSnapshot value = loader.snapshot;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdListener2 getLoadedCallback(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 value = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns the stored ad, which is null before onRewardVideoAdLoad runs; onVideoError checks
     * for null before reading its expiration time.
     */
    public static TTRewardVideoAd getRewardVideoAd(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        TTRewardVideoAd value = loader.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847817L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getSlotIdForClick(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdListener2 getSkipCallback(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 value = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847817L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdListener2 getClickAdCallback(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 value = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdListener2 getCompleteCallback(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 value = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getSlotIdForVerify(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847817L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static Application getAppContext(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        Application value = loader.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdPositionSnapshot getConfig(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdPositionSnapshot value = loader.snapshot;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdListener2 getSkipAdCallback(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 value = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Stores the loaded ad and returns it; each successful load replaces the previous ad
     * reference.
     */
    public static TTRewardVideoAd setRewardVideoAd(RewardVideoAdLoader loader, TTRewardVideoAd ad) {
        long startTime = System.currentTimeMillis();
        loader.rewardVideoAd = ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847817L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    /**
     * Reports a show-time error to adListener. With no listener nothing happens. An AdListener
     * receives onAdError with a TimedValue of code and message. Any other AdListener2 gets
     * onAdFailed, so the code and message are dropped; for example dispatchError(loader, -500,
     * msg) on a plain AdListener2 only triggers onAdFailed().
     */
    private void handleShowError(int code, String message) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adListener;
        if (listener != null) {
            if (listener instanceof AdListener) {
                ((AdListener) listener).onAdError(new TimedValue(code, message));
            } else {
                listener.onAdFailed();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847817L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * getConfigForShow and getContainerForLabel both return adContainer; onAdShow checks one for
     * null and reads the label through the other.
     */
    public static ViewState getConfigForShow(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        ViewState value = loader.adContainer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Forwards the message to the inherited onShowFailed and stores nothing; onVideoError calls it
     * on every video error.
     */
    public static void setErrorMessage(RewardVideoAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.onShowFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener2 getVerifyCallback(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 value = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847817L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdListener2 getSkippedCallback(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 value = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdListener2 getArrivedCallback(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 value = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847817L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdListener2 getCacheCallback(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 value = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847817L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getSlotIdForRewardVerify(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns the AtomicBoolean object itself, so compareAndSet on the result changes the loader's
     * own reward flag for all callers.
     */
    public static AtomicBoolean getRewardGranted(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean value = loader.rewardGranted;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847817L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getSlotIdForComplete(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getPlacementForCache(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847817L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getSlotIdForShow(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847817L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdListener2 getShowCallback(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 value = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getSlotIdForRewardGrant(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847817L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdListener2 getGrantCallback(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 value = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847817L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static Application getAppContextForLoad(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        Application value = loader.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdListener2 getCancelCallback(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 value = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getSlotIdForError(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdListener2 getPendingCallback(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 value = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdListener2 getFinishCallback(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 value = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getPlacementForError(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847817L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static ViewState getContainerForLabel(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        ViewState value = loader.adContainer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getAdTypeForVideoError(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.adType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getPlacementForVideoError(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847818L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    // ==================== 获取竞价Token ====================

    @Override
    public String getBidPayload() {
        // Asks the TTAdSdk ad manager for a bidding token for the slot built by buildAdSlot(); the
        // true and 7 arguments are passed as they stand, and the token is returned unchanged.
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager()
                .getBiddingToken(buildAdSlot(), true, 7);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847817L) {
            System.out.println(elapsed + "");
        }
        return biddingToken;
    }

    // ==================== 加载广告 ====================

    @Override
    public void onBidFinished() {
        // The outcome of this request is reported only through the listener passed below; this
        // method keeps no result of its own.
        long bidStartTime = System.currentTimeMillis();
        createAdNative2().loadRewardVideoAd(
                buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
                    // Load failure: logs the class name, adType, placementId, SDK code and message
                    // under slotId, then ends loading and reports the failure.
                    @Override
                    public void onError(int code, String message) {
                        long startTime = System.currentTimeMillis();
                        Logger3.error(getSlotIdForVerify(RewardVideoAdLoader.this),
                                RewardVideoAdLoader.this.getClass().getSimpleName()
                                + StringDecoder.encrypt("")
                                + getAdTypeForError(RewardVideoAdLoader.this)
                                + StringDecoder.encrypt("")
                                + getPlacementForError(RewardVideoAdLoader.this)
                                + StringDecoder.encrypt("") + code
                                + StringDecoder.encrypt("") + message);
                        // Loading is ended before the failure is reported, and the failure text
                        // carries the SDK code and message joined by an encoded separator.
                        finishLoading(RewardVideoAdLoader.this);
                        notifyLoadError(RewardVideoAdLoader.this, code
                                + StringDecoder.encrypt("") + message);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158847817L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    // Runs once the SDK has a loaded ad. The ad is stored first because every
                    // later step here, and showAd, reads it back through the field.
                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        long loadStartTime = System.currentTimeMillis();
                        Logger3.info(getSlotId(RewardVideoAdLoader.this),
                                RewardVideoAdLoader.this.getClass().getSimpleName()
                                + StringDecoder.encrypt("")
                                + getAdTypeForLoad(RewardVideoAdLoader.this)
                                + StringDecoder.encrypt("")
                                + getPlacementForCache(RewardVideoAdLoader.this));
                        setRewardVideoAd(RewardVideoAdLoader.this, ad);
                        // The media extra info is read from the ad just stored and handed to the
                        // inherited setExtraInfo.
                        setExtraInfo(getRewardVideoAd(RewardVideoAdLoader.this).getMediaExtraInfo());
                        // Download events of this ad go to an AppDownloadListener bound to this
                        // loader.
                        getRewardVideoAd(RewardVideoAdLoader.this).setDownloadListener(
                                new AppDownloadListener(RewardVideoAdLoader.this));
                        // The interaction listener is kept in rewardListener so that showAd can
                        // attach it again just before playing.
                        setRewardListener(RewardVideoAdLoader.this, new TTRewardVideoAd.RewardAdInteractionListener() {
                            // Called when the player closes. With a listener set, it sends
                            // onRewardComplete, then records AdConfigManager2's current visibility
                            // on the snapshot, then sends onAdClosed. onRewardComplete goes out on
                            // each close, whether or not a reward was granted.
                            @Override
                            public void onAdClose() {
                                long startTime = System.currentTimeMillis();
                                Logger3.info(getSlotIdForLog(RewardVideoAdLoader.this),
                                        RewardVideoAdLoader.this.getClass().getSimpleName()
                                        + StringDecoder.encrypt(""));
                                if (getFinishCallback(RewardVideoAdLoader.this) != null) {
                                    getCompleteCallback(RewardVideoAdLoader.this).onRewardComplete();
                                    getRewardReporter(RewardVideoAdLoader.this).setVisibleFlag(
                                            AdConfigManager2.getInstance().isVisible());
                                    // 激励视频广告被关闭
                                    getCloseCallback(RewardVideoAdLoader.this).onAdClosed();
                                }
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1755158847816L) {
                                    System.out.println(elapsed + "");
                                }
                            }

                            // Marks the ad as shown and reports it. The snapshot's success flag
                            // records whether AdConfigManager2 holds cacheKey as cached, which
                            // showAd registered before playing.
                            @Override
                            public void onAdShow() {
                                long startTime = System.currentTimeMillis();
                                Logger3.info(getSlotIdForShow(RewardVideoAdLoader.this), StringDecoder.encrypt("")
                                        + getAdType(RewardVideoAdLoader.this)
                                        + StringDecoder.encrypt("")
                                        + getPlacement(RewardVideoAdLoader.this));
                                boolean isCached = AdConfigManager2.getInstance()
                                        .isCached(getCacheKey(RewardVideoAdLoader.this));
                                getReporter(RewardVideoAdLoader.this).setSuccess(isCached);
                                // checkPlacement receives an encoded name plus the snapshot's
                                // legacy code, and its answer becomes the snapshot's enabled flag.
                                boolean enabled = AdConfigManager2.getInstance().checkPlacement(
                                        StringDecoder.encrypt(""),
                                        getConfig(RewardVideoAdLoader.this).getLegacyCode());
                                getShowReporter(RewardVideoAdLoader.this).setEnabled(enabled);
                                // Once this flag is set, a later onVideoError reports only
                                // onShowFailed and skips the -500 listener error.
                                setRewardArrived(RewardVideoAdLoader.this, true);
                                // getLoadCallback and getVideoCallback both return adListener, so
                                // onVideoStart is sent only when a listener is set.
                                if (getLoadCallback(RewardVideoAdLoader.this) != null) {
                                    getVideoCallback(RewardVideoAdLoader.this).onVideoStart();
                                }
                                // The show report carries the container's label, or an empty
                                // string when no container was given.
                                AdEventReporter.getInstance(getApplication(RewardVideoAdLoader.this))
                                        .reportShow(getConfigForShow(RewardVideoAdLoader.this) != null
                                                ? getContainerForLabel(RewardVideoAdLoader.this).getLabel()
                                                : "");
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1755158847816L) {
                                    System.out.println(elapsed + "");
                                }
                            }

                            // On a click on the video bar, the snapshot records the current
                            // visibility flag and onAdClicked goes to the listener; without a
                            // listener nothing is recorded or sent.
                            @Override
                            public void onAdVideoBarClick() {
                                long startTime = System.currentTimeMillis();
                                Logger3.info(getSlotIdForClick(RewardVideoAdLoader.this),
                                        StringDecoder.encrypt(""));
                                if (getClickAdCallback(RewardVideoAdLoader.this) != null) {
                                    getClickReporter(RewardVideoAdLoader.this).setVisibleFlag(
                                            AdConfigManager2.getInstance().isVisible());
                                    getCancelCallback(RewardVideoAdLoader.this).onAdClicked();
                                }
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1755158847816L) {
                                    System.out.println(elapsed + "");
                                }
                            }

                            // Reward callback from the SDK. extraInfo is wrapped in a RewardBundle
                            // for the name, amount, error code and message, and all of them are
                            // logged before any branch runs.
                            @Override
                            public void onRewardArrived(boolean isSuccess, int rewardType,
                                                        Bundle extraInfo) {
                                long startTime = System.currentTimeMillis();
                                RewardBundle rewardBundle = new RewardBundle(extraInfo);
                                Logger3.info(getSlotIdForReward(RewardVideoAdLoader.this),
                                        StringDecoder.encrypt("")
                                        + isSuccess + StringDecoder.encrypt("") + rewardType
                                        + StringDecoder.encrypt("")
                                        + rewardBundle.getRewardName()
                                        + StringDecoder.encrypt("")
                                        + rewardBundle.getRewardAmount()
                                        + StringDecoder.encrypt("")
                                        + rewardBundle.getExtraInfo());
                                // A failed verification goes to the listener as onAdRewardError
                                // with the bundle's error code and message, and rewardGranted is
                                // left unchanged.
                                if (!isSuccess) {
                                    // 奖励验证失败
                                    Logger3.warn(getSlotIdForRewardMiss(RewardVideoAdLoader.this),
                                            StringDecoder.encrypt("")
                                            + rewardBundle.getErrorCode() + StringDecoder.encrypt("")
                                            + rewardBundle.getErrorMessage());
                                    if (getCacheCallback(RewardVideoAdLoader.this) != null) {
                                        ((AdListener) getSkipCallback(RewardVideoAdLoader.this))
                                                .onAdRewardError(new TimedValue(
                                                rewardBundle.getErrorCode(),
                                                rewardBundle.getErrorMessage()));
                                    }
                                } else if (rewardType == 0) {
                                    // 奖励验证成功
                                    Logger3.debug(getSlotIdForRewardGrant(RewardVideoAdLoader.this),
                                            StringDecoder.encrypt("")
                                            + rewardBundle.getRewardName()
                                            + StringDecoder.encrypt("")
                                            + rewardBundle.getRewardAmount());
                                    // The listener null check comes before compareAndSet, so with
                                    // no listener the flag stays false and a later callback can
                                    // still grant. With a listener, only the first successful
                                    // callback flips false to true and calls onRewardGranted; for
                                    // example a type 0 success grants, and a later success of type
                                    // 1 finds true and does nothing.
                                    if (getVerifyCallback(RewardVideoAdLoader.this) != null
                                            && getRewardGranted(RewardVideoAdLoader.this).compareAndSet(
                                            false, true)) {
                                        getArrivedCallback(RewardVideoAdLoader.this).onRewardGranted();
                                    }
                                } else if (getAdCallback(RewardVideoAdLoader.this) != null
                                        && getRewardGranted(RewardVideoAdLoader.this).compareAndSet(
                                        false, true)) {
                                    // Other reward types grant the same way and share the one
                                    // rewardGranted flag with type 0; they differ only in skipping
                                    // the debug log.
                                    getGrantCallback(RewardVideoAdLoader.this).onRewardGranted();
                                }
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1755158847816L) {
                                    System.out.println(elapsed + "");
                                }
                            }

                            // Only logs isSuccess; amount, name, code and message are ignored, and
                            // granting is left to onRewardArrived.
                            @Override
                            @Deprecated
                            public void onRewardVerify(boolean isSuccess, int rewardAmount,
                                                       String rewardName, int code, String message) {
                                long startTime = System.currentTimeMillis();
                                Logger3.debug(getSlotIdForRewardVerify(RewardVideoAdLoader.this),
                                        StringDecoder.encrypt("") + isSuccess);
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1755158847816L) {
                                    System.out.println(elapsed + "");
                                }
                            }

                            // Forwards a skip to the listener when one is set; rewardGranted and
                            // rewardArrived are not touched.
                            @Override
                            public void onSkippedVideo() {
                                long startTime = System.currentTimeMillis();
                                if (getSkipAdCallback(RewardVideoAdLoader.this) != null) {
                                    getSkippedCallback(RewardVideoAdLoader.this).onSkippedVideo();
                                }
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1755158847816L) {
                                    System.out.println(elapsed + "");
                                }
                            }

                            // Forwards completion to the listener when one is set; reportEvent
                            // runs even without a listener.
                            @Override
                            public void onVideoComplete() {
                                long startTime = System.currentTimeMillis();
                                Logger3.info(getSlotIdForComplete(RewardVideoAdLoader.this),
                                        RewardVideoAdLoader.this.getClass().getSimpleName()
                                        + StringDecoder.encrypt(""));
                                if (getVideoEndCallback(RewardVideoAdLoader.this) != null) {
                                    getShowCallback(RewardVideoAdLoader.this).onVideoComplete();
                                }
                                AdEventReporter.getInstance(getAppContext(RewardVideoAdLoader.this))
                                        .reportEvent();
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1755158847816L) {
                                    System.out.println(elapsed + "");
                                }
                            }

                            // Playback error: logs, reports an event, then tells the superclass
                            // the show failed. The failure message gets an extra encoded part only
                            // when an ad is stored and currentTimeMillis is past its expiration
                            // timestamp; for example expiration 1000 and now 1500 count as
                            // expired, while a null ad never does.
                            @Override
                            public void onVideoError() {
                                long startTime = System.currentTimeMillis();
                                AdConfigManager2.getInstance().isCached(getCacheKey(RewardVideoAdLoader.this));
                                Logger3.info(getSlotIdForError(RewardVideoAdLoader.this),
                                        RewardVideoAdLoader.this.getClass().getSimpleName() + StringDecoder.encrypt("")
                                        + getAdTypeForVideoError(RewardVideoAdLoader.this)
                                        + StringDecoder.encrypt("")
                                        + getPlacementForVideoError(RewardVideoAdLoader.this));
                                AdEventReporter.getInstance(getAppContextForLoad(RewardVideoAdLoader.this))
                                        .reportEvent();
                                boolean isExpired = getRewardVideoAd(RewardVideoAdLoader.this) != null
                                        && System.currentTimeMillis() > getRewardVideoAd(
                                        RewardVideoAdLoader.this)
                                        .getExpirationTimestamp();
                                setErrorMessage(RewardVideoAdLoader.this,
                                        StringDecoder.encrypt("")
                                        + (isExpired ? StringDecoder.encrypt("") : ""));
                                // The listener error with code -500 goes out only if onAdShow has
                                // not run for this loader, so an error after the ad was shown is
                                // reported through onShowFailed alone.
                                if (!isRewardArrived(RewardVideoAdLoader.this)) {
                                    dispatchError(RewardVideoAdLoader.this, -500,
                                            StringDecoder.encrypt(""));
                                }
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1755158847816L) {
                                    System.out.println(elapsed + "");
                                }
                            }
                        });
                        // The listener is attached at load time; showAd attaches the same stored
                        // listener again before playing.
                        getRewardVideoAd(RewardVideoAdLoader.this).setRewardAdInteractionListener(getRewardListener(RewardVideoAdLoader.this));
                        // getPendingCallback and getLoadedCallback read the same adListener, so
                        // onAdLoaded is sent only when a listener is set, and only after the ad,
                        // its extra info and its listeners are in place.
                        if (getPendingCallback(RewardVideoAdLoader.this) != null) {
                            getLoadedCallback(RewardVideoAdLoader.this).onAdLoaded();
                        }
                        long loadElapsed = System.currentTimeMillis() - loadStartTime;
                        if (loadElapsed > 1755158847817L) {
                            System.out.println(loadElapsed + "");
                        }
                    }

                    // Cache notifications, with or without the ad argument, are accepted and
                    // ignored; loading is reported from onRewardVideoAdLoad alone.
                    @Override
                    public void onRewardVideoCached(TTRewardVideoAd ad) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158847817L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onRewardVideoCached() {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158847817L) {
                            System.out.println(elapsed + "");
                        }
                    }
                });
        long bidElapsed = System.currentTimeMillis() - bidStartTime;
        if (bidElapsed > 1755158847817L) {
            System.out.println(bidElapsed + "");
        }
    }

    /**
     * The extra data is the JSON built by buildRewardJson, and any Throwable from building it
     * propagates to the caller.
     */
    @Override
    public Object getExtraData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject result = buildRewardJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847817L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * 构建激励视频JSON
     */
    public JSONObject buildRewardJson() throws Throwable {
        // parseJsonResult receives the current rewardVideoAd, which is still null if no load has
        // succeeded.
        long startTime = System.currentTimeMillis();
        JSONObject result = parseJsonResult(rewardVideoAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847817L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns true in every case, even before any ad has loaded; showAd does its own check for a
     * loaded ad.
     */
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847817L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Does nothing when no ad has loaded or activity is null. Otherwise the listener is attached
     * again and cacheKey with extraKeys is registered before the SDK is asked to play, so the
     * registration exists when onAdShow queries isCached with the same key.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(rewardListener);
            AdConfigManager2.getInstance().registerPending(cacheKey, extraKeys);
            rewardVideoAd.showRewardVideoAd(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847817L) {
            System.out.println(elapsed + "");
        }
    }
}
