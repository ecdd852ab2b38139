/*
 * Draws a line chart straight onto the canvas from a copy of the values and labels given to
 * setData, and redraws after every data or color change. All positions come from pointX and
 * pointY, so drawing and tap handling map indices to the same x places. The y scale runs from zero
 * at the axis to the largest value at the top. Every touch is consumed, and only a lift near a
 * point's x reports that point's index.
 */
package com.torrerix.education.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * A line chart of one count per label (e.g. per day): an axis, the line through the points, and the labels
 * under them; [setHighlightColor] marks the last point. A tap near a point reports its index.
 */
class CustomLineChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var labels: List<String> = emptyList()
    private var values: List<Int> = emptyList()
    private var unit: String = ""
    private var onPointClick: ((Int) -> Unit)? = null
    private var highlightColor = Color.RED
    /**
     * TRANSPARENT means no area fill is drawn under the line.
     */
    private var fillColor = Color.TRANSPARENT

    private val axisPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 2f }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 4f; style = Paint.Style.STROKE }
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 28f; textAlign = Paint.Align.CENTER }

    fun setData(labels: List<String>, values: List<Int>, unit: String) {
        // Copies are kept so that later changes to the caller's lists do not alter the chart until
        // setData is called again.
        this.labels = labels.toList()
        this.values = values.toList()
        this.unit = unit
        invalidate()
    }

    fun setAxisColor(color: Int) = axisPaint.setColor(color).also { invalidate() }

    fun setLineColor(color: Int) = linePaint.setColor(color).also { invalidate() }

    fun setPointColor(color: Int) = pointPaint.setColor(color).also { invalidate() }

    fun setHighlightColor(color: Int) {
        highlightColor = color
        invalidate()
    }

    fun setFillColor(color: Int) {
        fillColor = color
        invalidate()
    }

    fun setTextColor(color: Int) = textPaint.setColor(color).also { invalidate() }

    fun setOnPointClickListener(listener: (Int) -> Unit) {
        onPointClick = listener
    }

    private fun pointX(index: Int): Float {
        // Points are spread evenly between the paddings. Width 548 with 6 values gives a step of
        // 500 / 5 = 100, so index 2 sits at 224. A single value divides by 1 and sits at the left
        // padding.
        val step = (width - 2 * PADDING) / maxOf(1, values.size - 1).toFloat()
        return PADDING + step * index
    }

    private fun pointY(value: Int): Float {
        // The largest value, at least 1, reaches the top padding and 0 lands on the axis. With
        // height 376 the chart height is 376 - 48 - 28 = 300, so value 5 of a maximum 10 sits at
        // 24 + 300 * 0.5 = 174.
        val max = maxOf(1, values.maxOrNull() ?: 0)
        val chartHeight = height - 2 * PADDING - textPaint.textSize
        return PADDING + chartHeight * (1 - value / max.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The axis sits one text height above the bottom padding, leaving room for the labels
        // drawn at height - PADDING.
        val bottom = height - PADDING - textPaint.textSize
        canvas.drawLine(PADDING, bottom, width - PADDING, bottom, axisPaint)
        if (values.isEmpty()) return
        val line = Path()
        values.forEachIndexed { i, v ->
            if (i == 0) line.moveTo(pointX(i), pointY(v)) else line.lineTo(pointX(i), pointY(v))
        }
        if (fillColor != Color.TRANSPARENT) {
            fillPaint.color = fillColor
            // The fill copies the line and closes it along the axis from the last point back to
            // the first, so it shades only the area under the line.
            val area = Path(line).apply {
                lineTo(pointX(values.lastIndex), bottom)
                lineTo(pointX(0), bottom)
                close()
            }
            canvas.drawPath(area, fillPaint)
        }
        canvas.drawPath(line, linePaint)
        values.forEachIndexed { i, v ->
            val paint = if (i == values.lastIndex) Paint(pointPaint).apply { color = highlightColor } else pointPaint
            canvas.drawCircle(pointX(i), pointY(v), POINT_RADIUS, paint)
            // Each value is printed with its unit two radii above its point.
            canvas.drawText("$v$unit", pointX(i), pointY(v) - POINT_RADIUS * 2, textPaint)
            labels.getOrNull(i)?.let { canvas.drawText(it, pointX(i), height - PADDING, textPaint) }
        }
    }

    /**
     * Returning true for every event keeps the gesture coming to this view, so the ACTION_UP is
     * received.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && values.isNotEmpty()) {
            // The point nearest in x is taken and then reported only if it lies within TOUCH_SLOP.
            // With a step of 100, a lift at x 250 picks index 2 (26 away) and reports it. The y
            // position is ignored.
            val index = values.indices.minByOrNull { abs(pointX(it) - event.x) } ?: return true
            if (abs(pointX(index) - event.x) <= TOUCH_SLOP) onPointClick?.invoke(index)
        }
        return true
    }

    private companion object {
        const val PADDING = 24f
        const val POINT_RADIUS = 8f
        const val TOUCH_SLOP = 48f
    }
}
