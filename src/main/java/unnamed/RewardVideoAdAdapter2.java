/*
 * Adapts a WindRewardVideoAd placement to the bidding ad pipeline. Once bidding finishes, it
 * builds the SDK listener, loads the ad and relays each SDK event to the shared AdListener2
 * callback, logging through Logger3 with the slotId. show must follow a successful load, because
 * it hops to the main thread and shows only a ready ad. destroy releases the SDK object. The many
 * static accessors each return either callback or slotId, which is how the anonymous listener
 * reaches those fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAdAdapter2 extends BaseBidAd {

    /**
     * Null until onBidFinished runs and again after destroy; tryShowAd treats null as having no
     * bid.
     */
    private WindRewardVideoAd rewardVideoAd;
    /**
     * Kept so tryShowAd can reattach the same listener right before showing.
     */
    private WindRewardVideoAdListener adListener;

    public RewardVideoAdAdapter2(Context act, AdRequest request, PositionConfigBean.PositionConfigItem positionItem, AdListener2 callback, ViewState container, String positionId) {
        super(act, request, positionItem, callback, container, positionId);
    }

    @Override
    public void onBiddingWin(AdLoader loader) {
        super.onBiddingWin(loader);
    }

    @Override
    public void onBiddingLoss(AdLoader loader) {
        super.onBiddingLoss(loader);
    }

    @Override
    public void onBidFinished() {
        // The listener is built and attached before loadAd is called, so load events from that
        // call reach it.
        adListener = new WindRewardVideoAdListener() {
            @Override
            public void onRewardAdLoadSuccess(String placementId) {
                Logger3.info(getLoadedSlotId(RewardVideoAdAdapter2.this), StringCrypto.encrypt(""));
                // The guard and the call use different accessors, but both return callback, so
                // onAdLoaded runs only when a callback exists.
                if (getLoadedCallback(RewardVideoAdAdapter2.this) != null) {
                    getLoadCallback(RewardVideoAdAdapter2.this).onAdLoaded();
                }
            }

            @Override
            public void onRewardAdPreLoadFail(String placementId) {
                // Preload outcomes are only logged; nothing is forwarded to callback.
                Logger3.info(getPreLoadFailSlotId(RewardVideoAdAdapter2.this), StringCrypto.encrypt(""));
            }

            @Override
            public void onRewardAdPreLoadSuccess(String placementId) {
                Logger3.info(getPreLoadSlotId(RewardVideoAdAdapter2.this), StringCrypto.encrypt(""));
            }

            @Override
            public void onRewardAdPlayStart(String placementId) {
                Logger3.info(getPlayStartSlotId(RewardVideoAdAdapter2.this), StringCrypto.encrypt(""));
                // Play start, play end and click each follow the same guard-then-forward pattern
                // on callback.
                if (getStartCallback(RewardVideoAdAdapter2.this) != null) {
                    getStartCallbackTarget(RewardVideoAdAdapter2.this).onAdPlayStart();
                }
            }

            @Override
            public void onRewardAdPlayEnd(String placementId) {
                Logger3.info(getPlayEndSlotId(RewardVideoAdAdapter2.this), StringCrypto.encrypt(""));
                if (getPlayEndGuard(RewardVideoAdAdapter2.this) != null) {
                    getPlayEndCallback(RewardVideoAdAdapter2.this).onAdPlayEnd();
                }
            }

            @Override
            public void onRewardAdPlayError(WindAdError windAdError, String placementId) {
                // With a null SDK error the code stays -500 and the texts keep their StringCrypto
                // values; otherwise error joins the code, a StringCrypto separator and the error's
                // toString.
                String error = StringCrypto.encrypt("");
                int code = -500;
                String message = StringCrypto.encrypt("");
                if (windAdError != null) {
                    code = windAdError.getErrorCode();
                    message = windAdError.toString();
                    error = code + StringCrypto.encrypt("") + message;
                }
                Logger3.info(getPlayErrorSlotId(RewardVideoAdAdapter2.this), StringCrypto.encrypt("") + error);
                // The failure is reported two ways: onPlayError gets the combined text, and
                // notifyError gets the separate code and message.
                reportPlayError(RewardVideoAdAdapter2.this, error);
                notifyError(code, message);
            }

            @Override
            public void onRewardAdClicked(String placementId) {
                Logger3.info(getClickSlotId(RewardVideoAdAdapter2.this), StringCrypto.encrypt(""));
                if (getClickGuard(RewardVideoAdAdapter2.this) != null) {
                    getClickCallback(RewardVideoAdAdapter2.this).onAdClicked();
                }
            }

            @Override
            public void onRewardAdLoadError(WindAdError windAdError, String placementId) {
                String error = StringCrypto.encrypt("");
                if (windAdError != null) {
                    error = windAdError.getErrorCode() + StringCrypto.encrypt("") + windAdError.toString();
                }
                Logger3.info(getSlotId(RewardVideoAdAdapter2.this), StringCrypto.encrypt("") + error);
                // doFinishLoad runs before logError, and unlike other events nothing is called on
                // callback directly here.
                finishLoad(RewardVideoAdAdapter2.this);
                reportLoadError(RewardVideoAdAdapter2.this, error);
            }

            @Override
            public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String placementId) {
                // The reward fires only when the SDK supplies info and that info says the reward
                // was earned; a null info counts as not rewarded.
                boolean isRewarded = windRewardInfo != null && windRewardInfo.isReward();
                Logger3.info(getRewardSlotId(RewardVideoAdAdapter2.this), StringCrypto.encrypt("") + isRewarded);
                if (getRewardCallback(RewardVideoAdAdapter2.this) != null && isRewarded) {
                    getRewardCallbackTarget(RewardVideoAdAdapter2.this).onAdRewarded();
                }
            }

            @Override
            public void onRewardAdClosed(String placementId) {
                // Both close calls go to the same callback object, onRewardClosed first and then
                // onAdClosed.
                if (getCloseCallback(RewardVideoAdAdapter2.this) != null) {
                    getCloseRewardCallback(RewardVideoAdAdapter2.this).onRewardClosed();
                    getAdCallback(RewardVideoAdAdapter2.this).onAdClosed();
                }
            }
        };
        // Extra JSON from the base class is parsed into a map and handed to the SDK request along
        // with placementId and the user id.
        Map<String, Object> extraMap = JSON.parseObject(getExtraJson(), new TypeReference<HashMap<String, Object>>() {
        });
        WindRewardAdRequest request = new WindRewardAdRequest(placementId, getUserId(), extraMap);
        rewardVideoAd = new WindRewardVideoAd(request);
        rewardVideoAd.setWindRewardVideoAdListener(adListener);
        // The bid's requestId is passed to loadAd only when useRequestId allows it and the id is
        // non-empty; otherwise a plain load is made.
        if (useRequestId() && !TextUtils.isEmpty(requestId)) {
            rewardVideoAd.loadAd(requestId);
        } else {
            rewardVideoAd.loadAd();
        }
    }

    @Override
    public void destroy() {
        // Nulling the field after the SDK destroy makes a later show end in failWithNoBid rather
        // than touch a released ad.
        super.destroy();
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
        rewardVideoAd = null;
    }

    @Override
    public void show(Activity activity) {
        // Showing is deferred to the main thread; the activity argument is not used.
        runOnMainThread(this::tryShowAd);
    }

    /**
     * There are three outcomes. With no ad object it calls failWithNoBid and returns true. An ad
     * that is not ready returns false with no error raised. A ready ad is shown and returns true,
     * even when show throws.
     */
    private boolean tryShowAd() {
        if (rewardVideoAd != null) {
            if (rewardVideoAd.isReady()) {
                try {
                    rewardVideoAd.setWindRewardVideoAdListener(adListener);
                    HashMap<String, String> options = new HashMap<>();
                    // The options map is always empty.
                    rewardVideoAd.show(options);
                } catch (Exception e) {
                    // A thrown exception is reported both as a play error with a StringCrypto
                    // prefix and through notifyError with code -500.
                    String error = StringCrypto.encrypt("");
                    onPlayError(error + e.getMessage());
                    notifyError(-500, e.getMessage());
                }
                return true;
            }
            return false;
        }
        failWithNoBid();
        return true;
    }

    /**
     * These are fixed answers: cacheable is always true, there is no extra object, and the source
     * type is REWARD_VIDEO.
     */
    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public Object getExtra() throws Throwable {
        return null;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    /**
     * The static accessors that follow each take the adapter and either return its callback or
     * slotId field or forward to one of its methods. Each listener event has its own accessor
     * name, though the returned values are the same.
     */
    public static AdListener2 getAdCallback(RewardVideoAdAdapter2 rewardVideoAdAdapter2) {
        return rewardVideoAdAdapter2.callback;
    }

    public static AdListener2 getLoadCallback(RewardVideoAdAdapter2 rewardVideoAdAdapter2) {
        return rewardVideoAdAdapter2.callback;
    }

    public static String getSlotId(RewardVideoAdAdapter2 rewardVideoAdAdapter2) {
        return rewardVideoAdAdapter2.slotId;
    }

    public static String getPreLoadSlotId(RewardVideoAdAdapter2 rewardVideoAdAdapter2) {
        return rewardVideoAdAdapter2.slotId;
    }

    public static String getPlayStartSlotId(RewardVideoAdAdapter2 rewardVideoAdAdapter2) {
        return rewardVideoAdAdapter2.slotId;
    }

    /**
     * Forwards to doFinishLoad and is used only by the load-error path.
     */
    public static void finishLoad(RewardVideoAdAdapter2 rewardVideoAdAdapter2) {
        rewardVideoAdAdapter2.doFinishLoad();
    }

    public static AdListener2 getStartCallbackTarget(RewardVideoAdAdapter2 rewardVideoAdAdapter2) {
        return rewardVideoAdAdapter2.callback;
    }

    /**
     * Load failures go to logError, while play failures below go to onPlayError.
     */
    public static void reportLoadError(RewardVideoAdAdapter2 rewardVideoAdAdapter2, String error) {
        rewardVideoAdAdapter2.logError(error);
    }

    public static void reportPlayError(RewardVideoAdAdapter2 rewardVideoAdAdapter2, String error) {
        rewardVideoAdAdapter2.onPlayError(error);
    }

    public static String getLoadedSlotId(RewardVideoAdAdapter2 rewardVideoAdAdapter2) {
        return rewardVideoAdAdapter2.slotId;
    }

    public static AdListener2 getLoadedCallback(RewardVideoAdAdapter2 rewardVideoAdAdapter2) {
        return rewardVideoAdAdapter2.callback;
    }

    public static String getPreLoadFailSlotId(RewardVideoAdAdapter2 rewardVideoAdAdapter2) {
        return rewardVideoAdAdapter2.slotId;
    }

    public static String getClickSlotId(RewardVideoAdAdapter2 rewardVideoAdAdapter2) {
        return rewardVideoAdAdapter2.slotId;
    }

    public static String getPlayErrorSlotId(RewardVideoAdAdapter2 rewardVideoAdAdapter2) {
        return rewardVideoAdAdapter2.slotId;
    }

    public static String getPlayEndSlotId(RewardVideoAdAdapter2 rewardVideoAdAdapter2) {
        return rewardVideoAdAdapter2.slotId;
    }

    public static AdListener2 getClickCallback(RewardVideoAdAdapter2 rewardVideoAdAdapter2) {
        return rewardVideoAdAdapter2.callback;
    }

    public static AdListener2 getCloseRewardCallback(RewardVideoAdAdapter2 rewardVideoAdAdapter2) {
        return rewardVideoAdAdapter2.callback;
    }

    public static AdListener2 getPlayEndCallback(RewardVideoAdAdapter2 rewardVideoAdAdapter2) {
        return rewardVideoAdAdapter2.callback;
    }

    public static AdListener2 getCloseCallback(RewardVideoAdAdapter2 rewardVideoAdAdapter2) {
        return rewardVideoAdAdapter2.callback;
    }

    public static AdListener2 getRewardCallbackTarget(RewardVideoAdAdapter2 rewardVideoAdAdapter2) {
        return rewardVideoAdAdapter2.callback;
    }

    public static AdListener2 getClickGuard(RewardVideoAdAdapter2 rewardVideoAdAdapter2) {
        return rewardVideoAdAdapter2.callback;
    }

    public static String getRewardSlotId(RewardVideoAdAdapter2 rewardVideoAdAdapter2) {
        return rewardVideoAdAdapter2.slotId;
    }

    public static AdListener2 getRewardCallback(RewardVideoAdAdapter2 rewardVideoAdAdapter2) {
        return rewardVideoAdAdapter2.callback;
    }

    public static AdListener2 getStartCallback(RewardVideoAdAdapter2 rewardVideoAdAdapter2) {
        return rewardVideoAdAdapter2.callback;
    }

    public static AdListener2 getPlayEndGuard(RewardVideoAdAdapter2 rewardVideoAdAdapter2) {
        return rewardVideoAdAdapter2.callback;
    }
}
