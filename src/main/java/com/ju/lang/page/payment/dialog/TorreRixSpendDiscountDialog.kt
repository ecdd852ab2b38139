/*
 * Shows an offer screen for the given money amount, filled with decrypted labels, and ends through
 * the callback when its button is tapped or a countdown reaches zero. onViewCreated fills the text
 * views first, which also stores btnText, and then starts the countdown. This order is required
 * because the countdown's update listener writes the remaining seconds into btnText. The dismissed
 * flag lets dismiss act once: it cancels the countdown and invokes the callback.
 */
package com.ju.lang.page.payment.dialog

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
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

import unnamed.HtmlFontTagHandler
import unnamed.StringCrypto

/**
 * 倒计时优惠
 */

class TorreRixSpendDiscountDialog(private val money : String ,private val callback: () -> Unit) : Fragment() {

    /**
     * Keeps the callback from firing twice, for example after a tap followed by the delayed
     * zero-tick dismissal.
     */
    private var dismissed = false
    private lateinit var countdownAnimator: ValueAnimator
    private lateinit var btnText : AppCompatTextView

    @SuppressLint("")
    private fun initView(view: View){

        val fontTagHandler = HtmlFontTagHandler()
        val ss = SpannableString("" + money)
        val sizeSpan = AbsoluteSizeSpan(40)
        // Only the first character of the amount gets a 40px absolute size; the span lacks the dip
        // flag, so the size is in pixels.
        ss.setSpan(sizeSpan,0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.findViewById<AppCompatTextView>(R.id.tv_money)?.text = ss
        // The decrypted text is parsed as compact-mode HTML, with fontTagHandler passed as the tag
        // handler.
        view.findViewById<AppCompatTextView>(R.id.tv_date)?.text = HtmlCompat.fromHtml(StringCrypto.decrypt(""), HtmlCompat.FROM_HTML_MODE_COMPACT,null,fontTagHandler)

        val price = money + StringCrypto.decrypt("")
        val sb = SpannableString(price + StringCrypto.decrypt(""))
        // price is money plus a decrypted suffix, and only that prefix gets 28px; the trailing
        // decrypted text keeps the view's own size.
        sb.setSpan(AbsoluteSizeSpan(28),0,price.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.findViewById<AppCompatTextView>(R.id.tv_price)?.text = sb
        view.findViewById<AppCompatTextView>(R.id.tv_account)?.text = StringCrypto.decrypt("")
        view.findViewById<AppCompatTextView>(R.id.tv_pay_type)?.text = StringCrypto.decrypt("")
        view.findViewById<FrameLayout>(R.id.fl_btn)?.setOnClickListener {
            dismiss()
        }

        // This is stored for the countdown listener and must be set before initCountdownTimer
        // starts updates.
        btnText = view.findViewById(R.id.tv_btn)

    }

    private fun dismiss(){
        if (dismissed){
            return
        }
        dismissed = true
        // Cancelling stops further text updates after a tap; a delayed call already posted at zero
        // still runs but returns on the flag.
        countdownAnimator.cancel()
        callback()
    }

    @SuppressLint("")
    private fun initCountdownTimer(){

        // The count runs from COUNT_DOWN_TIME down to 0 over COUNT_DOWN_TIME seconds, linearly, so
        // each integer shows for about one second; a value of 10 gives 10 seconds.
        countdownAnimator = ValueAnimator.ofInt(TorreRixPaymentDataManager.COUNT_DOWN_TIME, 0 )
        countdownAnimator.apply {
            interpolator = LinearInterpolator()
            duration = TorreRixPaymentDataManager.COUNT_DOWN_TIME * 1000L
            addUpdateListener {
                val time = it.animatedValue as Int
                btnText.text = StringCrypto.decrypt("") + time + StringCrypto.decrypt("")
                // The value 0 can arrive on several frames, each posting a delayed dismiss; only
                // the first one acts.
                if (time == 0){
                    // Waits one second so the final 0 stays visible before the callback.
                    btnText.postDelayed({
                        dismiss()
                    },1000)
                }
            }
            start()
        }

    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.jl_spend_discount_dialog,null)
    }

    /**
     * The countdown starts after initView because its listener needs btnText to be assigned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        initCountdownTimer()
    }


}
