/*
 * Hit-test helpers that decide whether a vertical gesture at a point belongs to the view tree or
 * to its container. They walk down to the visible child under the point, translating the point
 * into that child's coordinates at each level. A child tagged "fixed" ends the walk with false.
 * For API levels below 14 they fall back to child positions or scrollY.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class ScrollUtils {

    public static boolean canScrollDownAt(@NonNull View root, PointF point, boolean btmFirst){
        // Returns false as soon as a visible view on the path can still scroll down.
        if(canScrollDown(root) && root.getVisibility() == View.VISIBLE)
            return false;

        // At a leaf, a non-group or without a point, the answer is btmFirst or whether this view
        // can scroll up.
        if(!(root instanceof ViewGroup) || point == null || ScrollTargets.isLeaf(root))
            return btmFirst || canScrollUp(root);

        ViewGroup wnd = (ViewGroup)root;
        int count = wnd.getChildCount();
        PointF off = new PointF();
        // Children are searched from index 0, the reverse of hitTestScrollUp; only the first match
        // is followed.
        for (int i = 0; i < count; i++) {
            View child = wnd.getChildAt(i);
            if(!isPointInChild(wnd, child, point.x, point.y, off))
                continue;

            if("fixed".equals(child.getTag()))
                return false;

            // The point is shifted into child coordinates for the recursion and shifted back so
            // the caller's PointF is unchanged.
            point.offset(off.x, off.y);
            boolean yes = canScrollDownAt(child, point, btmFirst);
            point.offset(-off.x, -off.y);
            return yes;
        }
        return btmFirst || canScrollUp(root);
    }

    public static boolean canScrollDown(@NonNull View root) {
        if (Build.VERSION.SDK_INT < 14) {
            if (root instanceof AbsListView) {
                ViewGroup wnd = (ViewGroup)root;
                AbsListView list = (AbsListView) root;
                int count = wnd.getChildCount();
                return count > 0 && (list.getLastVisiblePosition() < count - 1
                        || wnd.getChildAt(count - 1).getBottom() > root.getPaddingBottom());
            } else {
                return root.getScrollY() < 0;
            }
        }
        return root.canScrollVertically(1);
    }

    public static boolean hitTestScrollUp(@NonNull View root, PointF point){
        if(canScrollUp(root) && root.getVisibility() == View.VISIBLE)
            return false;

        if(!(root instanceof ViewGroup) || point == null)
            return true;

        ViewGroup wnd = (ViewGroup)root;
        PointF off = new PointF();
        // Searches from the last child, which is drawn on top, towards the first.
        for(int v = wnd.getChildCount(); v > 0; ) {
            View child = wnd.getChildAt(--v);
            if(!isPointInChild(wnd, child,point.x, point.y, off))
                continue;

            if("fixed".equals(child.getTag()))
                return false;

            point.offset(off.x, off.y);
            boolean yes = hitTestScrollUp(child, point);
            point.offset(-off.x, -off.y);
            return yes;
        }
        return true;
    }

    public static boolean canScrollUp(@NonNull View root) {
        if (Build.VERSION.SDK_INT < 14) {
            if (root instanceof AbsListView) {
                ViewGroup wnd = (ViewGroup)root;
                AbsListView list = (AbsListView) root;
                return wnd.getChildCount() > 0 && (list.getFirstVisiblePosition() > 0
                        || wnd.getChildAt(0).getTop() < root.getPaddingTop());
            } else {
                return root.getScrollY() > 0;
            }
        }
        return root.canScrollVertically(-1);
    }

    /**
     * Returns true when a visible child contains the parent-space point, writing the
     * parent-to-child shift into offset. Example: x=50, scrollX=0, child left=30 and width=40
     * gives local x=20, which is inside, and offset.x=-30.
     */
    public static boolean isPointInChild(@NonNull View wnd, @NonNull View child, float x, float y, PointF offset) {
        // 0 is View.VISIBLE; hidden or gone children never match.
        if(0 != child.getVisibility())
            return false;

        final float[] point = new float[] { x, y };
        point[0] += (float)(wnd.getScrollX() - child.getLeft());
        point[1] += (float)(wnd.getScrollY() - child.getTop());
        boolean test = point[0] >= 0 && point[1] >= 0 && point[0] < (float)child.getWidth() && point[1] < (float)child.getHeight();
        if(test && offset != null)
            offset.set(point[0] - x, point[1] - y);
        return test;
    }
}
