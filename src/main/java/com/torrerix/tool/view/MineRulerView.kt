/*
 * Draws a ruler view with a vertical scale on the right edge and a horizontal scale along the top,
 * both spaced by the pixels-per-millimetre value from DisplayMetricsHelper. Over them it draws a
 * draggable vertical line at centerX and a draggable horizontal guide at centerY, each with a
 * rounded bubble showing its reading. onSizeChanged places centerX in the middle, onTouchEvent
 * moves either line and calls invalidate, and onDraw redraws the scales and works out both
 * readings through getCurrentValues.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import unnamed.Dimens
import unnamed.DisplayMetricsHelper
import unnamed.StringCrypto

class MineRulerView constructor(context: Context, attributeSet: AttributeSet? = null) :
    View(context, attributeSet) {

    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val horizontalLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Base tick length in pixels; medium ticks use 1.8 times it and large ticks 1.4 times it, all
     * measured inward from rightMargin on the right scale or down from the top edge on the top
     * scale.
     */
    private val tickLength = Dimens.dp(30f)
    private val rightMargin = Dimens.dp(20f)


    init {
        tickPaint.color = Color.parseColor(StringCrypto.decrypt(""))
        horizontalLinePaint.color = Color.parseColor(StringCrypto.decrypt(""))
        horizontalLinePaint.strokeWidth = 3f
        labelPaint.color = Color.parseColor(StringCrypto.decrypt(""))
        labelPaint.textSize = Dimens.sp(36f).toFloat()
        labelPaint.textAlign = Paint.Align.CENTER
    }

    private val bubbleBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(StringCrypto.decrypt(""))
    }

    private val centerLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(StringCrypto.decrypt(""))
        strokeWidth = Dimens.dp(1f).toFloat()
    }

    /**
     * width is still 0 while the view is being built, so this starts at 0 and only gets its real
     * value in onSizeChanged.
     */
    private var centerX: Float = width / 2f // 设置线的中心位置

    private val valueTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(StringCrypto.decrypt(""))
        textSize = Dimens.sp(18f).toFloat()
        textAlign = Paint.Align.CENTER
    }

    private val guidePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(StringCrypto.decrypt("")) // 设置辅助线的颜色
        strokeWidth = Dimens.dp(1f).toFloat() // 设置辅助线的宽度
    }
    /**
     * Vertical guide position in pixels from the top; getCurrentValues divides it by the
     * pixels-per-millimetre value, and onTouchEvent keeps it at or below 5 scale steps.
     */
    private var centerY = Dimens.dp(100f).toFloat() // 设置默认的辅助线的位置

    /**
     * Step i sits at i * dpiPerMm pixels, from the top on the right scale and leftward from the
     * right edge on the top scale; the loop runs i over 1..height.
     */
    private fun drawScale(canvas: Canvas) {
        val dpiPerMm = DisplayMetricsHelper(context).getDpiPerMm()
        // With dpiPerMm = 10 and i = 15, the right-scale tick sits at y = 150, gets both the 1.8x
        // and 1.4x lines and is labelled "1" (15 / 10 in integer division).
        for (i in 1..height) {
            // 小刻度线
            if (i % 5 == 0 || i < 5) { // 非 5 的倍数处绘制小刻度线
            } else {
                // Small ticks go on every step from 5 upward that is not a multiple of 5.
                canvas.drawLine(
                    width - tickLength.toFloat() - rightMargin,
                    i * dpiPerMm,
                    width - rightMargin.toFloat(),
                    i * dpiPerMm,
                    tickPaint
                )
            }

            // 中刻度线
            if ((i + 5) % 10 != 0) { // 每 10 个刻度线绘制一个中刻度线
            } else {
                // Steps 5, 15, 25, ... get the longest tick, so the labels on the right scale are
                // offset by 5 steps, which getCurrentValues makes up for by subtracting 0.5.
                canvas.drawLine(
                    width - tickLength * 1.8f - rightMargin,
                    i * dpiPerMm,
                    width - rightMargin.toFloat(),
                    i * dpiPerMm,
                    horizontalLinePaint
                )
            }

            // 大刻度线
            if (i % 5 != 0) { // 每 5 个刻度线绘制一个大刻度线
            } else {
                canvas.drawLine(
                    width - tickLength * 1.4f - rightMargin,
                    i * dpiPerMm,
                    width - rightMargin.toFloat(),
                    i * dpiPerMm,
                    horizontalLinePaint
                )
            }

            // 绘制刻度数字
            val text = (i / 10).toString()
            val textWidth = labelPaint.measureText(text)
            val textHeight = tickPaint.fontMetrics.run { descent - ascent }
            // Labels sit to the left of the long tick at steps 5, 15, 25, ... and are shifted down
            // by half a text height to centre them on the tick.
            if ((i + 5) % 10 == 0) {
                canvas.drawText(
                    text,
                    0,
                    text.length,
                    (width - tickLength * 1.8 - textWidth - rightMargin - Dimens.dp(5f)).toFloat(),
                    i * dpiPerMm + textHeight / 2,
                    labelPaint
                )
            }

            // 顶部刻度线
            if (i % 5 == 0 || i < 5) { // 非 5 的倍数处绘制小刻度线
            } else canvas.drawLine(width - i * dpiPerMm, 0f, width - i * dpiPerMm, tickLength.toFloat(), tickPaint)
            // The top scale has no 5-step offset: long ticks and labels fall on 10, 20, 30, ...,
            // so step 20 is labelled "2" at x = width - 20 * dpiPerMm.
            if ((i + 10) % 10 != 0 || i < 10) { // 每 10 个刻度线绘制一个中刻度线
            } else {
                canvas.drawLine(
                    width - i * dpiPerMm,
                    0f,
                    width - i * dpiPerMm,
                    tickLength * 1.8f,
                    horizontalLinePaint
                )
            }
            if (i % 5 != 0 || i < 10) { // 每 5 个刻度线绘制一个大刻度线
            } else {
                canvas.drawLine(
                    width - i * dpiPerMm,
                    0f,
                    width - i * dpiPerMm,
                    tickLength * 1.4f,
                    horizontalLinePaint
                )
            }
            if (i % 10 != 0) { // 每 10 个刻度线绘制一个数字
            } else {
                canvas.drawText(
                    text,
                    0,
                    text.length,
                    width - i * dpiPerMm - textWidth / 2,
                    (tickLength * 1.8 + textHeight).toFloat() + Dimens.dp(10f),
                    labelPaint
                )
            }
        }
    }

    /**
     * Returns both positions in scale steps: the first counts from the right edge minus 5 steps,
     * the second from the top. With dpiPerMm = 10, width = 1080 and centerX = 540, the first is
     * (1080 - 50 - 540) / 10 = 49.
     */
    private fun getCurrentValues(): Pair<Float, Float> {
        val dpiPerMm = DisplayMetricsHelper(context).getDpiPerMm()
        val horizontalValue = (width - 5 * dpiPerMm - centerX) / dpiPerMm
        val verticalValue = centerY / dpiPerMm
        return Pair(horizontalValue, verticalValue)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawScale(canvas)
        // Adding 0.5 undoes the 5-step offset: 49 / 10 + 0.5 = 5.4, which matches the top-scale
        // label value at centerX. The vertical reading subtracts 0.5 to match the right scale
        // labelled from step 5.
        val leftNum = abs(getCurrentValues().first / 10 + 0.5)
        val leftText = String.format(StringCrypto.decrypt(""), leftNum)
        val leftTextWidth = valueTextPaint.measureText(leftText).toFloat()
        val tickPaintTextHeight = tickPaint.run { fontMetrics.run { descent - ascent } }

        val rightNum = abs(getCurrentValues().second / 10 - 0.5)
        val rightText = String.format(StringCrypto.decrypt(""), rightNum)
        val rightTextWidth = valueTextPaint.measureText(rightText).toFloat()
        val valuePaintTextHeight = valueTextPaint.run { fontMetrics.run { descent - ascent } }

        // The vertical line stops one text height above the baseline of its reading, at four
        // fifths of the view height.
        canvas.drawLine(
            centerX,
            0F,
            centerX,
            height * 4f / 5 - tickPaintTextHeight,
            centerLinePaint
        )
        canvas.drawLine(width * 1f / 5, centerY, width.toFloat(), centerY, guidePaint)

        // Bubbles extend one text width to each side of their text's centre point, so they are
        // twice as wide as the text.
        val leftTextBackground = RectF(
            centerX - leftTextWidth,
            height * 4f / 5 - 2 * tickPaintTextHeight,
            centerX + leftTextWidth,
            height * 4f / 5 + tickPaintTextHeight
        )
        val rightTextBackground = RectF(
            width * 1f / 5 - rightTextWidth,
            centerY - 3 * valuePaintTextHeight / 2,
            width * 1f / 5 + rightTextWidth,
            centerY + valuePaintTextHeight
        ) // 设置矩形框的位置和大小

        canvas.drawRoundRect(
            leftTextBackground,
            Dimens.dp(27f).toFloat(),
            Dimens.dp(27f).toFloat(),
            bubbleBackgroundPaint
        )
        // Both texts use Align.CENTER, so the x passed is the centre of the bubble.
        canvas.drawText(
            String.format(StringCrypto.decrypt(""), leftNum),
            centerX,
            height * 4f / 5,
            valueTextPaint
        )

        canvas.drawRoundRect(
            rightTextBackground,
            Dimens.dp(27f).toFloat(),
            Dimens.dp(27f).toFloat(),
            bubbleBackgroundPaint
        )
        canvas.drawText(
            String.format(StringCrypto.decrypt(""), rightNum),
            width * 1f / 5,
            centerY,
            valueTextPaint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Puts the vertical line back in the middle each time the size changes, which drops any
        // earlier drag position.
        centerX = w / 2f
    }

    /**
     * Pointer position from the previous event; each move adds only the change since then, so the
     * line keeps its offset from the finger.
     */
    private var lastTouchY = 0f
    private var lastTouchX = 0f
    private var draggingX = false
    private var draggingY = false
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Either line, or both, can be grabbed when the touch lands within 30dp of it.
                draggingX = abs(event.x - centerX) < Dimens.dp(30f) // 30dp 是触摸判定的阈值，可以根据实际情况调整
                draggingY = abs(event.y - centerY) < Dimens.dp(30f)
                if (draggingX || draggingY) {
                    lastTouchX = event.x
                    lastTouchY = event.y
                }
                // Returning true on every down event is what makes the view receive the later move
                // and up events.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val lastCY = centerY
                if (draggingX) {
                    centerX += event.x - lastTouchX
                    // Positions are clamped to the view bounds.
                    centerX = centerX.coerceIn(0f, width.toFloat())
                    lastTouchX = event.x
                }
                if (draggingY) {
                    centerY += event.y - lastTouchY
                    centerY = centerY.coerceIn(0f, height.toFloat())
                    lastTouchY = event.y
                }
                if (draggingX || draggingY) {
                    // If the guide moves above 5 scale steps its vertical reading would be
                    // negative, so centerY goes back to its value before this move and no redraw
                    // is requested. For example, with dpiPerMm = 10 and centerY = 40, 4 / 10 - 0.5
                    // = -0.1.
                    if (getCurrentValues().second / 10 - 0.5 >= 0) {
                        invalidate()
                    } else {
                        centerY = lastCY
                    }
                }
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Ending or cancelling the gesture releases both lines, so later moves do nothing
                // until a new down event grabs one.
                draggingX = false
                draggingY = false
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
