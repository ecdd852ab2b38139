/*
 * Declares what a refresh layout exposes: its state and content, installing header and footer
 * views, setting the refresh state, drag rate and header offset, enabling refresh, finishing a
 * refresh, resetting no-more-data and animating the spinner. Every setter, as well as
 * finishRefresh and resetNoMoreData, returns a RefreshLayoutController.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshLayoutController {
    @NonNull
    AppContext getState();

    RefreshLayoutController setRefreshFooterView(@NonNull BaseLoadListener footer);

    RefreshLayoutController finishRefresh(int delay, boolean success);

    RefreshLayoutController setEnableRefresh(boolean enable);

    RefreshLayoutController resetNoMoreData();

    @NonNull
    RefreshContent getRefreshContent();

    RefreshLayoutController setRefreshHeaderOffset(@NonNull BaseLoadListener header, int offset);

    ValueAnimator animateSpinner(int spinner);

    RefreshLayoutController setState(@NonNull RefreshState state);

    RefreshLayoutController setDragRate(int rate);

    RefreshLayoutController setRefreshHeader(@NonNull BaseLoadListener header, boolean isCustom);

    RefreshLayoutController setRefreshFooter(@NonNull BaseLoadListener footer, boolean isCustom);
}
