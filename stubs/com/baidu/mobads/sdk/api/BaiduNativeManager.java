// Stand-in for com.baidu.mobads.sdk.api.BaiduNativeManager (Baidu ad SDK, not served): loads feed and express ads.
// A load answers on the main thread: with no app id or position id a failure, else one plain ad. The listeners'
// extra members are those the code's listeners add.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    private final Context context;
    private final String placeId;
    private String appSid;

    public BaiduNativeManager(Context context, String placeId) {
        this(context, placeId, false);
    }

    public BaiduNativeManager(Context context, String placeId, boolean useCache) {
        this.context = context;
        this.placeId = placeId;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    /**
     * No request goes out and params is ignored, unlike the real SDK, which fetches ads from
     * Baidu's servers; here a missing app id or position id is the only failure, and success
     * always hands over exactly one ad.
     */
    public void loadFeedAd(RequestParameters params, FeedAdListener listener) {
        XAdNativeResponse ad = new XAdNativeResponse(placeId, appSid);
        StandinAd.MAIN.post(() -> {
            int error = ad.loadError();
            if (error != 0) {
                listener.onNoAd(error, StandinAd.message(error), null);
                return;
            }
            listener.onNativeLoad(Collections.singletonList(ad));
        });
    }

    public void loadExpressAd(RequestParameters params, ExpressAdListener listener) {
        ExpressResponse ad = new ExpressResponse(context, placeId, appSid);
        StandinAd.MAIN.post(() -> {
            int error = ad.loadError();
            if (error != 0) {
                listener.onNoAd(error, StandinAd.message(error), null);
                return;
            }
            listener.onNativeLoad(Collections.singletonList(ad));
        });
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message, NativeResponse response);

        void onNoAd(int code, String message, NativeResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String message, ExpressResponse response);

        void onNoAd(int code, String message, ExpressResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();

        default void onAdClick() {
        }

        default void onAdExposed() {
        }

        default void onAdRenderFail(View view, String message, int code) {
        }

        default void onAdRenderSuccess(View view, float width, float height) {
        }

        default void onAdUnionClick() {
        }

        default void onAdClose(ExpressResponse response) {
        }

        default void onDislikeItemClick(String reason) {
        }

        default void onDislikeWindowClose() {
        }

        default void onDislikeWindowShow() {
        }
    }
}
