/*
 * Draws one anti-aliased straight segment between two points in the view's own coordinates, with a
 * stroke of 2 dp converted to pixels. setPoints and setColor change the state and call invalidate
 * so onDraw repaints. Both points start at (0,0), so nothing visible is drawn until setPoints is
 * called.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import unnamed.DimensionUtils
import unnamed.StringCrypto

class LineView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : View(context, attributeSet) {
    private var color = StringCrypto.decrypt("")
    private val strokeWidth = DimensionUtils.dpToPx(context, 2)
    private var startPoint = Pair(0f, 0f)
    private var endPoint = Pair(0f, 0f)
    private val paint = Paint()

    init {
        paint.apply {
            flags = Paint.ANTI_ALIAS_FLAG
            // The explicit this@LineView is needed because Paint has its own strokeWidth and
            // color, which the bare names would resolve to inside apply.
            strokeWidth = this@LineView.strokeWidth.toFloat()
            setColor(Color.parseColor(this@LineView.color))
        }
    }

    fun setPoints(startPoint: Pair<Float, Float>, endPoint: Pair<Float, Float>) {
        this.startPoint = startPoint
        this.endPoint = endPoint
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawLine(startPoint.first, startPoint.second, endPoint.first, endPoint.second, paint)
    }

    /**
     * The string must be one Color.parseColor accepts, such as a #RRGGBB value; otherwise
     * parseColor throws IllegalArgumentException.
     */
    fun setColor(color: String) {
        this.color = color
        paint.setColor(Color.parseColor(color))
        invalidate()
    }
}
