/*
 * Binds RedPacketRemainData rows that show a reminder: a fixed delete icon, a title made of a
 * fixed prefix plus the item name, the item's other text, a date-and-time line and an optional
 * cover image. remindTime is formatted twice through TimeUtils, once as a date and once as a clock
 * time.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.RedPacketRemainData
import com.torrerix.tool.databinding.ToolItemRedPacketRemainBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.TimeUtils

class RedPacketRemainAdapter :
    BaseQuickAdapter<RedPacketRemainData, RedPacketRemainAdapter.RedPacketRemainViewHolder>(R.layout.tool_item_red_packet_remain) {

    override fun convert(holder: RedPacketRemainViewHolder, item: RedPacketRemainData) {
        val binding = holder.binding

        Glide.with(context.applicationContext).load(StringCrypto.decrypt(""))
            .into(binding.deleteImage)

        val date = TimeUtils.formatDateStamp(item.remindTime)
        val time = TimeUtils.formatClockTime(item.remindTime)
        binding.titleText.setText(StringCrypto.decrypt("") + item.name)
        binding.statementText.setText(item.other)
        // The date and time are shown only while remindTime is later than the device clock; once
        // it has passed, one fixed text replaces the whole line.
        binding.remainDateText.setText(
            if (System.currentTimeMillis() < item.remindTime)
                StringCrypto.decrypt("") + date + "  " + time + StringCrypto.decrypt(
                    ""
                ) else StringCrypto.decrypt(
                ""
            )
        )
        // A blank cover skips loading, so the icon keeps whatever the layout or an earlier bind of
        // this holder left there.
        if (item.cover.isNotBlank()) {
            Glide.with(context.applicationContext).load(item.cover)
                .into(binding.icon)
        }
    }

    class RedPacketRemainViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ToolItemRedPacketRemainBinding = ToolItemRedPacketRemainBinding.bind(view)
    }
}
