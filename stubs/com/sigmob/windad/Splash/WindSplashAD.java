// Stand-in for com.sigmob.windad.Splash.WindSplashAD (Sigmob ad SDK, not served): a plain splash that, shown in a
// container, reports the show and then closes.
package com.sigmob.windad.Splash;

import android.view.ViewGroup;

import com.sigmob.windad.StandinAd;
import com.sigmob.windad.WindAdError;

public class WindSplashAD extends StandinAd {
    private final WindSplashADListener listener;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        super(request);
        this.listener = listener;
    }

    public void show(ViewGroup container) {
        showAd();
    }

    @Override
    protected void onLoaded() {
        if (listener != null) {
            listener.onSplashAdLoadSuccess(placementId());
        }
    }

    @Override
    protected void onLoadError(WindAdError error) {
        if (listener != null) {
            listener.onSplashAdLoadFail(error, placementId());
        }
    }

    @Override
    protected void onShown() {
        if (listener != null) {
            listener.onSplashAdShow(placementId());
        }
    }

    @Override
    protected void onShowError(WindAdError error) {
        if (listener != null) {
            listener.onSplashAdShowError(error, placementId());
        }
    }

    @Override
    protected void onClicked() {
        if (listener != null) {
            listener.onSplashAdClick(placementId());
        }
    }

    @Override
    protected void onClosed() {
        if (listener != null) {
            listener.onSplashAdClose(placementId());
        }
    }
}
