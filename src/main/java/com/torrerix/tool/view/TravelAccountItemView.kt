/*
 * Shows one travel account entry by inflating a binding into this FrameLayout. bind copies the
 * name and formatted money into the labels, loads the icon with Glide, and returns the view itself
 * so creation and binding can be chained.
 */
package com.torrerix.tool.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.torrerix.tool.data.TravelAccountItemData
import com.torrerix.tool.databinding.ToolItemTravelAccountItemBinding

import okhttp3.internal.format

import com.bumptech.glide.Glide
import unnamed.StringCrypto

class TravelAccountItemView : FrameLayout {
    val binding : ToolItemTravelAccountItemBinding
    var data: TravelAccountItemData
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context,  attributeSet) {
        // The layout is inflated without a parent, so its root gets default FrameLayout parameters
        // when addView attaches it.
        binding = ToolItemTravelAccountItemBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        // This placeholder data is used until bind is called.
        data = TravelAccountItemData("","",0f)
    }

    fun bind(data: TravelAccountItemData) : TravelAccountItemView {
        this.data = data
        binding.label.text = data.name
        binding.amount.text = format(StringCrypto.encrypt(""), data.money)
        // Using the application context means the image request is not tied to any activity
        // lifecycle.
        Glide.with(context.applicationContext)
            .load(data.iv)
            .into(binding.icon)
        return this
    }

}
