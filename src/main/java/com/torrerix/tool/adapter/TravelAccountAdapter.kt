/*
 * Binds each TravelAccountData row to a recycled item view. The row's timestamp becomes a date
 * string, its money value becomes the amount text, and its accountList entries become
 * TravelAccountItemView children of container. The child views are rebuilt on every bind, so an
 * item with many entries costs that many view inflations each time the row scrolls into view.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.TravelAccountData
import com.torrerix.tool.databinding.ToolItemTravelAccountBinding
import com.torrerix.tool.view.TravelAccountItemView
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.internal.format
import unnamed.StringCrypto

class TravelAccountAdapter : BaseQuickAdapter<TravelAccountData, TravelAccountAdapter.AccountViewHolder>(R.layout.tool_item_travel_account) {
    /**
     * A new SimpleDateFormat is built from a decrypted pattern on each call, and the date uses the
     * device's default time zone and locale.
     */
    private fun formatDate(timestamp: Long): String {
        val date = Date(timestamp)
        val simpleDateFormat = SimpleDateFormat(StringCrypto.decrypt(""))
        return simpleDateFormat.format(date)
    }

    class AccountViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemTravelAccountBinding.bind(view)
    }

    override fun convert(holder: AccountViewHolder, item: TravelAccountData) {
        holder.binding.apply {
            date.text = formatDate(item.date)
            // The decrypted format string is applied to item.money with okhttp's format helper,
            // which formats with a fixed root locale.
            amount.text = format(StringCrypto.decrypt(""), item.money)
            // Recycled holders still hold the previous item's child views, so without this clear
            // the entries would pile up across binds.
            container.removeAllViews()
            for (it in item.accountList) {
                val accountView = TravelAccountItemView(context).bind(it)
                container.addView(accountView)
            }
        }
    }

}
