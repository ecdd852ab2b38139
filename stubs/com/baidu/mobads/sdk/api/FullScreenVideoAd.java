// Stand-in for com.baidu.mobads.sdk.api.FullScreenVideoAd (Baidu ad SDK, not served): a plain full-screen video.
// Shown, it reports the show and the video's end, then closes.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class FullScreenVideoAd extends StandinAd {
    private final FullScreenVideoAdListener listener;
    private boolean loaded;

    public FullScreenVideoAd(Context context, String placeId, FullScreenVideoAdListener listener) {
        this(context, placeId, listener, false);
    }

    public FullScreenVideoAd(Context context, String placeId, FullScreenVideoAdListener listener,
                             boolean useSurfaceView) {
        super(placeId);
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters params) {
    }

    public void load() {
        MAIN.post(() -> {
            int error = loadError();
            if (error != 0) {
                listener.onAdFailed(message(error));
                return;
            }
            loaded = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return loaded && !hasShown();
    }

    /**
     * No video plays, unlike the real SDK: show reports the show and playCompletion at once, then
     * closes on a later main-thread turn with a play scale of 1.
     */
    public void show() {
        if (loaded) {
            beginShow(true);
        }
    }

    @Override
    protected void onShown() {
        listener.onAdShow();
        listener.playCompletion();
    }

    @Override
    protected void onClicked() {
        listener.onAdClick();
    }

    @Override
    protected void onClosed() {
        listener.onAdClose(1f);
    }

    public interface FullScreenVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playScale);

        void onAdLoaded();
    }
}
