// Stand-in for com.baidu.mobads.sdk.api.ExpressResponse (Baidu ad SDK, not served): a plain express ad. render()
// gives it a view; it reports its exposure when that view is on a window, and closes through close().
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ExpressResponse extends StandinAd {
    private final FrameLayout view;
    private ExpressInteractionListener interactionListener;
    private ExpressDislikeListener dislikeListener;
    private ExpressCloseListener closeListener;
    private boolean rendered;

    public ExpressResponse(Context context, String placeId, String appSid) {
        super(placeId);
        setAppSid(appSid);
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

    public void setInteractionListener(ExpressInteractionListener listener) {
        interactionListener = listener;
    }

    public void setAdDislikeListener(ExpressDislikeListener listener) {
        dislikeListener = listener;
    }

    public void setAdCloseListener(ExpressCloseListener listener) {
        closeListener = listener;
    }

    public void bindInteractionActivity(Activity activity) {
    }

    public boolean isAdAvailable() {
        return !hasShown();
    }

    public int getStyleType() {
        return 0;
    }

    public View getExpressAdView() {
        return view;
    }

    /**
     * Nothing is drawn: the view stays an empty FrameLayout reported as 0 by 0, unlike the real
     * SDK, which renders the ad into it.
     */
    public void render() {
        MAIN.post(() -> {
            rendered = true;
            if (interactionListener != null) {
                interactionListener.onAdRenderSuccess(view, 0, 0);
            }
            if (view.isAttachedToWindow()) {
                beginShow(false);
            }
        });
    }

    /** The user closes the ad through its dislike menu. */
    public void dislike() {
        if (dislikeListener != null) {
            dislikeListener.onDislikeWindowShow();
            dislikeListener.onDislikeItemClick(null);
            dislikeListener.onDislikeWindowClose();
        }
        close();
    }

    @Override
    protected void onShown() {
        if (interactionListener != null) {
            interactionListener.onAdExposed();
        }
    }

    @Override
    protected void onClicked() {
        if (interactionListener != null) {
            interactionListener.onAdClick();
        }
    }

    @Override
    protected void onClosed() {
        if (closeListener != null) {
            closeListener.onAdClose(this);
        }
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String message, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    public interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }

    public interface ExpressCloseListener {
        void onAdClose(ExpressResponse response);
    }
}
