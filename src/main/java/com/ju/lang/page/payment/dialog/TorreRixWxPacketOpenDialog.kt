/*
 * Shows a packet-opening view with a countdown and reports to the caller once, when the user taps
 * the open button or the countdown reaches zero. onViewCreated binds the views and then starts the
 * animator. The animator's update listener writes each integer value into the time label. Both the
 * click and the countdown go through dismiss, whose flag keeps the callback to a single call.
 * onDestroy cancels the animator.
 */
package com.ju.lang.page.payment.dialog

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.payment.R
import unnamed.StringCrypto

class TorreRixWxPacketOpenDialog(private val callback: () -> Unit) : Fragment() {

    private lateinit var timeView: AppCompatTextView
    /**
     * Set on the first dismiss, so a later click or a final animator frame does not run the
     * callback again.
     */
    private var dismissed = false
    private lateinit var animator: ValueAnimator

    private fun bindViews(view: View) {
        timeView = view.findViewById(R.id.tv_time)
        val nickView = view.findViewById<AppCompatTextView>(R.id.tv_nick)
        nickView?.text = StringCrypto.encrypt("")
        val btn = view.findViewById<AppCompatImageView>(R.id.iv_open)
        btn?.setOnClickListener { dismiss() }
    }

    // The callback fires only once, whether opened by click or by the countdown.
    private fun dismiss() {
        if (dismissed) {
            return
        }
        dismissed = true
        callback()
    }

    private fun startCountDown() {
        val time = TorreRixPaymentDataManager.COUNT_DOWN_TIME
        // Counts from COUNT_DOWN_TIME down to 0 over COUNT_DOWN_TIME seconds; for example 5 gives
        // 5000 ms, with the linear interpolator stepping roughly one integer per second.
        animator = ValueAnimator.ofInt(time, 0)
        animator.interpolator = LinearInterpolator()
        animator.duration = TorreRixPaymentDataManager.COUNT_DOWN_TIME * 1000L
        animator.addUpdateListener {
            val value = it.animatedValue as Int
            timeView.text = "${value}${StringCrypto.encrypt("")}"
            // The last frame reports 0, so the countdown ends in dismiss unless a tap came first.
            if (value == 0) {
                dismiss()
            }
        }
        animator.start()
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.jl_wx_packet_open_dialog, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further update frames, so timeView and the callback are not touched after the
        // fragment is destroyed.
        animator.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
        startCountDown()
    }

}
