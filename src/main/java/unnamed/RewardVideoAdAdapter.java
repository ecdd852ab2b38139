/*
 * Wraps a rewarded-video ad object in the AdAdapterBase lifecycle used for bidding. onBidFinished
 * builds a listener and starts the load, and the first load callback records the bid price and
 * extras and marks the adapter ready. showAd then displays the ad at most once. The listener
 * passes click, close, exposure, reward and video-complete events to adListener when one is set,
 * and updates the shared snapshot through AdConfigManager2. showAd registers tracking keys under
 * slotKey and onADShow queries that same key. Win and loss notices reach the ad only after
 * onBidFinished has created it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdAdapter
        extends AdAdapterBase {

    /**
     * An encrypted prefix plus the position type plus this instance's hashCode, so two adapters
     * with the same position type still get different keys.
     */
    private String    slotKey;
    private RewardVideoAD ad;
    /**
     * Set only on the first load callback; onError uses it to tell a show failure from a load
     * failure.
     */
    private boolean   loaded = false;
    /**
     * Set before showAD is called, so any later showAd call returns early even if the ad has not
     * yet reported itself as shown.
     */
    private boolean   shown  = false;
    /**
     * Four encrypted entries, registered under slotKey when the ad is shown.
     */
    private ArrayList<String> trackingKeys;

    public RewardVideoAdAdapter(Context context, AdRequest request,
                                PositionConfigBean.PositionConfigItem item,
                                AdListener2 listener, ViewState container,
                                String token) {
        super(context, request, item, listener, container, token);
        // For example, position type 5 and hash code 1234 give the encrypted prefix followed by
        // "51234".
        this.slotKey = StringCrypto.encrypt("")
                + item.getAdPositionType() + hashCode();
        trackingKeys = new ArrayList<>();
        trackingKeys.add(StringCrypto.encrypt(""));
        trackingKeys.add(StringCrypto.encrypt(""));
        trackingKeys.add(StringCrypto.encrypt(""));
        trackingKeys.add(StringCrypto.encrypt(""));
    }

    @Override
    public void onBidFinished() {
        // Lets the anonymous listener below reach the adapter's fields and methods through an
        // explicit reference.
        RewardVideoAdAdapter self = this;
        RewardVideoADListener rewardListener = new RewardVideoADListener() {
            @Override
            public void onADClick() {
                Logger3.debug(
                        self.logTag,
                        StringCrypto.encrypt(""));
                if (self.adListener != null) {
                    self.snapshot.setVisibleFlag(AdConfigManager2.getInstance().isVisible());
                    self.adListener.onAdClicked();
                }
            }

            @Override
            public void onADClose() {
                Logger3.debug(self.logTag,
                        self.toString() + StringCrypto.encrypt(""));
                if (self.adListener != null) {
                    self.adListener.onPreClose();
                    self.snapshot.setVisibleFlag(AdConfigManager2.getInstance().isVisible());
                    self.adListener.onAdClosed();
                }
            }

            @Override
            public void onADExpose() {
                Logger3.debug(
                        self.logTag,
                        self.toString() + StringCrypto.encrypt("")
                                + self.getSourceName()
                                + StringCrypto.encrypt("")
                                + self.posId);
            }

            @Override
            public void onADLoad() {
                Logger3.debug(
                        self.logTag,
                        self.toString() + StringCrypto.encrypt("")
                                + self.getSourceName()
                                + StringCrypto.encrypt("")
                                + self.posId);
                // Repeated load callbacks are ignored
                if (!self.loaded) {
                    // Set before anything else in this branch, so later load callbacks skip
                    // pricing and readiness.
                    self.loaded = true;
                    // The price is handed to the bidding base before setReady and onAdLoaded, so
                    // it is known by the time listeners learn the ad is ready.
                    self.handleBidPrice(
                            self.ad.getECPM(),
                            self.ad.getECPMLevel());
                    self.setExtras(self.ad.getExtraInfo());
                    self.setReady(true);
                    if (self.adListener != null) {
                        self.adListener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onADShow() {
                Logger3.debug(
                        self.logTag,
                        self.toString() + StringCrypto.encrypt("")
                                + self.getSourceName()
                                + StringCrypto.encrypt("")
                                + self.posId);
                // Looks up the key that showAd registered just before showAD, and the result
                // becomes the snapshot's success flag.
                boolean showResult =
                        AdConfigManager2.getInstance().isCached(
                                self.slotKey);
                self.snapshot.setSuccess(showResult);
                // The snapshot's second URL is checked against an encrypted placement name, and
                // the result sets the snapshot's enabled flag.
                boolean replaceResult =
                        AdConfigManager2.getInstance().checkPlacement(
                                StringCrypto.encrypt(""),
                                self.snapshot.getUrl2());
                self.snapshot.setEnabled(replaceResult);
                if (self.adListener != null) {
                    self.adListener.onAdExposed();
                }
            }

            @Override
            public void onError(AdError error) {
                // Defaults for a null error. In that case only the log line below runs, because
                // both reporting branches need a non-null error.
                int errorCode = 500;
                String errorMsg = "";
                if (error != null) {
                    errorCode = error.getErrorCode();
                    errorMsg = error.getErrorMsg();
                }
                Logger3.debug(
                        self.logTag,
                        self.toString() + StringCrypto.encrypt("")
                                + self.getSourceName()
                                + StringCrypto.encrypt("")
                                + self.posId
                                + StringCrypto.encrypt("")
                                + (error != null ? error.getErrorMsg() : ""));
                if (error != null) {
                    // A load already succeeded, so this error happened while showing. It is
                    // reported as a show failure and passed on through notifyError.
                    if (self.loaded) {
                        AdConfigManager2.getInstance().isCached(
                                self.slotKey);
                        self.reportShowFailure(
                                error.getErrorCode()
                                        + StringCrypto.encrypt("")
                                        + error.getErrorMsg());
                        self.notifyError(errorCode, errorMsg);
                    } else {
                        // No load has succeeded yet, so the error counts as a load failure and is
                        // handed to onLoadFailed.
                        self.reportWithPlaceholders("", 0, 3);
                        self.logError(
                                error.getErrorCode()
                                        + StringCrypto.encrypt("")
                                        + error.getErrorMsg());
                        self.onLoadFailed();
                    }
                }
            }

            @Override
            public void onReward(Map<String, Object> bundle) {
                Logger3.debug(self.logTag,
                        self.toString() + StringCrypto.encrypt(""));
                // bundle must not be null. A missing key yields null, which is only logged.
                Object rewardInfo =
                        bundle.get(StringCrypto.encrypt(""));
                Logger3.debug(self.logTag,
                        self.toString() + rewardInfo);
                if (self.adListener != null) {
                    self.adListener.onAdRewarded();
                }
            }

            @Override
            public void onVideoCached() {
                Logger3.debug(self.logTag,
                        self.toString() + StringCrypto.encrypt(""));
            }

            @Override
            public void onVideoComplete() {
                Logger3.debug(
                        self.logTag,
                        self.toString() + StringCrypto.encrypt(""));
                if (self.adListener != null) {
                    self.adListener.onVideoCompleted();
                }
            }
        };
        // The ad object exists only from here on. showAd, onRequestLoad, notifyBidResult and
        // isShown each check it for null first.
        ad = createRewardVideoAd(
                context, posId, rewardListener, requestId);
        ad.loadAD();
    }

    @Override
    public boolean isBiddable() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // Guards against showing twice from this adapter, whatever state the ad itself reports.
        if (shown) {
            Logger3.warn(null,
                    StringCrypto.encrypt(""));
            return;
        }
        if (ad != null) {
            // The ad's own shown flag is checked as well, so an ad it already displayed is not
            // shown again.
            if (!ad.hasShown()) {
                // Marked before registerPending and showAD, so onADShow, which looks up slotKey,
                // finds the keys already registered.
                shown = true;
                AdConfigManager2.getInstance().registerPending(
                        slotKey, trackingKeys);
                ad.showAD();
            } else {
                Logger3.warn(null,
                        StringCrypto.encrypt(""));
            }
        }
    }

    @Override
    public Object getExtraData() throws Throwable {
        return buildReportJson();
    }

    @Override
    public void onRequestLoad() {
        if (ad != null) {
            // Reports the winning price from the bidding base to the ad after a won auction.
            ad.sendWinNotification(winPrice);
        }
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public boolean isShown() {
        // True once showAd has started a show or the ad reports it was shown, whichever comes
        // first.
        return shown || (ad != null && ad.hasShown());
    }

    @Override
    public void notifyBidResult(String externalId, int loss) {
        if (ad != null) {
            Logger3.debug(logTag,
                    StringCrypto.encrypt("")
                            + sessionId
                            + StringCrypto.encrypt("")
                            + posId
                            + StringCrypto.encrypt("")
                            + externalId
                            + StringCrypto.encrypt("")
                            + loss);
            // Forwards the loss code and the winner's external id, with the fixed value 1 as the
            // middle argument.
            ad.sendLossNotification(
                    loss,
                    1,
                    externalId);
        }
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }

    public JSONObject buildReportJson() throws Throwable {
        // Builds the report from the current ad object, which is still null before onBidFinished.
        return parseJsonResponse(ad);
    }
}
