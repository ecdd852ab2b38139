package com.torrerix.component.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A gap of [spacing] pixels between the items of a vertical list; with [includeEdge] also above and below. */
class VerticalSpacingItemDecoration(private val spacing: Int, private val includeEdge: Boolean) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (position > 0 || includeEdge) outRect.top = spacing
        if (includeEdge && position == state.itemCount - 1) outRect.bottom = spacing
    }
}
