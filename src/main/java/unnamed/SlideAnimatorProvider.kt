/*
 * Supplies a single animator that slides a view in horizontally from the left, across the width of
 * its root view.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideAnimatorProvider : AnimatorProvider {
    override fun createAnimators(view: View): Array<Animator> {
        val slideAnim =
            ObjectAnimator.ofFloat(view, "translationX", -view.rootView.width.toFloat(), 0f).apply {
                duration = 400L
                // A factor above 1 makes the slowdown stronger than the default curve.
                interpolator = DecelerateInterpolator(1.8f)
            }
        return arrayOf(slideAnim)
    }
}
