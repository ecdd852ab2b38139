// Stand-in for com.kwad.sdk.api.KsFeedAd (Kuaishou ad SDK, not served): a plain feed ad in a view of its own; it
// reports its show when the view is on a window, and closes through its dislike button (dislike()).
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsFeedAd extends StandinViewAd {
    private AdInteractionListener listener;
    private boolean videoSoundEnable = true;

    public KsFeedAd(KsScene scene) {
        super(scene);
    }

    public View getFeedView(Context context) {
        return adView(context);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setVideoSoundEnable(boolean enable) {
        // The flag is only stored and no video plays, so nothing is muted, unlike the SDK, which
        // turns the feed video's sound on or off.
        videoSoundEnable = enable;
    }

    public boolean isVideoSoundEnable() {
        return videoSoundEnable;
    }

    /** The user taps the ad's dislike button. */
    public void dislike() {
        if (isShowing() && listener != null) {
            listener.onDislikeClicked();
        }
    }

    @Override
    protected void onShown() {
        if (listener != null) {
            listener.onAdShow();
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

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
