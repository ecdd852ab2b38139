// Stand-in for com.bytedance.sdk.openadsdk.TTFeedAd (Pangle/CSJ ad SDK, not served): a native ad of a feed.
package com.bytedance.sdk.openadsdk;

public class TTFeedAd extends TTNativeAd {
    public TTFeedAd(AdSlot slot) {
        super(slot);
    }
}
