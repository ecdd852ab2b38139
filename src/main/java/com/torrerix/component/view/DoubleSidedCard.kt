/*
 * Turns the card with the view's own property animator in two 150 ms halves: 0 to 90 degrees, then
 * -90 to 0. The face swap therefore happens while the card is edge-on and cannot be seen. Both
 * flip and reset cancel any running animation first, so a new flip always starts from a flat card.
 */
package com.torrerix.component.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * A card with two faces: the last child is the face shown first and lies over the other children, the
 * back. [flip] turns the card round (the front hides or shows again half way) and then calls the
 * [setOnTurnBack] callback; [reset] shows the front again at once. While flipping is switched off the card
 * takes no touches.
 */
class DoubleSidedCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var enableFlip = true
    private var onTurnBack: (() -> Unit)? = null

    init {
        // A far camera flattens the perspective of the Y rotation, so the card does not seem to
        // swell toward the viewer. Scaling by density keeps that look the same on every screen.
        cameraDistance = 8000 * resources.displayMetrics.density
    }

    fun setEnableFlip(enable: Boolean) {
        enableFlip = enable
    }

    fun setOnTurnBack(callback: () -> Unit) {
        onTurnBack = callback
    }

    fun flip() {
        val front = front() ?: return
        // The listener is cleared before cancelling so that the interrupted turn's end callback
        // does not toggle the face or call back.
        animate().setListener(null).cancel()
        rotationY = 0f
        animate().rotationY(90f).setDuration(HALF_TURN).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                front.visibility = if (front.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
                rotationY = -90f
                animate().rotationY(0f).setDuration(HALF_TURN).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        onTurnBack?.invoke()
                    }
                })
            }
        })
    }

    fun reset() {
        animate().setListener(null).cancel()
        rotationY = 0f
        front()?.visibility = View.VISIBLE
    }

    /**
     * Returning true while flipping is off swallows every touch, so neither the card nor its
     * children react.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean = if (enableFlip) super.dispatchTouchEvent(ev) else true

    /**
     * With fewer than two children there is no face to hide: flip does nothing, and reset only
     * straightens the card.
     */
    private fun front(): View? = if (childCount > 1) getChildAt(childCount - 1) else null

    private companion object {
        const val HALF_TURN = 150L
    }
}
