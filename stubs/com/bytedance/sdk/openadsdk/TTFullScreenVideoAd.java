// Stand-in for com.bytedance.sdk.openadsdk.TTFullScreenVideoAd (Pangle/CSJ ad SDK, not served): a plain full-screen
// video. Shown, it reports the show and the video's end, then closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd extends StandinAd {
    private FullScreenVideoAdInteractionListener listener;

    public TTFullScreenVideoAd(AdSlot slot) {
        super(slot);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored and nothing is put on screen here; a real ad opens its own
     * full-screen page from it.
     */
    public void showFullScreenVideoAd(Activity activity) {
        beginShow(true);
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scene) {
        beginShow(true);
    }

    @Override
    protected void onShown() {
        if (listener != null) {
            listener.onAdShow();
            listener.onVideoComplete();
        }
    }

    @Override
    protected void onClicked() {
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
    }

    @Override
    protected void onClosed() {
        if (listener != null) {
            listener.onAdClose();
        }
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
