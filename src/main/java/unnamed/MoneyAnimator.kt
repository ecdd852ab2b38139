/*
 * Animates a money amount from a start value to double that value over three seconds, sending each
 * interpolated amount to a callback and signalling when it finishes. The target is kept in a
 * public field that the update listener rereads on every frame.
 */
package unnamed

import android.animation.Animator
import android.animation.ValueAnimator

object MoneyAnimator {

    private var animator: ValueAnimator? = null
    var targetMoney = 0f
    /**
     * 开始金币翻倍动画
     * @param startMoney 起始金币数量
     * @param callback 当值在变化时的回调
     * @param doubleEnd 动画结束时的回调
     */
    fun startAnimation(
        startMoney: Float,
        callback: (Float) -> Unit,
        doubleEnd: () -> Unit,
    ) {
        animator = ValueAnimator.ofFloat(0f, 1f)
        var newMoneyValue = 0f
        targetMoney = startMoney * 2
        animator?.duration = 3000L // 动画持续时间
        animator?.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Float
            // With startMoney 100, the target is 200, so a fraction of 0.25 yields 125.
            newMoneyValue =
                startMoney + (targetMoney - startMoney) * animatedValue
            callback(newMoneyValue)
        }
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {
                doubleEnd()
            }

            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationRepeat(animation: Animator?) {}
        })
        animator?.start()
    }

}
