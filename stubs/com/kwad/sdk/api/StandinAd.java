// Part of the Kuaishou ad SDK stand-in (not served): the state every plain ad shares. It is shown once; while on
// screen a tap (click()) is reported as a user's would be; a full-screen ad closes on the main thread after its show.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public abstract class StandinAd {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final KsScene scene;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private boolean shown;
    private boolean showing;

    protected StandinAd(KsScene scene) {
        this.scene = scene;
        mediaExtraInfo.put("llsid", scene.getPosId() + ":" + System.nanoTime());
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    /** The price of the ad in cents: the bid price the request carried, else nothing. */
    public int getECPM() {
        return (int) scene.getBidEcpm();
    }

    public boolean isAdEnable() {
        return !shown;
    }

    /**
     * This stub returns a fixed value; the Kuaishou SDK gives each ad its own interaction type.
     */
    public int getInteractionType() {
        return 2;
    }

    public boolean isShowing() {
        return showing;
    }

    protected boolean beginShow(boolean close) {
        if (shown) {
            return false;
        }
        shown = true;
        showing = true;
        onShown();
        if (close) {
            MAIN.post(() -> {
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
