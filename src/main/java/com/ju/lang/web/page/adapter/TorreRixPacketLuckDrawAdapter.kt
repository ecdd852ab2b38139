/*
 * Binds each grid cell from its item. A cell with itemType 1 shows the draw icon and blank amount
 * text; any other cell shows its prize amount. The cell at selectedIndex is marked selected.
 */
package com.ju.lang.web.page.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ju.lang.red.packet.R
import com.ju.lang.web.page.data.TorreRixPacketLuckItemData

/**
 * 3x3 抽奖格子：中间为抽奖按钮，其余为奖品；selectedIndex 为转动中高亮的格子（-1 为无）
 */
class TorreRixPacketLuckDrawAdapter(items: MutableList<TorreRixPacketLuckItemData>, private var selectedIndex: Int) :
    BaseQuickAdapter<TorreRixPacketLuckItemData, BaseViewHolder>(R.layout.jl_item_lottery, items) {

    override fun convert(holder: BaseViewHolder, item: TorreRixPacketLuckItemData) {
        // With selectedIndex at -1 no position matches, so no cell is highlighted.
        holder.itemView.isSelected = holder.layoutPosition == selectedIndex
        holder.getView<View>(R.id.iv_draw).visibility = if (item.itemType == 1) View.VISIBLE else View.GONE
        holder.getView<AppCompatTextView>(R.id.tv_amount).text = if (item.itemType == 1) "" else item.withdrawAmount
    }

    /**
     * This only stores the index. Cells repaint with the new highlight only after the caller
     * notifies the adapter of a change.
     */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }
}
