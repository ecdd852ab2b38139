/*
 * Binds one account book per list row: name, date and type go into text views, and the type picks
 * one of two color sets for the labels and the type icon. Both the entry count and the money total
 * are set twice, and in each case the later value is the one shown.
 */
package com.torrerix.tool.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.AccountBooks

import unnamed.StringCrypto

class AccountBooksAdapter : BaseQuickAdapter<AccountBooks, BaseViewHolder>(R.layout.tool_item_account_books) {
    override fun convert(holder: BaseViewHolder, item: AccountBooks) {
        holder.setText(R.id.booksName, item.booksName)
            .setText(R.id.booksDate, item.booksDate)
            .setText(R.id.booksType, item.booksType)
            .setText(R.id.tvGroupCount, "" + item.booksCount + "")
            .setText(R.id.tvMoneyCount, item.booksMoneyCount)
            .setText(R.id.tvGroupCount, "" + item.booksItem.size + "")

        var tvType = holder.getView<TextView>(R.id.booksType)
        var tvMoney = holder.getView<TextView>(R.id.tvMoneyCount)
        // The type is compared with a decrypted string, and each branch gives the type label, the
        // money label and the ivType background their own parsed color.
        if (item.booksType == StringCrypto.decrypt("")) {
            tvType.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            tvMoney.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            val typeTint = ColorStateList.valueOf(Color.parseColor(StringCrypto.decrypt("")))
            ViewCompat.setBackgroundTintList(holder.getView(R.id.ivType), typeTint);
        } else {
            tvType.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            tvMoney.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            val typeTint = ColorStateList.valueOf(Color.parseColor(StringCrypto.decrypt("")))
            ViewCompat.setBackgroundTintList(holder.getView(R.id.ivType), typeTint);
        }
        val dateTint= ColorStateList.valueOf(Color.parseColor(StringCrypto.decrypt("")))
        ViewCompat.setBackgroundTintList(holder.getView(R.id.booksIvDate), dateTint);

        // The sum is set after the bulk setText, so it replaces booksMoneyCount; entries with
        // money 30 and 20 show 50.
        var amount = 0
        item.booksItem.forEach {
            amount+=it.money.toInt()
        }
        holder.setText(R.id.tvMoneyCount, "" + amount.toString() + "")
    }
}
