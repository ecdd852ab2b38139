// Stand-in for com.qq.e.ads.splash.SplashAD (GDT/Tencent ad SDK, not served): a plain splash. fetchAdOnly() loads it
// (it may be shown for half an hour); shown in a container it reports present and exposure, then is dismissed.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

public class SplashAD extends LiteAbstractAD {
    private final SplashADListener listener;
    private boolean loaded;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        super(posId, token);
        this.listener = listener;
    }

    public void fetchAdOnly() {
        MAIN.post(() -> {
            AdError error = loadError();
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            loaded = true;
            listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
        });
    }

    /**
     * The container goes unused in this stub, while the SDK draws the splash inside it.
     */
    public void showAd(ViewGroup container) {
        if (!loaded) {
            listener.onNoAD(new AdError(4014, "not loaded"));
            return;
        }
        beginShow(true);
    }

    @Override
    protected void onShown() {
        listener.onADPresent();
        listener.onADExposure();
        listener.onADTick(0);
    }

    @Override
    protected void onClicked() {
        listener.onADClicked();
    }

    @Override
    protected void onClosed() {
        listener.onADDismissed();
    }
}
