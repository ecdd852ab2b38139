/*
 * A single type test used while walking a view tree: list, scroll and web views, and any view that
 * implements ScrollingView or NestedScrollingChild, count as leaves. Subclasses count too, even
 * when they cannot scroll at that moment.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;

/** Views that scroll their own content, so {@link ScrollUtils} does not look into their children. */
public final class ScrollTargets {
    private ScrollTargets() {
    }

    public static boolean isLeaf(View view) {
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof WebView
                || view instanceof ScrollingView || view instanceof NestedScrollingChild;
    }
}
