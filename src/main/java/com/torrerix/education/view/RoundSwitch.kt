/*
 * A pill-shaped toggle drawn entirely on a Canvas, with a rounded container and a smaller rounded
 * thumb inside it. Setting checked, in code or through the click handler wired in init, notifies
 * the listener and starts a ValueAnimator. That animator moves thumbPosition toward the target
 * offset and invalidates on every frame so onDraw repaints. Colors are read from checked at draw
 * time, so they switch at once while the thumb is still sliding. The view's size comes from
 * switchSize, not from the parent's measure specs.
 */
package com.torrerix.education.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.Dimens
import unnamed.codeStr

class RoundSwitch : View {
    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet?) : super(context, attr)

    data class SwitchSize(val width: Int, val height: Int)

    /**
     * The listener runs first with the new value, then the thumb animates, and there is no
     * equality check, so assigning the current value still notifies and re-animates.
     */
    var checked = false
        set(value) {
            field = value
            onCheckedListener(checked)
            animateThumb(value)
        }

    private var animator: ValueAnimator? = null
    var switchSize = SwitchSize(Dimens.dp(66), Dimens.dp(32))
        set(value) {
            field = value
            invalidate()
        }

    var duration: Long = 200
    var checkedContainerColor = Color.parseColor("".codeStr())
        set(value) {
            field = value
            invalidate()
        }
    var checkedThumbColor = Color.parseColor("".codeStr())
        set(value) {
            field = value
            invalidate()
        }
    var uncheckedContainerColor = Color.parseColor("".codeStr())
        set(value) {
            field = value
            invalidate()
        }
    var uncheckedThumbColor = Color.parseColor("".codeStr())
        set(value) {
            field = value
            invalidate()
        }

    var padding = Dimens.dp(4)
        private set(value) {
            field = value
            invalidate()
        }

    /**
     * Chosen from checked on each draw, so the color flips the moment checked changes instead of
     * following the thumb animation.
     */
    private val containerColor: Int
        get() {
            return if (checked) {
                checkedContainerColor
            } else {
                uncheckedContainerColor
            }
        }

    private val thumbColor: Int
        get() {
            return if (checked) {
                checkedThumbColor
            } else {
                uncheckedThumbColor
            }
        }

    // Current left edge of the thumb, animated between the unchecked and checked offsets
    private var thumbPosition = padding.toFloat()

    /**
     * The thumb's width equals the height minus padding on both sides, which makes it round: with
     * the default 66 by 32 and padding 4, that is 32 - 8 = 24.
     */
    private fun getThumbWidth(): Int = switchSize.height - padding * 2

    private fun getUncheckedThumbOffset(): Int = padding

    /**
     * Leaves padding between the thumb's right edge and the container's end: 66 - 24 - 4 = 38 with
     * the defaults, against 4 when unchecked.
     */
    private fun getCheckedThumbOffset(): Int = switchSize.width - getThumbWidth() - padding

    private var onCheckedListener: (Boolean) -> Unit = {}

    fun setOnCheckedListener(listener: (Boolean) -> Unit) {
        onCheckedListener = listener
    }

    private val paint = Paint().apply {
        style = Paint.Style.FILL
    }

    private val rect = RectF()

    init {
        // Assigning through the property runs its setter, so a click both notifies the listener
        // and starts the animation.
        setOnClickListener { view ->
            checked = !checked
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun updateThumb(animation: ValueAnimator) {
        // The animator was built with ofFloat, so animatedValue is a Float.
        thumbPosition = animation.animatedValue as Float
        invalidate()
    }

    private fun animateThumb(checked: Boolean) {
        // Cancelling first stops two animators from writing thumbPosition at once. Starting from
        // the current thumbPosition lets a toggle in mid-slide reverse from where the thumb is
        // instead of jumping.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(
                thumbPosition,
                when (checked) {
                    true -> getCheckedThumbOffset()
                    false -> getUncheckedThumbOffset()
                }.toFloat()
        )
        animator?.let {
            it.duration = duration
            it.addUpdateListener { animation ->
                updateThumb(animation)
            }
            it.start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = containerColor
        // The container fills the laid-out width and height, and a radius of half the height gives
        // it fully round ends.
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        val radius = height / 2f
        canvas.drawRoundRect(rect, radius, radius, paint)

        paint.color = thumbColor
        val thumbPadding = padding.toFloat()
        // The thumb runs from padding to height minus padding vertically, and from thumbPosition
        // across getThumbWidth horizontally.
        rect.set(
                thumbPosition,
                thumbPadding,
                getThumbWidth() + thumbPosition,
                height - thumbPadding
        )
        val thumbRadius = getThumbWidth() / 2f
        canvas.drawRoundRect(rect, thumbRadius, thumbRadius, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The parent's measure specs are overridden, and the view always reports switchSize as its
        // measured size.
        setMeasuredDimension(switchSize.width, switchSize.height)
    }
}
