/*
 * Plays a Lottie animation with an optional message in a Fragment and calls callback when the
 * animation ends. onViewCreated hands the view to initViews, which converts the message margin
 * from dp, sets the text, attaches the end listener, loads and plays the animation, then starts
 * the text fade-in. When msg is null or empty, both the text and the fade-in are skipped, so the
 * text view keeps its layout defaults.
 */
package com.ju.lang.page.payment.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.ju.lang.payment.R
import unnamed.DimensionUtils
import unnamed.StringCrypto

class TorreRixPaymentBannerDialog(
    private val aniPath: String,
    private val msg: Spanned? = null,
    private val bottomMargin: Int,
    private val callback: () -> Unit
) : Fragment() {
    private lateinit var lottieView: LottieAnimationView

    private lateinit var msgView: AppCompatTextView

    @SuppressLint("CutPasteId")
    private fun initViews(view: View) {
        // bottomMargin is given in dp and converted to pixels here, and the cast requires tv_msg's
        // parent to be a ConstraintLayout.
        msgView = view.findViewById(R.id.tv_msg)
        (msgView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
            DimensionUtils.dpToPx(view.context, bottomMargin)

        lottieView = view.findViewById(R.id.lav_ani)
        if (!msg.isNullOrEmpty()) {
            msgView.text = msg
        }

        lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            // This is the only hook that reports back, so the caller learns the banner is finished
            // when the animation ends.
            override fun onAnimationEnd(animation: Animator?) {
                callback.invoke()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })
        // The animation file and its image folder are both built from aniPath plus a decrypted
        // suffix, and the listener is attached before playAnimation so the end event is not
        // missed.
        lottieView.setAnimation("${aniPath}${StringCrypto.decrypt("")}")
        lottieView.imageAssetsFolder = "${aniPath}${StringCrypto.decrypt("")}"
        lottieView.playAnimation()

        startFadeIn()
    }

    private fun startFadeIn() {
        if (msg.isNullOrEmpty()) return

        // The value goes from 0 to 1 over 1000 ms and is copied into msgView.alpha on each frame,
        // so halfway through the text is at 0.5 alpha.
        val animation = ObjectAnimator.ofFloat(0f, 1f)
        animation.duration = 1000
        animation.addUpdateListener {
            msgView.alpha = it.animatedValue as Float
        }

        animation.start()
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.jl_payment_banner_dialog, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews(view)
    }
}
