/*
 * Shows one grid cell of a travel photo, with the photo in itemIv and a selection indicator in
 * selectIv, both loaded through Glide with the application context. The private selected flag
 * holds the selection state. updateSelected swaps the indicator image to match it.
 * setSelectVisible decides whether tapping the photo toggles that flag and reports it to a
 * callback supplied by the caller. The setters return the view itself so calls can be chained.
 */
package com.torrerix.tool.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torrerix.tool.databinding.ToolItemGridTravelPhotoBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

@SuppressLint("ViewConstructor")
class TravelPhotoItemView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    /**
     * Inflated without a parent and then added in init, so the binding's root becomes this
     * FrameLayout's child.
     */
    val binding = ToolItemGridTravelPhotoBinding.inflate(LayoutInflater.from(context))

    private var selected = false

    private val selectedUrl = StringCrypto.encrypt("")

    private val normalUrl = StringCrypto.encrypt("")

    constructor(context: Context) : this(context, null)

    init {
        addView(binding.root)
    }

    /**
     * Each attach resets the indicator to the unselected image but leaves the selected flag
     * unchanged, so after a reattach the image can disagree with the flag.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Glide.with(context.applicationContext).load(normalUrl).into(binding.selectIv)
    }

    fun setImageUrl(url: String): TravelPhotoItemView {
        Glide.with(context.applicationContext).load(url).into(binding.itemIv)
        return this
    }

    fun updateSelected(isSelect: Boolean): TravelPhotoItemView {
        selected = isSelect
        Glide.with(context.applicationContext).load(if (selected) selectedUrl else normalUrl)
            .into(binding.selectIv)
        return this
    }

    fun setSelectVisible(
        isVisibility: Boolean,
        callback: (selected: Boolean, itemView: TravelPhotoItemView) -> Unit
    ): TravelPhotoItemView {
        binding.selectIv.visibility = if (isVisibility) VISIBLE else GONE
        if (isVisibility) {
            // Tapping the photo toggles its selection and reports the new state
            binding.itemIv.setOnClickListener {
                selected = !selected
                updateSelected(selected)
                callback.invoke(selected, this)
            }
        } else {
            // An empty listener replaces the toggle, so taps do nothing while the indicator is
            // hidden.
            binding.itemIv.setOnClickListener { }
        }
        return this
    }

}
