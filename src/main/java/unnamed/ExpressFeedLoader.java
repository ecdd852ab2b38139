/*
 * Requests one express draw-feed ad from TTAdSdk, renders it and places its view in the ad
 * container. getBidPayload builds an ad slot and asks the ad manager for a bidding token.
 * onBidFinished builds the slot again, this time carrying bidAdm when it is set, loads the ad,
 * keeps the first result in expressAd, attaches listeners and renders it. Render success, show and
 * click events are passed to adListener, while load errors, empty results and render failures go
 * to reportLoadError and handleLoadFailure. showAd attaches the rendered view, destroy releases
 * it, and getExtraData returns JSON parsed from the held ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ExpressFeedLoader extends CsjBiddingAd {

    /**
     * Null until a load returns at least one ad, and null again after destroy; showAd and
     * buildBidJson both read it.
     */
    public TTNativeExpressAd expressAd;

    public ExpressFeedLoader(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 listener, ViewState adContainer, String positionId) {
        super(context, adRequest, positionConfigItem, listener, adContainer, positionId);
    }

    /**
     * Builds the ad slot sized to the container, or to the screen while the container has no size.
     */
    private AdSlot buildAdSlot5() {
        // Screen size is the fallback, because a container that has not been laid out yet reports
        // a width and height of 0.
        int imgSize_w = ScreenUtils.getAppScreenWidth();
        int imgSize_h = ScreenUtils.getAppScreenHeight();
        ViewState adContainer2 = adContainer;
        if (adContainer2 != null) {
            ViewGroup viewGroup = adContainer2.getContainer();
            if (viewGroup != null) {
                int container_w = viewGroup.getWidth();
                int container_h = viewGroup.getHeight();
                // Both sides must be positive: a 1080 x 0 container keeps the screen size for both
                // width and height.
                if (container_w > 0 && container_h > 0) {
                    imgSize_w = container_w;
                    imgSize_h = container_h;
                }
            }
        }

        // The express size passes through DimensionUtil.pxToDp while the image size stays in raw
        // pixels; only one ad is requested.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(DimensionUtil.pxToDp(imgSize_w), DimensionUtil.pxToDp(imgSize_h))
                .setImageAcceptedSize(imgSize_w, imgSize_h)
                .setOrientation(1);

        // Bid markup is attached only when present; without it this is a plain load.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        applyBuilderParams(builder);
        return builder.build();
    }

    public JSONObject buildBidJson() throws Throwable {
        return parseJsonResult(expressAd);
    }

    @Override
    public String getBidPayload() {
        // A new slot is built on each call, so the token reflects the container size at that
        // moment.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), true, 9);
    }

    @Override
    public void onBidFinished() {
        AdSlot adSlot = buildAdSlot5();
        createAdNative2().loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger3.error(logTag, StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                reportLoadError(code + StringDecoder.decode("") + message);
                handleLoadFailure();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result counts as a failure but sends no error report.
                if (ads == null || ads.size() == 0) {
                    handleLoadFailure();
                    return;
                }
                // Only the first ad is used, which matches the count of 1 set on the slot.
                expressAd = ads.get(0);
                setExtraInfo(expressAd.getMediaExtraInfo());
                expressAd.setCanInterruptVideoPlay(true);

                // Download events for this ad are forwarded through an AppDownloadListener that
                // wraps this loader.
                expressAd.setDownloadListener(new AppDownloadListener(ExpressFeedLoader.this));

                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) adListener.onAdClicked();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (adListener != null) adListener.onAdShow();
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int errorCode) {
                        Logger3.error(logTag, StringDecoder.decode("") + msg);
                        handleLoadFailure();
                        reportLoadError(errorCode + StringDecoder.decode("") + msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The listener hears "loaded" only after rendering succeeds, not when the
                        // ad data arrives.
                        if (adListener != null) adListener.onAdLoaded();
                    }
                });
                // Rendering finishes in either onRenderSuccess or onRenderFail on the listener set
                // above.
                expressAd.render();
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check lets destroy run before any load, or run twice, without touching a
        // released ad.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public void showAd(Activity activity) {
        // The view is added only when it has no parent, since Android's addView throws if the
        // child already has one; nothing happens when the container is missing.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (adContainer != null && adContainer.getContainer() != null) {
                adContainer.getContainer().addView(expressAd.getExpressAdView());
            }
        }
    }

    @Override
    public Object getExtraData() throws Throwable {
        // Exceptions from parsing propagate to the caller.
        return buildBidJson();
    }
}
