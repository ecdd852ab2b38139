/*
 * Feeds an SDK draw-feed ad into the bidding ad flow. getBidPayload returns a bidding token built
 * from the ad slot. When bidding ends, onBidFinished loads the ad with the same slot builder,
 * keeps one ad, wraps it and reports the load or the error to the listener. The loaded ad is
 * shared state that destroy, setActivity and buildJson read later.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdapter extends CsjBiddingAd {
    /**
     * Null until onDrawFeedAdLoad receives a non-empty list, and assigned only there.
     */
    private TTDrawFeedAd drawFeedAd;

    public DrawFeedAdapter(Context context,
                           AdRequest request,
                           PositionConfigBean.PositionConfigItem configItem,
                           AdListener2 adListener, ViewState viewState,
                           String positionId) {
        super(context, request, configItem, adListener, viewState, positionId);
    }
    @Override
    public String getBidPayload() {
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
    }

    @Override
    public void onBidFinished() {
        createAdNative2().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                // A null or empty list is handled as a failure, so the state is cleared and
                // onAdLoaded is not called.
                if (list == null || list.isEmpty()){
                    clearState();
                    notifyError(StringCrypto.encrypt(""));
                    return;
                }
                // Only the first ad is kept and any further items are ignored.
                drawFeedAd = list.get(0);
                setExtraInfo(drawFeedAd.getMediaExtraInfo());
                drawFeedAd.setCanInterruptVideoPlay(true);
                // adWrapper is assigned before onAdLoaded fires.
                adWrapper = new NativeAdWrapper(drawFeedAd, adListener, DrawFeedAdapter.this);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                clearState();
                // The error text joins the numeric code and the SDK message through a fixed
                // separator string.
                notifyError(errorCode + StringCrypto.encrypt("") + message);
                Logger3.info(positionId, StringCrypto.encrypt(""));
            }
        });
    }

    @Override
    public void destroy() {
        // Covers destroy being called before a load succeeds or after one fails.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroy();
    }

    @Override
    public NativeAdStyleView createView(NativeAdStyleView styleView) {
        NativeAdStyleView nativeAdStyleView = super.createView(styleView);
        // A view that is already a RenderView is returned unchanged.
        if (nativeAdStyleView instanceof RenderView) {
            return nativeAdStyleView;
        }
        ViewGroup container = viewState == null ? null : viewState.getContainer();
        // Without a view state or a container, the base view is kept.
        if (container == null) {
            return nativeAdStyleView;
        }

        RenderView renderView = new RenderView(context, container);

        if (viewState.getPositions() != null) {
            renderView.setPositions(viewState.getPositions());
        }

        // An index of 0 is treated as unset and is not passed on.
        if (viewState.getIndex() != 0) {
            renderView.setIndex(viewState.getIndex());
        }

        return renderView;
    }

    @Override
    public void setActivity(Activity activity) {
        if (activity != null) {
            // drawFeedAd must already be loaded here, and applyActivity runs even when activity is
            // null.
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        applyActivity();
    }

    @Override
    public Object toJson() throws Throwable {
        return buildJson();
    }

    public JSONObject buildJson() throws Throwable {
        return parseJsonResult(drawFeedAd);
    }
}
