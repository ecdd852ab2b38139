/*
 * Reveals its image from the bottom up in proportion to a progress fraction; setProgress clamps
 * and invalidates, onDraw clips then draws.
 */
package com.torrerix.page_step.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class ChargeImageView constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val paint = Paint()
    private var progress = 0f  // 0~1

    override fun onDraw(canvas: Canvas) {
        val saveCount = canvas.save()


        // 画剪裁区域
        val clipTop = height * (1 - progress)
        // Height 200 at progress 0.25 gives clipTop 150, showing only the bottom 50 pixels.
        canvas.clipRect(0f, clipTop, width.toFloat(), height.toFloat())

        // 画图片
        super.onDraw(canvas)

        canvas.restoreToCount(saveCount)

    }

    fun setProgress(p: Float) {
        progress = p.coerceIn(0f, 1f)
        invalidate()
    }
}
