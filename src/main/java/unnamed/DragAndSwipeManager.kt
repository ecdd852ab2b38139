/*
 * Adds drag-to-reorder and swipe-to-dismiss to a BaseQuickAdapter list by pairing an
 * ItemTouchHelper with a DragAndSwipeCallback that calls back into this class. bindDragView tags
 * each item's drag handle with its holder and installs a long-click or touch listener, which
 * starts the drag through the shared helper. Moves and swipes change adapter.data directly, notify
 * the adapter, then pass header-adjusted indices to the optional drag and swipe listeners.
 * attachToRecyclerView2 must be called before any gesture arrives, and isDragEnabled and
 * dragViewId must be set before items bind.
 */
package unnamed

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.chad.library.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Collections

open class DragAndSwipeManager(baseQuickAdapter: BaseQuickAdapter<*, *>) : OnItemDragAndSwipeListener {
    private val adapter: BaseQuickAdapter<*, *>
    var onItemDragListener: ViewHolderListener? = null
    /**
     * Id of the drag-handle child inside each item; 0 means none, and bindDragView then skips the
     * item.
     */
    var dragViewId = 0
    private var onItemSwipeListener: OnItemSwipeListener? = null
    var longClickListener: View.OnLongClickListener? = null
    lateinit var itemTouchHelper: ItemTouchHelper
    var isDragEnabled = false
    var isSwipeEnabled = false
    lateinit var itemTouchHelperCallback: DragAndSwipeCallback
    var touchListener: View.OnTouchListener? = null
    private var longPressDragEnabled = false

    init {
        adapter = baseQuickAdapter
        // Creates the callback and helper first, so the lateinit fields are set before any other
        // member reads them.
        initDragAndSwipe()
        // Assigns the field directly rather than through setLongPressDragEnabled, so neither
        // gesture listener is built here; only that setter creates them.
        longPressDragEnabled = true
    }

    private fun initDragAndSwipe() {
        itemTouchHelperCallback = DragAndSwipeCallback(this)
        itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
    }

    private fun isPositionValid(position: Int): Boolean {
        // Checks a data index, not an adapter position: a holder with no position (-1) or a header
        // row gives a negative value and is rejected, as is any index at or past data.size.
        return position >= 0 && position < adapter.data.size
    }

    open fun isLongPressDragEnabled(): Boolean {
        return longPressDragEnabled
    }

    open fun setLongPressDragEnabled(longPressDragEnabled: Boolean) {
        this.longPressDragEnabled = longPressDragEnabled
        // After this call exactly one of the two listeners is non-null, matching the mode that
        // bindDragView checks.
        if (longPressDragEnabled) {
            touchListener = null
            longClickListener = View.OnLongClickListener { view ->
                if (!isDragEnabled) {
                    // Returns true even while drag is disabled, reporting the long press as
                    // consumed.
                    return@OnLongClickListener true
                }
                // Reads the holder that bindDragView stored under the support tag; the shared
                // listener has no other way to know which item it serves.
                itemTouchHelper.startDrag(view.getTag(R.id.BaseQuickAdapter_viewholder_support) as ViewHolder)
                true
            }
        } else {
            touchListener =
                View.OnTouchListener { view, motionEvent ->
                    if (motionEvent.action != MotionEvent.ACTION_DOWN) {
                        // Only ACTION_DOWN can start a drag; other events return false so the
                        // view's normal handling continues.
                        return@OnTouchListener false
                    }
                    if (isLongPressDragEnabled()) {
                        // Rechecks the mode because a view bound earlier may still hold this
                        // listener after switching to long-press mode.
                        return@OnTouchListener false
                    }
                    if (isDragEnabled) {
                        itemTouchHelper.startDrag(view.getTag(R.id.BaseQuickAdapter_viewholder_support) as ViewHolder)
                    }
                    // The down event is consumed even when drag is disabled.
                    true
                }
            longClickListener = null
        }
    }

    override fun setOnItemSwipeListener(listener: OnItemSwipeListener?) {
        onItemSwipeListener = listener
    }

    fun getOnItemSwipeListener(): OnItemSwipeListener? {
        return onItemSwipeListener
    }

    /**
     * Same effect as setOnItemSwipeListener; both write the one field.
     */
    fun setItemSwipeListener(listener: OnItemSwipeListener?) {
        onItemSwipeListener = listener
    }

    override fun setOnItemDragListener2(listener: ViewHolderListener?) {
        onItemDragListener = listener
    }

    open fun onItemDragStart(viewHolder: ViewHolder) {
        if (onItemDragListener != null) {
            // Drag start is reported through onBindViewHolder with the data index, header rows
            // excluded.
            onItemDragListener!!.onBindViewHolder(viewHolder, getViewHolderPosition(viewHolder))
        }
    }

    open fun hasDragViewId(): Boolean {
        return dragViewId != 0
    }

    open fun onItemMove(source: ViewHolder, target: ViewHolder) {
        val from = getViewHolderPosition(source)
        val to = getViewHolderPosition(target)
        // Example moving data index 1 to 4: swaps (1,2), (2,3), (3,4) carry the item to 4 and
        // shift items 2 to 4 up one; from 4 to 1 the downward loop swaps (4,3), (3,2), (2,1).
        if (isPositionValid(from) && isPositionValid(to)) {
            if (from < to) {
                for (i in from until to) {
                    Collections.swap(adapter.data, i, i + 1)
                }
            } else {
                for (i in from downTo to + 1) {
                    Collections.swap(adapter.data, i, i - 1)
                }
            }
            // The adapter counts header rows, so the notification uses raw adapter positions, not
            // the adjusted indices.
            adapter.notifyItemMoved(source.adapterPosition, target.adapterPosition)
        }
        if (onItemDragListener != null) {
            // Runs even when the move was rejected above, so the listener may receive out-of-range
            // positions.
            onItemDragListener!!.onMoveItem(source, from, target, to)
        }
    }

    // 减去头部布局数量，得到数据列表中的位置
    fun getViewHolderPosition(viewHolder: ViewHolder): Int {
        // Example: adapterPosition 3 with 2 headers gives index 1; a holder with no position gives
        // a negative number.
        return viewHolder.adapterPosition - adapter.headerLayoutCount
    }

    open fun onItemDragEnd(viewHolder: ViewHolder) {
        if (onItemDragListener != null) {
            onItemDragListener!!.onRecycleViewHolder(viewHolder, getViewHolderPosition(viewHolder))
        }
    }

    open fun onChildDraw(
        c: Canvas?,
        viewHolder: ViewHolder?,
        distanceX: Float,
        dy: Float,
        actionState: Boolean
    ) {
        // Swipe drawing is forwarded unchanged, and only while swipe is enabled.
        if (isSwipeEnabled && onItemSwipeListener != null) {
            onItemSwipeListener!!.onItemSwipeMoving(c, viewHolder, distanceX, dy, actionState)
        }
    }

    open fun onItemSwipeStart(viewHolder: ViewHolder) {
        if (!isSwipeEnabled) {
            return
        }
        if (onItemSwipeListener != null) {
            onItemSwipeListener!!.onItemSwipeStart(viewHolder, getViewHolderPosition(viewHolder))
        }
    }

    open fun onItemSwipeClear(viewHolder: ViewHolder) {
        if (!isSwipeEnabled) {
            return
        }
        if (onItemSwipeListener != null) {
            onItemSwipeListener!!.onItemSwipeClear(viewHolder, getViewHolderPosition(viewHolder))
        }
    }

    open fun onItemSwiped(viewHolder: ViewHolder) {
        val pos = getViewHolderPosition(viewHolder)
        if (isPositionValid(pos)) {
            // The item leaves data even when swipe is disabled; only the listener call below
            // depends on isSwipeEnabled.
            adapter.data.removeAt(pos)
            // The removal notice uses the adapter position, which includes header rows.
            adapter.notifyItemRemoved(viewHolder.adapterPosition)
            if (isSwipeEnabled && onItemSwipeListener != null) {
                onItemSwipeListener!!.onItemSwiped(viewHolder, pos)
            }
        }
    }

    fun bindDragView(holder: BaseViewHolder) {
        // Runs for each bound item; without drag enabled, a handle id and a matching child, the
        // item gets no drag gesture.
        if (!isDragEnabled || !hasDragViewId()) {
            return
        }
        var dragView: View?
        dragView = holder.itemView.findViewById(dragViewId)
        if (null == dragView) {
            return
        }
        // Stores the holder on the handle so the shared listeners can pass it to startDrag.
        dragView.setTag(R.id.BaseQuickAdapter_viewholder_support, holder)
        if (isLongPressDragEnabled()) {
            dragView.setOnLongClickListener(longClickListener)
        } else {
            dragView.setOnTouchListener(touchListener)
        }
    }

    fun attachToRecyclerView2(recyclerView: RecyclerView) {
        // Gestures reach the helper only after it is attached to a RecyclerView.
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    companion object {
        private const val NO_FLAG: Int = 0
    }
}
