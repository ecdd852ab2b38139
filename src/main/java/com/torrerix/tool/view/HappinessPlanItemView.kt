/*
 * Shows one happiness item with a title, a plan button and a delete button; bindData fills it, and
 * both clicks hand the bound data to caller callbacks. Once planned, either bound with isPlan or
 * clicked, the plan button is restyled and disabled so it gives no further plan clicks.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.torrerix.tool.data.HappinessItemData
import com.torrerix.tool.databinding.ToolViewItemHappinessViewBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class HappinessPlanItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?=null
):FrameLayout(context,attributeSet) {

    val binding = ToolViewItemHappinessViewBinding.inflate(LayoutInflater.from(context))

    var data = HappinessItemData("", false)

    init {
        addView(binding.root)
    }

    private fun HandleDeleteClick(
        function:(HappinessItemData)->Unit
    ) {
        function(data)
    }

    private fun HandlePlanClick(
        function:(HappinessItemData)->Unit
    ) {
        // Disabled before the callback runs, so a second tap cannot fire it; data.isPlan is not
        // changed here, so setTitleColor can still recolor the button later.
        disablePlanItem()
        function(data)
    }

    /**
     * A true isPlan disables the button; a false one leaves the button's current state as it is.
     */
    fun bindData(data:HappinessItemData) = apply {
        this.data = data
        binding.title.text = data.title
        if(data.isPlan)
            disablePlanItem()
    }

    fun hideDeleteButton() {
        binding.close.visibility = View.GONE
    }

    fun showDeleteButton() {
        binding.close.visibility = View.VISIBLE
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    fun setTitleColor(color:String) = apply {
        if(!data.isPlan) {
            binding.plan.setTextColor(Color.parseColor(color))
        }
    }

    fun setOnDeleteListener(callback:(HappinessItemData)->Unit) {
        binding.close.setOnClickListener {
            HandleDeleteClick(callback)
        }
    }

    fun setOnPlanListener(callback: (HappinessItemData)->Unit) {
        binding.plan.setOnClickListener {
            HandlePlanClick(callback)
        }
    }

    fun disablePlanItem() {
        binding.plan.text = StringCrypto.decode("")
        binding.plan.setTextColor(Color.parseColor(StringCrypto.decode("")))
        binding.plan.isEnabled = false
    }

    fun setTitle(title:String) = apply {
        binding.title.text = title
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Loads the close icon on each attach through the application context, so the request is
        // not tied to an activity.
        Glide.with(context.applicationContext)
            .load(StringCrypto.decode(""))
            .into(binding.close)
    }
}
