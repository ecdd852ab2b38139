/*
 * Shows click-test records as list rows, each with its title and with its time formatted as a date
 * by DateTimeUtil.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.ClickTestRecordData
import com.torrerix.tool.databinding.ToolItemClickTestRecordBinding
import com.relax.game.utils.util.DateTimeUtil

class ClickTestRecordAdapter :
    BaseQuickAdapter<ClickTestRecordData, ClickTestRecordAdapter.ClickTestRecordViewHolder>(R.layout.tool_item_click_test_record) {


    /**
     * Sets only text. The binding is created once per view in the holder's constructor, so a
     * recycled row reuses it on every bind.
     */
    override fun convert(holder: ClickTestRecordViewHolder, item: ClickTestRecordData) {
        holder.binding.apply {
            titleText.text = item.title
            dateText.text = DateTimeUtil.formatTime(item.time, DateTimeUtil.FormatTimeType.yyyyMMdd_en)
        }
    }

    class ClickTestRecordViewHolder(view: View) : BaseViewHolder(view) {
        var binding = ToolItemClickTestRecordBinding.bind(view)
    }
}
