// Stand-in for com.sigmob.windad.rewardVideo.WindRewardVideoAd (Sigmob ad SDK, not served): a plain video that,
// shown, starts, plays to its end, earns the reward and closes.
package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.StandinAd;
import com.sigmob.windad.WindAdError;

import java.util.Map;

public class WindRewardVideoAd extends StandinAd {
    private WindRewardVideoAdListener listener;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        super(request);
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void show(Map<String, String> options) {
        showAd();
    }

    @Override
    protected void onLoaded() {
        if (listener != null) {
            listener.onRewardAdPreLoadSuccess(placementId());
            listener.onRewardAdLoadSuccess(placementId());
        }
    }

    @Override
    protected void onLoadError(WindAdError error) {
        if (listener != null) {
            listener.onRewardAdLoadError(error, placementId());
        }
    }

    @Override
    protected void onShown() {
        if (listener != null) {
            listener.onRewardAdPlayStart(placementId());
            listener.onRewardAdPlayEnd(placementId());
            listener.onRewardAdRewarded(new WindRewardInfo(true), placementId());
        }
    }

    @Override
    protected void onShowError(WindAdError error) {
        if (listener != null) {
            listener.onRewardAdPlayError(error, placementId());
        }
    }

    @Override
    protected void onClicked() {
        if (listener != null) {
            listener.onRewardAdClicked(placementId());
        }
    }

    @Override
    protected void onClosed() {
        if (listener != null) {
            listener.onRewardAdClosed(placementId());
        }
    }
}
