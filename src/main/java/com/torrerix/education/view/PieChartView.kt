/*
 * Draws a pie chart that fills the view's bounds, one slice per PieChartData with a sweep of
 * weight times 360 degrees, and puts each slice's text at the slice's middle. setPieChartList and
 * setTextColor store new state and call invalidate, and onDraw then rebuilds the whole chart from
 * that state.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.torrerix.education.data.PieChartData
import unnamed.DimensionUtils
import unnamed.StringCrypto

private typealias Desc = StringCrypto

class PieChartView : View {
    private var fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(Desc.encrypt(""))
        textSize = DimensionUtils.spToPx(context, 14).toFloat()
        textAlign = Paint.Align.CENTER
    }

    private var textColor: Int = Color.parseColor(Desc.encrypt(""))
    private var dataList: List<PieChartData> = arrayListOf()

    private fun drawPieChart(canvas: Canvas) {
        canvas.translate(width / 2f, height / 2f)
        val radius = width.toFloat()
        val radius1 = height.toFloat()
        // The oval spans the full width and height, so a view that is not square gives an
        // elliptical pie.
        val oval = RectF(-radius / 2, -radius1 / 2, radius / 2, radius1 / 2)
        var startAngle = 0f
        val textPositions = mutableListOf<Pair<Float, Float>>()
        textPaint.color = textColor
        for (data in dataList) {
            fillPaint.color = data.color
            // Android measures angles clockwise from the 3 o'clock position, and each slice starts
            // where the last one ended: weights 0.25 and 0.75 cover 0–90 and 90–360 degrees.
            canvas.drawArc(oval, startAngle, data.weight * 360, true, fillPaint)

            // Label sits in the middle of the slice, at half the radius
            val midAngle = startAngle + data.weight * 360 / 2
            // This is a quarter of the width. For width 400, a 0–90 slice (mid 45°) puts its label
            // near (70.7, 70.7), below and right of centre, because y grows downwards.
            val textRadius = radius / 2 / 2
            val textX = (textRadius * Math.cos(midAngle * Math.PI / 180)).toFloat()
            val textY = (textRadius * Math.sin(midAngle * Math.PI / 180)).toFloat()
            textPositions.add(Pair(textX, textY))

            startAngle += data.weight * 360
        }

        // Labels are drawn in a second pass so that no later slice covers earlier text.
        for ((index, data) in dataList.withIndex()) {
            val (textX, textY) = textPositions[index]
            canvas.drawText(data.text, textX, textY, textPaint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawPieChart(canvas)
    }

    fun setPieChartList(list: List<PieChartData>) {
        this.dataList = list
        invalidate()
    }

    fun setTextColor(color: Int) {
        textColor = color
        invalidate()
    }

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs)

    constructor(ctx: Context, attrs: AttributeSet?, defStyle: Int) : super(
        ctx,
        attrs,
        defStyle
    )
}
