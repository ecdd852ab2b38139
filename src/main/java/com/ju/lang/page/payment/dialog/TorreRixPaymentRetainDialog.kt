/*
 * A retain Fragment built around a money amount given as a string. bindViews fills the title, the
 * remaining amount and the money text, then wires both buttons. Each button reports back through
 * callback via the private dismiss: tv_btn keeps retain true, and tv_leave sets it to false first.
 * The dismissed flag makes sure callback is invoked at most once.
 */
package com.ju.lang.page.payment.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SizeUtils
import com.ju.lang.payment.R
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.HtmlFontTagHandler
import unnamed.StringCrypto

/**
 * Description:挽留框
 *
 */
class TorreRixPaymentRetainDialog(private val moneyStr: String, private val callback: (Boolean)->Unit): Fragment() {

    /**
     * Starts as true; only the leave button clears it, so false reaches the callback only from
     * there.
     */
    private var retain = true
    /**
     * Set on the first dismiss, so repeated taps or pressing both buttons cannot call callback
     * again.
     */
    private var dismissed = false

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.jl_payment_retain_dialog, null)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
    }

    /**
     * This is assigned in bindViews; reading it before onViewCreated throws.
     */
    private lateinit var button: AppCompatTextView

    private fun bindViews(contentView: View) {
        button = contentView.findViewById(R.id.tv_btn)
        button.text = StringCrypto.encrypt("")

        button.setOnClickListener {
            dismiss()
        }
        contentView.findViewById<AppCompatTextView>(R.id.tv_title)?.apply {
            // The tag handler is given tags that HtmlCompat does not handle itself.
            text = HtmlCompat.fromHtml(StringCrypto.encrypt("")
                    + moneyStr
                    + StringCrypto.encrypt(""), HtmlCompat.FROM_HTML_MODE_COMPACT, null, HtmlFontTagHandler())

        }

        contentView.findViewById<AppCompatTextView>(R.id.tv_current_money)?.apply {
            // LEGACY mode adds two newlines between block elements, while COMPACT mode above adds
            // one.
            text = HtmlCompat.fromHtml(StringCrypto.encrypt("") + getRemainMoney() + StringCrypto.encrypt(""),
                    HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        setMoneyText(contentView)
        setupLeaveButton(contentView)
    }

    private fun getRemainMoney(): String {
        // The remainder is 100 minus moneyStr, rounded HALF_UP to 4 decimals. For example, "30.5"
        // gives "69.5000", which then passes through the regex replace and the suffix strip. A
        // moneyStr that is not a number makes BigDecimal throw.
        return BigDecimal(100).subtract(BigDecimal(moneyStr)).setScale(4, RoundingMode.HALF_UP).toPlainString().let { str ->
            str.replace(Regex(StringCrypto.encrypt("")), "").let { s ->
                if (s.endsWith(StringCrypto.encrypt(""))) s.replace(StringCrypto.encrypt(""), "") else s
            }
        }.let {
            // This catches zero and negative results: "120" gives -20.0000, so the fixed string is
            // returned instead.
            if (!(it.toDouble() > 0)) StringCrypto.encrypt("") else it
        }

    }

    private fun setMoneyText(contentView: View) {
        val builder = SpannableStringBuilder()
        // This local moneyStr shadows the constructor value, so the amount passed in is not used
        // here.
        val moneyStr = StringCrypto.encrypt("")
        builder.apply {
            append(moneyStr)
            // Only the last character gets the 21sp size. sp2px converts it because
            // AbsoluteSizeSpan takes pixels by default.
            setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(21f)), moneyStr.length - 1, moneyStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        contentView.findViewById<AppCompatTextView>(R.id.tv_money)?.text = builder
    }

    private fun setupLeaveButton(contentView: View) {
        // Unlike the other lookups, this one uses !!, so a layout without tv_leave throws.
        contentView.findViewById<AppCompatTextView>(R.id.tv_leave)!!.apply {
            // Keeps the text from the layout and underlines all of it.
            val text = text.toString()
            val spanString = SpannableString(text)
            spanString.setSpan(UnderlineSpan(), 0, text.length, 0)
            this.text = spanString
            setOnClickListener {
                // This must be set before dismiss() so that the callback receives false.
                retain = false
                dismiss()
            }
        }
    }

    /**
     * This only reports the result. It does not remove the fragment; the callback's owner must do
     * that.
     */
    private fun dismiss(){
        if (dismissed){
            return
        }
        // The flag is set before the callback runs, so a dismiss that happens again from inside
        // the callback returns early.
        dismissed = true
        callback.invoke(retain)
    }
}
