// Stand-in for com.baidu.mobads.sdk.api.SplashAd (Baidu ad SDK, not served): a plain splash. Loaded, then shown in a
// container, it reports present and exposure, then is dismissed.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

public class SplashAd extends StandinAd {
    private final SplashInteractionListener listener;
    private boolean loaded;

    public SplashAd(Context context, String placeId, RequestParameters params, SplashInteractionListener listener) {
        super(placeId);
        this.listener = listener;
    }

    public void load() {
        MAIN.post(() -> {
            int error = loadError();
            if (error != 0) {
                listener.onAdFailed(message(error));
                return;
            }
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    /**
     * The container is ignored and gets no view, unlike the real SDK, which shows the splash in
     * it.
     */
    public void show(ViewGroup container) {
        if (loaded) {
            beginShow(true);
        }
    }

    public void destroy() {
        loaded = false;
    }

    @Override
    protected void onShown() {
        listener.onAdPresent();
        listener.onAdExposed();
    }

    @Override
    protected void onClicked() {
        listener.onAdClick();
    }

    @Override
    protected void onClosed() {
        listener.onAdDismissed();
    }
}
