// Stand-in for com.qq.e.ads.nativ.NativeExpressADView (GDT/Tencent ad SDK, not served): a plain express ad, itself a
// view. render() reports render success; it reports its exposure when it is on a window after rendering.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;

import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    private final LiteAbstractAD ad;
    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean rendered;

    NativeExpressADView(Context context, String posId, String token, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        NativeExpressADView self = this;
        ad = new LiteAbstractAD(posId, token) {
            @Override
            protected void onShown() {
                listener.onADExposure(self);
            }

            @Override
            protected void onClicked() {
                listener.onADClicked(self);
            }

            @Override
            protected void onClosed() {
                listener.onADClosed(self);
            }
        };
        addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (rendered) {
                    ad.beginShow(false);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    LiteAbstractAD ad() {
        return ad;
    }

    /**
     * Rendering always succeeds in this stub; the GDT SDK can report onRenderFail instead.
     */
    public void render() {
        post(() -> {
            rendered = true;
            listener.onRenderSuccess(this);
            if (isAttachedToWindow()) {
                ad.beginShow(false);
            }
        });
    }

    /** The data of the ad the view shows. */
    public com.qq.e.comm.pi.AdData getBoundData() {
        return ad;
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
        rendered = false;
    }
}
