/*
 * Gives the edit field a transparent background with a grey, slightly rounded outline.
 * setThemeColor recolours that outline and keeps its width.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** An editable line of card text in a thin frame; the frame takes the page's theme colour. */
class EditTvAttrView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private val frame = GradientDrawable().apply {
        setColor(Color.TRANSPARENT)
        setStroke(strokeWidth(), Color.LTGRAY)
        cornerRadius = 4 * resources.displayMetrics.density
    }

    init {
        background = frame
    }

    /** Draws the frame in [color] (a colour string); an empty string keeps the frame as it is. */
    fun setThemeColor(color: String) {
        if (color.isEmpty()) return
        // Color.parseColor throws IllegalArgumentException for a string it cannot read.
        frame.setStroke(strokeWidth(), Color.parseColor(color))
        invalidate()
    }

    /**
     * The outline is one dp rounded to whole pixels and never below 1: 3 px at density 2.75, 1 px
     * at 0.75.
     */
    private fun strokeWidth() = maxOf(1, Math.round(resources.displayMetrics.density))
}
