// Stand-in for com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener (Sigmob ad SDK, not served).
package com.sigmob.windad.newInterstitial;

import com.sigmob.windad.WindAdError;

public interface WindNewInterstitialAdListener {
    void onInterstitialAdShowError(WindAdError error, String placementId);

    void onInterstitialAdShow(String placementId);

    void onInterstitialAdPreLoadSuccess(String placementId);

    void onInterstitialAdPreLoadFail(String placementId);

    void onInterstitialAdLoadSuccess(String placementId);

    void onInterstitialAdLoadError(WindAdError error, String placementId);

    void onInterstitialAdClosed(String placementId);

    void onInterstitialAdClicked(String placementId);
}
