package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

import kotlin.jvm.JvmOverloads

class FadeInAnimation @JvmOverloads constructor(
    /**
     * The alpha value from which the animation starts.
     */
    private val startAlpha: Float = DEFAULT_FROM_ALPHA
) : AnimatorProvider {

    override fun createAnimators(view: View): Array<Animator> {
        val animator = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f)
        animator.duration = 300L
        animator.interpolator = LinearInterpolator()
        return arrayOf(animator)
    }

    companion object {
        /** The start alpha if it's not set by [FadeInAnimation.FadeInAnimation].  */
        private const val DEFAULT_FROM_ALPHA = 0f
    }
}
