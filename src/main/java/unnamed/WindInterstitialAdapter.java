/*
 * Wraps a Sigmob Wind interstitial ad in the bidding adapter flow. Once bidding finishes,
 * onBidFinished builds the SDK request and a listener, attaches the listener, then loads the ad
 * either with the bid token or normally. The listener forwards the SDK's load, show, click and
 * close events to adCallback and the base-class failure hooks. The two fields carry state from
 * loading to show and destroy, so onBidFinished must run before show can display anything.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Wind插屏广告
 */
public class WindInterstitialAdapter extends BaseBidAd {

    /**
     * Stays null until onBidFinished runs; tryShowAd treats null as no bid rather than as not
     * ready.
     */
    private WindNewInterstitialAd interstitialAd;
    /**
     * Kept so tryShowAd can register the same listener again before showing; destroy clears it.
     */
    private WindNewInterstitialAdListener adListener;

    public WindInterstitialAdapter(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adCallback, ViewState viewState, String slotId) {
        super(context, adRequest, positionConfigItem, adCallback, viewState, slotId);
    }

    @Override
    public void onBidFinished() {
        // Placement and user id come from the base adapter.
        WindNewInterstitialAdRequest interstitialAdRequest =
                new WindNewInterstitialAdRequest(placementId, getUserId(), null);
        
        // Each forwarding callback checks adCallback for null, so events after the callback is
        // gone are only logged.
        adListener = new WindNewInterstitialAdListener() {

            @Override
            public void onInterstitialAdClicked(String placementId) {
                Logger3.info(
                    logTag,
                    StringCrypto.encrypt("")
                );
                if (adCallback != null) {
                    adCallback.onAdClicked();
                }
            }


            @Override
            public void onInterstitialAdClosed(String placementId) {
                Logger3.info(
                    logTag,
                    StringCrypto.encrypt("")
                );
                if (adCallback != null) {
                    // A close is reported as the end of the ad first, then as the close itself.
                    adCallback.onAdEnded();
                    adCallback.onAdClosed();
                }
            }

            @Override
            public void onInterstitialAdLoadError(WindAdError error, String placementId) {
                // The loading state is dismissed before the failure is reported, so it does not
                // outlive a failed load.
                dismissLoading();

                String errorMsg = StringCrypto.encrypt("");
                // With a null error the default message is kept; otherwise the message joins the
                // error code and the error's text.
                if (error != null){
                    errorMsg = error.getErrorCode() +  StringCrypto.encrypt("") +
                            error.toString();
                }
                String finalErrorMsg = errorMsg;
                Logger3.info(
                    logTag,
                    StringCrypto.encrypt("") + finalErrorMsg
                );

                notifyLoadError(finalErrorMsg);
            }

            @Override
            public void onInterstitialAdLoadSuccess(String placementId) {
                Logger3.info(
                    logTag,
                    StringCrypto.encrypt("")
                );
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }
            }

            // Preload results are only logged; onAdLoaded is driven by onInterstitialAdLoadSuccess
            // alone.
            @Override
            public void onInterstitialAdPreLoadFail(String placementId) {
                Logger3.info(
                    logTag,
                    StringCrypto.encrypt("")
                );
            }

            @Override
            public void onInterstitialAdPreLoadSuccess(String placementId) {
                Logger3.info(
                    logTag,
                    StringCrypto.encrypt("")
                );
            }

            @Override
            public void onInterstitialAdShow(String placementId) {
                Logger3.info(
                    logTag,
                    StringCrypto.encrypt("")
                );
                if (adCallback != null) {
                    adCallback.onAdShowed();
                }
            }

            // Unlike a load error, a show error does not call dismissLoading and goes to
            // onShowFailed instead of notifyLoadError.
            @Override
            public void onInterstitialAdShowError(WindAdError error, String placementId) {
                String errorMsg = StringCrypto.encrypt("");
                if (error != null){
                    errorMsg = error.getErrorCode() +  StringCrypto.encrypt("") +
                            error.toString();
                }
                String finalErrorMsg = errorMsg;
                Logger3.info(
                    logTag,
                    StringCrypto.encrypt("") + finalErrorMsg
                );

                onShowFailed(finalErrorMsg);
            }
        };

        // The listener is attached before loadAd so load callbacks are not missed.
        interstitialAd = new WindNewInterstitialAd(interstitialAdRequest);
        interstitialAd.setWindNewInterstitialAdListener(adListener);

        // A bid token is used only when bidding is on and the token is non-empty; a bidding ad
        // with no token falls back to a plain load.
        if (isBidding() && !TextUtils.isEmpty(bidToken)) {
            //如果有bid竞价，使用bid加载
            interstitialAd.loadAd(bidToken);
        } else {
            interstitialAd.loadAd();
        }
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the SDK ad is released if one was created.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        adListener = null;
    }

    @Override
    public boolean isPreloadSupported() {
        return true;
    }


    @Override
    public void show(Activity activity) {
        runShowTask(this::tryShowAd);
    }

    /**
     * Returns false only when the ad exists but is not ready yet. True means the attempt was
     * settled: the ad was shown, the show threw, or there was no ad.
     */
    private boolean tryShowAd() {
        if (interstitialAd != null) {
            if (interstitialAd.isReady()) {
                try {
                    interstitialAd.setWindNewInterstitialAdListener(adListener);
                    interstitialAd.show(new HashMap<>());
                } catch (Exception e) {
                    // A thrown show is reported twice, as a show failure and as a general error
                    // with code -500.
                    onShowFailed(StringCrypto.encrypt("") + e.getMessage());
                    notifyError(-500, e.getMessage());
                }
            } else {
                return false;
            }
        } else {
            // No ad object means onBidFinished never created one, so this is reported as a missing
            // bid.
            failWithNoBid();
        }
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public Object getAdObject() throws Throwable {
        return null;
    }
}
