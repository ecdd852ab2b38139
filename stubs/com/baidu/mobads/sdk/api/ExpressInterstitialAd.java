// Stand-in for com.baidu.mobads.sdk.api.ExpressInterstitialAd (Baidu ad SDK, not served): a plain interstitial.
// Shown, it reports its exposure, then closes.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class ExpressInterstitialAd extends StandinAd {
    private ExpressInterstitialListener listener;
    private boolean loaded;

    public ExpressInterstitialAd(Context context, String placeId) {
        super(placeId);
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters params) {
    }

    public void load() {
        MAIN.post(() -> {
            int error = loadError();
            if (error != 0) {
                if (listener != null) {
                    listener.onNoAd(error, message(error));
                }
                return;
            }
            loaded = true;
            if (listener != null) {
                listener.onADLoaded();
                listener.onAdCacheSuccess();
            }
        });
    }

    public boolean isReady() {
        return loaded && !hasShown();
    }

    public void show() {
        show(null);
    }

    /**
     * The activity is ignored and nothing appears on screen, unlike the real SDK; only exposure
     * and, one main-thread post later, the close are reported.
     */
    public void show(Activity activity) {
        if (loaded) {
            beginShow(true);
        }
    }

    @Override
    protected void onShown() {
        if (listener != null) {
            listener.onADExposed();
        }
    }

    @Override
    protected void onClicked() {
        if (listener != null) {
            listener.onAdClick();
        }
    }

    @Override
    protected void onClosed() {
        if (listener != null) {
            listener.onAdClose();
        }
    }
}
