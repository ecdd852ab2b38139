/*
 * Offsets each item from the left by spacing, rounded to whole pixels (7.6 becomes 8), except the
 * first item unless includeEdge is set. With includeEdge the last item also gets the gap on its
 * right.
 */
package com.torrerix.component.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/** A gap of [spacing] pixels between the items of a horizontal list; with [includeEdge] also at both ends. */
class HorizontalSpacingItemDecoration(private val spacing: Float, private val includeEdge: Boolean) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Items without an adapter position, such as ones being removed, keep zero offsets.
        if (position == RecyclerView.NO_POSITION) return
        val gap = spacing.roundToInt()
        if (position > 0 || includeEdge) outRect.left = gap
        if (includeEdge && position == state.itemCount - 1) outRect.right = gap
    }
}
