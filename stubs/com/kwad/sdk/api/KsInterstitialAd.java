// Stand-in for com.kwad.sdk.api.KsInterstitialAd (Kuaishou ad SDK, not served): a plain interstitial. Shown, it
// reports the show, then closes.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsInterstitialAd extends StandinAd {
    private AdInteractionListener listener;

    public KsInterstitialAd(KsScene scene) {
        super(scene);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        beginShow(true);
    }

    @Override
    protected void onShown() {
        if (listener != null) {
            // Only the show is reported here, and no video callback ever comes, whereas a video
            // interstitial in the SDK reports its playback.
            listener.onAdShow();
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
            listener.onAdClosed();
            listener.onPageDismiss();
        }
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }
}
