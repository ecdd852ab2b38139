/*
 * Shows a dialog with Glide-loaded images, a breathing open button and a close button. initView
 * wires the clicks first, then loads the default images, then lets loadManImage overwrite some of
 * them based on stepViewData.isMan. Tapping the open button runs the callback and dismisses the
 * dialog, unless ClickGuard reports the tap as throttled. The close button only dismisses.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepDialogLimitTimeBinding
import unnamed.BallBreathingAnimator
import unnamed.ClickGuard
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class LimitTimeDialog(
    context: Context,
    private val stepViewData: StepViewData,
    private val callback: () -> Unit
) : BaseDialog<CommonSdkStepDialogLimitTimeBinding>(context) {

    override fun createBinding(): CommonSdkStepDialogLimitTimeBinding {
        return CommonSdkStepDialogLimitTimeBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        bindClickListeners()
        loadImages()
        loadManImage()
    }

    /**
     * This runs after loadImages, so for type 3 its Glide loads target the same views and replace
     * the defaults. For isMan values of 1, 2 or anything else, the defaults stay.
     */
    private fun loadManImage() {
        // Only type 3 replaces the default images
        when (stepViewData.isMan) {
            1, 2 -> {}
            3 -> {
                Glide.with(context.applicationContext)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.topIv)
                GlideUtils.loadBackground(StringCrypto.encrypt(""), binding.layout)
                Glide.with(context.applicationContext)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.openIv)
            }
        }
    }

    private fun loadImages() {
        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.topIv)
        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.openIv)
        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.guideIv)
        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.close)
        GlideUtils.loadBackground(StringCrypto.encrypt(""), binding.layout)
    }

    private fun bindClickListeners() {
        binding.close.setOnClickListener {
            dismiss()
        }
        // The open button starts breathing right away, before its image is even requested.
        BallBreathingAnimator.startBreathing(binding.openIv)
        ClickGuard.attach(binding.guideIv, context)
        binding.openIv.setOnClickListener {
            // A throttled tap is dropped entirely, so neither the callback nor dismiss runs.
            if (ClickGuard.isThrottled()) {
                return@setOnClickListener
            }
            callback.invoke()
            dismiss()
        }
    }
}
