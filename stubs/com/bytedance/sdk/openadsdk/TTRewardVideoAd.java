// Stand-in for com.bytedance.sdk.openadsdk.TTRewardVideoAd (Pangle/CSJ ad SDK, not served): a plain rewarded video.
// Shown, it reports the show, the video's end and the reward, then closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public class TTRewardVideoAd extends StandinAd {
    // the keys of the reward's extra info bundle
    public static final String REWARD_EXTRA_KEY_REWARD_NAME = "reward_extra_key_reward_name";
    public static final String REWARD_EXTRA_KEY_REWARD_AMOUNT = "reward_extra_key_reward_amount";
    public static final String REWARD_EXTRA_KEY_ERROR_CODE = "reward_extra_key_error_code";
    public static final String REWARD_EXTRA_KEY_ERROR_MSG = "reward_extra_key_error_msg";
    private RewardAdInteractionListener listener;

    /** A loaded rewarded video may be shown for an hour. */
    private final long expirationTimestamp = System.currentTimeMillis() + 60 * 60 * 1000L;

    public TTRewardVideoAd(AdSlot slot) {
        super(slot);
    }

    public long getExpirationTimestamp() {
        return expirationTimestamp;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        beginShow(true);
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scene) {
        beginShow(true);
    }

    @Override
    protected void onShown() {
        if (listener != null) {
            listener.onAdShow();
            listener.onVideoComplete();
            // The extra info is an empty Bundle with none of the REWARD_EXTRA_KEY_ entries that
            // the SDK fills in, so reading the reward name or amount from it gives null or 0.
            listener.onRewardArrived(true, 0, new Bundle());
        }
    }

    @Override
    protected void onClicked() {
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
    }

    @Override
    protected void onClosed() {
        if (listener != null) {
            listener.onAdClose();
        }
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();

        /** The older form of the reward's verification. */
        @Deprecated
        default void onRewardVerify(boolean isRewardValid, int rewardAmount, String rewardName, int code, String msg) {
        }
    }
}
