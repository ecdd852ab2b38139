/*
 * Shows a red-packet reward whose images come from the caller's URLs, or from StringCrypto.encrypt
 * results when those are null or blank. The reward button runs onCertain and then dismisses; the
 * close button only dismisses. Every Glide load here uses the application context, not the
 * dialog's.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.page_step.databinding.CommonSdkFunDialogNewRedPacketBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

/**
 * 计步器恭喜获得红包奖励
 */
class RedPacketRewardDialog(
    context: Context,
    private val redPacketUrl: String? = "",
    private val titleUrl: String? = "",
    private val conUrl: String? = "",
    private val onCertain: () -> Unit
) : BaseDialog<CommonSdkFunDialogNewRedPacketBinding>(context) {


    private fun setupClickListeners() {

        binding.close.setOnClickListener {
            dismiss()
        }
        binding.rewardBt.setOnClickListener {
            // onCertain runs before dismiss, so the callback executes while the dialog is still
            // showing.
            onCertain.invoke()
            dismiss()
        }
        // isNullOrBlank covers null, empty and whitespace-only values; for example, a redPacketUrl
        // of " " falls back to the StringCrypto source.
        Glide.with(context.applicationContext)
            .load(if (redPacketUrl.isNullOrBlank()) StringCrypto.encrypt("") else redPacketUrl).into(binding.redPacketIv)
        // topIv2 is hidden only when titleUrl is blank, and the load below fills it either way.
        if (titleUrl.isNullOrBlank()) {
            binding.topIv2.visibility = View.GONE
        }
        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt("")).into(binding.topIv2)

        Glide.with(context.applicationContext)
            .load(if (conUrl.isNullOrBlank()) StringCrypto.encrypt("") else conUrl).into(binding.topIv1)

        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt("")).into(binding.rewardBt)
        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt("")).into(binding.close)
    }

    override fun createBinding(): CommonSdkFunDialogNewRedPacketBinding {
        return CommonSdkFunDialogNewRedPacketBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        setupClickListeners()
    }
}
