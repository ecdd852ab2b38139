/*
 * Shows a full-height dialog with the caller's content text, an image and a background, and offers
 * two buttons. Each button runs its own callback before dismissing, so the callback executes while
 * the dialog is still showing.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.databinding.CommonSdkAudioDialogAdBinding
import unnamed.StringCrypto

class AudioTipsDialog(
    context: Context,
    private val content: String,
    private val onCancel: () -> Unit,
    private val onReward: () -> Unit
) : BaseDialog<CommonSdkAudioDialogAdBinding>(context) {

    private val imageUrl = StringCrypto.decrypt("")
    private val backgroundUrl = StringCrypto.decrypt("")

    override fun createBinding(): CommonSdkAudioDialogAdBinding =
        CommonSdkAudioDialogAdBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        setClickListeners()
        loadContent()
    }

    private fun loadContent() {
        val decodedUrl = imageUrl

        GlideUtils.loadRawImage(decodedUrl, binding.playIv)
        GlideUtils.loadRawImage(backgroundUrl, binding.adLayout)
        // The caller's string is shown as passed, with no formatting applied.
        binding.tips.text = content
    }

    private fun setClickListeners() {
        // The reward callback runs first and dismiss follows, so the dialog closes even if the
        // callback opens something else.
        binding.reward.setOnClickListener {
            onReward.invoke()
            dismiss()
        }

        binding.cancel.setOnClickListener {
            onCancel.invoke()
            dismiss()
        }
    }

    /**
     * MATCH_PARENT makes the dialog window as tall as its parent.
     */
    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
}
