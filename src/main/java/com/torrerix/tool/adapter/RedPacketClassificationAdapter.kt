/*
 * Shows image-only rows for a BaseQuickAdapter whose items are typed as Any but are read as Pair
 * values of a red packet type and an image source. convert casts each item and hands it to
 * convertClassification. convertClassification loads only the pair's second value into the row
 * image, and the type in the first value is never displayed.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.RedPacketData
import com.torrerix.tool.databinding.ToolItemRedPacketClassificationBinding
import com.bumptech.glide.Glide

class RedPacketClassificationAdapter :
    BaseQuickAdapter<Any, RedPacketClassificationAdapter.ClassificationViewHolder>(R.layout.tool_item_red_packet_classification) {
    override fun convert(holder: ClassificationViewHolder, item: Any) {
        convertClassification(
            holder,
            item as Pair<RedPacketData.RedPacketType, String>
        )
    }

    fun convertClassification(
        holder: ClassificationViewHolder,
        item: Pair<RedPacketData.RedPacketType, String>
    ) {
        Glide.with(context.applicationContext).load(item.second).into(holder.binding.image)
    }

    class ClassificationViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ToolItemRedPacketClassificationBinding

        init {
            binding = ToolItemRedPacketClassificationBinding.bind(view)
        }
    }
}
