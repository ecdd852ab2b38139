/*
 * Runs a timed click-counting game. initData styles the screen from an optional ClickTestViewData
 * extra and wires the buttons. The start button sets started and calls beginCountdown, which shows
 * three countdown texts one second apart on lifecycleScope, then sets clickEnabled and starts a
 * ten-second CountDownTimer. Taps on clickView add to clickCount only while clickEnabled is true.
 * When the timer finishes, showResultDialog clears both flags and shows the count, and the lambda
 * it passes to the dialog resets the count and its views for another round.
 */
package com.torrerix.tool.activity

import android.graphics.Color
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.R
import com.torrerix.tool.data.ClickTestViewData
import com.torrerix.tool.databinding.ToolActivityClickSpeedTestBinding
import com.torrerix.tool.dialog.ClickSpeedTestDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.ColorUtil
import unnamed.StringCrypto

/**
 * 点击测速游戏 页面
 */
class ClickSpeedTestActivity : BaseActivity<ToolActivityClickSpeedTestBinding>() {
    /**
     * Replaced on each round and cancelled in onDestroy, so a pending tick or finish does not
     * reach the views after destruction.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Guards the start button: it stays true from the first tap until the round ends, so repeated
     * taps do not launch a second countdown.
     */
    private var started = false
    private var clickCount = 0
    /**
     * Kept apart from started because it stays false during the three-second lead-in, so taps made
     * before the timer runs are not counted.
     */
    private var clickEnabled = false

    override fun inflateBinding(): ToolActivityClickSpeedTestBinding {
        return ToolActivityClickSpeedTestBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {
        initView()
    }

    private fun initView() {
        // A missing or wrong-type extra yields null, and the whole styling block below is skipped.
        val data = intent.getSerializableExtra(StringCrypto.decrypt("")) as? ClickTestViewData

        data?.let {
            // 背景
            if (!it.bgImgUrl.isNullOrBlank()) {
                GlideUtils.loadBackground(it.bgImgUrl, this@ClickSpeedTestActivity.getBinding().root)
            } else {
                // The fallback is used only when a field is null; Color.parseColor throws
                // IllegalArgumentException on a string it cannot parse.
                val bgColorStart = android.graphics.Color.parseColor(it.bgColorStart ?: StringCrypto.decrypt(""))
                val bgColorEnd = android.graphics.Color.parseColor(it.bgColorEnd ?: StringCrypto.decrypt(""))
                val gradient = android.graphics.drawable.GradientDrawable(
                    android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(bgColorStart, bgColorEnd)
                )
                getBinding().root.background = gradient
            }

            val bg = ResourcesCompat.getDrawable(resources, R.mipmap.tool_click_test_click_logo, null)
            // The logo is tinted with the theme color, and the start button is filled with it.
            getBinding().logoImage.setImageDrawable(ColorUtil.tintDrawable(bg, Color.parseColor(it.themeColor)))
            getBinding().startButton.setBackgroundColor(Color.parseColor(it.themeColor))
        }

        getBinding().backButton.setOnClickListener { view ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        getBinding().startButton.setOnClickListener { view ->
            if (!started) {
                started = true
                beginCountdown()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        getBinding().clickView.setOnClickListener { view ->
            if (clickEnabled) {
                // The label is rebuilt on each counted tap from a fixed prefix plus the new total.
                clickCount++
                getBinding().countText.text = StringCrypto.decrypt("") + clickCount
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun showResultDialog() {
        // Clearing both flags stops tap counting while the dialog is up and lets the start button
        // begin a new round.
        started = false
        clickEnabled = false
        // The lambda resets the count, clears the title and count texts, and hides the count
        // group, which restores the look the screen had before the round.
        ClickSpeedTestDialog(this, clickCount){
            clickCount = 0
            getBinding().titleText.text = ""
            getBinding().countText.text = StringCrypto.decrypt("")
            getBinding().countGroup.visibility = View.GONE
        }.show()
    }

    private fun startGameTimer() {
        // The earlier timer is cancelled before the reference is replaced, so two timers never
        // drive the title at once.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(10_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates; for example, 9,400 ms left shows "9".
                val sec = (millisUntilFinished / 1000).toInt()
                getBinding().titleText.text = "$sec"
            }

            override fun onFinish() {
                showResultDialog()
            }
        }.start()
    }

    private fun beginCountdown() {
        getBinding().countdownText.visibility = View.VISIBLE
        // Because the coroutine is tied to the lifecycle, destroying the activity mid-countdown
        // cancels it before startGameTimer runs.
        lifecycleScope.launch {
            getBinding().countdownText.text = StringCrypto.decrypt("")
            delay(1000)
            getBinding().countdownText.text = StringCrypto.decrypt("")
            delay(1000)
            getBinding().countdownText.text = StringCrypto.decrypt("")
            delay(1000)

            // Taps start counting only after the three one-second steps have finished.
            clickEnabled = true
            getBinding().countGroup.visibility = View.VISIBLE
            getBinding().countdownText.visibility = View.GONE
            startGameTimer()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }
}
