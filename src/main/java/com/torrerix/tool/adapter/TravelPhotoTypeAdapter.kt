/*
 * Shows string labels with one selected row. The selected row uses selectedColor for its text and
 * that color at 20% alpha for its background. Every other row uses two fixed colors decrypted on
 * each bind. Both update methods call notifyDataSetChanged, so every row rebinds after a change.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemAddPhotoBinding
import unnamed.ColorUtil
import unnamed.StringCrypto

class TravelPhotoTypeAdapter : BaseQuickAdapter<String, TravelPhotoTypeAdapter.TypeViewHolder>(R.layout.tool_item_add_photo) {
    /**
     * Starts at -1 so no row is highlighted until updateSelectedPosition is called. Assigning the
     * property directly does not refresh rows.
     */
    var selectedPosition = -1
    var selectedColor = StringCrypto.decrypt("")
    fun updateSelectedColor(color: String) {
        selectedColor = color
        notifyDataSetChanged()
    }

    fun updateSelectedPosition(position : Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    class TypeViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemAddPhotoBinding.bind(view)
    }

    override fun convert(holder: TypeViewHolder, item: String) {
        holder.binding.apply {
            textView.text = item
            if (selectedPosition == holder.bindingAdapterPosition) {
                // selectedColor must be a string Color.parseColor accepts, or binding the selected
                // row throws IllegalArgumentException.
                textView.setTextColor(Color.parseColor(selectedColor))
                textView.setBackgroundColor(ColorUtil.withAlpha(selectedColor, 0.2f))
            } else {
                textView.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                textView.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
            }
        }
    }
}
