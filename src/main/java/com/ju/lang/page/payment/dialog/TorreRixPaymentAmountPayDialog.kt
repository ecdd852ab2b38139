/*
 * Shows a payment panel with an amount, channel and status text, and a button whose label counts
 * down in seconds. When the count reaches zero or the button is tapped, the host's callback runs
 * once. onViewCreated passes the inflated view to initViews, which binds and fills the text views
 * and then starts the animator. The tap path and the timer path both go through dismiss and share
 * the dismissed flag.
 */
package com.ju.lang.page.payment.dialog

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SizeUtils
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.payment.R
import unnamed.StringCrypto

/**
 * 支付倒计时弹框
 */
class TorreRixPaymentAmountPayDialog(
    private val money: String,
    private val callback: () -> Unit,
) : Fragment() {

    private lateinit var moneyView: AppCompatTextView

    private lateinit var channelView: AppCompatTextView

    private lateinit var stateView: AppCompatTextView

    private lateinit var playView: AppCompatTextView

    private lateinit var countDownAnimator: ValueAnimator

    private var dismissed = false

    private fun initViews(view: View) {
        moneyView = view.findViewById(R.id.tv_money)
        channelView = view.findViewById(R.id.tv_channel)
        stateView = view.findViewById(R.id.tv_state)
        playView = view.findViewById(R.id.tv_play)

        // Attaching this before the animator exists works because initViews runs in one pass on
        // the main thread, so no tap is delivered until startCountDown has assigned
        // countDownAnimator.
        playView.setOnClickListener {
            dismiss()
        }

        showMoney()
        channelView.text = StringCrypto.decrypt("")
        stateView.text = HtmlCompat.fromHtml(StringCrypto.decrypt(""), 0)

        startCountDown()
    }

    @SuppressLint("")
    private fun startCountDown() {
        countDownAnimator = ValueAnimator.ofInt(TorreRixPaymentDataManager.COUNT_DOWN_TIME, 0).apply {
            interpolator = LinearInterpolator()
            // The start value in seconds is converted to milliseconds, so with the linear
            // interpolator the value drops about one per second; a start of 5 gives 5000 ms.
            duration = TorreRixPaymentDataManager.COUNT_DOWN_TIME.times(1000L)
            addUpdateListener {
                val time = it.animatedValue as Int
                playView.text = "${StringCrypto.decrypt("")}$time)"
                // A linear animation ends exactly on its end value 0, so this branch fires when
                // time runs out.
                if (time == 0) {
                    dismiss()
                }
            }
        }
        countDownAnimator.start()
    }

    private fun dismiss() {
        // Keeps the callback to one run per instance when a tap and the zero frame, or repeated
        // taps, both arrive.
        if (dismissed) return
        dismissed = true
        countDownAnimator.cancel()
        callback()
    }

    private fun showMoney() {
        val stringBuilder = SpannableStringBuilder()
        val title = "$money${StringCrypto.decrypt("")}"
        stringBuilder.append(title)
        val sizeSpan = AbsoluteSizeSpan(SizeUtils.sp2px(24f))
        stringBuilder.setSpan(sizeSpan, title.length - 1, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        moneyView.text = stringBuilder
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.jl_payment_amount_pay_dialog, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews(view)
    }

}
