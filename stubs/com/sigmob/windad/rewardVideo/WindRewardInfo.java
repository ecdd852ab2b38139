// Stand-in for com.sigmob.windad.rewardVideo.WindRewardInfo (Sigmob ad SDK, not served): whether the reward was earned.
package com.sigmob.windad.rewardVideo;

public class WindRewardInfo {
    private final boolean reward;

    public WindRewardInfo(boolean reward) {
        this.reward = reward;
    }

    public boolean isReward() {
        return reward;
    }
}
