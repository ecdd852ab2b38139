package com.torrerix.tool.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** The target the user drags to where a click is to land; its centre on the screen is the click's point. */
class ClickTestPointView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
        color = Color.rgb(33, 150, 243)
    }
    private var lastX = 0f
    private var lastY = 0f

    /** (x, y) of the centre, in screen pixels. */
    fun center(): Pair<Float, Float> {
        val location = IntArray(2)
        getLocationOnScreen(location)
        return location[0] + width / 2f to location[1] + height / 2f
    }

    override fun onDraw(canvas: Canvas) {
        val radius = minOf(width, height) / 2f - ring.strokeWidth
        canvas.drawCircle(width / 2f, height / 2f, radius, ring)
        canvas.drawCircle(width / 2f, height / 2f, ring.strokeWidth, ring)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> Unit
            MotionEvent.ACTION_MOVE -> {
                translationX += event.rawX - lastX
                translationY += event.rawY - lastY
            }
            else -> return super.onTouchEvent(event)
        }
        lastX = event.rawX
        lastY = event.rawY
        return true
    }
}
