/*
 * Shows a Fragment that counts down on its button and reports a Boolean through callback at most
 * once. initViews wires the close icon and the button frame, then starts a linear ValueAnimator
 * from COUNT_DOWN_TIME down to 0, and each tick rewrites the button text. Tapping either control
 * or reaching 0 goes through dismiss, which the dismissed flag lets run only once, and only the
 * close icon reports false.
 */
package com.ju.lang.page.payment.dialog

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.payment.R
import unnamed.StringCrypto

class TorreRixPaymentGetMoneyDialog(private val callback: (Boolean) -> Unit) : Fragment() {

    private lateinit var animator: ValueAnimator

    private lateinit var btnView: AppCompatTextView

    private var dismissed = false
    /**
     * This stays true unless the close icon is tapped, so a button tap and a finished countdown
     * both report true.
     */
    private var success = true

    private fun initViews(view: View) {
        btnView = view.findViewById(R.id.tv_btn)

        view.findViewById<AppCompatImageView?>(R.id.iv_close)?.setOnClickListener {
            success = false
            dismiss()
        }

        view.findViewById<FrameLayout?>(R.id.fl_btn)?.setOnClickListener {
            dismiss()
        }

        startCountDown()
    }

    @SuppressLint("")
    private fun startCountDown() {
        animator =
            ValueAnimator.ofInt(TorreRixPaymentDataManager.COUNT_DOWN_TIME, 0)
        animator.interpolator = LinearInterpolator()
        // One second per count: if COUNT_DOWN_TIME were 5, this gives 5000 ms, and the linear
        // interpolator lowers the shown number about once a second.
        animator.duration =
            TorreRixPaymentDataManager.COUNT_DOWN_TIME * 1000L
        animator.addUpdateListener {
            val time = it.animatedValue as Int
            btnView.text = "${StringCrypto.decrypt("")}$time${StringCrypto.decrypt("")}"

            if (time == 0) {
                dismiss()
            }
        }
        animator.start()
    }

    private fun dismiss() {
        if (dismissed) return
        dismissed = true

        // Cancelling stops further ticks after a tap, so the countdown cannot reach 0 later and
        // redo the dismiss.
        animator.cancel()
        callback.invoke(success)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.jl_payment_get_money_dialog, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews(view)
    }
}
