/*
 * Shows classification entries, each with an image, a close icon, a name and a selection marker.
 * The close icon appears only on some rows, chosen from each row's position and the item count,
 * and the marker shows on the row whose position equals selectedPosition.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.TravelAccountItemData
import com.torrerix.tool.databinding.ToolItemTravelAccountAddBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class TravelClassificationAdapter :
    BaseQuickAdapter<TravelAccountItemData, TravelClassificationAdapter.ClassificationViewHolder>(R.layout.tool_item_travel_account_add) {

    /**
     * Starts at 6, and every assignment calls notifyDataSetChanged so all rows rebind their
     * marker.
     */
    var selectedPosition: Int = 6
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ClassificationViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemTravelAccountAddBinding.bind(view)
    }

    override fun convert(holder: ClassificationViewHolder, item: TravelAccountItemData) {
        holder.binding.apply {
            Glide.with(context.applicationContext).load(item.iv).into(image)
            Glide.with(context.applicationContext)
                .load(StringCrypto.decrypt(""))
                .into(close)
            text.text = item.name

            // With more than 8 items, close shows on positions from 7 up to the one before last.
            // For example, with 10 items, rows 7 and 8 show it, while rows 0 to 6 and row 9 do
            // not. INVISIBLE keeps the icon's layout space.
            if (itemCount > 8 && holder.layoutPosition >= 7 && holder.layoutPosition != itemCount - 1) {
                close.visibility = View.VISIBLE
            } else {
                close.visibility = View.INVISIBLE
            }

            // The layout position is compared here, so the value must be a row index counted in
            // this adapter's layout order.
            if (selectedPosition == holder.layoutPosition) {
                select.visibility = View.VISIBLE
            } else {
                select.visibility = View.INVISIBLE
            }
        }
    }
}
