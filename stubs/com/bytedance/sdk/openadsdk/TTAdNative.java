// Stand-in for com.bytedance.sdk.openadsdk.TTAdNative (Pangle/CSJ ad SDK, not served): loads ads. Each load answers on
// the main thread with an error while the SDK is not started or the slot has no code id, else with the slot's count
// of plain ads. The listeners' extra members are those the code's listeners add.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    private final Context context;

    public TTAdNative(Context context) {
        this.context = context;
    }

    private interface Factory<T> {
        T make();
    }

    private interface ErrorSink {
        void onError(int code, String message);
    }

    /**
     * Every load answers on a later main-thread turn, with no network work and no "no fill"
     * outcome; real loads take their own time and may come back with no ad.
     */
    private <T> void load(AdSlot slot, ErrorSink sink, Factory<T> factory, java.util.function.Consumer<List<T>> done) {
        StandinAds.post(() -> {
            int error = StandinAds.loadError(slot);
            if (error != 0) {
                sink.onError(error, StandinAds.message(error));
                return;
            }
            List<T> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
                ads.add(factory.make());
            }
            done.accept(ads);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        load(slot, listener::onError, () -> new TTRewardVideoAd(slot), ads -> {
            listener.onRewardVideoAdLoad(ads.get(0));
            // Cached is reported right after load here because nothing is downloaded; a real video
            // is cached later.
            listener.onRewardVideoCached(ads.get(0));
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        load(slot, listener::onError, () -> new TTFullScreenVideoAd(slot), ads -> {
            listener.onFullScreenVideoAdLoad(ads.get(0));
            listener.onFullScreenVideoCached(ads.get(0));
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        load(slot, listener::onError, () -> new TTNativeExpressAd(context, slot), listener::onNativeExpressAdLoad);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        load(slot, listener::onError, () -> new TTNativeAd(slot), listener::onNativeAdLoad);
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        load(slot, listener::onError, () -> new TTFeedAd(slot), listener::onFeedAdLoad);
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        load(slot, listener::onError, () -> new TTDrawFeedAd(slot), listener::onDrawFeedAdLoad);
    }

    /**
     * The timeout is ignored in this stub; in the real SDK a load that is not done within it
     * fails.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        StandinAds.post(() -> {
            int error = StandinAds.loadError(slot);
            if (error != 0) {
                listener.onSplashLoadFail(new CSJAdError(error, StandinAds.message(error)));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(context, slot);
            listener.onSplashLoadSuccess(ad);
            // Render success always follows load success at once here, and onSplashRenderFail is
            // never called; a real splash can fail to render.
            listener.onSplashRenderSuccess(ad);
        });
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        default void onRewardVideoCached() {
        }

        default void onRewardVideoCached(TTRewardVideoAd ad) {
            onRewardVideoCached();
        }

        default void onAdShow() {
        }

        default void onAdVideoBarClick() {
        }

        default void onAdClose() {
        }

        default void onVideoComplete() {
        }

        default void onVideoError() {
        }

        default void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        }

        default void onSkippedVideo() {
        }
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        default void onFullScreenVideoCached() {
        }

        default void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            onFullScreenVideoCached();
        }

        default void onAdShow() {
        }

        default void onAdVideoBarClick() {
        }

        default void onAdClose() {
        }

        default void onVideoComplete() {
        }

        default void onSkippedVideo() {
        }
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);

        default void onAdClicked(View view, int type) {
        }

        default void onAdShow(View view, int type) {
        }

        default void onRenderFail(View view, String msg, int code) {
        }

        default void onRenderSuccess(View view, float width, float height) {
        }
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);

        default void onSplashAdShow(CSJSplashAd ad) {
        }

        default void onSplashAdClick(CSJSplashAd ad) {
        }

        default void onSplashAdClose(CSJSplashAd ad, int closeType) {
        }
    }
}
