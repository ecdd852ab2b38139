/*
 * Throttles taps with one shared timestamp that every is* check uses, and runs an endless scale
 * pulse on guide views. Because all the checks share lastClick, a tap accepted by one check blocks
 * the others within their interval.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.os.SystemClock
import android.view.View

/**
 * Guards against repeated taps (a tap within the interval after the last one is refused) and animates the
 * pointing hand of the guides.
 */
object ClickGuard {

    private const val INTERVAL = 500L
    private const val ONE_SECOND = 1000L
    private var lastClick = 0L

    /** True when this tap follows the last one too soon and must be ignored. */
    private fun tooSoon(interval: Long): Boolean {
        val now = SystemClock.elapsedRealtime()
        // The first tap ever passes, and so does a clock reading behind lastClick. With interval
        // 500, a tap 300 ms later is refused without updating lastClick, so the window counts from
        // the last accepted tap.
        if (lastClick != 0L && now - lastClick in 0 until interval) return true
        lastClick = now
        return false
    }

    fun isFastClick(): Boolean = tooSoon(INTERVAL)
    fun isRepeatClick(): Boolean = tooSoon(INTERVAL)
    fun isBlocked(): Boolean = tooSoon(INTERVAL)
    fun isLocked(): Boolean = tooSoon(INTERVAL)
    fun isThrottled(): Boolean = tooSoon(INTERVAL)
    /**
     * Uses the same shared timestamp with a longer 1000 ms window.
     */
    fun isOverOneSec(): Boolean = tooSoon(ONE_SECOND)

    /** Pulses the guide's hand until the view goes. */
    fun startTouchTipsAnim(view: View, context: Context) {
        // Scales both axes from 1 down to 0.8 and back over each second, repeating without end.
        // The animator isn't kept, so nothing here can cancel it.
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.8f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.8f, 1f)
        ).apply {
            duration = ONE_SECOND
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    /**
     * These four names all start the same pulse.
     */
    fun setupGuide(view: View, context: Context) = startTouchTipsAnim(view, context)
    fun loadGuideImg(view: View, context: Context) = startTouchTipsAnim(view, context)
    fun attach(view: View, context: Context) = startTouchTipsAnim(view, context)
    fun bind(view: View, context: Context) = startTouchTipsAnim(view, context)
}
