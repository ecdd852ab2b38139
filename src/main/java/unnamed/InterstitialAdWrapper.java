/*
 * Wraps a com.qq.e unified interstitial ad so the bidding framework in AdAdapterBase can drive it.
 * onBidFinished builds the SDK listener, creates the ad with or without a bid token and starts a
 * full-screen load. SDK callbacks then pass price, extras, ready state and lifecycle events back
 * to the base class and to the AdListener2. After that, onRequestLoad reports a win,
 * notifyBidResult reports a loss, showAd displays the ad and destroy releases it, and each of
 * these does nothing while the ad field is still null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class InterstitialAdWrapper extends AdAdapterBase {

    /**
     * Assigned only in onBidFinished after the activity check passes; every method that touches it
     * tests for null first, except buildExtraJson.
     */
    private UnifiedInterstitialAD ad;

    public InterstitialAdWrapper(Context context, AdRequest request, PositionConfigBean.PositionConfigItem adInfo, AdListener2 listener, ViewState viewState, String appId) {
        super(context, request, adInfo, listener, viewState, appId);
    }

    @Override
    public void onBidFinished() {

        // Without an activity the interstitial cannot be created, so the load fails right away
        if (getActivity() == null) {
            String message = StringCrypto.encrypt("");
            Logger3.info(logTag, message);
            onLoadFailed();
            recordError(message);

            // The failure is shown as a toast only when the SDK config reports isHasVideo;
            // otherwise it is only logged and recorded.
            if (SdkManager.getConfig().isHasVideo()) {
                Toast.makeText(context, StringCrypto.encrypt("") + getSourceName() + " " + message, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                Logger3.info(null, StringCrypto.encrypt(""));

                // Price and extras are stored before setReady and onAdLoaded, so a listener that
                // reacts to the load at once already finds the bid price and a ready adapter.
                handleBidPrice(ad.getECPM(), ad.getECPMLevel());
                setExtras(ad.getExtraInfo());
                setReady(true);
                if (listener != null) {
                    listener.onAdLoaded();
                }

                // The media listener is attached only once the ad has been received; among its
                // callbacks, only video completion reaches the outer listener.
                ad.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        Logger3.info(null, StringCrypto.encrypt(""));
                    }

                    @Override
                    public void onVideoLoading() {
                        Logger3.info(null, StringCrypto.encrypt(""));
                    }

                    @Override
                    public void onVideoReady(long duration) {
                        Logger3.info(null, StringCrypto.encrypt("") + duration);
                    }

                    @Override
                    public void onVideoStart() {
                        Logger3.info(null, StringCrypto.encrypt(""));
                    }

                    @Override
                    public void onVideoPause() {
                        Logger3.info(null, StringCrypto.encrypt(""));
                    }

                    @Override
                    public void onVideoComplete() {
                        Logger3.info(null, StringCrypto.encrypt(""));
                        if (listener != null) {
                            listener.onVideoCompleted();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        Logger3.info(null, StringCrypto.encrypt("") + (
                                adError != null ?
                                        StringCrypto.encrypt("") + adError.getErrorMsg() + StringCrypto.encrypt("") + adError.getErrorCode()
                                        : ""));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        Logger3.info(null, StringCrypto.encrypt(""));
                    }

                    @Override
                    public void onVideoPageClose() {
                        Logger3.info(null, StringCrypto.encrypt(""));
                    }
                });
            }

            @Override
            public void onNoAD(AdError adError) {
                // The no-ad path ends like the missing-activity path: onLoadFailed informs the
                // base class, then the error code and message are recorded together.
                reportWithPlaceholders("", 0, 3);
                Logger3.info(null, StringCrypto.encrypt("") + adError.getErrorMsg());
                onLoadFailed();
                recordError(adError.getErrorCode() + StringCrypto.encrypt("") + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                Logger3.info(null, StringCrypto.encrypt(""));
            }

            @Override
            public void onADExposure() {
                Logger3.info(null, StringCrypto.encrypt(""));
                // Exposure, not onADOpened, is the event reported to the listener as the ad being
                // shown.
                if (listener != null) {
                    listener.onAdShowed();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                Logger3.info(null, StringCrypto.encrypt(""));
                if (listener != null) {
                    listener.onAdClosed();
                    listener.onAdClosed();
                }
            }

            @Override
            public void onADClicked() {
                Logger3.info(null, StringCrypto.encrypt(""));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onRenderSuccess() {
            }


            @Override
            public void onRenderFail() {
            }

            @Override
            public void onVideoCached() {
                Logger3.info(null, StringCrypto.encrypt(""));
            }
        };
        Activity activity = getActivity();
        // TextUtils.isEmpty treats both null and "" as no token and picks the plain constructor; a
        // non-empty token goes to the five-argument constructor with null as its fourth argument.
        if (TextUtils.isEmpty(bidToken)) {
            ad = new UnifiedInterstitialAD(activity, placementId, adListener);
        } else {
            ad = new UnifiedInterstitialAD(activity, placementId, adListener, null, bidToken);
        }

        // Video options are set before loadFullScreenAD so they apply to this load; onRequestLoad
        // sets them again before the win notice.
        applyVideoOption();
        ad.loadFullScreenAD();
    }

    @Override
    public boolean isBiddable() {
        return true;
    }

    @Override
    public boolean isFullScreenAd() {
        return true;
    }

    @Override
    public void notifyBidResult(String sourceName, int price) {
        if (ad != null) {
            Logger3.debug(logTag, StringCrypto.encrypt("") + getAdId() +
                    StringCrypto.encrypt("") + placementId +
                    StringCrypto.encrypt("") + sourceName +
                    StringCrypto.encrypt("") + price);
            ad.sendLossNotification(price, 1, sourceName);
        }

    }

    @Override
    public void onRequestLoad() {
        if (ad != null) {
            applyVideoOption();
            ad.sendWinNotification(winPriceCents);
        }
    }

    @Override
    public void destroy() {
        // The base class is torn down first, then the SDK ad if one was ever created.
        super.destroy();
        if (ad != null) {
            ad.destroy();
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (ad != null) {
            ad.showFullScreenAD(activity);
        }
    }

    @Override
    public Object getExtraData() throws Throwable {
        return buildExtraJson();
    }

    /**
     * Muted playback is set both for autoplay and for the detail page.
     */
    private void applyVideoOption() {
        if (ad != null) {
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(true)
                    .setDetailPageMuted(true)
                    .build();
            ad.setVideoOption(videoOption);
        }
    }

    /**
     * Hands the ad to parseJsonResponse as it stands, so before onBidFinished runs the argument is
     * null.
     */
    public JSONObject buildExtraJson() throws Throwable {
        return parseJsonResponse(ad);
    }

}
