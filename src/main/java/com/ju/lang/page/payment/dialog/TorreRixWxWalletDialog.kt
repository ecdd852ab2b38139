/*
 * Renders a wallet-style screen for a given amount, slides a notification banner in from above,
 * and after two seconds hides the banner and passes a bitmap snapshot of the whole view to the
 * caller. onViewCreated fills the labels with the amount and fixed texts, then startCountDown runs
 * the slide and launches a main-thread coroutine for the hide-and-capture step. The job is
 * cancelled in both onDestroyView and onDestroy, so no capture runs on a torn-down view. The
 * caller gets null when the view is missing or has no size.
 */
package com.ju.lang.page.payment.dialog

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SizeUtils
import com.ju.lang.payment.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.StringCrypto

class TorreRixWxWalletDialog(
    private val money: String,
    private val callback: (Bitmap?) -> Unit
) : Fragment() {

    /**
     * Kept only so the delayed hide-and-capture can be cancelled.
     */
    private var countDownJob: Job? = null

    // Slides the notification in, hides it after two seconds and hands a snapshot of the view to the callback.
    private fun startCountDown() {
        val notify = view?.findViewById<ConstraintLayout>(R.id.cl_notified)
        // The start offset is the banner height plus 11dp, so at -offset the banner sits fully
        // above its resting place; for example, a 60px banner at density 2 gives 82px.
        val offset = notify!!.height.toFloat() + SizeUtils.dp2px(11.0f)
        // Animates the named float property of the banner from -offset to 0 over one second.
        val animator = ObjectAnimator.ofFloat(notify, StringCrypto.encrypt(""), -offset, 0.0f)
        animator.duration = 1000L
        animator.start()
        // GlobalScope is not tied to the fragment's lifecycle, so stopping this work relies on
        // countDownJob being cancelled in the destroy callbacks.
        countDownJob = GlobalScope.launch(Dispatchers.Main) {
            delay(1000 * 2L)
            notify.visibility = View.GONE
            // Posting defers the capture until after the current main-thread work, so it runs
            // after the GONE change.
            notify.post {
                callback(captureBitmap())
            }
        }
    }

    private fun fillViews(view: View) {
        val msg = view.findViewById<AppCompatTextView>(R.id.tv_msg)
        // The amount is placed between two fixed texts.
        msg.text = StringCrypto.encrypt("") + money + StringCrypto.encrypt("")
        val moneyView = view.findViewById<AppCompatTextView>(R.id.tv_money)
        moneyView.text = StringCrypto.encrypt("")
        val value = view.findViewById<AppCompatTextView>(R.id.tv_money_value)
        value.text = money
        val charge = view.findViewById<AppCompatTextView>(R.id.tv_charge)
        charge.text = StringCrypto.encrypt("")
        val tx = view.findViewById<AppCompatTextView>(R.id.tv_tx)
        tx.text = StringCrypto.encrypt("")
        val service = view.findViewById<AppCompatTextView>(R.id.tv_service)
        service.text = StringCrypto.encrypt("")
    }

    private fun captureBitmap(): Bitmap? {
        val view = view
        // A view that is not yet laid out has zero size, and createBitmap rejects zero dimensions,
        // so null is returned instead.
        if (view != null && view.width > 0 && view.height > 0) {
            // ARGB_8888 takes 4 bytes per pixel; for example, 1080×1920 is about 8.3 MB.
            val bm = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bm)
            view.draw(canvas)
            return bm
        }
        return null
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.jl_wx_wallet_dialog, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownJob?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled here as well as in onDestroy, because the coroutine uses the view, which is
        // gone after onDestroyView.
        countDownJob?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fillViews(view)
        startCountDown()
    }
}
