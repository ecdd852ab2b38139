// Stand-in for com.kwad.sdk.api.KsDrawAd (Kuaishou ad SDK, not served): a plain full-screen feed ad in a view of its
// own; it reports its show and video start when the view is on a window.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsDrawAd extends StandinViewAd {
    private AdInteractionListener listener;

    public KsDrawAd(KsScene scene) {
        super(scene);
    }

    public View getDrawView(Context context) {
        return adView(context);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onShown() {
        if (listener != null) {
            listener.onAdShow();
            // The video start is reported together with the show, and nothing follows it: no
            // pause, resume, end or error ever comes, whereas the SDK reports these as the video
            // plays.
            listener.onVideoPlayStart();
        }
    }

    @Override
    protected void onClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }
}
