/*
 * Displays a text block over a background image, with a copy button that puts the text on the
 * system clipboard and shows a toast. Callers set the text and the copy button color through
 * chaining setters. The image load and click listener are installed each time the view is attached
 * to a window.
 */
package com.torrerix.tool.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Toast
import com.torrerix.tool.databinding.ToolItemHappinesTextBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class HappinessTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    val binding = ToolItemHappinesTextBinding.inflate(LayoutInflater.from(context)).also {
        addView(it.root)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.bg)

        binding.copy.setOnClickListener {
            // The clip label is empty; the text is read from content at click time, so later
            // setContent calls are reflected.
            val clipData = ClipData.newPlainText("", binding.content.text.toString());
            val systemService =
                context.getSystemService(StringCrypto.encrypt("")) ?: throw NullPointerException(StringCrypto.encrypt(""))
            val clipboard = systemService as ClipboardManager
            clipboard.setPrimaryClip(clipData)
            Toast.makeText(context, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns this so setContent and setColor can be chained.
     */
    fun setContent(content: String): HappinessTextView {
        binding.content.setText(content)
        return this
    }

    fun setColor(color: String): HappinessTextView {
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
        binding.copy.setTextColor(Color.parseColor(color))
        return this
    }

}
