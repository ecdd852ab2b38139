/*
 * Binds manifest rows to their name text and, from isPlan, to a background color and an icon URL.
 * Planned rows get planColor at 10% alpha through ColorUtil.withAlpha. Unplanned rows get a color
 * parsed from a decrypted string.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.TravelManifestData
import com.torrerix.tool.databinding.ToolItemTravelMainfestBinding
import unnamed.ColorUtil
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class TravelManifestAdapter : BaseQuickAdapter<TravelManifestData, TravelManifestAdapter.ManifestViewHolder>(R.layout.tool_item_travel_mainfest) {
    class ManifestViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemTravelMainfestBinding.bind(view)
    }

    /**
     * These three values are decrypted once per adapter instance, not on every bind.
     */
    private val planColor = StringCrypto.decrypt("")
    private val planImageUrl = StringCrypto.decrypt("")
    private val unplanImageUrl = StringCrypto.decrypt("")

    override fun convert(holder: ManifestViewHolder, item: TravelManifestData) {
        holder.binding.apply {
            this.item.text = item.name
            if (item.isPlan) {
                this.item.setBackgroundColor(ColorUtil.withAlpha(planColor, 0.1f))
                Glide.with(context.applicationContext).load(planImageUrl).into(selectIcon)
            } else {
                // This color string is decrypted and parsed on every bind, and Color.parseColor
                // throws IllegalArgumentException if the string is not a valid color.
                this.item.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
                Glide.with(context.applicationContext).load(unplanImageUrl).into(selectIcon)
            }
        }
    }
}
