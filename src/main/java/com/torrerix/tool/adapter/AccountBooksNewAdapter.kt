/*
 * Binds each account-book entry into a list row. It loads a fixed set of decorative images, shows
 * the entry's title and formatted date, totals the nested records, and tints the figures with the
 * current theme color. Calling setThemeColor replaces the color and makes every visible row bind
 * again, so convert reads the color fresh on each bind.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.AccountBooksNewData
import com.torrerix.tool.databinding.ToolItemAccountBooksAccountBinding
import okhttp3.internal.format
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.TimeUtils

class AccountBooksNewAdapter : BaseQuickAdapter<AccountBooksNewData, AccountBooksNewAdapter.NewViewHolder>(R.layout.tool_item_account_books_account) {

    /**
     * This value goes through Color.parseColor in convert. Any string passed to setThemeColor must
     * be in a form that method accepts, or binding a row throws IllegalArgumentException.
     */
    private var themeColor: String = StringCrypto.decrypt("")
    private val topIconUrl = StringCrypto.decrypt("")
    private val middleIconUrl = StringCrypto.decrypt("")
    private val bottomIconUrl = StringCrypto.decrypt("")
    private val leftIconUrl = StringCrypto.decrypt("")
    private val rightIconUrl = StringCrypto.decrypt("")
    private val backgroundUrl = StringCrypto.decrypt("")
    fun setThemeColor(color: String) {
        themeColor = color
        notifyDataSetChanged()
    }

    override fun convert(holder: NewViewHolder, item: AccountBooksNewData) {
        val binding = holder.binding

        // The decorative images use the application context and fixed sources, so every row loads
        // the same images whatever its item.
        Glide.with(context.applicationContext).load(topIconUrl).into(binding.numberIv)
        Glide.with(context.applicationContext).load(middleIconUrl).into(binding.moneyIv)
        Glide.with(context.applicationContext).load(bottomIconUrl).into(binding.countIv)
        Glide.with(context.applicationContext).load(leftIconUrl).into(binding.dateIv)
        Glide.with(context.applicationContext).load(rightIconUrl).into(binding.edit)
        Glide.with(context.applicationContext).load(backgroundUrl).into(binding.expand)

        binding.title.text = item.title
        binding.dateTv.text = TimeUtils.formatDate(item.date)


        // Walks every group in dataList and every record in its itemData, counting records and
        // summing money. For example, groups holding records of 3.0 and 2.5, and of 4.0, give
        // count 3 and total 9.5. Empty lists leave 0 and 0.0.
        var count = 0
        var totalPrice = 0.0
        item.dataList.forEach {
            it.itemData.forEach { item ->
                count++
                totalPrice += item.money
            }
        }

        binding.number.text = count.toString()
        binding.money.text = format(StringCrypto.decrypt(""), totalPrice)
        binding.count.text = count.toString()
        // The type image and name come from item.data and are independent of the nested records
        // totalled above.
        Glide.with(context.applicationContext).load(item.data.iv)
            .into(binding.typeIv)
        binding.type.text = item.data.name

        binding.number.setTextColor(Color.parseColor(themeColor))
        binding.money.setTextColor(Color.parseColor(themeColor))
        binding.count.setTextColor(Color.parseColor(themeColor))
    }

    class NewViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemAccountBooksAccountBinding.bind(view)
    }

}
