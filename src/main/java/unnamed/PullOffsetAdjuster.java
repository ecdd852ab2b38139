package unnamed;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

public class PullOffsetAdjuster implements QMUIPullLayout.u3007o0u3007o0hqhbf {
    @Override // com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout.u3007o0u3007o0hqhbf
    public int O8〇oO8〇88hqhbf(QMUIPullLayout.u3007Ohqhbf action, int i) {
        return action.OO〇8hqhbf() + i;
    }
}
