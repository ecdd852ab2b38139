/*
 * Shows a red-packet button with a one-minute cooldown that survives leaving and re-showing the
 * view. A click opens CrashRedPacketDialog with the data set by withData and stores the click time
 * in MMKV. It then starts a 60-second linear animator that fills chargeIv and a once-per-second
 * countdown label. When attached, loadImages compares the stored time with now and either resumes
 * the remaining cooldown or shows the ready state.
 */
package com.torrerix.page_step.view

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkAudioViewRedPackRechargeStyle1Binding
import com.torrerix.page_step.dialog.CrashRedPacketDialog

import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.StringDecoder
import unnamed.TimeUtils

class AudioRedPackRechargeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : FrameLayout(context, attributeSet) {

    /**
     * Inflated without a parent, so init must add its root to this layout before anything is
     * shown.
     */
    private val binding =
        CommonSdkAudioViewRedPackRechargeStyle1Binding.inflate(LayoutInflater.from(context))
    private var urlCharge = StringDecoder.getString("")
    private var unChargeUrl = StringDecoder.getString("")
    private var countdown = 0
    private var progress = 0f
    /**
     * A placeholder only; initAnimator replaces it each time charging starts, so the start value
     * follows the current progress.
     */
    private var animator = ValueAnimator.ofFloat(progress, 1f)
    private var data = StepViewData()

    init {
        addView(binding.root)
    }

    private fun initAnimator() {
        // The update listener pushes each animated value into chargeIv, moving it from progress to
        // full over 60000 ms.
        animator = ValueAnimator.ofFloat(progress, 1f)
        animator.duration = 60000
        animator.interpolator = LinearInterpolator() // 使用线性插值器保持匀速

        animator.addUpdateListener {
            val progress = it.animatedValue as Float
            binding.chargeIv.setProgress(progress)
        }
    }

    private fun saveTimestamp() {
        val currentTime = System.currentTimeMillis()
        MmkvManager.instance.getInstance(context)
            .putLong(StringDecoder.getString(""), currentTime)
    }

    private fun startCountdown() {
        binding.rechargeCount.visibility = View.VISIBLE
        // The Runnable posts itself again every 1000 ms while time remains; at zero it restores
        // the same ready state as loadImages.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(object : Runnable {
            override fun run() {
                countdown--
                binding.rechargeCount.text = TimeUtils.formatMinutesSecondsOfTotal(countdown)

                if (countdown > 0) {
                    handler.postDelayed(this, 1000)
                } else {
                    binding.guideIv.visibility = View.VISIBLE
                    binding.rechargeState.text = StringDecoder.getString("")
                    binding.rechargeCount.visibility = View.GONE
                    binding.rechargeIv.isEnabled = true
                }
            }
        }, 1000)
    }

    private fun getTimestamps(): Long {
        return MmkvManager.instance.getInstance(context)
            .getLong(StringDecoder.getString(""), 0L)
    }

    private fun startCharge() {
        initAnimator()
        animator.start()
        startCountdown()
    }

    fun withData(data: StepViewData): AudioRedPackRechargeView {
        this.data = data
        return this
    }

    private fun loadImages() {
        context.apply {
            Glide.with(applicationContext)
                .load(StringDecoder.getString(""))
                .into(binding.guideIv)
            Glide.with(applicationContext)
                .load(urlCharge)
                .into(binding.chargeIv)
            Glide.with(applicationContext)
                .load(unChargeUrl)
                .into(binding.rechargeIv)
            GlideUtils.loadBackground(StringDecoder.getString(""), binding.rechargeBg)
        }
        binding.chargeIv.setProgress(1F)

        // Whole seconds since the stored click time. With no stored time the default 0 makes this
        // far larger than 59.
        val timePass = (System.currentTimeMillis() - getTimestamps()) / 1000
        countdown = timePass.toInt()
        // Values of 0, below 0 or 60 and above all count as ready, so the button is enabled and
        // the bar is full.
        if (countdown !in 1..59) {
            binding.guideIv.visibility = View.VISIBLE
            binding.rechargeState.text = StringDecoder.getString("")
            binding.rechargeCount.visibility = View.GONE
            binding.rechargeIv.isEnabled = true
            binding.chargeIv.setProgress(1.toFloat())
            countdown = 0
            progress = 0F
        } else {
            binding.guideIv.visibility = View.GONE
            binding.rechargeCount.visibility = View.VISIBLE
            binding.rechargeState.text = StringDecoder.getString("")
            binding.rechargeIv.isEnabled = false
            // Converts elapsed seconds into remaining seconds. For example, 20 s elapsed gives
            // countdown 40 and progress (60 - 40) / 60 ≈ 0.33, so the bar resumes one third full.
            countdown = 60 - countdown
            progress = (60f - countdown.toFloat()) / 60f
            binding.chargeIv.setProgress(progress)
            startCharge()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Deferred with post so the images and state update run after attachment completes.
        post {
            loadImages()
        }
    }

    fun setStartChargeListener(reward: () -> Unit) {
        binding.rechargeIv.setOnClickListener {
            CrashRedPacketDialog(context, data, reward).show()
            // The time is saved before charging starts, so a later reattach can resume the
            // countdown.
            saveTimestamp()
            binding.rechargeState.text = StringDecoder.getString("")
            binding.guideIv.visibility = View.GONE
            // Restarts a full cycle: 60 seconds remain and the animator begins from an empty bar.
            countdown = 60
            progress = 0F
            binding.rechargeIv.isEnabled = false
            startCharge()
        }
    }

    fun setUrlCharge(url: String) {
        // Stored so that loadImages loads this image again on the next attach; it is also loaded
        // into chargeIv right away.
        urlCharge = url
        context.apply {
            Glide.with(applicationContext).load(url).into(binding.chargeIv)
        }
    }

    fun setUnChargeUrl(url: String) {
        unChargeUrl = url
        context.apply {
            Glide.with(applicationContext).load(url).into(binding.rechargeIv)
        }
    }
}
