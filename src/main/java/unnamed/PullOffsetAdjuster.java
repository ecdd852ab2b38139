/*
 * Computes a pull layout action view's offset as the action's initial offset plus the given value,
 * e.g. 40 + 12 gives 52.
 */
package unnamed;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

public class PullOffsetAdjuster implements QMUIPullLayout.ActionViewOffsetCalculator {
    @Override
    public int calculateOffset(QMUIPullLayout.PullAction action, int i) {
        return action.getActionInitOffset() + i;
    }
}
