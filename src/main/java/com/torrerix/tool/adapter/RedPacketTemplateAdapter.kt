/*
 * Shows each template as a single image in a BaseQuickAdapter list, and each item is the string
 * that Glide loads into the row. The view holder binds the layout once when it is created, so
 * convert only sets the image.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemRedPacketTemplateBinding
import com.bumptech.glide.Glide

class RedPacketTemplateAdapter :
    BaseQuickAdapter<String, RedPacketTemplateAdapter.TemplateViewHolder>(R.layout.tool_item_red_packet_template) {
    override fun convert(holder: TemplateViewHolder, item: String) {
        val binding = holder.binding
        // The application context ties the load to the app rather than to the hosting screen's
        // lifecycle.
        Glide.with(context.applicationContext).load(item).into(binding.image)
    }

    class TemplateViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ToolItemRedPacketTemplateBinding

        init {
            binding = ToolItemRedPacketTemplateBinding.bind(view)
        }
    }
}
