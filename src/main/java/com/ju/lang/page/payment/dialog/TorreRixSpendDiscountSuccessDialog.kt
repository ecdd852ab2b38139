/*
 * Shows a payment-success screen that displays the discounted amount and several fixed labels,
 * then counts down on its button before closing itself. In onViewCreated, bindViews fills the
 * texts and wires the click first, and startCountDown then drives the button label. The button
 * frame click and the countdown both end in dismissDialog, which the dismissed flag lets run its
 * body only once per instance. The lifecycle overrides forward events to the Sensors Data tracking
 * helpers.
 */
package com.ju.lang.page.payment.dialog

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.payment.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.HtmlFontTagHandler
import unnamed.StringCrypto

class TorreRixSpendDiscountSuccessDialog(private val money: String, private val callback: () -> Unit) : Fragment()  {

    /**
     * Set by the first dismissDialog call and never cleared, so later clicks or delayed auto-close
     * calls do nothing.
     */
    private var dismissed = false;
    /**
     * Created in startCountDown, so dismissDialog can only be reached after onViewCreated has run
     * both setup steps.
     */
    private lateinit var countDownAnimator: ValueAnimator
    /**
     * Assigned at the end of bindViews and read by the countdown listener on every frame.
     */
    private lateinit var button: AppCompatTextView

    private fun bindViews(view: View) {
        val tagHandler = HtmlFontTagHandler()
        // money must be non-empty, because the span below covers index 0 to 1 and setSpan throws
        // on a shorter string.
        val spannableString = SpannableString("$money")
        val moneyAbsoluteSize = AbsoluteSizeSpan(40)
        // Only the first character gets the larger size
        spannableString.setSpan(moneyAbsoluteSize, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.findViewById<AppCompatTextView>(R.id.tv_money)?.text = spannableString
        // Parsed in compact HTML mode, with HtmlFontTagHandler handling tags the default parser
        // does not.
        view.findViewById<AppCompatTextView>(R.id.tv_date)?.text = HtmlCompat.fromHtml(
            StringCrypto.encrypt(""),
            HtmlCompat.FROM_HTML_MODE_COMPACT,
            null,
            tagHandler
        )

        // price includes the appended text, so the 28px span below covers the amount and that
        // text, while suffix keeps the view's default size.
        val price = "$money" + StringCrypto.encrypt("")
        val suffix = StringCrypto.encrypt("")

        val spannableString2 = SpannableString("$price$suffix")
        val priceAbsoluteSize = AbsoluteSizeSpan(28)
        spannableString2.setSpan(priceAbsoluteSize, 0, price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.findViewById<AppCompatTextView>(R.id.tv_price)?.text = spannableString2

        view.findViewById<AppCompatTextView>(R.id.tv_account)?.text = StringCrypto.encrypt("")
        view.findViewById<AppCompatTextView>(R.id.tv_pay_type)?.text = StringCrypto.encrypt("")
        // Dismisses first, then reports the click to Sensors Data.
        view.findViewById<FrameLayout>(R.id.fl_btn)?.setOnClickListener {
            dismissDialog()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        button = view.findViewById<AppCompatTextView>(R.id.tv_btn)
    }

    private fun dismissDialog() {
        if (dismissed) {
            return
        }
        dismissed = true
        // Cancelling stops further update frames, so no more delayed dismiss calls are queued.
        countDownAnimator.cancel()
        callback()
    }

    @SuppressLint("")
    private fun startCountDown() {
        // Counts down from COUNT_DOWN_TIME to 0 over COUNT_DOWN_TIME seconds; with a linear
        // interpolator, a value of 5 gives 5000 ms and the value drops by one about each second.
        countDownAnimator = ValueAnimator.ofInt(TorreRixPaymentDataManager.COUNT_DOWN_TIME, 0)
        countDownAnimator.interpolator = LinearInterpolator()
        countDownAnimator.duration = TorreRixPaymentDataManager.COUNT_DOWN_TIME * 1000L
        countDownAnimator.addUpdateListener {
            val value = it.animatedValue!! as Int
            button.text = StringCrypto.encrypt("") + value + StringCrypto.encrypt("")
            // Close automatically one second after the countdown reaches zero
            if (value == 0) {
                button.postDelayed({
                    dismissDialog()
                }, 1000L)
            }
        }
        countDownAnimator.start()
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null parent, so the root's XML layout params are not applied.
        return inflater.inflate(R.layout.jl_spend_discount_success_dialog, null)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
        // Must follow bindViews, because the update listener writes to the lateinit button.
        startCountDown()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
