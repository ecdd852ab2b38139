// Stand-in for com.bytedance.sdk.openadsdk.TTDrawFeedAd (Pangle/CSJ ad SDK, not served): a full-screen feed ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTDrawFeedAd extends TTFeedAd {
    public TTDrawFeedAd(AdSlot slot) {
        super(slot);
    }

    /**
     * Both setters do nothing here; the real draw ad applies them to its app downloads and its
     * video.
     */
    public void setActivityForDownloadApp(Activity activity) {
    }

    public void setCanInterruptVideoPlay(boolean can) {
    }
}
