package com.torrerix.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** An on/off switch drawn as a track with a knob; the owner sets the state on click with [setCheck]. */
class SwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var checked = false
    private var trackColor = Color.parseColor("#4CAF50")
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val knobPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val track = RectF()

    init {
        isClickable = true
    }

    fun setCheck(check: Boolean) {
        checked = check
        invalidate()
    }

    fun isCheck(): Boolean = checked

    /** The colour of the track while the switch is on. */
    fun setTrackColor(color: Int) {
        trackColor = color
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        setMeasuredDimension(
            resolveSize((48 * density).toInt(), widthMeasureSpec),
            resolveSize((28 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        track.set(0f, 0f, width.toFloat(), height.toFloat())
        trackPaint.color = if (checked) trackColor else Color.LTGRAY
        canvas.drawRoundRect(track, radius, radius, trackPaint)
        val knobX = if (checked) width - radius else radius
        canvas.drawCircle(knobX, radius, radius * 0.8f, knobPaint)
    }
}
