/*
 * Binds RedPckRecordData rows that show the money amount with a fixed suffix, plus a line joining
 * way and date. The tint colour set through setColor is shared by all rows. Setting it redraws
 * every row, so the new colour applies at once.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.RedPckRecordData
import com.torrerix.tool.databinding.ToolItemRedPckBinding
import unnamed.StringCrypto

class RedPckAdapter :
    BaseQuickAdapter<RedPckRecordData, RedPckAdapter.RedPckViewHolder>(R.layout.tool_item_red_pck) {
    private var color = ""

    fun setColor(color: String) {
        this.color = color
        // Each row reads color inside convert, so all rows must be rebound for the change to show.
        notifyDataSetChanged()
    }

    override fun convert(holder: RedPckViewHolder, item: RedPckRecordData) {
        val binding = holder.binding
        // A blank colour leaves the icon untinted; a non-blank value must be a format
        // Color.parseColor accepts, such as "#FF0000", or it throws IllegalArgumentException.
        if (color.isNotBlank()) {
            binding.deleteImage.setColorFilter(Color.parseColor(color))
        }
        // money is rendered in its string form, and the suffix follows with no space between them.
        binding.moneyText.text = "${item.money}" + StringCrypto.decrypt("")
        binding.dateText.text = item.way + " " + item.date
    }

    class RedPckViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ToolItemRedPckBinding = ToolItemRedPckBinding.bind(view)
    }
}
