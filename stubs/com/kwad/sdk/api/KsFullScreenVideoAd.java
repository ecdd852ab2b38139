// Stand-in for com.kwad.sdk.api.KsFullScreenVideoAd (Kuaishou ad SDK, not served): a plain full-screen video. Shown,
// it reports the video's start and end, then the page closes.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsFullScreenVideoAd extends StandinAd {
    private FullScreenVideoAdInteractionListener listener;

    public KsFullScreenVideoAd(KsScene scene) {
        super(scene);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        beginShow(true);
    }

    @Override
    protected void onShown() {
        if (listener != null) {
            listener.onVideoPlayStart();
            // Start and end arrive together at the show with no playback between them, and
            // onSkippedVideo and onVideoPlayError never come.
            listener.onVideoPlayEnd();
        }
    }

    @Override
    protected void onClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    protected void onClosed() {
        if (listener != null) {
            listener.onPageDismiss();
        }
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }
}
