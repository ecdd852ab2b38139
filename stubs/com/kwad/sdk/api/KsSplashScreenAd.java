// Stand-in for com.kwad.sdk.api.KsSplashScreenAd (Kuaishou ad SDK, not served): a plain splash in a view of its own;
// when the view is on a window it reports the show start, then the show's end.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsSplashScreenAd extends StandinViewAd {
    private SplashScreenAdInteractionListener listener;

    public KsSplashScreenAd(KsScene scene) {
        super(scene);
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        this.listener = listener;
        return adView(context);
    }

    @Override
    protected void onShown() {
        if (listener != null) {
            listener.onAdShowStart();
            // In this stub the end follows the start at once; the Kuaishou SDK reports it when the
            // splash has finished showing.
            MAIN.post(() -> listener.onAdShowEnd());
        }
    }

    @Override
    protected void onClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }
}
