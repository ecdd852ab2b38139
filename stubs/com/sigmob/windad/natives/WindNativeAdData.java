// Stand-in for com.sigmob.windad.natives.WindNativeAdData (Sigmob ad SDK, not served): one loaded native ad; its
// video can be paused and resumed until it is destroyed.
package com.sigmob.windad.natives;

public class WindNativeAdData {
    private boolean videoPaused;
    private boolean destroyed;

    public void pauseVideo() {
        if (!destroyed) {
            videoPaused = true;
        }
    }

    public void resumeVideo() {
        if (!destroyed) {
            videoPaused = false;
        }
    }

    public boolean isVideoPaused() {
        return videoPaused;
    }

    public void destroy() {
        destroyed = true;
    }
}
