// Stand-in for com.bytedance.sdk.openadsdk.TTAdManager (Pangle/CSJ ad SDK, not served): makes the ad loader and the
// token a server-side bid request carries (none until the SDK has started).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        if (StandinAds.loadError(slot) != 0) {
            return null;
        }
        return TTAdSdk.getConfig().getAppId() + ":" + slot.getCodeId() + ":" + adType + (express ? ":express" : "");
    }

    public String getPluginVersion() {
        // Always "0" here; the real SDK reports its plugin's version.
        return "0";
    }
}
