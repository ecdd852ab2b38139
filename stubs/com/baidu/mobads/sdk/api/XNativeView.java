// Stand-in for com.baidu.mobads.sdk.api.XNativeView (Baidu ad SDK, not served): the view that plays a native ad's
// video; a plain ad has no video, so it stays empty.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class XNativeView extends FrameLayout {
    private NativeResponse nativeItem;
    private boolean showProgress;

    public XNativeView(Context context) {
        super(context);
    }

    public void setNativeItem(NativeResponse item) {
        nativeItem = item;
    }

    public NativeResponse getNativeItem() {
        return nativeItem;
    }

    public void setShowProgress(boolean show) {
        showProgress = show;
    }

    public void setProgressBarColor(int color) {
    }

    public void setProgressBackgroundColor(int color) {
    }

    public void setProgressHeightInDp(int height) {
    }

    /**
     * Does nothing, unlike the real view, which plays the ad's video.
     */
    public void render() {
    }
}
