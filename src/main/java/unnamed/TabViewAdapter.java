/*
 * Creates, binds and recycles QMUITabView items for a QMUIBasicTabSegment and registers itself as
 * each view's callback. Two callbacks find the view's position in getViews() and forward it to the
 * segment, while the third does nothing.
 */
package unnamed;

import android.view.ViewGroup;

import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabView;

public class TabViewAdapter extends TabItemAdapter<QMUITab, QMUITabView> implements QMUITabView.Callback {
    private QMUIBasicTabSegment tabSegment;


    public TabViewAdapter(QMUIBasicTabSegment segment, ViewGroup viewGroup){
        super(viewGroup);
        this.tabSegment = segment;
    }

    @Override
    public void O8〇oO8〇88hqhbf(QMUITabView tabView) {
        int index = getViews().indexOf(tabView);
        tabSegment.O800〇008Ohqhbf(tabView,index);
    }

    @Override
    public void 〇Ooohqhbf(QMUITabView tabView) {
    }

    @Override
    public void 〇O8hqhbf(QMUITabView tabView) {
        int index = getViews().indexOf(tabView);
        tabSegment.〇ohqhbf(index);
    }

    /**
     * Binding clears leftover selection on a reused view so the segment sets selection afresh; the
     * method is final, so subclasses customise through onBindTab instead.
     */
    @Override
    public final void bindItem(QMUITab tab, QMUITabView itemView, int index) {
        onBindTab(tab, itemView, index);
        itemView.setCallback(this);
        if (itemView.getSelectFraction() != 0 || itemView.isSelected()) {
            itemView.setSelected(false);
            itemView.setSelectFraction(0);
        }
    }

    @Override
    public QMUITabView createItemView(ViewGroup parent) {
        return new QMUITabView(parent.getContext());
    }

    public void onBindTab(QMUITab tab, QMUITabView itemView, int index) {
        itemView.bind(tab);
    }

    /**
     * Clears selection and detaches the callback so a recycled view stops reporting to this
     * adapter.
     */
    @Override
    public void recycleItemView(QMUITabView tabView) {
        tabView.setSelected(false);
        tabView.setSelectFraction(0f);
        tabView.setCallback(null);
    }
}
