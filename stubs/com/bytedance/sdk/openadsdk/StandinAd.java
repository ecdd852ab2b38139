// Part of the Pangle/CSJ ad SDK stand-in (not served): the state every plain ad shares. It is shown once; while on
// screen a tap (click()) is reported as a user's would be; it closes on the main thread after it was shown.
package com.bytedance.sdk.openadsdk;

import java.util.HashMap;
import java.util.Map;

public abstract class StandinAd {
    protected final AdSlot slot;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private boolean shown;
    private boolean showing;
    private boolean destroyed;
    protected TTAppDownloadListener downloadListener;

    protected StandinAd(AdSlot slot) {
        this.slot = slot;
        mediaExtraInfo.put("request_id", slot.getCodeId() + ":" + System.nanoTime());
        // Price is fixed at 0 here; a real ad's media-extra map carries its own values.
        mediaExtraInfo.put("price", 0);
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    /**
     * Always 3 in this stub, for every ad; real ads report the interaction type their creative
     * carries.
     */
    public int getInteractionType() {
        return 3;
    }

    public void destroy() {
        destroyed = true;
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }

    /** Starts showing the ad: false when it was shown before or destroyed. Its close is posted when close is true. */
    protected boolean beginShow(boolean close) {
        if (shown || destroyed) {
            return false;
        }
        shown = true;
        showing = true;
        onShown();
        if (close) {
            StandinAds.post(() -> {
                if (showing) {
                    showing = false;
                    onClosed();
                }
            });
        }
        return true;
    }

    /** A tap on the ad while it is on screen. */
    public void click() {
        if (showing) {
            onClicked();
        }
    }

    protected abstract void onShown();

    protected abstract void onClicked();

    protected void onClosed() {
    }
}
