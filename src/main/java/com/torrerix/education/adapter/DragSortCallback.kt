/*
 * Drives drag reordering for WrongNotesSubjectAdapter through ItemTouchHelper. While allowDrag is
 * true, long-press drags move any row except the one at position 0 in all four directions, and
 * each move goes to adapter.moveItem. When the helper returns to idle, the list without its first
 * row goes to onOrderChanged with new position values, and swiping is never enabled.
 */
package com.torrerix.education.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.education.data.SubjectWithNoteCount

  internal class DragSortCallback(
    private val adapter: WrongNotesSubjectAdapter,
    var allowDrag: Boolean = false,
    private val onOrderChanged: (List<SubjectWithNoteCount>) -> Unit
) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, vh: RecyclerView.ViewHolder): Int {
        if (!allowDrag) return makeMovementFlags(0, 0) // 锁定状态
        if (vh.absoluteAdapterPosition == 0) {
            return makeMovementFlags(0, 0) // 第一项不参与排序
        }
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
    }

    override fun isLongPressDragEnabled(): Boolean = allowDrag

    override fun onMove(rv: RecyclerView, src: RecyclerView.ViewHolder, tgt: RecyclerView.ViewHolder): Boolean {
        // Checking the target as well as the source keeps position 0 fixed even when another row
        // is dragged over it.
        if (tgt.absoluteAdapterPosition == 0) {
            return false  // 不允许移动到第一个位置
        }
        adapter.moveItem(src.absoluteAdapterPosition, tgt.absoluteAdapterPosition)
        return true
    }
    override fun onSwiped(vh: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // allowDrag is not checked here, so the order is reported on any return to idle.
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            val current = adapter.getCurrentList().drop(1)  // 去掉第一项
            // Positions count down from the top. With remaining rows A, B and C, A gets 2, B gets
            // 1 and C gets 0.
            onOrderChanged(current.mapIndexed { i, it -> it.copy(subject = it.subject.copy(position = current.size - 1 - i)) })
        }
    }
}
