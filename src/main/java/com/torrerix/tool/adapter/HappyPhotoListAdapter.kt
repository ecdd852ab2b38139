/*
 * Shows each HappyPhotoDateData as a row with a date-and-weekday label above a horizontal list of
 * its photos. Each row's nested list is driven by its own HappyPhotoIvAdapter.
 */
package com.torrerix.tool.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.HappyPhotoDateData
import com.torrerix.tool.databinding.ToolItemHappyPhotoTimeBinding
import unnamed.TimeUtils

class HappyPhotoListAdapter :
    BaseQuickAdapter<HappyPhotoDateData, HappyPhotoListAdapter.ListViewHolder>(R.layout.tool_item_happy_photo_time) {

    override fun convert(holder: ListViewHolder, item: HappyPhotoDateData) {
        val binding = holder.binding
        binding.timeText.text = "${TimeUtils.formatDateStamp(item.date)} ${TimeUtils.getWeekdayName(item.date)}"
        // A fresh inner adapter and layout manager are created on every bind, replacing the
        // recycled holder's old ones so no photos from a previous item carry over.
        val ivAdapter = HappyPhotoIvAdapter()
        binding.recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recycler.adapter = ivAdapter
        // The date's photo URLs become the inner list's data in their stored order.
        ivAdapter.setList(item.photoList)
    }

    class ListViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemHappyPhotoTimeBinding.bind(view)
    }

}
