/*
 * Shows a full-screen cash-out result: first a loading panel whose progress bar fills over three
 * seconds, then a reward panel plus a notification that closes the dialog three seconds later.
 * onCreate sizes the window and calls bindViews. bindViews fills the texts from rewardPoint and
 * adTimes and starts the animator. The animator's end callback drives showRewardView and then
 * showNotification. The animator and notificationJob are the shared state: focus changes pause and
 * resume the animator, and dismiss stops both.
 */
package com.ju.lang.web.page.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog
import androidx.core.text.HtmlCompat

import com.ju.lang.red.packet.R
import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.view.TorreRixPacketTxProgressView
import com.relax.game.data.net.RequestNetData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

import unnamed.EventReporter5
import unnamed.JsonCallback2
import unnamed.StringCrypto

/**
 * rewardPoint is formatted into the money texts and adTimes chooses which ad tip is shown; a
 * non-null cashOutId triggers a detail request when the progress starts.
 */
class TorreRixPacketTxResultDialog(
    private val activity: Activity,
    private val rewardPoint: Int,
    private val adTimes: Int,
    private val cashOutId: Long? = null
) : AppCompatDialog(activity) {

    /**
     * Uses the Main dispatcher so the delayed job can change view visibility and dismiss directly.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    private lateinit var loadingView: View
    private lateinit var rewardView: View
    private lateinit var notificationView: View
    private lateinit var progressView: TorreRixPacketTxProgressView

    private var notificationJob: Job? = null
    private var animator: ValueAnimator? = null

    private fun requestCashOutDetail() {
        cashOutId ?: return

        // The cash-out id sits in a nested object under the second key of the request body.
        val params = JSONObject().apply {
            put(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
            put(StringCrypto.encrypt(""), JSONObject().apply {
                put(StringCrypto.encrypt(""), cashOutId)
            })
        }

        RequestNetData.request(params, object : JsonCallback2 {
            override fun callback(jsonObject: JSONObject) {
                // The response is not used
            }
        })
    }

    private fun bindViews() {
        // These panels are required, so !! throws if the layout lacks an id. They must be assigned
        // before startProgressAnimation runs, because its callbacks read them.
        loadingView = findViewById<View>(R.id.loading_view)!!
        rewardView = findViewById<View>(R.id.reward_view)!!
        notificationView = findViewById<View>(R.id.notification_view)!!
        progressView = findViewById<TorreRixPacketTxProgressView>(R.id.loading_progress)!!
        findViewById<TextView>(R.id.notify_title)?.text =
            StringCrypto.encrypt("")

        findViewById<TextView>(R.id.tv_loading_title)?.text =
            StringCrypto.encrypt("")

        findViewById<TextView>(R.id.tv_tips)?.text =
            StringCrypto.encrypt("")

        findViewById<TextView>(R.id.tv_loading_title)?.text =
            StringCrypto.encrypt("")

        findViewById<View>(R.id.btn_close)?.setOnClickListener {
            dismiss()
        }

        findViewById<View>(R.id.btn_continue)?.setOnClickListener {
            dismiss()
        }

        val adTip = findViewById<TextView>(R.id.tv_ad_remain)
        // A positive count is placed between two text parts of an HTML-formatted tip; zero or a
        // negative count shows a fixed tip with no number.
        if(adTimes > 0){
            adTip?.text = HtmlCompat.fromHtml(StringCrypto.encrypt("") + adTimes + StringCrypto.encrypt(""),HtmlCompat.FROM_HTML_MODE_LEGACY)
        }else{
            adTip?.text = StringCrypto.encrypt("")
        }

        val formattedMoney = TorreRixPacketDataManager.getInstance().pointFormatMoney(rewardPoint)

        findViewById<TextView>(R.id.tv_loading_money)?.text = "+" + formattedMoney + ""

        val moneyView = findViewById<TextView>(R.id.tv_money)
        val moneyText = SpannableString(formattedMoney + "").apply {
            // Shrinks only the last character of the amount to about 0.42 of the text size; if the
            // formatted amount were "1.5", the span would cover index 2 to 3, the "5".
            this.setSpan( RelativeSizeSpan(0.42105263f),this.length - 1, this.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        moneyView?.text = moneyText

        findViewById<TextView>(R.id.notify_content)?.text = StringCrypto.encrypt("") + formattedMoney + StringCrypto.encrypt("")
        // Called from onCreate, so the progress starts as soon as the dialog is created.
        startProgressAnimation()
    }

    private fun startProgressAnimation() {

        // Progress rises linearly from 0 to 1 over 3000 ms, so it reads 0.5 after 1500 ms without
        // pauses.
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 3000L
            interpolator = LinearInterpolator()

            addUpdateListener { animation ->
                val progress = animation.animatedValue as Float
                progressView.setProgress(progress)
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}

                // Runs on natural completion and also when dismiss cancels an animator that has
                // started.
                override fun onAnimationEnd(animation: Animator) {
                    showRewardView()
                }
            })

            start()
        }

        // 动画开始时执行网络请求
        requestCashOutDetail()
    }

    private fun setupWindow() {
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                gravity = Gravity.CENTER
            }
        }
    }

    private fun showNotification() {
        notificationView.visibility = View.VISIBLE
        // The job is kept so dismiss can stop it. Without an earlier dismissal, the dialog closes
        // about six seconds after creation: three seconds of progress plus this delay.
        notificationJob = scope.launch {
            delay(3000)
            notificationView.visibility = View.GONE
            dismiss()
        }
    }

    private fun showRewardView() {
        loadingView.visibility = View.GONE
        rewardView.visibility = View.VISIBLE
        showNotification()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jl_dialog_tx_result)
        setupWindow()
        bindViews()
        // Reported once per creation, after the views are bound and the animation has started.
        EventReporter5.reportState(StringCrypto.encrypt(""))
    }

    override fun show() {
        // When the activity is finishing or destroyed, the dialog is not shown at all.
        if (!activity.isFinishing && !activity.isDestroyed) {
            super.show()
        }
    }

    override fun dismiss() {
        // Cancelling a started animator still calls onAnimationEnd, which launches a new
        // notificationJob. The job cancel further down stops that one as well. Removing the
        // listeners keeps later callbacks away from the views.
        animator?.cancel()
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        notificationJob?.cancel()
        // When the activity is finishing or destroyed, the animator and job are still stopped but
        // the window is not dismissed.
        if (!activity.isFinishing && !activity.isDestroyed) {
            super.dismiss()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Pauses the progress while the window has no focus, so the three-second run is stretched
        // by the time spent away. Before bindViews the animator is null, and nothing happens.
        if (hasFocus) {
            animator?.resume()
        } else {
            animator?.pause()
        }
    }
}
