/*
 * Shows a result dialog whose finishIv image and rewardTv text are chosen by the constructor flag,
 * while lightBg is animated in an endless loop. initView wires both buttons and starts the
 * animation, then loads the images. Each button runs its callback, cancels the animation and
 * dismisses the dialog.
 */
package com.torrerix.page_step.dialog

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.databinding.CommonSdkAudioDialogRewardBinding
import unnamed.StringCrypto

class AudioRewardDialog(
    context: Context,
    isTrue: Boolean,
    private val onContinue: () -> Unit,
    private val onBreak: () -> Unit
) : BaseDialog<CommonSdkAudioDialogRewardBinding>(context) {

    /**
     * Chooses which of the two image and text pairs loadImages puts into finishIv and rewardTv.
     */
    private val rewardMode = isTrue
    private val imageUrl = StringCrypto.decrypt("")
    private val rewardImageUrl = StringCrypto.decrypt("")
    private val altImageUrl = StringCrypto.decrypt("")
    private val backgroundUrl = StringCrypto.decrypt("")
    /**
     * Assigned only by startRotation. The click handlers cancel it, so they depend on
     * setClickListeners having called startRotation before any click can arrive.
     */
    private lateinit var animator: ObjectAnimator

    override fun createBinding(): CommonSdkAudioDialogRewardBinding =
        CommonSdkAudioDialogRewardBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        setClickListeners()
        loadImages()
    }

    private fun setClickListeners() {
        binding.continues.setOnClickListener {
            onContinue.invoke()
            // Cancelling before dismiss stops the infinitely repeating animation so that it does
            // not keep running after the dialog closes.
            animator.cancel()
            dismiss()
        }

        binding.breaks.setOnClickListener {
            onBreak.invoke()
            animator.cancel()
            dismiss()
        }
        startRotation()
    }

    private fun startRotation() {
        // Animates a property of lightBg from 0 to 360 over 2000 ms per cycle. INFINITE repeats
        // with a linear interpolator make it loop at constant speed until a button cancels it.
        animator = ObjectAnimator.ofFloat(binding.lightBg, StringCrypto.decrypt(""), 0f, 360f).apply {
            repeatCount = ObjectAnimator.INFINITE
            duration = 2000
            interpolator = LinearInterpolator()
            start()
        }
    }

    private fun loadImages() {
        val decodedUrl = imageUrl

        GlideUtils.loadRawImage(decodedUrl, binding.lightBg)
        GlideUtils.loadRawImage(backgroundUrl, binding.tvLightBg)

        // When true, finishIv shows rewardImageUrl with one text. When false, it shows altImageUrl
        // with another.
        if (rewardMode) {
            GlideUtils.loadRawImage(rewardImageUrl, binding.finishIv)
            binding.rewardTv.text = StringCrypto.decrypt("")
        } else {
            GlideUtils.loadRawImage(altImageUrl, binding.finishIv)
            binding.rewardTv.text = StringCrypto.decrypt("")
        }
    }
}
