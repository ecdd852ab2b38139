/*
 * Draws a capsule progress bar as two thick round-capped lines: a background line across the view
 * and a progress line over it whose length scales with a fraction from 0 to 1. setProgress stores
 * the fraction and forces a redraw. One Paint is reused for both lines, with its color switched
 * before each line is drawn.
 */
package com.ju.lang.web.page.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import unnamed.StringCrypto

class TorreRixPacketTxProgressView : View {

    private var progress = 0f  // 当前进度（0.0 - 1.0）
    private var backgroundColor = Color.GRAY  // 背景颜色
    private var progressColor = Color.YELLOW  // 进度颜色
    private val paint = Paint()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Runs as part of either constructor; the decrypted colors replace the GRAY and YELLOW
     * defaults.
     */
    init {
       initPaint()
    }

    private fun initPaint() {
        // 获取默认颜色值
        backgroundColor = Color.parseColor(StringCrypto.decrypt(""))
        progressColor = Color.parseColor(StringCrypto.decrypt(""))
        // 初始化 Paint
        paint.apply {
            isAntiAlias = true  // 抗锯齿
            isDither = true  // 抖动
            style = Paint.Style.STROKE  // 画笔样式：描边
            strokeCap = Paint.Cap.ROUND  // 线条端点样式：圆形（先左圆再矩形与右圆形）
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        val width = width.toFloat()
        val height = height.toFloat()

        // 设置画笔宽度（线条粗细）
        paint.strokeWidth = height

        // 绘制背景
        paint.color = backgroundColor
        // With the stroke as wide as the view is high and round caps, each cap reaches height / 2
        // past its endpoint, so insetting both ends by height / 2 makes the line fill the view
        // exactly.
        canvas?.drawLine(height / 2, height / 2, width - height / 2, height / 2, paint)

        // 绘制进度
        paint.color = progressColor
        if (progress > 0) {
            // After the cap insets, the usable length is width - height; a 200x20 view at 0.5
            // gives 90, so the line ends at x = 100 plus a 10px cap.
            val progressWidth = (width - height) * progress  // 根据进度占满整个背景长度
            canvas?.drawLine(height / 2, height / 2, height / 2 + progressWidth, height / 2, paint)
        }
    }

    /**
     * 设置进度（0.0 - 1.0）
     */
    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()  // 强制重绘
    }
}
