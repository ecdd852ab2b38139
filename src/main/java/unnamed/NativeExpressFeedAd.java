/*
 * Wraps a bidding native express feed ad from the ByteDance ad SDK. getBidPayload builds an AdSlot
 * and asks the SDK ad manager for a bidding token. onBidFinished rebuilds the slot, loads one
 * express ad, stores it, wires an interaction listener and starts rendering. A successful render
 * caches the rendered view and its pixel size, then reports onAdLoaded. show later puts that view
 * into the container and registers a dislike callback. Load and render errors both record a
 * failure message and call notifyFailure, and destroy releases the SDK ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressFeedAd extends CsjBiddingAd {

    /**
     * The ad taken from the load callback. It is null before a load succeeds and again after
     * destroy, and show, getMediaExtraInfoJson and the dislike callback all check for null before
     * using it.
     */
    private TTNativeExpressAd expressAd;
    /**
     * The view handed back by onRenderSuccess. show adds it to the container only while it has no
     * parent.
     */
    private View adView;
    /**
     * Pixel width and height converted from the dp sizes in onRenderSuccess. Both stay 0 until a
     * render succeeds, and show then falls back to the container's default layout params.
     */
    private int width;
    private int height;
    /**
     * Created while the ad loads and set on the ad right away. show sets it on the ad again, so
     * show reuses the same listener.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    public NativeExpressFeedAd(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem adConfig, AdListener3 listener, ViewState adContainer, String positionId) {
        super(context, adRequest, adConfig, listener, adContainer, positionId);
    }

    @Override
    public String getBidPayload() {
        long startTime = System.currentTimeMillis();
        String biddingToken;
        // The slot is built on each call, so the token reflects the container width at the moment
        // it is requested.
        biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 5);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847827L) {
            System.out.println(elapsed + "");
        }
        return biddingToken;
    }

    @Override
    public void onBidFinished() {
        long startTime = System.currentTimeMillis();
        // The slot is rebuilt rather than reused. If bidAdm holds a value by this point,
        // buildAdSlot attaches it through withBid.
        AdSlot adSlot = buildAdSlot();
        createAdNative2().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // The stored failure message puts the SDK error code in front of the SDK message.
                setErrorMessage(code + StringDecoder.encrypt("") + message);
                Logger3.error(getErrorPositionId(), StringDecoder.encrypt("") + code + StringDecoder.encrypt("") + message);
                notifyError();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158847826L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as a load failure. No ad is stored and nothing is
                // rendered.
                if (ads == null || ads.isEmpty()) {
                    notifyLoadFailed();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158847826L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                Logger3.info(getPositionId(), StringDecoder.encrypt(""));
                // Only the first ad is used, which matches the slot's request for a single ad.
                setExpressAd(ads.get(0));
                setExtraInfo(getExpressAd().getMediaExtraInfo());
                // Download events go to a listener bound to this wrapper. show attaches a new one
                // again before display.
                getExpressAd().setDownloadListener(new AppDownloadListener(NativeExpressFeedAd.this));
                setInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        // The null check and the forwarded call read the same listener field.
                        if (getClickCheckListener() != null) {
                            getClickListener().onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158847826L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (getShowCheckListener() != null) {
                            getShowListener().onAdShowed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158847826L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        long startTime = System.currentTimeMillis();
                        Logger3.error(getRenderFailPositionId(), StringDecoder.encrypt("") + message);
                        setRenderErrorMessage(code + StringDecoder.encrypt("") + message);
                        notifyRenderFailed();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158847826L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        // Caching the view and size before onAdLoaded means that once a caller
                        // hears the ad is loaded, show has a rendered view to attach.
                        setAdView(view);
                        // The SDK reports the size in dp. It is converted to pixels here because
                        // show passes the values straight to ViewGroup.LayoutParams.
                        setWidth(DimensionUtil.dpToPx(width));
                        setHeight(DimensionUtil.dpToPx(height));
                        Logger3.info(getSuccessPositionId(), StringDecoder.encrypt("") + width + StringDecoder.encrypt("") + height);
                        if (getLoadListener() != null) {
                            getLoadedListener().onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158847826L) {
                            System.out.println(elapsed + "");
                        }
                    }
                });
                // The listener is set on the ad before render() is called, so the render success
                // and failure callbacks above have somewhere to go.
                getExpressAd().setExpressInteractionListener(getInteractionListener());
                getExpressAd().render();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158847826L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847827L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The parent class cleans up first. The SDK ad is then destroyed and cleared, so later
        // show or extra-data calls see no ad.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847827L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Walks two nested fields of the SDK ad by reflection, then calls a method on the inner object
     * and casts its result to JSONObject. Returns null when no ad has loaded. A failing reflective
     * lookup or a result of another type surfaces as an exception to the caller.
     */
    public JSONObject getMediaExtraInfoJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        if (expressAd == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158847827L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        ReflectUtils reflect = ReflectUtils.reflect(expressAd);
        ReflectUtils reflect1 = ReflectUtils.reflect((Object) reflect.field(StringDecoder.encrypt("")).get());
        ReflectUtils reflect2 = ReflectUtils.reflect((Object) reflect1.field(StringDecoder.encrypt("")).get());
        Object result = reflect2.method(StringDecoder.encrypt("")).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847827L) {
            System.out.println(elapsed + "");
        }
        return (JSONObject) result;
    }

    @Override
    public void show(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The dislike callback needs an activity, so a null activity is logged and show returns
        // without attaching anything.
        if (activity == null) {
            Logger3.error(positionId, NativeExpressFeedAd.class.getSimpleName() + StringDecoder.encrypt(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158847827L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (expressAd != null) {
            // The download and interaction listeners are set on the ad again on every show, before
            // the dislike callback is added.
            expressAd.setDownloadListener(new AppDownloadListener(NativeExpressFeedAd.this));
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158847827L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onSelected(int position, String reason, boolean enforce) {
                    long startTime = System.currentTimeMillis();
                    if (getExpressAd() != null) {
                        MarqueeController.removeFromParent(getExpressAd().getExpressAdView());
                    }
                    if (getCloseCheckListener() != null) {
                        getCloseListener().onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158847827L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onCancel() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158847827L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
        }
        // The view is added only if a render succeeded, the view has no parent yet and a container
        // exists. Android refuses to add a view that already has a parent, so a repeated show does
        // not add it twice.
        if (adView != null && adView.getParent() == null && adContainer != null && adContainer.getContainer() != null) {
            ViewGroup container = adContainer.getContainer();
            // The rendered size is used only when both sides are positive. Otherwise addView uses
            // the container's default layout params.
            if (width > 0 && height > 0) {
                container.addView(adView, new ViewGroup.LayoutParams(width, height));
            } else {
                container.addView(adView);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847827L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The accepted width is in dp and starts at 100. When the container has been laid out, its
     * inner width (width minus left and right padding) is converted to dp and capped at 100. For
     * example, 300px inner width at density 3 becomes 100dp and stays 100, while 180px at density
     * 3 becomes 60dp.
     */
    public AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        int width = 100;
        if (adContainer != null && adContainer.getContainer() != null) {
            ViewGroup container = adContainer.getContainer();
            int adSourceWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            // A container that has not been laid out yet reports width 0, so the width stays at
            // 100.
            if (adSourceWidth > 0) {
                width = Math.min(DimensionUtil.pxToDp(adSourceWidth), 100);
            }
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .supportIconStyle()
                .setExpressViewAcceptedSize(width, 0);

        // withBid is added only when bidAdm is non-empty, so a slot built before any bid result
        // exists carries no bid data.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }

        // The parent's builder hook runs last, after this method's own settings.
        applyBuilderParams(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847827L) {
            System.out.println(elapsed + "");
        }
        return adSlot;
    }

    @Override
    public Object getExtraData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject mediaExtraInfoJson = getMediaExtraInfoJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847827L) {
            System.out.println(elapsed + "");
        }
        return mediaExtraInfoJson;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // This wrapper always reports itself as a feed source.
        AdSourceType adSourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847827L) {
            System.out.println(elapsed + "");
        }
        return adSourceType;
    }

    /**
     * Plain accessor for the loaded ad. The load and dislike callbacks read the ad through it.
     */
    private TTNativeExpressAd getExpressAd() {
        long startTime = System.currentTimeMillis();
        TTNativeExpressAd ttNativeExpressAd = expressAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847827L) {
            System.out.println(elapsed + "");
        }
        return ttNativeExpressAd;
    }

    /**
     * Stores the loaded ad and returns it. Its caller ignores the return value.
     */
    private TTNativeExpressAd setExpressAd(TTNativeExpressAd expressAd) {
        long startTime = System.currentTimeMillis();
        this.expressAd = expressAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847827L) {
            System.out.println(elapsed + "");
        }
        return expressAd;
    }

    public String getPositionId() {
        long startTime = System.currentTimeMillis();
        String str = positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847827L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * This getter and the other position-id getters return the same positionId field, which is
     * used to tag log lines.
     */
    private String getSuccessPositionId() {
        long startTime = System.currentTimeMillis();
        String str = positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847827L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    private String getErrorPositionId() {
        long startTime = System.currentTimeMillis();
        String str = positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847827L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    private TTNativeExpressAd.ExpressAdInteractionListener getInteractionListener() {
        long startTime = System.currentTimeMillis();
        TTNativeExpressAd.ExpressAdInteractionListener expressAdInteractionListener = interactionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847827L) {
            System.out.println(elapsed + "");
        }
        return expressAdInteractionListener;
    }

    private TTNativeExpressAd.ExpressAdInteractionListener setInteractionListener(TTNativeExpressAd.ExpressAdInteractionListener interactionListener) {
        long startTime = System.currentTimeMillis();
        this.interactionListener = interactionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847827L) {
            System.out.println(elapsed + "");
        }
        return interactionListener;
    }

    private String getRenderFailPositionId() {
        long startTime = System.currentTimeMillis();
        String str = positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847827L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * This getter and the other listener getters return the same listener field. The null check
     * and the forwarded call in each callback therefore act on one object.
     */
    private AdListener3 getClickListener() {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener3 = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847827L) {
            System.out.println(elapsed + "");
        }
        return adListener3;
    }

    private AdListener3 getShowListener() {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener3 = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847827L) {
            System.out.println(elapsed + "");
        }
        return adListener3;
    }

    private AdListener3 getCloseListener() {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener3 = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847827L) {
            System.out.println(elapsed + "");
        }
        return adListener3;
    }

    /**
     * Render failures, load failures and SDK load errors all end in the same notifyFailure call.
     * Callers can tell them apart only by the stored message.
     */
    private void notifyRenderFailed() {
        long startTime = System.currentTimeMillis();
        notifyFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847827L) {
            System.out.println(elapsed + "");
        }
    }

    public void notifyLoadFailed() {
        long startTime = System.currentTimeMillis();
        notifyFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847827L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The load error message and the render error message are both stored through
     * setFailureMessage, so a later failure overwrites the message of an earlier one.
     */
    public void setErrorMessage(String message) {
        long startTime = System.currentTimeMillis();
        setFailureMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847827L) {
            System.out.println(elapsed + "");
        }
    }

    private void setRenderErrorMessage(String message) {
        long startTime = System.currentTimeMillis();
        setFailureMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847827L) {
            System.out.println(elapsed + "");
        }
    }

    private AdListener3 getLoadListener() {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener3 = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847827L) {
            System.out.println(elapsed + "");
        }
        return adListener3;
    }

    /**
     * The height and width setters take pixel values, already converted in onRenderSuccess.
     */
    private int setHeight(int height) {
        long startTime = System.currentTimeMillis();
        this.height = height;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847827L) {
            System.out.println(elapsed + "");
        }
        return height;
    }

    private int setWidth(int width) {
        long startTime = System.currentTimeMillis();
        this.width = width;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847827L) {
            System.out.println(elapsed + "");
        }
        return width;
    }

    /**
     * Stores the rendered view that show will attach.
     */
    private View setAdView(View adView) {
        long startTime = System.currentTimeMillis();
        this.adView = adView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847827L) {
            System.out.println(elapsed + "");
        }
        return adView;
    }

    private AdListener3 getCloseCheckListener() {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener3 = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847827L) {
            System.out.println(elapsed + "");
        }
        return adListener3;
    }

    private AdListener3 getLoadedListener() {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener3 = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847827L) {
            System.out.println(elapsed + "");
        }
        return adListener3;
    }

    private AdListener3 getShowCheckListener() {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener3 = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847827L) {
            System.out.println(elapsed + "");
        }
        return adListener3;
    }

    private AdListener3 getClickCheckListener() {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener3 = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847827L) {
            System.out.println(elapsed + "");
        }
        return adListener3;
    }

    /**
     * The path for SDK onError. Like the other failure paths, it calls notifyFailure only after
     * the message has been set.
     */
    private void notifyError() {
        long startTime = System.currentTimeMillis();
        notifyFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847827L) {
            System.out.println(elapsed + "");
        }
    }

}
