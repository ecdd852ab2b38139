// Stand-in for com.sigmob.windad.Splash.WindSplashADListener (Sigmob ad SDK, not served).
package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdError;

public interface WindSplashADListener {
    void onSplashAdLoadFail(WindAdError error, String placementId);

    void onSplashAdLoadSuccess(String placementId);

    void onSplashAdShowError(WindAdError error, String placementId);

    void onSplashAdClick(String placementId);

    void onSplashAdShow(String placementId);

    void onSplashAdSkip(String placementId);

    void onSplashAdClose(String placementId);
}
