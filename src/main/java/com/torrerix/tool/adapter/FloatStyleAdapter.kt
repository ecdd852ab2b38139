/*
 * Shows selectable style images by loading each string through Glide, with an overlay group on the
 * selected row. updateSelectedPosition records the position and rebinds all rows, so the previous
 * selection's overlay is hidden.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemFloatingSelectBinding
import com.bumptech.glide.Glide

class FloatStyleAdapter : BaseQuickAdapter<String, FloatStyleAdapter.FloatViewHolder>(R.layout.tool_item_floating_select) {
    class FloatViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemFloatingSelectBinding.bind(view)
    }

    private var selectedPosition = -1

    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: FloatViewHolder, item: String) {
        with(holder.binding) {
            Glide.with(context.applicationContext).load(item).into(itemFloatingIv)

            // The stored value is compared with layoutPosition, so callers pass positions in the
            // layout's numbering. The starting value of -1 shows no overlay.
            itemFloatingGroup.visibility = if (selectedPosition == holder.layoutPosition) View.VISIBLE else View.GONE
        }
    }

}
