package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * A provider for scale animations.
 *
 * @property from The scale value to animate from. The animation is triggered from this value to 1.0.
 */
class ScaleAnimatorProvider @JvmOverloads constructor(
    private val from: Float = defaultFrom
) : AnimatorProvider {

    override fun createAnimators(view: View): Array<Animator> {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", from, 1f).apply {
            this.duration = 300
            interpolator = DecelerateInterpolator()
        }
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", from, 1f).apply {
            this.duration = 300
            interpolator = DecelerateInterpolator()
        }
        return arrayOf<Animator>(scaleX, scaleY)
    }

    companion object {
        private const val defaultFrom = 0.5f
    }
}
