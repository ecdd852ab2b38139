/*
 * Requests a Baidu native feed ad and fits the result into the BiddingAdLoader flow. loadAd sends
 * the request, and the anonymous FeedAdListener handles the results. On success it keeps the first
 * NativeResponse, reports its price, wraps it in a BaiduNativeAd and calls onAdLoaded; on failure
 * it logs, records the message and calls notifyFailed. showAd later binds that wrapper to the
 * showing Activity, so it only has an ad to act on after a successful load. The static accessors
 * at the end let the anonymous listener read and set this instance's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * Loads and shows a Baidu feed (native) ad.
 */
public class BaiduFeedAd2 extends BiddingAdLoader {

    /**
     * Created once per loader with the context and the inherited appId; each loadAd call reuses
     * it.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * First response of the latest successful load; it stays null until onNativeLoad runs with a
     * non-empty list.
     */
    private NativeResponse nativeResponse;
    /**
     * Wrapper built from nativeResponse; showAd skips all listener setup while this is null.
     */
    private NativeAdData<?> adDelegate;

    public BaiduFeedAd2(Context context,
                        AdRequest request,
                        PositionConfigBean.PositionConfigItem configItem,
                        AdListener2 listener,
                        ViewState viewState,
                        String slotId) {
        super(context, request, configItem, listener, viewState, slotId);
        nativeManager = new BaiduNativeManager(context, appId);
    }

    @Override
    public void loadAd() {
        RequestParameters build = buildRequestParameters().build();
        // Sets the app id from the global SDK config on every load, in addition to the appId given
        // to the constructor.
        nativeManager.setAppSid(SdkManager.getConfig().getAppId());
        nativeManager.loadFeedAd(build, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                Logger3.info(getLpSlotId(BaiduFeedAd2.this), StringCrypto.encrypt(""));
                // The null check and the call both read the same listener field, so onAdClosed
                // runs only when a listener was supplied.
                if (getAdLoadedListener(BaiduFeedAd2.this) != null)
                    getCloseListener(BaiduFeedAd2.this).onAdClosed();
            }

            @Override
            public void onNativeFail(int errorCode, String errorMessage, NativeResponse response) {
                // Starts with an empty string so the result is text; for example, code 3 and
                // message "timeout" give "3", then the separator, then "timeout".
                String msg = "" + errorCode + StringCrypto.encrypt("") + errorMessage;
                Logger3.error(getNativeFailSlotId(BaiduFeedAd2.this), StringCrypto.encrypt("") + msg);
                // Logs the message through logError first, then notifyFailed reports the failure
                // to the base class.
                handleNativeFail(BaiduFeedAd2.this, msg);
                callLoadFailed(BaiduFeedAd2.this);
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                Logger3.info(getFeedSlotId(BaiduFeedAd2.this), StringCrypto.encrypt(""));
                // A null or empty list counts as a failed load, so nativeResponse and adDelegate
                // keep their previous values.
                if (list == null || list.size() == 0) {
                    handleLoadFailure(BaiduFeedAd2.this, StringCrypto.encrypt(""));
                    callEmptyLoadFailed(BaiduFeedAd2.this);
                    return;
                }

                // Uses only index 0; any further responses in the list are ignored.
                setNativeResponse(BaiduFeedAd2.this, list.get(0));

                // Passes the response's price value and eCPM level to the base class's reportPrice
                // for bidding.
                reportPrice(getNativeResponse(BaiduFeedAd2.this).getPECPM(), getNativeResponse(BaiduFeedAd2.this).getECPMLevel());

                // The wrapper gets the load-time context here; showAd swaps it for the Activity
                // before display.
                setAdDelegate(BaiduFeedAd2.this, new BaiduNativeAd(getContext(BaiduFeedAd2.this), getNativeResponse(BaiduFeedAd2.this), getFeedListener(BaiduFeedAd2.this)));

                if (getLoadListener(BaiduFeedAd2.this) != null) {
                    getLoadedListener(BaiduFeedAd2.this).onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int errorCode, String errorMessage, NativeResponse response) {
                // Builds the message the same way as onNativeFail, but logs it under the no-ad
                // path.
                String msg = "" + errorCode + StringCrypto.encrypt("") + errorMessage;
                Logger3.error(getSlotId(BaiduFeedAd2.this), StringCrypto.encrypt("") + msg);
                handleNoAd(BaiduFeedAd2.this, msg);
                callNoAdFailed(BaiduFeedAd2.this);
            }

            @Override
            public void onVideoDownloadFailed() {
                // Video download results are only logged; they do not change load state or notify
                // the listener.
                Logger3.error(getDownloadFailSlotId(BaiduFeedAd2.this), StringCrypto.encrypt(""));
            }

            @Override
            public void onVideoDownloadSuccess() {
                Logger3.info(getVideoSlotId(BaiduFeedAd2.this), StringCrypto.encrypt(""));
            }
        });
    }

    @Override
    public Object getAdObject() {
        return nativeResponse;
    }

    @Override
    public boolean supportsBidding() {
        return super.supportsBidding();
    }

    @Override
    public void showAd(Activity activity) {
        if (adDelegate != null) {
            // Only a BaiduNativeAd can take a new context; other NativeAdData types keep the one
            // they have.
            if (adDelegate instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adDelegate).setContext(activity);
            }
            // Wraps the loader's listener so the delegate sends its events through
            // CompositeAdListener.
            adDelegate.setAdListener(new CompositeAdListener(listener, null) {

                @Override
                public void onAdDismissed() {
                    super.onAdDismissed();
                }

            });
        }
        // Sets state 2 and tracks the show even when adDelegate is null.
        setState(2);
        trackAdShow();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public Object createAdObject() throws Throwable {
        // Reads a field of nativeResponse by reflection, using its name from StringCrypto; it
        // throws if that field is missing, and that Throwable passes to the caller.
        return ReflectUtils.reflect(nativeResponse).field(StringCrypto.encrypt("")).get();
    }

    /**
     * The handleX helpers only call logError and the callX helpers only call notifyFailed; each
     * callback first calls the handleX helper, then the callX helper.
     */
    public static void handleLoadFailure(BaiduFeedAd2 baiduFeedAd, String msg) {
        baiduFeedAd.logError(msg);
    }

    /**
     * Like the other listener getters below, it returns the same listener field and adds no other
     * logic.
     */
    public static AdListener2 getCloseListener(BaiduFeedAd2 baiduFeedAd) {
        AdListener2 retval = baiduFeedAd.listener;
        return retval;
    }

    public static void handleNoAd(BaiduFeedAd2 baiduFeedAd, String msg) {
        baiduFeedAd.logError(msg);
    }

    public static Context getContext(BaiduFeedAd2 baiduFeedAd) {
        Context retval = baiduFeedAd.context;
        return retval;
    }

    public static String getSlotId(BaiduFeedAd2 baiduFeedAd) {
        String retval = baiduFeedAd.slotId;
        return retval;
    }

    public static AdListener2 getFeedListener(BaiduFeedAd2 baiduFeedAd) {
        AdListener2 retval = baiduFeedAd.listener;
        return retval;
    }

    /**
     * Returns its argument, so a caller can assign the field and use the value in one expression.
     */
    public static NativeAdData setAdDelegate(BaiduFeedAd2 baiduFeedAd, NativeAdData nativeAdData) {
        baiduFeedAd.adDelegate = nativeAdData;
        return nativeAdData;
    }

    public static void callLoadFailed(BaiduFeedAd2 baiduFeedAd) {
        baiduFeedAd.notifyFailed();
    }

    public static AdListener2 getLoadedListener(BaiduFeedAd2 baiduFeedAd) {
        AdListener2 retval = baiduFeedAd.listener;
        return retval;
    }

    public static void callNoAdFailed(BaiduFeedAd2 baiduFeedAd) {
        baiduFeedAd.notifyFailed();
    }

    public static String getVideoSlotId(BaiduFeedAd2 baiduFeedAd) {
        String retval = baiduFeedAd.slotId;
        return retval;
    }

    public static String getDownloadFailSlotId(BaiduFeedAd2 baiduFeedAd) {
        String retval = baiduFeedAd.slotId;
        return retval;
    }

    public static String getFeedSlotId(BaiduFeedAd2 baiduFeedAd) {
        String retval = baiduFeedAd.slotId;
        return retval;
    }

    public static NativeResponse setNativeResponse(BaiduFeedAd2 baiduFeedAd, NativeResponse nativeResponse) {
        baiduFeedAd.nativeResponse = nativeResponse;
        return nativeResponse;
    }

    public static String getLpSlotId(BaiduFeedAd2 baiduFeedAd) {
        String retval = baiduFeedAd.slotId;
        return retval;
    }

    public static void handleNativeFail(BaiduFeedAd2 baiduFeedAd, String msg) {
        baiduFeedAd.logError(msg);
    }

    public static AdListener2 getLoadListener(BaiduFeedAd2 baiduFeedAd) {
        AdListener2 retval = baiduFeedAd.listener;
        return retval;
    }

    public static NativeResponse getNativeResponse(BaiduFeedAd2 baiduFeedAd) {
        NativeResponse nativeResponse = baiduFeedAd.nativeResponse;
        return nativeResponse;
    }

    public static String getNativeFailSlotId(BaiduFeedAd2 baiduFeedAd) {
        String retval = baiduFeedAd.slotId;
        return retval;
    }

    public static AdListener2 getAdLoadedListener(BaiduFeedAd2 baiduFeedAd) {
        AdListener2 retval = baiduFeedAd.listener;
        return retval;
    }

    public static void callEmptyLoadFailed(BaiduFeedAd2 baiduFeedAd) {
        baiduFeedAd.notifyFailed();
    }

}
