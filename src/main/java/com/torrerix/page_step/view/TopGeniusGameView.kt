/*
 * Shows one game entry card: an inflated layout whose title, statement text, image and start
 * button are filled from a TopGeniusListData, and whose button opens the entry's link through
 * UrlRouter. Both setters return the view itself, so calls can be chained after construction.
 */
package com.torrerix.page_step.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torrerix.page_step.data.TopGeniusListData
import com.torrerix.page_step.databinding.CommonSdkItemGameEntranceBinding
import com.bumptech.glide.Glide
import unnamed.UrlRouter

class TopGeniusGameView: FrameLayout {
    /**
     * Inflated without a parent, so the two-argument constructor must attach the root with
     * addView; the one-argument constructor delegates there.
     */
    val binding: CommonSdkItemGameEntranceBinding = CommonSdkItemGameEntranceBinding.inflate(LayoutInflater.from(context))

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        addView(binding.root)
    }

    fun setBgColor(color: String): TopGeniusGameView {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        binding.startButton.setBackgroundColor(Color.parseColor(color))
        return this
    }

    fun bind(data: TopGeniusListData): TopGeniusGameView {
        binding.run {
            titleText.text = data.title
            statementText.text = data.content
            Glide.with(context.applicationContext)
                .load(data.iv)
                .into(image)

            startButton.setOnClickListener {
                // A blank link makes the tap do nothing.
                if (data.jumpUrl.isNotBlank()) {
                    UrlRouter.openUrl(context, data.jumpUrl)
                }
            }
        }

        return this
    }
}
