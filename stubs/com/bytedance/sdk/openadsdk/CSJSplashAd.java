// Stand-in for com.bytedance.sdk.openadsdk.CSJSplashAd (Pangle/CSJ ad SDK, not served): a plain splash. Shown in a
// container, it reports the show, then closes (close type 1, skipped); after the close its small "click eye" view is
// ready to show.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CSJSplashAd extends StandinAd {
    private final FrameLayout splashView;
    private SplashAdListener listener;
    private SplashClickEyeListener clickEyeListener;

    public CSJSplashAd(Context context, AdSlot slot) {
        super(slot);
        splashView = new FrameLayout(context);
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        clickEyeListener = listener;
    }

    public void showSplashView(ViewGroup container) {
        if (splashView.getParent() == null) {
            container.addView(splashView);
        }
        // The splash always closes itself on the next main-thread turn here, with no countdown or
        // skip by the user; a real splash stays up until it is skipped or times out.
        beginShow(true);
    }

    public void showSplashClickEyeView(ViewGroup container) {
        if (splashView.getParent() == null && container != null) {
            container.addView(splashView);
        }
    }

    @Override
    protected void onShown() {
        if (listener != null) {
            listener.onSplashAdShow(this);
        }
    }

    @Override
    protected void onClicked() {
        if (listener != null) {
            listener.onSplashAdClick(this);
        }
    }

    @Override
    protected void onClosed() {
        if (splashView.getParent() instanceof ViewGroup) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        if (listener != null) {
            // Close type is always 1 in this stub, whatever ended the splash; the real SDK reports
            // the actual cause.
            listener.onSplashAdClose(this, 1);
        }
        if (clickEyeListener != null) {
            clickEyeListener.onSplashClickEyeReadyToShow(this);
        }
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }
}
