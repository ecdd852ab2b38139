// Stand-in for com.kwad.sdk.api.KsRewardVideoAd (Kuaishou ad SDK, not served): a plain rewarded video. Shown, it
// reports the video's start and end and the reward, then the page closes.
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.Map;

public class KsRewardVideoAd extends StandinAd {
    private RewardAdInteractionListener listener;

    public KsRewardVideoAd(KsScene scene) {
        super(scene);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        // This stub ignores the activity and config and reports everything at once; the Kuaishou
        // SDK plays the video on its own page first.
        beginShow(true);
    }

    @Override
    protected void onShown() {
        if (listener != null) {
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
            listener.onRewardVerify();
        }
    }

    @Override
    protected void onClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    protected void onClosed() {
        if (listener != null) {
            listener.onPageDismiss();
        }
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        default void onRewardVerify(Map<String, Object> extraInfo) {
        }

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }
}
