/*
 * Shows a payment sprint screen as a Fragment and reports how it closed through callback with an
 * Int code. After the view is created, it wires the button and leave link, fills the texts from
 * moneyStr, and starts an animator that counts down on the button. On resume, it starts a
 * wall-clock countdown limited to 15 minutes from a start time kept in TorreRixPaymentDataManager,
 * so that window carries across instances. Every closing path goes through dismiss, which stops
 * both countdowns and invokes callback with result once.
 */
package com.ju.lang.page.payment.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.SizeUtils
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.payment.R

import java.math.BigDecimal
import java.math.RoundingMode

import unnamed.HtmlFontTagHandler
import unnamed.StringCrypto

/**
 * moneyStr is parsed as a BigDecimal when the texts are bound, so a value that is not a plain
 * decimal number throws at that point.
 */
class TorreRixPaymentSprintDialog constructor(private val moneyStr: String, private val callback: (Int) -> Unit) : Fragment() {
    private lateinit var rootView: View
    private lateinit var timeView: AppCompatTextView
    private lateinit var btnView: AppCompatTextView
    /**
     * Drives the number shown on btnView, separate from the wall-clock countDownTimer that drives
     * timeView.
     */
    private var countDownAnimator: ValueAnimator? = null

    private var countDownTimer: CountDownTimer? = null
    private var dismissed = false

    /** 0:N/A 1:本次离开 2:倒计时结束 */
    private var result = 0

    @SuppressLint("")
    private fun startCountdownAnimator() {
        // Counts from COUNT_DOWN_TIME down to 0 over COUNT_DOWN_TIME seconds with a linear
        // interpolator, so each integer value shows for about one second.
        countDownAnimator = ValueAnimator.ofInt(TorreRixPaymentDataManager.COUNT_DOWN_TIME, 0)
        countDownAnimator?.interpolator = LinearInterpolator()
        countDownAnimator?.duration = TorreRixPaymentDataManager.COUNT_DOWN_TIME * 1000L
        countDownAnimator?.addUpdateListener {
            val value = it.animatedValue as Int
            btnView.text = StringCrypto.encrypt("") + value + StringCrypto.encrypt("")
            // Reaching 0 closes the screen with result still 0 unless the leave link set it first;
            // the dismissed guard absorbs any repeated 0 frame.
            if (value == 0){
                dismiss()
            }
        }
        countDownAnimator?.start()
    }

    private fun dismiss() {
        // The button, the leave link, the animator end and the timer end can all reach here, and
        // the flag keeps callback to a single call per instance.
        if (dismissed) return
        dismissed = true
        // 停止计时相关
        countDownTimer?.cancel()
        countDownAnimator?.cancel()
        // 回调给父页面
        callback.invoke(result)
    }

    private fun bindTexts() {
        val percent = computeRemainingPercent()
        val fontTagHandler = HtmlFontTagHandler()
        rootView.findViewById<AppCompatTextView?>(R.id.tv_title)?.text = HtmlCompat.fromHtml(StringCrypto.encrypt("") + percent + StringCrypto.encrypt(""), HtmlCompat.FROM_HTML_MODE_COMPACT, null, fontTagHandler)
        rootView.findViewById<AppCompatTextView?>(R.id.tv_current_money)?.text = HtmlCompat.fromHtml(StringCrypto.encrypt("") + moneyStr + StringCrypto.encrypt(""), HtmlCompat.FROM_HTML_MODE_LEGACY)

        val builder = SpannableStringBuilder()
        val text = StringCrypto.encrypt("")
        builder.append(text)
        // Enlarges only the last character of text to 21sp.
        builder.setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(21f)), text.length-1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        rootView.findViewById<AppCompatTextView?>(R.id.tv_money)?.text = builder
    }

    private fun setupLeaveButton() {
        val tvLeave = rootView.findViewById<AppCompatTextView>(R.id.tv_leave)!!
        val content = tvLeave.text.toString()
        val spanString = SpannableString(content)
        val span = UnderlineSpan()
        // Underlines the whole label text that the layout already set.
        spanString.setSpan(span, 0, content.length, 0)
        tvLeave.text = spanString
        tvLeave.setOnClickListener {
            result = 1
            dismiss()
        }
        // bindViews runs from onViewCreated, before onResume calls startCountDown, so on a first
        // showing with no stored start time the link keeps its layout visibility; it is made
        // visible only when an earlier showing already stored a start time.
        if (TorreRixPaymentDataManager.SPRINT_START_TIME!= 0L){
            tvLeave.visibility = View.VISIBLE
        }
    }

    private fun startCountDown() {
        // dismiss cancels the timer but does not clear it, so a later onResume does not start the
        // countdown again.
        if (countDownTimer != null) return
        if (TorreRixPaymentDataManager.SPRINT_START_TIME == 0L) {
            TorreRixPaymentDataManager.SPRINT_START_TIME = System.currentTimeMillis()
        }

        // The window is measured from the shared start time: a sprint that started 5 minutes ago
        // gives sub = 300000 and a 600000 ms timer, and once 15 minutes have passed no timer is
        // created.
        var delayTime: Long = 15 * 60 * 1000L
        val sub = System.currentTimeMillis() - TorreRixPaymentDataManager.SPRINT_START_TIME
        if (sub >= delayTime) return
        delayTime -= sub
        countDownTimer = object : CountDownTimer(delayTime, 1000) {
            override fun onFinish() {
                result = 2
                dismiss()
            }

            @SuppressLint("")
            override fun onTick(millisUntilFinished: Long) {
                // Remaining time comes from this decrement, not millisUntilFinished: from 600000,
                // the first tick gives 599000, totalSecond 599, hour = 599 % 3600 / 60 = 9 and
                // second 59, shown as "09:59" after the prefix.
                delayTime -= 1000L
                val totalSecond = delayTime / 1000
                val hour = totalSecond % (60 * 60) / 60
                val second = totalSecond % 60
                val hourStr = if (hour < 10) "0$hour" else hour.toString()
                val min = if (second < 10) "0$second" else second.toString()
                // 设置给text
                timeView.post {
                    timeView.text = StringCrypto.encrypt("") + hourStr + ":" + min
                }
            }
        }
        countDownTimer?.start()
    }

    private fun computeRemainingPercent(): String {
        val total = BigDecimal(100)
        val used = BigDecimal(moneyStr)
        // For example, moneyStr "12.5" gives 100 − 12.5 = 87.5, scaled to "87.5000" before the
        // cleanup below.
        val remaining = total.subtract(used).setScale(4, RoundingMode.HALF_UP).toPlainString()
        return remaining.replace(StringCrypto.encrypt("").toRegex(), "").let { if (it.endsWith(StringCrypto.encrypt(""))) it.replace(StringCrypto.encrypt(""), "") else it }.let {
            // A zero or negative remainder is replaced by a fixed fallback string.
            if (it.toDouble() > 0) it else StringCrypto.encrypt("")
        }
    }

    private fun bindViews(view: View) {
        timeView = view.findViewById(R.id.tv_time)
        btnView = view.findViewById(R.id.tv_btn)
        val flBtn = view.findViewById<FrameLayout?>(R.id.fl_btn)
        flBtn?.setOnClickListener {
            dismiss()
        }
        // breathAnim has already started the set before returning it.
        flBtn?.also { btn -> btn.breathAnim()?.start() }

        setupLeaveButton()
        bindTexts()
        startCountdownAnimator()
    }

    /**
     * Runs two property animations on the receiver together from 1.0 to 0.8, 800 ms each way,
     * reversing and repeating without end.
     */
    @SuppressLint("ObjectAnimatorBinding")
    fun View.breathAnim(): AnimatorSet {
        // 1. 第一个属性动画 1.0 -> 0.8
        val leadAnim = ObjectAnimator.ofFloat(this, StringCrypto.encrypt(""), 1.0f, 0.8f)
        // 2. 第二个属性动画 1.0 -> 0.8
        val partnerAnim = ObjectAnimator.ofFloat(this, StringCrypto.encrypt(""), 1.0f, 0.8f)
        // 3. 组合动画（同时执行）
        val animatorSet = AnimatorSet().apply {
            playTogether(leadAnim, partnerAnim) // 关键：让两个动画同时播放
            interpolator = LinearInterpolator() // 呼吸效果用线性插值
            duration = 800 // 单次从1.0到0.8的时间
        }
        // Repeat settings go on the child animators, because AnimatorSet has no repeat count of
        // its own.
        leadAnim.repeatMode = ValueAnimator.REVERSE
        partnerAnim.repeatMode = ValueAnimator.REVERSE
        leadAnim.repeatCount = ValueAnimator.INFINITE
        partnerAnim.repeatCount = ValueAnimator.INFINITE
        animatorSet.start()
        return animatorSet
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating with a null parent means layout params from the container are not applied to
        // the root.
        return inflater.inflate(R.layout.jl_payment_sprint_dialog, null)
    }

    override fun onResume() {
        super.onResume()
        // Starting here rather than in onViewCreated records the start time when the screen first
        // becomes visible.
        startCountDown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rootView = view
        bindViews(view)
    }
}
