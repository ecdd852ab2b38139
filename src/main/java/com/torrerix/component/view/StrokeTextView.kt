/*
 * Draws the text as one Path twice, first stroked for an outline and then filled with the text
 * colour, centred in the view. Setting strokeColor or strokeWidth triggers a redraw, and the
 * paints are refreshed from the current colour, size and typeface on every draw.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.text.TextPaint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.torrerix.component.R

class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var strokeColor = Color.BLACK
        set(value) {
            field = value
            invalidate()
        }

    var strokeWidth = 3f
        set(value) {
            field = value
            invalidate()
        }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    private val path = Path()

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView)
        strokeColor = typedArray.getColor(R.styleable.StrokeTextView_strokeColor, strokeColor)
        // getDimension returns the XML dimension converted to pixels.
        strokeWidth = typedArray.getDimension(R.styleable.StrokeTextView_strokeWidth, strokeWidth)
        typedArray.recycle()
        updatePaints()
    }

    private fun updatePaints() {
        strokePaint.color = strokeColor
        strokePaint.strokeWidth = strokeWidth
        textPaint.color = currentTextColor
        textPaint.textSize = textSize
        textPaint.typeface = typeface
    }

    override fun onDraw(canvas: Canvas) {
        val textString = text.toString()
        // super.onDraw is never called, so the plain TextView drawing of text and hint is skipped.
        if (textString.isEmpty()) return

        updatePaints()
        val fontMetrics = textPaint.fontMetrics
        val centY = (height / 2).toFloat()
        // Example: ascent -30 and descent 10 shift the baseline 10 below centre, so with height
        // 100 it sits at 60.
        val lineY = centY - (fontMetrics.ascent + fontMetrics.descent) / 2
        // Centring uses the full width and ignores padding and gravity; text wider than the view
        // gets a negative x.
        val xPos = (width - textPaint.measureText(textString)) / 2

        // 获取文字路径
        path.reset()
        // Text drawn as a single line.
        textPaint.getTextPath(textString, 0, textString.length, xPos, lineY, path)

        // 先绘制边框
        canvas.drawPath(path, strokePaint)
        // 再绘制文字
        canvas.drawPath(path, textPaint)
    }
}
