/*
 * Runs one interstitial ad slot through the ad SDK's UnifiedInterstitialAD object, from loading
 * and bidding to showing and release. onBidFinished builds the SDK object for the current activity
 * and starts a full-screen load. Its listener records the bid price and extras, marks the source
 * ready, and passes load, exposure, click, close and video-complete events on to adListener. The
 * interstitialAd field is shared by every later step: notifyBidResult, onRequestLoad, showAd and
 * destroy act on it, and each does nothing while it is still null.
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
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class InterstitialAdSource extends AdAdapterBase {
    /**
     * Stays null until onBidFinished finds an activity and builds it, so any call made before
     * then, or after a load with no activity, is skipped by the null checks.
     */
    private UnifiedInterstitialAD interstitialAd;

    public InterstitialAdSource(Context applicationContext, AdRequest request, PositionConfigBean.PositionConfigItem item, AdListener2 listener, ViewState viewState, String id) {
        super(applicationContext, request, item, listener, viewState, id);
    }

    /**
     * Both autoplay and detail-page muting take the same flag, so any soundMode other than 0 or 1
     * (for example 2) gives mutePlay false and plays with sound. It must run after the SDK object
     * is built and before loadFullScreenAD.
     */
    private void applyVideoOption() {
        // 0 leaves the SDK's own video option untouched, 1 plays muted
        if (interstitialAd != null && soundMode != 0) {
            boolean mutePlay = (soundMode == 1);
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(mutePlay)
                    .setDetailPageMuted(mutePlay)
                    .build();
            interstitialAd.setVideoOption(option);
        }
    }

    @Override
    public void onBidFinished() {
        // With no activity the SDK object cannot be built, so the source reports no ad, records
        // the error and returns with interstitialAd still null.
        if (getActivity() == null) {
            String encryptedMsg = StringCrypto.encrypt("");
            Logger3.info(logTag, encryptedMsg);
            handleNoAd();
            recordError(encryptedMsg);
            // The toast is shown only when the global config's video flag is set, so users
            // normally see nothing.
            if (SdkManager.getConfig().isHasVideo()) {
                Toast.makeText(
                        context,
                        StringCrypto.encrypt("") + getSourceName() + " " + encryptedMsg,
                        Toast.LENGTH_SHORT
                ).show();
            }
            return;
        }
        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                Logger3.info(null, StringCrypto.encrypt(""));
                // The price and extras are stored before setReady and onAdLoaded, so anything
                // reacting to the load event can already read the bid price.
                handleBidPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                setExtras(interstitialAd.getExtraInfo());
                setReady(true);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // The media listener is attached only once the ad has been received. Of its
                // callbacks, only video completion reaches adListener; the rest only log.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        Logger3.info(null, StringCrypto.encrypt(""));
                    }

                    @Override
                    public void onVideoLoading() {
                        Logger3.info(null, StringCrypto.encrypt(""));
                    }

                    @Override
                    public void onVideoReady(long durationMs) {
                        Logger3.info(null, StringCrypto.encrypt("") + durationMs);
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
                        if (adListener != null) {
                            adListener.onVideoCompleted();
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        String msg = StringCrypto.encrypt("");
                        // A null error still logs the base message, just without the SDK's code
                        // and text.
                        if (error != null) {
                            msg += StringCrypto.encrypt("") + error.getErrorMsg() + StringCrypto.encrypt("") + error.getErrorCode();
                        }
                        Logger3.info(null, msg);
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
            public void onADExposure() {
                Logger3.info(null, StringCrypto.encrypt(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                Logger3.info(null, StringCrypto.encrypt(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed() {
                Logger3.info(null, StringCrypto.encrypt(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpened() {
                Logger3.info(null, StringCrypto.encrypt(""));
            }

            @Override
            public void onNoAD(AdError error) {
                // The no-ad path reports, logs, marks no ad and then records the error code joined
                // with the message, so the stored error keeps both parts.
                reportWithPlaceholders("", 0, 3);
                Logger3.info(null, StringCrypto.encrypt("") + error.getErrorMsg());
                handleNoAd();
                recordError(error.getErrorCode() + StringCrypto.encrypt("") + error.getErrorMsg());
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
        Activity act = getActivity();
        // An empty or null requestId uses the three-argument constructor; any other value is
        // passed as the last argument, with null in the slot before it.
        if (TextUtils.isEmpty(requestId)) {
            interstitialAd = new UnifiedInterstitialAD(act, posId, interstitialListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(act, posId, interstitialListener, null, requestId);
        }
        applyVideoOption();
        // Loading starts only after the video option is applied, so the load uses the chosen mute
        // setting.
        interstitialAd.loadFullScreenAD();
    }

    @Override
    public void notifyBidResult(String result, int price) {
        if (interstitialAd != null) {
            Logger3.debug(logTag, StringCrypto.encrypt("") + getBidPrice() + StringCrypto.encrypt("") + posId + StringCrypto.encrypt("") + result + StringCrypto.encrypt("") + price);
            // The loss notice passes the competing price and the result text, and is dropped when
            // no SDK object exists.
            interstitialAd.sendLossNotification(price, 1, result);
        }
    }

    @Override
    public void onRequestLoad() {
        if (interstitialAd != null) {
            // The win notice reports lossPriceCents from the base class rather than this source's
            // own bid price.
            interstitialAd.sendWinNotification(lossPriceCents);
        }
    }

    @Override
    public boolean isBiddable() {
        return true;
    }

    @Override
    public void destroy() {
        // The base class is torn down first, then the SDK object, if one was built.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public boolean isReady() {
        // Returns true whatever state setReady holds, so callers get no signal that the ad has not
        // loaded yet.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // Shows on the activity passed in, not the one used for loading, and does nothing if
        // loading never started.
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public Object getExtraData() throws Throwable {
        // The extra data is the bid JSON, so any error from parsing reaches the caller.
        return getBidJson();
    }

    public JSONObject getBidJson() throws Throwable {
        // Parses the SDK object as it is now, which may be null if loading never started.
        return parseJsonResponse(interstitialAd);
    }
}
