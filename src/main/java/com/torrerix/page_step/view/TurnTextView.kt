/*
 * Draws the text three times, stacked vertically with one view height plus a 10dp gap between
 * copies, and shifts all copies up by offset to give a rolling effect. initAttributes reads colour
 * and size from the TurnTextView styleable attributes, then copies them into the paint. A
 * one-second linear animator moves offset from 0 to the view height and redraws each frame. When
 * it ends, it resets offset and text.
 */
package com.torrerix.page_step.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.torrerix.page_step.R
import unnamed.DimensionUtils
import unnamed.StringCrypto

class TurnTextView : View {
    private val paint = Paint()
    private var textColor = Color.parseColor(StringCrypto.crypt(""))
    /**
     * 56sp converted to pixels; the same value is the fallback when the text_size attribute is
     * read.
     */
    private var textSize = DimensionUtils.spToPx(context, 56).toFloat()
    private var offset: Float = 0f
    /**
     * Vertical space added between consecutive stacked copies.
     */
    private val lineGap = DimensionUtils.dpToPx(context, 10).toFloat()

    private var text = StringCrypto.crypt("")

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        initAttributes(context, attributeSet)
    }

    private fun startAnimation() {
        // Height is read when this runs, so before layout it is 0 and the animation runs from 0 to
        // 0.
        val animator = ValueAnimator.ofFloat(0f, height.toFloat())
        animator.apply {
            duration = 1000
            interpolator = LinearInterpolator()
            addUpdateListener {
                // Each frame stores the new shift and invalidates, so onDraw repaints with it.
                offset = it.animatedValue as Float
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    offset = 0f
                    text = StringCrypto.crypt("")
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }

            })
        }
    }

    private fun initAttributes(context: Context, attributeSet: AttributeSet?) {
        val arr = context.obtainStyledAttributes(attributeSet, R.styleable.TurnTextView)

        // Only attributes set in XML are counted, so unset ones keep the field defaults.
        repeat(arr.indexCount) {
            val value = arr.getIndex(it)
            when (value) {
                R.styleable.TurnTextView_text_color -> {
                    textColor = arr.getColor(value, textColor)
                }

                R.styleable.TurnTextView_text_size -> {
                    textSize = arr.getDimension(value, DimensionUtils.spToPx(context, 56).toFloat())
                }
            }
        }
        arr.recycle()
        // Set after the attributes are read so the paint gets the final values; inside apply,
        // this@TurnTextView is needed because plain textSize means the Paint's own property.
        paint.apply {
            isAntiAlias = true
            color = textColor
            textSize = this@TurnTextView.textSize
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Three stacked copies of the text, shifted up by the current offset
        canvas.drawText(text, 0f, -offset, paint)
        canvas.drawText(text, 0f, -offset + lineGap + height, paint)
        canvas.drawText(text, 0f, -offset + (height + lineGap) * 2, paint)
    }
}
