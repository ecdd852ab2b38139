/*
 * Draws a highlight bitmap over one of eight cells set clockwise around the edge of a
 * three-by-three grid, and spins that highlight around the ring. startTurn runs a ValueAnimator
 * whose integer steps map to a cell index and redraws on each step until the highlight lands on
 * the stop index. onDraw paints the bitmap scaled into that cell's rectangle. The stop index is
 * read while the spin runs, so it must be set before the stop step is reached.
 */
package com.torrerix.page_step.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import com.torrerix.page_step.R

import unnamed.DimensionUtils

class TurnWheelBgView : View {
    /**
     * Sizes and gaps are in pixels converted from dp, and the cell rectangles below are built from
     * these values when the view is created.
     */
    private var channelWidth = DimensionUtils.dpToPx(context, 80)
    private var cellHeight = DimensionUtils.dpToPx(context, 80)

    private val offsetY = DimensionUtils.dpToPx(context, 6)
    private var offsetX = DimensionUtils.dpToPx(context, 6)

    private var borderWidth = DimensionUtils.dpToPx(context, 6)
    private var cornerRadius = DimensionUtils.dpToPx(context, 6)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var currentIndex = 0
    private var stopIndex: Int = 7

    private var cellCount: Int = 8

    private val selectBitmap: Bitmap =
        BitmapFactory.decodeResource(resources, R.mipmap.wheel_select_bg)

    /**
     * Keys run clockwise: the top row holds 0 to 2 from left to right, 3 sits right of the middle
     * row, the bottom row holds 4 to 6 from right to left, and 7 sits left; the grid centre has no
     * cell. Each rectangle moves by one offset gap per column or row before it, so cell 1 starts
     * at x = 2·offsetX + channelWidth.
     */
    private var cellRects: MutableMap<Int, Rect> = mutableMapOf(
        0 to Rect(offsetX, offsetY, channelWidth + offsetX, cellHeight + offsetY),
        1 to Rect(offsetX * 2 + channelWidth, offsetY, offsetX * 2 + channelWidth * 2, cellHeight + offsetY),
        2 to Rect(offsetX * 3 + channelWidth * 2, offsetY, offsetX * 3 + channelWidth * 3, cellHeight + offsetY),
        // 中间一行的矩形
        7 to Rect(offsetX, offsetY * 2 + cellHeight, channelWidth + offsetX, offsetY * 2 + cellHeight * 2),
        3 to Rect(offsetX * 3 + channelWidth * 2, offsetY * 2 + cellHeight, offsetX * 3 + channelWidth * 3, offsetY * 2 + cellHeight * 2),
        // 底部的矩形
        6 to Rect(offsetX, offsetY * 3 + cellHeight * 2, channelWidth + offsetX, offsetY * 3 + cellHeight * 3),
        5 to Rect(offsetX * 2 + channelWidth, offsetY * 3 + cellHeight * 2, offsetX * 2 + channelWidth * 2, offsetY * 3 + cellHeight * 3),
        4 to Rect(offsetX * 3 + channelWidth * 2, offsetY * 3 + cellHeight * 2, offsetX * 3 + channelWidth * 3, offsetY * 3 + cellHeight * 3)
    )


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // An index with no rectangle draws nothing.
        cellRects[currentIndex]?.let { rect ->
            val bitmapWidth = selectBitmap.width
            val bitmapHeight = selectBitmap.height
            val bitmapRect = Rect(0, 0, bitmapWidth, bitmapHeight)
            canvas.drawBitmap(selectBitmap, bitmapRect, rect, paint)
        }
    }

    fun setChannelWidth(mWidth: Int) {
        channelWidth = mWidth
        invalidate()
    }

    /**
     * Only stores the index, which shows on the next redraw.
     */
    fun setCurrentIndex(index: Int) {
        currentIndex = index
    }

    fun startTurn(turnStartCallBack: () -> Unit, turnEndCallBack: () -> Unit) {
        // With 8 cells the animator counts from 0 to 64, which is eight laps over five seconds,
        // speeding up and then slowing down.
        val animator = ValueAnimator.ofInt(0, (cellCount + 1) * 7 + 1)
        animator.duration = 5000
        animator.repeatMode = ValueAnimator.RESTART
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener { animation ->
            val step = animation.animatedValue as Int
            currentIndex = step % 8

            // A stop is allowed only from step 49, after six laps plus one cell. With stopIndex 7
            // the spin cancels at step 55. Steps 49 to 56 cover every index from 0 to 7, so any
            // stop index in that range is reached before 64.
            if (step >= (cellCount * 6) + 1 && currentIndex == stopIndex) {
                // Cancelling a ValueAnimator also fires onAnimationEnd, so turnEndCallBack runs
                // whether the spin stops early or reaches 64.
                animator.cancel()
            }
            invalidate()
        }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                turnStartCallBack()
            }

            override fun onAnimationEnd(animation: Animator?) {
                turnEndCallBack()
            }

            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationRepeat(animation: Animator?) {}
        })

        animator.start()
    }

    fun setStopIndex(index: Int) {
        stopIndex = index
    }
}
