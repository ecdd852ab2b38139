/*
 * A collapsible category card. bind sets the title and icon, tints the toggle image, and adds one
 * HappinessTextView per word, in shuffled order, to binding.layout. Clicking the toggle image
 * flips show, swaps the image, and shows or hides that layout. The click listener is installed in
 * onAttachedToWindow, so the card cannot expand before it is attached.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.torrerix.tool.data.HappinessWordsData
import com.torrerix.tool.databinding.ToolViewItemHappinessWordBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class HappinessWordsItemView:FrameLayout {
    val binding = ToolViewItemHappinessWordBinding.inflate(LayoutInflater.from(context))
    /**
     * Expanded state. It starts false, so the first click sets it true and makes the word layout
     * visible.
     */
    var show = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        addView(binding.root)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach reloads the toggle image and sets the listener again, but it leaves show and
        // the layout's visibility as they were.
        Glide.with(context.applicationContext).load(StringCrypto.encrypt("")).into(binding.down)
        binding.down.setOnClickListener {
            show = !show
            if (show) {
                Glide.with(context.applicationContext).load(StringCrypto.encrypt("")).into(
                    binding.down)
                binding.layout.visibility = View.VISIBLE
            } else {
                Glide.with(context.applicationContext).load(StringCrypto.encrypt("")).into(
                    binding.down)
                binding.layout.visibility = View.GONE
            }
        }
    }

    fun bind(data: HappinessWordsData, color: String): HappinessWordsItemView {
        binding.title.text = data.type
        Glide.with(context.applicationContext).load(data.icon).into(binding.icon)
        // Color.parseColor throws IllegalArgumentException if the color string is malformed, so a
        // bad theme color fails here.
        binding.down.setColorFilter(Color.parseColor(color))
        val list = data.words
        // shuffled returns a new randomly ordered copy, so each bind lists the words in a
        // different order without changing data.words.
        addWordViews(list.shuffled().toMutableList(), color)
        return this
    }

    /**
     * Rows are appended and never cleared, so binding the same card twice lists every word twice.
     */
    fun addWordViews(contentList: List<String>, color: String): HappinessWordsItemView {
        contentList.forEach {
            val view = HappinessTextView(context)
            view.setContent(it).setColor(color)
            binding.layout.addView(view)
        }
        return this
    }
}
