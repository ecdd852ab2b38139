/*
 * Draws a horizontal pill-shaped progress bar: a filled and outlined rounded background across the
 * whole view, then a gradient-filled rounded rectangle whose width is the fraction currentValue /
 * maxValue of the view width. setProgress stores both values and requests a redraw, and onDraw
 * rebuilds the gradient shader from those values on each draw before painting. The stroke and
 * background colors are parsed from decrypted strings once, at construction.
 */
package com.ju.lang.web.page.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import unnamed.StringCrypto

class TorreRixPacketLuckDrawProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    private val strokePaint = Paint() // 描边的画笔
    private val backgroundPaint = Paint() // 背景填充的画笔
    private val progressPaint = Paint() // 进度条的画笔

    /**
     * Raw counts rather than a fraction; the drawn share is currentValue / maxValue, so 3 and 10
     * fill 30% of the width.
     */
    private var currentValue: Int = 0 // 当前值
    private var maxValue: Int = 0 // 最大值

    init {
        initPaints() // 初始化画笔
    }

    private fun initPaints() {
        // 描边的颜色和宽度
        strokePaint.apply {
            color = Color.parseColor(StringCrypto.decrypt(""))
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = 2f
        }

        // 背景填充的颜色
        backgroundPaint.apply {
            color = Color.parseColor(StringCrypto.decrypt(""))
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    /**
     * Rebuilds the shader so the gradient spans only the filled part, from x = 0 to progress *
     * width, which puts the second color at the bar's right end rather than at the view's edge. It
     * reads width and height, so it only gives a useful result once the view has been laid out.
     */
    private fun updateGradient() {
        val progress = currentValue.toFloat() / maxValue // 进度值
        progressPaint.shader = LinearGradient(
            0f, 0f, progress * width, height.toFloat(), // 渐变起点和终点
            Color.parseColor(StringCrypto.decrypt("")), Color.parseColor(StringCrypto.decrypt("")), Shader.TileMode.CLAMP
        )
        progressPaint.apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        canvas?.let {
            // Half the height as radius makes both ends semicircular; a 20px-high bar gets a
            // radius of 10.
            val cornerRadius = it.height / 2f // 圆角半径

            // 绘制背景
            val backgroundRect = RectF(0f, 0f, it.width.toFloat(), it.height.toFloat())
            it.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint)

            // 绘制描边
            it.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, strokePaint)

            // 绘制进度背景（渐变颜色填充）
            if (currentValue != 0) {
                updateGradient() // 更新渐变色

                val progress = currentValue.toFloat() / maxValue // 进度值
                // The fill width is the view width times the fraction, so a 300px view at 3 of 10
                // gives 90px; it shares the corner radius, so its right end stays round.
                val progressRect = RectF(0f, 0f, it.width * progress, it.height.toFloat())
                it.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint)
            }
        }
    }

    /**
     * 设置进度（传入当前值和最大值）
     */
    fun setProgress(currentValue: Int, maxValue: Int) {
        this.currentValue = currentValue
        this.maxValue = maxValue
        // Only schedules onDraw; the gradient and rectangles are recomputed there.
        invalidate()
    }
}
