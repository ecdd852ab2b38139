/*
 * Stand-in for com.d.lib.slidelayout.SlideLayout (a row that slides open to show its action buttons), which is not
 * served: the layouts that hold it only need a container that shows its rows.
 */
package com.d.lib.slidelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SlideLayout extends FrameLayout {
    public SlideLayout(Context context) {
        super(context);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
