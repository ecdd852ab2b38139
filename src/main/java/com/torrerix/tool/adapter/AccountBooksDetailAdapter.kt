/*
 * Renders one dated row per AccountBooksItemData by rebuilding an AccountBooksPeopleView for each
 * person entry inside the row's container and summing their money into a total shown beside the
 * date and weekday. One theme color, changed through setColor, is applied to each built child view
 * and to the three header texts. type is handed to each child's setMoney, and long presses report
 * the row and entry index to the constructor's callback.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.AccountBooksItemData
import com.torrerix.tool.databinding.ToolItemAccountBooksDetailBinding
import com.torrerix.tool.view.AccountBooksPeopleView

import okhttp3.internal.format

import unnamed.StringCrypto
import unnamed.TimeUtils

class AccountBooksDetailAdapter(
    private val type: Int,
    private val longClickListener: (Int, Int) -> Unit
) : BaseQuickAdapter<AccountBooksItemData, AccountBooksDetailAdapter.DetailViewHolder>(R.layout.tool_item_account_books_detail) {

    private var color = StringCrypto.decrypt("") // 默认颜色

    override fun convert(holder: DetailViewHolder, item: AccountBooksItemData) {
        val binding = holder.binding

        // 清空容器，避免视图重复
        binding.container.removeAllViews()
        // The total restarts at zero on each bind, so an item with no entries formats a total of
        // zero.
        var total = 0.0

        // 使用封装的 View 生成动态项
        item.itemData.forEachIndexed { index, it ->
            val view = AccountBooksPeopleView(context)
                .setName(it.name).applyThemeColor(color)
                .setLongClickListener {
                    // layoutPosition is read when the press happens rather than at bind time, so
                    // the reported row stays correct after items move.
                    longClickListener(holder.layoutPosition, index)
                }
                .setMoney(it.money.toDouble(),type)
            binding.container.addView(view)
            total += it.money
        }

        // 设置日期和总计金额等信息
        binding.dateTv.setTextColor(Color.parseColor(color))
        binding.weekText.setTextColor(Color.parseColor(color))
        binding.moneyText.setTextColor(Color.parseColor(color))

        binding.dateTv.text = TimeUtils.formatDate(item.date)
        binding.weekText.text = TimeUtils.getWeekdayName(item.date)
        binding.moneyText.text = StringCrypto.decrypt("") + format(StringCrypto.decrypt(""), total)
    }

    fun setColor(color: String) {
        this.color = color
        notifyDataSetChanged() // 更新颜色
    }

    class DetailViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemAccountBooksDetailBinding.bind(view)
    }
}
