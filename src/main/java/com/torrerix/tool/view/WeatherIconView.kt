package com.torrerix.tool.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

/**
 * The sun's way across the day: a half circle whose part up to [progress] (share of the day gone, 0..1) is drawn
 * solid, with the weather icon standing at that point.
 */
class WeatherIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = Color.LTGRAY
    }
    private val passed = Paint(track).apply { color = Color.rgb(255, 152, 0) }
    private var icon: Bitmap? = null

    private var progress = 0f

    fun setProgress(progress: Float) {
        this.progress = progress.coerceIn(0f, 1f)
        invalidate()
    }

    fun setIcon(bitmap: Bitmap) {
        icon = bitmap
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, resolveSize(width / 2, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val radius = minOf(width / 2f, height.toFloat()) - track.strokeWidth
        if (radius <= 0) return
        val box = RectF(width / 2f - radius, height - radius, width / 2f + radius, height + radius)
        canvas.drawArc(box, 180f, 180f, false, track)
        canvas.drawArc(box, 180f, 180f * progress, false, passed)
        icon?.let {
            val angle = Math.PI * (1 + progress)
            val x = box.centerX() + radius * cos(angle).toFloat()
            val y = box.centerY() + radius * sin(angle).toFloat()
            canvas.drawBitmap(it, x - it.width / 2f, y - it.height / 2f, null)
        }
    }
}
