/*
 * Shows a red-packet dialog that opens by itself after a four-second countdown. A main-looper
 * Handler reposts one Runnable every 1000 ms, and each tick updates the count label. When the
 * count reaches zero the Runnable disables openIv, dismisses the dialog and calls openClick. A tap
 * on openIv does the same at once. Tapping close or cancelling only stops the countdown. initView
 * starts the countdown last, after the default images and the isMan-specific images are loaded.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater

import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepDialogCrashRedpacketBinding

import unnamed.BallBreathingAnimator
import unnamed.ClickGuard
import com.bumptech.glide.Glide
import unnamed.decoded

class CrashRedPacketDialog(
    context: Context,
    private val stepViewData: StepViewData,
    private val openClick: () -> Unit

): BaseDialog<CommonSdkStepDialogCrashRedpacketBinding>(context) {
    private var handler: Handler? = null
    private var countDownRunnable: Runnable? = null
    /**
     * The first tick fires after one second and shows 3, then 2 and then 1. At four seconds the
     * label shows 0 and the auto-open branch runs.
     */
    private var remainingSeconds = 4
    override fun createBinding(): CommonSdkStepDialogCrashRedpacketBinding {
        return CommonSdkStepDialogCrashRedpacketBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        bindClickListeners()
        loadImages()
        loadManImage()
        startCountDown()
    }

    /**
     * This requires startCountDown to have run already, because countDownRunnable is dereferenced
     * with !!.
     */
    private fun removeCountDownCallbacks() {
        handler?.removeCallbacks(countDownRunnable!!)
    }
    private fun startCountDown() {
        handler = Handler(Looper.getMainLooper())
        countDownRunnable = object : Runnable {
            override fun run() {
                remainingSeconds--
                binding.count.text = "$remainingSeconds" + "".decoded()

                if (remainingSeconds > 0) {
                    // The same Runnable reposts itself, so only one tick is ever pending at a
                    // time.
                    handler?.postDelayed(this, 1000)
                } else {
                    // Disabling openIv stops its click listener, so a late tap cannot call
                    // openClick a second time.
                    binding.openIv.setEnabled(false)
                    dismiss() // 自动关闭弹窗
                    openClick.invoke()
                }
            }
        }

        handler?.postDelayed(countDownRunnable!!, 1000)
    }


    private fun loadImages() {
        GlideUtils.loadAsBackground(
            "".decoded(),
            binding.layout
        )
        Glide.with(context.applicationContext).load(
            "".decoded()
        ).into(binding.openIv)

        Glide.with(context.applicationContext).load(
            "".decoded()
        ).into(binding.close)

        Glide.with(context.applicationContext).load(
            "".decoded()
        ).into(binding.guideIv)
        Glide.with(context.applicationContext).load(
            "".decoded()
        ).into(binding.getAccountNg)
    }

    /**
     * This runs after loadImages, so for isMan 3 it replaces the default background and open
     * image. Any other value keeps the defaults.
     */
    private fun loadManImage() {
        when (stepViewData.isMan) {
            3 -> {
                GlideUtils.loadAsBackground(
                    "".decoded(),
                    binding.layout
                )
                Glide.with(context.applicationContext).load(
                    "".decoded()
                ).into(binding.openIv)
            }

            else -> {}
        }
    }


    private fun bindClickListeners() {
        BallBreathingAnimator.startBreathing(binding.openIv)
        ClickGuard.startTouchTipsAnim(binding.guideIv, context)
        // Cancelling with back or an outside touch stops the pending tick, so openClick does not
        // fire after the dialog is gone.
        setOnCancelListener { removeCountDownCallbacks() }
        binding.close.setOnClickListener {
            removeCountDownCallbacks()
            dismiss()
        }
        // The countdown is removed before openClick, so the auto-open branch cannot also invoke
        // it.
        binding.openIv.setOnClickListener {
            // ignore repeated taps
            if (ClickGuard.isFastClick()) return@setOnClickListener
            removeCountDownCallbacks()
            openClick.invoke()
            dismiss()
        }

    }
}
