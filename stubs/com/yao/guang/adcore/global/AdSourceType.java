// Stand-in for com.yao.guang.adcore.global.AdSourceType (the ad SDK's ad type enum, not served).
package com.yao.guang.adcore.global;

public enum AdSourceType {
    ERROR,
    REWARD_VIDEO,
    FULL_VIDEO,
    INTERACTION,
    SPLASH,
    FEED
}
