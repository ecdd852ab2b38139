// Stand-in for com.qq.e.ads.interstitial2.UnifiedInterstitialAD (GDT/Tencent ad SDK, not served): a plain
// interstitial (full screen or not). Loaded it reports receive, render and cache; shown, opened and exposure (and the
// video's start and end to a media listener), then it closes.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean loaded;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> extra, String token) {
        super(posId, token);
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        mediaListener = listener;
    }

    /**
     * This stub drops the options; the GDT SDK applies them to the interstitial's video.
     */
    public void setVideoOption(VideoOption option) {
    }

    public void loadAD() {
        MAIN.post(() -> {
            AdError error = loadError();
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            loaded = true;
            listener.onADReceive();
            listener.onRenderSuccess();
            listener.onVideoCached();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public boolean isValid() {
        return loaded && !hasShown();
    }

    public void show() {
        show(null);
    }

    public void show(Activity activity) {
        if (loaded) {
            beginShow(true);
        }
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public void destroy() {
        loaded = false;
    }

    @Override
    protected void onShown() {
        listener.onADOpened();
        listener.onADExposure();
        if (mediaListener != null) {
            mediaListener.onVideoStart();
            mediaListener.onVideoComplete();
        }
    }

    @Override
    protected void onClicked() {
        listener.onADClicked();
    }

    @Override
    protected void onClosed() {
        listener.onADClosed();
    }
}
