/*
 * Runs a 60-second recharge cooldown around a clickable red-packet button. A click shows the
 * reward dialog, stores the click time, disables the button, and starts two things: a progress
 * animation on the charge image and a once-per-second countdown label. Each time the view is
 * attached, it recomputes the seconds elapsed since the stored time, so a cooldown begun earlier
 * resumes where it left off. Any elapsed value outside 1 to 59 puts the view into its ready state.
 * Call bindData before a click can happen, because the dialog receives whatever data is held at
 * that moment.
 */
package com.torrerix.page_step.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepViewRedPackRechargeBinding
import com.torrerix.page_step.dialog.CrashRedPacketDialog

import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.StringCrypto
import unnamed.TimeUtils

@SuppressLint("ViewConstructor")
class RedPackRechargeView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {


    /**
     * Inflated without a parent and added in init as the only child of this layout.
     */
    private val binding =
        CommonSdkStepViewRedPackRechargeBinding.inflate(LayoutInflater.from(context))
    private var chargeUrl: String = StringCrypto.decrypt("")
    private var unChargeUrl: String = StringCrypto.decrypt("")
    /**
     * Fraction of the cooldown already spent; it is the animator's start value, so a resumed
     * cooldown fills only the remaining part.
     */
    private var progress = 0.0f
    private var animator: ValueAnimator = ValueAnimator.ofFloat(progress, 1.0f)
    private var data: StepViewData = StepViewData()
    /**
     * Seconds left in the cooldown; the countdown runnable decrements it, and a click or
     * loadImages resets it.
     */
    private var remainingSeconds = 0


    init {
        addView(binding.root)
    }

    /**
     * Builds a new animator on each start so that it begins from the current progress and runs to
     * full over 60 seconds.
     */
    private fun createAnimator() {
        animator = ValueAnimator.ofFloat(progress, 1.0f)

        animator.duration = 60000
        animator.interpolator = LinearInterpolator() // 使用线性插值器以达到匀速动画效果

        animator.addUpdateListener { animation ->
            binding.chargeIv.setProgress(animation.animatedValue as Float)
        }
    }

    /**
     * Stores the click time in epoch milliseconds for getTimestamps to read back; 0 comes back
     * when nothing is stored, which makes the elapsed time huge and yields the ready state.
     */
    private fun saveTimestamp() {
        val currentTimeMillis = System.currentTimeMillis()
        MmkvManager.instance.getInstance(context)
            .putLong(StringCrypto.decrypt(""), currentTimeMillis)
    }

    private fun getTimestamps(): Long {
        val timestamp =
            MmkvManager.instance.getInstance(context).getLong(StringCrypto.decrypt(""), 0)
        return timestamp
    }

    /**
     * Reposts itself every second on the main looper until remainingSeconds reaches zero; starting
     * from 3, it shows 2, 1, 0 and then restores the same ready state that loadImages sets.
     */
    private fun showCountdown() {
        binding.rechargeCount.visibility = VISIBLE
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(object : Runnable {

            override fun run() {
                remainingSeconds--
                binding.rechargeCount.text = TimeUtils.formatMinutesSecondsOfTotal(remainingSeconds)
                if (remainingSeconds > 0) {
                    handler.postDelayed(this, 1000)
                } else {
                    binding.guideIv.visibility = VISIBLE
                    binding.rechargeState.text = StringCrypto.decrypt("")
                    binding.rechargeCount.visibility = GONE
                    binding.rechargeIv.isEnabled = true

                }
            }
        }, 1000)
    }


    private fun startTimer() {
        createAnimator()
        animator.start()
        showCountdown()
    }

    fun bindData(data: StepViewData): RedPackRechargeView {
        this.data = data
        return this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Deferred with post so that images and state are set after attachment completes; it runs
        // again on every reattach.
        this.post(::loadImages)
    }

    private fun loadImages() {
        Glide.with(context.applicationContext)
            .load(StringCrypto.decrypt("")).into(binding.guideIv)

        Glide.with(context.applicationContext).load(chargeUrl).into(binding.chargeIv)

        Glide.with(context.applicationContext).load(unChargeUrl).into(binding.rechargeIv)

        binding.chargeIv.setProgress(1.0f)

        // At this point the value is the seconds elapsed since the last click, not the seconds
        // remaining.
        remainingSeconds =
            ((System.currentTimeMillis() - getTimestamps()) / 1000).toInt()


        // An elapsed value of zero, a negative one (clock moved back), or 60 and more all count as
        // finished.
        if (remainingSeconds !in 1.rangeTo(59)) {
            binding.guideIv.visibility = VISIBLE
            binding.rechargeState.text = StringCrypto.decrypt("")
            binding.rechargeCount.visibility = GONE
            binding.rechargeIv.isEnabled = true
            binding.chargeIv.setProgress(1.0f)
            remainingSeconds = 0
            progress = 0.0f
        } else {
            binding.guideIv.visibility = GONE
            binding.rechargeCount.visibility = VISIBLE
            binding.rechargeState.text = StringCrypto.decrypt("")
            binding.rechargeIv.isEnabled = false

            // Converts elapsed to remaining: 15 seconds elapsed gives 45 remaining and a progress
            // of 0.25.
            remainingSeconds = 60 - remainingSeconds
            progress = (60f - remainingSeconds) / 60f
            binding.chargeIv.setProgress(progress.toFloat())
            startTimer()
        }
    }

    /**
     * Replaces any earlier click listener; the reward callback is handed to the dialog, not run
     * here.
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    fun setStartChargeListener(reward: () -> Unit) {
        binding.rechargeIv.setOnClickListener {
            CrashRedPacketDialog(context, data, reward).show()
            saveTimestamp()
            binding.rechargeState.text = StringCrypto.decrypt("")
            binding.guideIv.visibility = GONE
            remainingSeconds = 60
            progress = 0.0f
            binding.rechargeIv.isEnabled = false
            startTimer()
        }
    }

    /**
     * The URL is stored as well, so later loadImages calls on reattach reload the same image.
     */
    fun setUnChargeUrl(url: String) {
        unChargeUrl = url
        Glide.with(context.applicationContext).load(url).into(binding.rechargeIv)
    }

    fun setUrlCharge(url: String) {
        chargeUrl = url
        Glide.with(context.applicationContext).load(url).into(binding.chargeIv)
    }

}
