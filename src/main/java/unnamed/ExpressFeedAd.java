/*
 * Loads, renders and shows one template feed ad through the ad SDK inside a bidding flow.
 * getBidPayload and onBidFinished both build a request slot from the container's current width.
 * After loading, the first returned ad is rendered, and only a successful render reports the ad as
 * loaded. That render stores the view and its pixel size in fields that showAd later reads to
 * place the view in a centered wrapper. The static accessors let the anonymous SDK callbacks read
 * and write those fields and reach the shared listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲模板信息流广告的实现类
 */
public class ExpressFeedAd extends CsjBiddingAd {

    /**
     * Set on load and cleared on destroy. showAd and getExpressJson work on whatever ad is held at
     * that moment.
     */
    private TTNativeExpressAd expressAd;
    private View expressView;
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * Set in pixels on render success. Zero until then, and showAd treats zero as having no size.
     */
    private int expressWidth;
    private int expressHeight;

    public ExpressFeedAd(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfig,
                         AdListener2 adListener, ViewState viewState, String platformPosId) {
        super(context, adRequest, positionConfig, adListener, viewState, platformPosId);
    }

    /**
     * Width is the container's content width in pixels with padding removed, converted to dp, for
     * example 1080 minus 24 minus 24 gives 1032 px before conversion. Height is passed as 0, so
     * only the width is fixed. The local expressWidth does not touch the field.
     */
    private AdSlot buildAdSlot4() {
        // 宽度取容器的可用宽度（dp），取不到时使用 320
        final int realAdWidth;
        if (viewState != null && viewState.getContainer() != null) {
            ViewGroup container = viewState.getContainer();
            realAdWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
        } else {
            // A missing container, or one not yet laid out and so reporting width 0, falls back to
            // 320 dp below.
            realAdWidth = 0;
        }
        int expressWidth = 320;
        if (realAdWidth > 0) {
            expressWidth = DensityUtil.pxToDp(realAdWidth);
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(platformPosId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, 0)
                .setImageAcceptedSize(640, 320);
        // The bid response is attached only when present, so without one the same slot serves a
        // plain load.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Inherited parameters are applied last, just before build, so they are part of every
        // slot.
        applyBuilderParams(builder);
        return builder.build();
    }

    @Override
    public String getBidPayload() {
        // A new slot is built on every call, so the token reflects the container width at that
        // moment.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), true, 5);
    }

    @Override
    public void onBidFinished() {
        // The ad is reported as loaded only after render success, not when the SDK delivers it.
        AdSlot adSlot = buildAdSlot4();
        TTAdNative adNative = createAdNative2();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // The stored error message starts with the numeric code so it can be read from the
                // message alone.
                String errorMsg = code + StringCrypto.encrypt("") + message;
                setLoadErrorMessage(ExpressFeedAd.this, errorMsg);
                Logger3.error(getPositionIdForError(ExpressFeedAd.this), StringCrypto.encrypt("") + code + StringCrypto.encrypt("") + message);
                notifyLoadFailed(ExpressFeedAd.this);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty or null result counts as a failure through onAdFailed and nothing is
                // rendered.
                if (list == null || list.isEmpty()) {
                    notifyNoFill(ExpressFeedAd.this);
                    return;
                }
                Logger3.info(getPositionIdForLoad(ExpressFeedAd.this), StringCrypto.encrypt(""));
                // Only the first ad is used. setExpressAd assigns the field and returns the same
                // value, so both assignments store one object.
                expressAd = setExpressAd(ExpressFeedAd.this, list.get(0));
                setExtraInfo(getExpressAd(ExpressFeedAd.this).getMediaExtraInfo());
                expressAd.setDownloadListener(new AppDownloadListener(ExpressFeedAd.this));
                // The listener is kept in a field so that showAd can attach it again to the same
                // ad.
                interactionListener = setInteractionListener(ExpressFeedAd.this, new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        // Each callback forwards only when a shared listener is present.
                        if (getClickListenerRef(ExpressFeedAd.this) != null) {
                            getClickListener(ExpressFeedAd.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (getShowListenerRef(ExpressFeedAd.this) != null) {
                            getShowListener(ExpressFeedAd.this).onAdShow();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // Render failure goes through the same onAdFailed path as a load failure,
                        // after the message is stored.
                        String errorMsg = code + StringCrypto.encrypt("") + msg;
                        Logger3.error(getPositionIdForRender(ExpressFeedAd.this), StringCrypto.encrypt("") + msg);
                        setRenderErrorMessage(ExpressFeedAd.this, errorMsg);
                        notifyRenderFailed(ExpressFeedAd.this);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The SDK reports size in dp. It is converted to pixels here because
                        // showAd uses these numbers directly as layout parameters.
                        ExpressFeedAd.this.expressView = view;
                        ExpressFeedAd.this.expressWidth = setExpressWidth(ExpressFeedAd.this, DensityUtil.dpToPx(width));
                        ExpressFeedAd.this.expressHeight = setExpressHeight(ExpressFeedAd.this, DensityUtil.dpToPx(height));
                        Logger3.info(getPositionIdForClose(ExpressFeedAd.this), StringCrypto.encrypt(""));
                        if (getLoadListener(ExpressFeedAd.this) != null) {
                            getLoadListenerRef(ExpressFeedAd.this).onAdLoaded();
                        }
                    }
                });
                // The listener has to be attached before render(), because the render result
                // arrives only through it.
                getExpressAd(ExpressFeedAd.this).setExpressInteractionListener(getInteractionListener(ExpressFeedAd.this));
                getExpressAd(ExpressFeedAd.this).render();
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // A null activity is logged and nothing is attached or shown.
        if (activity == null) {
            Logger3.error(positionId, StringCrypto.encrypt(""));
            return;
        }
        // Listeners are attached again on each show. The dislike callback needs the activity, so
        // it can only be set here.
        if (expressAd != null) {
            expressAd.setDownloadListener(new AppDownloadListener(this));
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {

                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // Picking a dislike reason takes the ad view out of its parent first and then
                    // reports the ad as closed.
                    if (getExpressAd(ExpressFeedAd.this) != null) {
                        ViewUtils.removeFromParent(getExpressAd(ExpressFeedAd.this).getExpressAdView());
                    }
                    if (getCloseListenerRef(ExpressFeedAd.this) != null) {
                        getCloseListener(ExpressFeedAd.this).onAdClosed();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
        // A view that already has a parent is skipped, because Android throws when a view with a
        // parent is added again. This makes repeated calls add the wrapper only once. Nothing is
        // shown before render success sets the view.
        if (expressView != null && expressView.getParent() == null) {
            if (viewState != null && viewState.getContainer() != null) {
                ViewGroup container = viewState.getContainer();
                // 用一个居中的 FrameLayout 包裹模板广告的 View 再放入容器
                FrameLayout.LayoutParams containerLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                FrameLayout wrapFl = new FrameLayout(activity);
                containerLp.gravity = Gravity.CENTER;
                container.addView(wrapFl, containerLp);
                // With a known size the view is centered at exactly that size. Otherwise it is
                // added with the wrapper's default layout.
                if (expressWidth > 0 && expressHeight > 0) {
                    FrameLayout.LayoutParams rootViewLp = new FrameLayout.LayoutParams(expressWidth, expressHeight);
                    rootViewLp.gravity = Gravity.CENTER;
                    wrapFl.addView(expressView, rootViewLp);
                } else {
                    wrapFl.addView(expressView);
                }
            }
        }
    }

    /**
     * Passes the current ad to the inherited parser. After destroy this is null.
     */
    public JSONObject getExpressJson() throws Throwable {
        return parseJsonResult(expressAd);
    }
    // region 供内部类使用的访问方法

    public static AdListener2 getClickListenerRef(ExpressFeedAd expressFeedAd) {
        return expressFeedAd.adListener;
    }

    /**
     * Static accessors used by the anonymous callbacks. Several getters return the same
     * adListener, and each setter returns the value it stored so a callback can assign and use it
     * in one expression.
     */
    public static TTNativeExpressAd setExpressAd(ExpressFeedAd expressFeedAd, TTNativeExpressAd tTNativeExpressAd) {
        return expressFeedAd.expressAd = tTNativeExpressAd;
    }

    public static AdListener2 getLoadListenerRef(ExpressFeedAd expressFeedAd) {
        return expressFeedAd.adListener;
    }

    public static int setExpressHeight(ExpressFeedAd expressFeedAd, int dpToPx) {
        return expressFeedAd.expressHeight = dpToPx;
    }

    public static void setLoadErrorMessage(ExpressFeedAd expressFeedAd, String errorMsg) {
        expressFeedAd.setErrorMessage(errorMsg);
    }

    /**
     * A no-fill result, a load failure and a render failure all end in onAdFailed. Only the stored
     * error message differs.
     */
    public static void notifyNoFill(ExpressFeedAd expressFeedAd) {
        expressFeedAd.onAdFailed();
    }

    public static TTNativeExpressAd.ExpressAdInteractionListener getInteractionListener(ExpressFeedAd expressFeedAd) {
        return expressFeedAd.interactionListener;
    }

    public static AdListener2 getShowListener(ExpressFeedAd expressFeedAd) {
        return expressFeedAd.adListener;
    }

    public static String getPositionIdForRender(ExpressFeedAd expressFeedAd) {
        return expressFeedAd.positionId;
    }

    public static void setRenderErrorMessage(ExpressFeedAd expressFeedAd, String errorMsg) {
        expressFeedAd.setErrorMessage(errorMsg);
    }

    public static String getPositionIdForClose(ExpressFeedAd expressFeedAd) {
        return expressFeedAd.positionId;
    }

    public static AdListener2 getClickListener(ExpressFeedAd expressFeedAd) {
        return expressFeedAd.adListener;
    }

    public static TTNativeExpressAd.ExpressAdInteractionListener setInteractionListener(ExpressFeedAd expressFeedAd, TTNativeExpressAd.ExpressAdInteractionListener expressAdInteractionListener) {
        return expressFeedAd.interactionListener = expressAdInteractionListener;
    }

    public static AdListener2 getCloseListener(ExpressFeedAd expressFeedAd) {
        return expressFeedAd.adListener;
    }

    public static String getPositionIdForError(ExpressFeedAd expressFeedAd) {
        return expressFeedAd.positionId;
    }

    public static void notifyRenderFailed(ExpressFeedAd expressFeedAd) {
        expressFeedAd.onAdFailed();
    }

    public static AdListener2 getShowListenerRef(ExpressFeedAd expressFeedAd) {
        return expressFeedAd.adListener;
    }

    public static AdListener2 getLoadListener(ExpressFeedAd expressFeedAd) {
        return expressFeedAd.adListener;
    }

    public static View setExpressView(ExpressFeedAd expressFeedAd, View view) {
        return expressFeedAd.expressView = view;
    }

    public static AdListener2 getCloseListenerRef(ExpressFeedAd expressFeedAd) {
        return expressFeedAd.adListener;
    }

    public static void notifyLoadFailed(ExpressFeedAd expressFeedAd) {
        expressFeedAd.onAdFailed();
    }

    public static int setExpressWidth(ExpressFeedAd expressFeedAd, int dpToPx) {
        return expressFeedAd.expressWidth = dpToPx;
    }

    public static String getPositionIdForLoad(ExpressFeedAd expressFeedAd) {
        return expressFeedAd.positionId;
    }

    public static TTNativeExpressAd getExpressAd(ExpressFeedAd expressFeedAd) {
        return expressFeedAd.expressAd;
    }

// endregion

    @Override
    public Object getJsonInfo() throws Throwable {
        return getExpressJson();
    }

    @Override
    public void destroy() {
        // The parent's cleanup runs first. Then the SDK ad is destroyed and dropped so later calls
        // see no ad.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }
}
