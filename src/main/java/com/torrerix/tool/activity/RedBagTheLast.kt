/*
 * Shows the final lot image, using the same background rules as RedBagNowActivity. initData reads
 * the required ChouQianBaseData extra and sets an image URL background, or a gradient when both
 * colors are given. It wires the back click and loads the image.
 */
package com.torrerix.tool.activity

import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.ChouQianBaseData
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.databinding.ToolRedBagLastLayoutComponentBinding
import unnamed.StringCrypto

/**
 * 最后一张签图
 */
class RedBagTheLast : BaseActivity<ToolRedBagLastLayoutComponentBinding>() {
    override fun inflateBinding() =
        ToolRedBagLastLayoutComponentBinding.inflate(LayoutInflater.from(this))

    override fun initData() {
        // A missing extra throws NullPointerException, and an extra of another type throws
        // ClassCastException.
        val baseData = (intent.getSerializableExtra(StringCrypto.encrypt(""))
            ?: throw NullPointerException(StringCrypto.encrypt(""))) as ChouQianBaseData
        val bgImgUrl = baseData.bgImgUrl
        // The image URL wins over the colors, just as on the previous screen.
        if (!bgImgUrl.isNullOrBlank()) {
            GlideUtils.loadBackground(bgImgUrl, binding.root)
        } else {
            val startColor = baseData.bgColorStart
            val endColor = baseData.bgColorEnd
            // The gradient is built only when both colors are non-blank; otherwise the layout's
            // own background stays.
            if (!startColor.isNullOrBlank() && !endColor.isNullOrBlank()) {
                val gd = android.graphics.drawable.GradientDrawable(
                    android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                        Color.parseColor(startColor), Color.parseColor(
                            endColor
                        )
                    )
                )
                binding.root.background = gd
            }
        }
        binding.image.setOnClickListener {
            onBackPressed()
        }
        // The image source is a fixed encrypted string, not a value from the intent.
        GlideUtils.loadImage(this, binding.secondImage, StringCrypto.encrypt(""))
    }
}
