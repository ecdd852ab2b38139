// Stand-in for com.yao.guang.pack.view.media.MediaViewLayout (the ad SDK's holder of a network's media view, not
// served): a frame whose first child is the media view.
package com.yao.guang.pack.view.media;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class MediaViewLayout extends FrameLayout {

    public MediaViewLayout(Context context) {
        super(context);
    }

    public View getMediaViewLayout() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }
}
