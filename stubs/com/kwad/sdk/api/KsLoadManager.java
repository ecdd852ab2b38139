// Stand-in for com.kwad.sdk.api.KsLoadManager (Kuaishou ad SDK, not served): loads ads. Each load answers on the main
// thread with an error while the SDK is not started or the scene has no position id, else with the scene's count of
// plain ads. The listeners' extra members are those the code's listeners add.
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

public class KsLoadManager {
    static final int ERROR_NOT_STARTED = 40001;
    static final int ERROR_NO_POS_ID = 40003;

    private interface ErrorSink {
        void onError(int code, String message);
    }

    private static int loadError(KsScene scene) {
        if (!KsAdSDK.isStarted()) {
            return ERROR_NOT_STARTED;
        }
        return scene == null || scene.getPosId() <= 0 ? ERROR_NO_POS_ID : 0;
    }

    private static <T> void load(KsScene scene, ErrorSink sink, Function<KsScene, T> factory, Consumer<List<T>> done) {
        StandinAd.MAIN.post(() -> {
            int error = loadError(scene);
            if (error != 0) {
                sink.onError(error, error == ERROR_NOT_STARTED ? "sdk not started" : "no position id");
                return;
            }
            List<T> ads = new ArrayList<>();
            // Any load that passes the checks yields at least one ad, even when the scene's ad
            // count is 0 or less, whereas the SDK can return fewer ads or a no-fill error.
            for (int i = 0; i < Math.max(1, scene.getAdNum()); i++) {
                ads.add(factory.apply(scene));
            }
            done.accept(ads);
        });
    }

    /** The token a server-side bid request carries; null until the SDK has started. */
    public String getBidRequestToken(KsScene scene) {
        if (loadError(scene) != 0) {
            return null;
        }
        // The token here is just the app id and position id joined by a colon, whereas the SDK
        // issues its own token.
        return KsAdSDK.getConfig().getAppId() + ":" + scene.getPosId();
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        load(scene, listener::onError, KsRewardVideoAd::new, ads -> {
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        load(scene, listener::onError, KsFullScreenVideoAd::new, ads -> {
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        load(scene, listener::onError, KsInterstitialAd::new, ads -> {
            listener.onRequestResult(ads.size());
            listener.onInterstitialAdLoad(ads);
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        load(scene, listener::onError, KsFeedAd::new, listener::onFeedAdLoad);
    }

    public void loadFeedAd(KsScene scene, FeedAdListener listener) {
        loadConfigFeedAd(scene, listener);
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        load(scene, listener::onError, KsDrawAd::new, listener::onDrawAdLoad);
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        load(scene, listener::onError, KsNativeAd::new, listener::onNativeAdLoad);
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        load(scene, listener::onError, KsSplashScreenAd::new, ads -> {
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(ads.get(0));
        });
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        default void onRewardVideoResult(List<KsRewardVideoAd> ads) {
        }

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        default void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads) {
        }

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        default void onRequestResult(int adNumber) {
        }

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);

        default void onAdClicked() {
        }

        default void onAdShow() {
        }

        default void onAdClosed() {
        }

        default void onPageDismiss() {
        }

        default void onVideoPlayError(int code, int extra) {
        }

        default void onVideoPlayEnd() {
        }

        default void onVideoPlayStart() {
        }

        default void onSkippedAd() {
        }
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);

        default void onAdClicked() {
        }

        default void onAdShow() {
        }

        default void onDislikeClicked() {
        }

        default void onDownloadTipsDialogShow() {
        }

        default void onDownloadTipsDialogDismiss() {
        }
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);

        default void onAdClicked() {
        }

        default void onAdShow() {
        }

        default void onVideoPlayStart() {
        }

        default void onVideoPlayPause() {
        }

        default void onVideoPlayResume() {
        }

        default void onVideoPlayEnd() {
        }

        default void onVideoPlayError() {
        }
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        default void onRequestResult(int adNumber) {
        }

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }
}
