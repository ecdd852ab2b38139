/*
 * Binds each TravelAccountComputeData row by loading its iv value into the icon ImageView through
 * Glide. No other field of the item is put on screen.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.TravelAccountComputeData
import com.torrerix.tool.databinding.ToolItemTravelAccountComputerBinding
import com.bumptech.glide.Glide

class TravelAccountComputeAdapter : BaseQuickAdapter<TravelAccountComputeData, TravelAccountComputeAdapter.ComputeViewHolder>(R.layout.tool_item_travel_account_computer) {
    class ComputeViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemTravelAccountComputerBinding.bind(view)
    }

    override fun convert(holder: ComputeViewHolder, item: TravelAccountComputeData) {
        holder.binding.apply {
            // The application context ties the load to the app lifetime rather than to an
            // activity, so leaving a screen does not cancel pending loads.
            Glide.with(context.applicationContext).load(item.iv).into(icon)
        }
    }
}
