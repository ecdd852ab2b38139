/*
 * Adapts the SDK's interstitial ad to the bidding adapter base. Once bidding finishes, a load
 * request is handed to runIfReady. The first ad returned is stored together with a listener that
 * forwards clicks, shows, page dismissal and skips to adListener. showAd sets that listener on the
 * ad again and plays it in the given activity, with a video config that follows videoSoundMode. A
 * load error and an empty result both run cleanup and then fail.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

public class KsInteractionAd extends KsBiddingAdapter {

    /**
     * Holds the first ad from the latest successful load and stays null until one arrives, so
     * showAd does nothing before that.
     */
    private KsInterstitialAd ksInterstitialAd;
    /**
     * Built once per successful load; showAd sets it on the ad again before each show.
     */
    private KsInterstitialAd.AdInteractionListener adInteractionListener;
    public String logTag = StringCrypto.encrypt("");

    public KsInteractionAd(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, ViewState viewState, String tag) {
        super(context, adRequest, positionConfigItem, adListener, viewState, tag);
    }


    @Override
    public void onBidFinished() {
        // Loading does not start directly; the request is handed to runIfReady after bidding ends.
        runIfReady(this::requestInterstitialAd);
    }


    @Override
    public boolean isBiddable() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // Both a loaded ad and an activity are required, otherwise the call returns with no
        // callback to adListener.
        if (ksInterstitialAd != null && activity != null) {
            Logger3.debug(baseLogTag, StringCrypto.encrypt("") + priceCents);
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().build();
            ksInterstitialAd.setAdInteractionListener(adInteractionListener);
            // 0 leaves the SDK default, 1 mutes the video
            if (videoSoundMode != 0) {
                // Any non-zero value other than 1 leaves sound on, so mode 2 gives mute false and
                // setVideoSoundEnable(true).
                boolean mute = videoSoundMode == 1;
                config.setVideoSoundEnable(!mute);
            }
            ksInterstitialAd.showInterstitialAd(activity, config);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    /**
     * Reads the SDK's internal ad template by reflection and returns its first ad info, or null.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        Object adTemplate = ReflectUtils.reflect(ksInterstitialAd).field(StringCrypto.encrypt("")).get();
        // An empty adInfoList yields null rather than an index error; with three entries, element
        // 0 is returned.
        return adTemplate == null || ((AdTemplate) adTemplate).adInfoList.size() <= 0 ? null : ((AdTemplate) adTemplate).adInfoList.get(0);
    }

    private void requestInterstitialAd() {
        // buildScene() from the base supplies the request; the callbacks below arrive later from
        // the SDK.
        KsAdSDK.getLoadManager().loadInterstitialAd(buildScene().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                Logger3.error(baseLogTag, logTag + StringCrypto.encrypt("") + code + StringCrypto.encrypt("") + msg);
                cleanup();
                // The failure message joins the SDK error code and message.
                fail(code + StringCrypto.encrypt("") + msg);
            }

            @Override
            public void onRequestResult(int adNumber) {
                // Only logs the count; success or failure is decided in onInterstitialAdLoad or
                // onError.
                Logger3.info(baseLogTag, logTag + StringCrypto.encrypt("") + adNumber);
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                Logger3.info(baseLogTag, logTag + StringCrypto.encrypt("") + list);
                // A null list is handled the same way as an empty one: cleanup, then fail.
                if (list == null || list.size() == 0) {
                    cleanup();
                    fail(StringCrypto.encrypt(""));
                    return;
                }
                // Only the first ad is kept and any others are ignored; its media extra info goes
                // to parseExtras.
                ksInterstitialAd = list.get(0);
                parseExtras(ksInterstitialAd.getMediaExtraInfo());
                adInteractionListener = new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        Logger3.info(baseLogTag, logTag + StringCrypto.encrypt(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        Logger3.info(baseLogTag, logTag + StringCrypto.encrypt(""));
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        // Only logs; adListener.onAdClosed is signalled from onPageDismiss
                        // instead.
                        Logger3.info(baseLogTag, logTag + StringCrypto.encrypt(""));
                    }

                    @Override
                    public void onPageDismiss() {
                        Logger3.info(baseLogTag, logTag + StringCrypto.encrypt(""));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        Logger3.info(baseLogTag, logTag + StringCrypto.encrypt("") + code + StringCrypto.encrypt("") + extra);
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        Logger3.info(baseLogTag, logTag + StringCrypto.encrypt(""));
                    }

                    @Override
                    public void onVideoPlayStart() {
                        Logger3.info(baseLogTag, logTag + StringCrypto.encrypt(""));
                    }

                    @Override
                    public void onSkippedAd() {
                        Logger3.info(baseLogTag, logTag + StringCrypto.encrypt(""));
                        if (adListener != null) {
                            // A skip is reported as a skipped video, with no close event.
                            adListener.onSkippedVideo();
                        }
                    }
                };
                ksInterstitialAd.setAdInteractionListener(adInteractionListener);
                if (adListener != null) {
                    // Fires only after the ad and its listener are stored, so a showAd call made
                    // after this finds the ad ready.
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
