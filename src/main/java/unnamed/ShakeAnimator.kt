/*
 * Shakes a view endlessly. startShake animates a float property through 0, +10dp, 0, -10dp, 0
 * every three seconds at linear speed, repeating without limit until stopShake. The one animator
 * sits in a shared field.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator

object ShakeAnimator {
    private var animator: ObjectAnimator? = null

    @SuppressLint("ObjectAnimatorBinding")
    fun startShake(view: View, context: Context) {
        animator = ObjectAnimator.ofFloat(view,StringDecoder_w(""), 0f, DensityUtils.dpToPx(context,10)
            .toFloat(), 0f, -DensityUtils.dpToPx(context,10).toFloat(), 0f)
        animator?.interpolator = LinearInterpolator()
        animator?.duration = 3000
        animator?.repeatMode = ValueAnimator.RESTART
        animator?.repeatCount = ValueAnimator.INFINITE
        animator?.start()
    }

    fun stopShake() {
        animator?.removeAllListeners()
        // Listeners are cleared first so end(), which snaps to the final 0, notifies none.
        animator?.end()
    }
}
