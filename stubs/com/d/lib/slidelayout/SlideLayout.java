// Stand-in for com.d.lib.slidelayout.SlideLayout (not served): a row whose menu slides open; here the open state
// is kept and set, without the drag gesture.
package com.d.lib.slidelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SlideLayout extends FrameLayout {

    private boolean open;

    public SlideLayout(Context context) {
        this(context, null);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOpen() {
        return open;
    }

    /** Opens or closes the menu, with or without the slide animation. */
    public void setOpen(boolean open, boolean withAnim) {
        // Only the flag is set: withAnim is ignored and no child moves, whereas the library slides
        // the row's content aside to reveal the menu.
        this.open = open;
    }
}
