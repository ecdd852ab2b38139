// Stand-in for com.bytedance.sdk.openadsdk.TTNativeExpressAd (Pangle/CSJ ad SDK, not served): a plain express ad
// (banner, feed, draw or interstitial). render() gives it a view at the slot's size; it reports its show when that
// view is attached to a window, and closes through the dislike menu (dislike()).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class TTNativeExpressAd extends StandinAd {
    private final FrameLayout view;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private boolean rendered;

    public TTNativeExpressAd(Context context, AdSlot slot) {
        super(slot);
        view = new FrameLayout(context);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (rendered) {
                    beginShow(false);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void setCanInterruptVideoPlay(boolean can) {
    }

    /**
     * Does nothing here; a real banner uses it as its carousel interval.
     */
    public void setSlideIntervalTime(int ms) {
    }

    /**
     * Render never fails in this stub: success always comes on the next main-thread turn, and the
     * slot's accepted size is reported as the view's size.
     */
    public void render() {
        StandinAds.post(() -> {
            rendered = true;
            if (listener != null) {
                listener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
            }
            if (view.isAttachedToWindow()) {
                beginShow(false);
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    /** The user closes the ad through its "not interested" menu. */
    public void dislike() {
        if (dislikeCallback != null) {
            dislikeCallback.onShow();
            dislikeCallback.onSelected(0, "", false);
        }
    }

    @Override
    protected void onShown() {
        if (listener != null) {
            listener.onAdShow(view, getInteractionType());
        }
    }

    @Override
    protected void onClicked() {
        if (listener != null) {
            listener.onAdClicked(view, getInteractionType());
        }
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
