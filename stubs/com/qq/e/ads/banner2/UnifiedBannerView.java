// Stand-in for com.qq.e.ads.banner2.UnifiedBannerView (GDT/Tencent ad SDK, not served): a plain banner, itself a view.
// Loaded, it reports its exposure when it is on a window; close() takes it off.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;
    private final LiteAbstractAD ad;
    private boolean loaded;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener,
                             Map<String, String> extra, String token) {
        super(activity);
        this.listener = listener;
        ad = new LiteAbstractAD(posId, token) {
            @Override
            protected void onShown() {
                listener.onADExposure();
            }

            @Override
            protected void onClicked() {
                listener.onADClicked();
            }

            @Override
            protected void onClosed() {
                listener.onADClosed();
            }
        };
        addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (loaded) {
                    ad.beginShow(false);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdError error = ad.loadError();
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            loaded = true;
            listener.onADReceive();
            if (isAttachedToWindow()) {
                ad.beginShow(false);
            }
        });
    }

    /**
     * This stub ignores the interval, so the banner never refreshes; the GDT SDK reloads the
     * banner on that interval.
     */
    public void setRefresh(int seconds) {
    }

    public int getECPM() {
        return ad.getECPM();
    }

    public String getECPMLevel() {
        return ad.getECPMLevel();
    }

    public Map<String, Object> getExtraInfo() {
        return ad.getExtraInfo();
    }

    public void sendWinNotification(int price) {
        ad.sendWinNotification(price);
    }

    public void sendWinNotification(Map<String, Object> map) {
        ad.sendWinNotification(map);
    }

    public void sendLossNotification(int price, int reason, String adnId) {
        ad.sendLossNotification(price, reason, adnId);
    }

    public void sendLossNotification(Map<String, Object> map) {
        ad.sendLossNotification(map);
    }

    public Map<String, Object> getWinNotification() {
        return ad.getWinNotification();
    }

    public void click() {
        ad.click();
    }

    public void close() {
        ad.close();
    }

    public void destroy() {
        loaded = false;
    }
}
