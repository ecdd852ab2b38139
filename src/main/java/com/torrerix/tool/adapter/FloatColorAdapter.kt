/*
 * Draws a palette of color swatches from hex strings and marks at most one of them as selected.
 * updateSelectedPosition stores the chosen layout position and rebinds all rows, so convert shows
 * the marker on the new row and clears it from the old one.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemFloatingColorBinding

class FloatColorAdapter : BaseQuickAdapter<String, FloatColorAdapter.ColorViewHolder>(R.layout.tool_item_floating_color) {
    class ColorViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemFloatingColorBinding.bind(view)
    }

    /**
     * The value -1 matches no row, so nothing is marked until a position is set.
     */
    private var selectedPosition = -1

    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: ColorViewHolder, item: String) {
        with(holder.binding) {
            // A blank string keeps its cell space but hides it. Both branches set visibility
            // because recycled holders may carry the opposite state.
            if (item.isBlank()) {
                root.visibility = View.INVISIBLE
            }
            if (item.isNotBlank()) {
                root.visibility = View.VISIBLE
                itemFloatColor.setBackgroundColor(Color.parseColor(item))
            }
            // A selected blank cell still gets no marker, and a non-blank string must parse as a
            // color or binding throws.
            itemFloatGroup.visibility = if (selectedPosition == holder.layoutPosition && item.isNotBlank()) View.VISIBLE else View.GONE
        }
    }

}
