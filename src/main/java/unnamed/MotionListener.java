/*
 * Declares the scroll and click callbacks plus hooks for item and row layout, selection and
 * change, and for ranges of a row being inserted, removed or moved.
 */
package unnamed;

public interface MotionListener extends ScrollListener, ClickListener {

    void onItemLayout(LoadCompleteListener item, boolean changed, float ratio, int leftPx, int topPx, int maxHeight);

    void onItemSelected(LoadCompleteListener item, boolean selected);

    void onItemChanged(LoadCompleteListener item, int index, int eventType);

    void onRowLayout(RowView row, boolean changed, float ratio, int leftPx, int topPx, int maxHeight);

    void onRowSelected(RowView row, boolean selected);

    void onRangeInserted(RowView row, int startIndex, int count);

    void onRangeRemoved(RowView row, int startIndex, int count);

    void onRangeMoved(LoadCompleteListener item, int fromIndex, int toIndex);
}
