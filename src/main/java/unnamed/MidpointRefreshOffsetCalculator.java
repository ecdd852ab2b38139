/*
 * Computes where the QMUI pull-refresh header settles while refreshing.
 */
package unnamed;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public class MidpointRefreshOffsetCalculator implements QMUIPullRefreshLayout.RefreshOffsetCalculator {
    @Override
    public int calculateRefreshOffset(int offset, int offsetDum, int headerHeight, int targetHeight, int marginStart, int marginEnd) {
        // Keeps the smaller result; e.g. target 200, header 60, marginEnd 40: min(140,
        // 200-(20+30)=150) gives 140.
        return Math.min(targetHeight - headerHeight, targetHeight - (marginEnd / 2 + headerHeight / 2));
    }
}
