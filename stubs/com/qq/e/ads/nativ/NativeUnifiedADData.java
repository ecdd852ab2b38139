// Stand-in for com.qq.e.ads.nativ.NativeUnifiedADData (GDT/Tencent ad SDK, not served): a plain self-rendered ad.
// Bound to its container, it reports its exposure when the container is on a window and a click of a bound view.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

public class NativeUnifiedADData extends LiteAbstractAD {
    private NativeADEventListener eventListener;

    public NativeUnifiedADData(String posId, String token) {
        super(posId, token);
    }

    /**
     * Gives the position id in this stub, and getDesc does the same, while the SDK gives the
     * loaded ad's title and description.
     */
    public String getTitle() {
        return posId;
    }

    public String getDesc() {
        return posId;
    }

    /**
     * Null in this stub, as are the image URL, image list and button text, while the SDK fills
     * them from the loaded ad.
     */
    public String getIconUrl() {
        return null;
    }

    public String getImgUrl() {
        return null;
    }

    public List<String> getImgList() {
        return null;
    }

    public boolean isAppAd() {
        return false;
    }

    public String getButtonText() {
        return null;
    }

    public int getAdPatternType() {
        return 1;
    }

    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return null;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params,
                             List<View> clickViews) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> click());
            }
        }
        if (container.isAttachedToWindow()) {
            beginShow(false);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    beginShow(false);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    public void resume() {
    }

    public void destroy() {
    }

    @Override
    protected void onShown() {
        if (eventListener != null) {
            eventListener.onADExposed();
        }
    }

    @Override
    protected void onClicked() {
        if (eventListener != null) {
            eventListener.onADClicked();
        }
    }

    public interface NativeADEventListener {
        void onADExposed();

        void onADClicked();

        void onADError(com.qq.e.comm.util.AdError error);

        void onADStatusChanged();
    }
}
