package com.torrerix.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

/** A noise gauge: a 270° scale from 0 to 120 dB with the measured part filled and a needle at [setValue]. */
class VoiceDashBoardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var value = 0
    private val density = resources.displayMetrics.density
    private val scalePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 10 * density
        color = Color.parseColor("#E0E0E0")
    }
    private val valuePaint = Paint(scalePaint).apply { color = Color.parseColor("#FF5722") }
    private val needlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 3 * density
        strokeCap = Paint.Cap.ROUND
        color = Color.DKGRAY
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
        textSize = 28 * density
    }
    private val arc = RectF()

    /** Shows [db] decibels, held within the scale. */
    fun setValue(db: Int) {
        value = db.coerceIn(0, MAX_DB)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (200 * density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = scalePaint.strokeWidth
        val size = minOf(width, height) - 2 * inset
        val cx = width / 2f
        val cy = height / 2f
        arc.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2)
        val sweep = SWEEP * value / MAX_DB
        canvas.drawArc(arc, START, SWEEP, false, scalePaint)
        canvas.drawArc(arc, START, sweep, false, valuePaint)
        val angle = Math.toRadians((START + sweep).toDouble())
        val length = size / 2 * 0.75f
        canvas.drawLine(cx, cy, cx + length * cos(angle).toFloat(), cy + length * sin(angle).toFloat(), needlePaint)
        canvas.drawText(value.toString(), cx, cy + size / 3, textPaint)
    }

    private companion object {
        const val MAX_DB = 120
        const val START = 135f
        const val SWEEP = 270f
    }
}
