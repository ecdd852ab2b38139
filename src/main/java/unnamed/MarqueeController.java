/*
 * Two null-tolerant view helpers. removeFromParent detaches a view so it can be added elsewhere,
 * since Android refuses to add a view that still has a parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * 广告跑马灯边框：显示，以及把广告视图从旧的父布局摘下
 */
public final class MarqueeController {
    private MarqueeController() {
    }

    public static void show(View marqueeView) {
        if (marqueeView != null) {
            marqueeView.setVisibility(View.VISIBLE);
        }
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
