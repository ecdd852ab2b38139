/*
 * A tile that shows one image with a delete icon above it. Each setter returns this, so a caller
 * can configure the tile in one chain.
 */
package com.torrerix.tool.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.torrerix.tool.databinding.ToolItemHappyPhotoIvBinding

import com.bumptech.glide.Glide
import unnamed.StringCrypto

class HappyPhotosItemView : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context, attributeSet
    )

    val binding = ToolItemHappyPhotoIvBinding.inflate(
        LayoutInflater.from(context)
    )

    init {
        addView(binding.root)
    }

    /**
     * The delete icon is reloaded on every attach, for example each time a recycled tile is
     * reattached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val imageUrl = StringCrypto.decodeBase64String("")
        Glide.with(context.applicationContext).load(imageUrl).into(binding.delete)
    }

    /**
     * Only taps on the delete icon call listener; taps on the image itself do not.
     */
    fun setClickAction(listener: () -> Unit): HappyPhotosItemView {
        binding.delete.setOnClickListener {
            listener.invoke()
        }
        return this
    }

    fun loadImage(url: String): HappyPhotosItemView {
        Glide.with(context.applicationContext).load(url).into(binding.iv)
        return this
    }

    fun setImageVisible(isVis: Boolean): HappyPhotosItemView {
        // GONE, not INVISIBLE, so the hidden icon takes no layout space.
        binding.delete.visibility = if (isVis) View.VISIBLE else View.GONE
        return this
    }
}
