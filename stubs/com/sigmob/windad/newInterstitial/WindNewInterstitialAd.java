// Stand-in for com.sigmob.windad.newInterstitial.WindNewInterstitialAd (Sigmob ad SDK, not served): a plain
// interstitial that, shown, reports the show and then closes.
package com.sigmob.windad.newInterstitial;

import com.sigmob.windad.StandinAd;
import com.sigmob.windad.WindAdError;

import java.util.Map;

public class WindNewInterstitialAd extends StandinAd {
    private WindNewInterstitialAdListener listener;

    public WindNewInterstitialAd(WindNewInterstitialAdRequest request) {
        super(request);
    }

    public void setWindNewInterstitialAdListener(WindNewInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void show(Map<String, String> options) {
        showAd();
    }

    @Override
    protected void onLoaded() {
        if (listener != null) {
            listener.onInterstitialAdPreLoadSuccess(placementId());
            listener.onInterstitialAdLoadSuccess(placementId());
        }
    }

    @Override
    protected void onLoadError(WindAdError error) {
        if (listener != null) {
            listener.onInterstitialAdLoadError(error, placementId());
        }
    }

    @Override
    protected void onShown() {
        if (listener != null) {
            listener.onInterstitialAdShow(placementId());
        }
    }

    @Override
    protected void onShowError(WindAdError error) {
        if (listener != null) {
            listener.onInterstitialAdShowError(error, placementId());
        }
    }

    @Override
    protected void onClicked() {
        if (listener != null) {
            listener.onInterstitialAdClicked(placementId());
        }
    }

    @Override
    protected void onClosed() {
        if (listener != null) {
            listener.onInterstitialAdClosed(placementId());
        }
    }
}
