/*
 * Wraps the verification bundle so callers read its four values through getters, not through the
 * TTRewardVideoAd key constants.
 */
package unnamed;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * What Pangle's reward verification hands over with the reward (its extra info bundle): the reward's name and amount,
 * or the error code and message of a failed verification.
 */
public class RewardBundle {
    private final Bundle extraInfo;

    public RewardBundle(Bundle extraInfo) {
        // A null bundle becomes an empty one, so the getters never hit null; missing keys then
        // give null for name and message and 0 for amount and code.
        this.extraInfo = extraInfo != null ? extraInfo : new Bundle();
    }

    public String getRewardName() {
        return extraInfo.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_NAME);
    }

    public int getRewardAmount() {
        return extraInfo.getInt(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_AMOUNT);
    }

    public int getErrorCode() {
        return extraInfo.getInt(TTRewardVideoAd.REWARD_EXTRA_KEY_ERROR_CODE);
    }

    public String getErrorMessage() {
        return extraInfo.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_ERROR_MSG);
    }

    /**
     * Returns the held bundle itself, so changes made through it show in the getters.
     */
    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
