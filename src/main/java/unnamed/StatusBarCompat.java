/*
 * Sets the status bar's icon tone and its background for one activity. setDarkFont toggles the
 * light-status-bar flag on the decor view on API 23 and later, and does nothing on older systems.
 * setStatusBarColor adds a view at the top of the decor, as tall as the status bar, the first time
 * it is called. Later calls find that view again by its tag and only recolour it, so repeated
 * calls never stack views.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Status bar colour and font for systems whose window cannot colour the status bar itself: a view of the status
 * bar's height is laid over the top of the window's decor and coloured.
 */
public class StatusBarCompat {
    private final Activity activity;

    public StatusBarCompat(Activity activity) {
        this.activity = activity;
    }

    public void setDarkFont(boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only the light-status-bar bit changes. Every other system UI flag already on the
            // decor is kept as it was.
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void setStatusBarColor(int color) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The class object serves as the tag, so this lookup finds the view added by an earlier
        // call, even one made through another StatusBarCompat on the same activity.
        View bar = decor.findViewWithTag(StatusBarCompat.class);
        if (bar == null) {
            bar = new View(activity);
            bar.setTag(StatusBarCompat.class);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    StatusBarHelper.getStatusBarHeightSafe(activity.getResources()), Gravity.TOP);
            decor.addView(bar, params);
        }
        bar.setBackgroundColor(color);
    }
}
