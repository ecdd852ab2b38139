package com.ju.lang.page.payment.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.data.TorreRixPaymentSubtitleInfo
import com.ju.lang.page.payment.view.TorreRixPaymentSubtitleView
import com.ju.lang.payment.R
import unnamed.StringCrypto

/**
 * Fragment that shows an entry animation, then a looping packet animation, next to a subtitle feed
 * and a seconds countdown; the caller's onDismissCallback runs once, when the packet is tapped or
 * the countdown runs out.
 */
class TorreRixPaymentAmountDialog(
    private val onDismissCallback: () -> Unit
) : Fragment() {

    private lateinit var secondText: AppCompatTextView
    private lateinit var subtitleView: TorreRixPaymentSubtitleView
    private lateinit var packetAnimation: LottieAnimationView
    private lateinit var packetEnterAnimation: LottieAnimationView

    private lateinit var countDownAnimator: ValueAnimator
    /**
     * Guards dismiss so the callback fires at most once, even if a tap and the end of the
     * countdown come close together.
     */
    private var isDismissed: Boolean = false

    // Runs only once, whether triggered by a click or by the countdown ending
    private fun dismiss() {
        if (isDismissed) return
        isDismissed = true
        // Tear-down happens before the callback, so the subtitle view, the countdown and the
        // looping animation are already stopped when the caller reacts.
        subtitleView.reset()
        countDownAnimator.cancel()
        packetAnimation.cancelAnimation()
        onDismissCallback()
    }

    private fun bindViews(view: View) {
        secondText = view.findViewById<AppCompatTextView>(R.id.tv_second)!!
        subtitleView = view.findViewById<TorreRixPaymentSubtitleView>(R.id.sv_msg)!!
        packetAnimation = view.findViewById<LottieAnimationView>(R.id.ani_packet)!!
        packetEnterAnimation = view.findViewById<LottieAnimationView>(R.id.ani_packet_enter)!!
        // Tapping the looping packet ends the dialog early; the cancel in dismiss stops any later
        // countdown updates.
        packetAnimation.setOnClickListener {
            dismiss()
        }
        packetEnterAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) = Unit

            // Swaps the one-shot entry animation for the looping one once the entry finishes; a
            // repeat count of -1 makes Lottie loop without end.
            override fun onAnimationEnd(animation: Animator?) {
                packetAnimation.visibility = View.VISIBLE
                packetEnterAnimation.visibility = View.GONE
                packetAnimation.repeatCount = -1
                packetAnimation.playAnimation()
            }

            override fun onAnimationCancel(animation: Animator?) = Unit

            override fun onAnimationRepeat(animation: Animator?) = Unit
        })
        // Four avatar and text pairs, in the order given, feed the subtitle view.
        subtitleView.setData(mutableListOf(
            TorreRixPaymentSubtitleInfo(
                R.mipmap.jl_payment_avatar1,
                StringCrypto.decrypt("")
            ),
            TorreRixPaymentSubtitleInfo(
                R.mipmap.jl_payment_avatar3,
                StringCrypto.decrypt("")
            ),
            TorreRixPaymentSubtitleInfo(
                R.mipmap.jl_payment_avatar2,
                StringCrypto.decrypt("")
            ),
            TorreRixPaymentSubtitleInfo(
                R.mipmap.jl_payment_avatar4,
                StringCrypto.decrypt("")
            ),
        ))
    }

    @SuppressLint("")
    private fun startCountDown() {
        // Counts down from COUNT_DOWN_TIME to 0 with a linear interpolator over COUNT_DOWN_TIME
        // seconds; for example, a value of 5 runs 5000 ms, so each integer step lasts about one
        // second.
        countDownAnimator = ValueAnimator.ofInt(TorreRixPaymentDataManager.COUNT_DOWN_TIME, 0)
        countDownAnimator.interpolator = LinearInterpolator()
        countDownAnimator.duration = TorreRixPaymentDataManager.COUNT_DOWN_TIME * 1000L
        countDownAnimator.addUpdateListener {
            val value = it.animatedValue as Int
            secondText.text = value.toString() + StringCrypto.decrypt("")
            // Zero stays on screen for one more second before dismissing; if the update listener
            // sees 0 more than once, the isDismissed flag absorbs the extra posts.
            if (value == 0) {
                secondText.postDelayed({
                    dismiss()
                }, 1000L)
            }
        }
        countDownAnimator.start()
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the root's layout parameters from XML are not applied, which
        // is why the lint warning is suppressed.
        return inflater.inflate(R.layout.jl_payment_amount_dialog, null)
    }

    /**
     * bindViews must run first because startCountDown writes to secondText, and dismiss uses
     * countDownAnimator, which exists only after startCountDown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
        startCountDown()
    }
}
