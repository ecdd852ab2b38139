/*
 * Shows a reward dialog with a formatted money amount, a top image, a background and a theme color
 * taken from the constructor. A decoded constant replaces any blank image URL or color. initView
 * first wires the buttons and then fills the views. Tapping certain runs onCertain and then
 * dismisses the dialog, while close only dismisses it.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater

import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.databinding.CommonSdkFunDialogCrashRewardBinding

import com.bumptech.glide.Glide
import unnamed.decoded

class CrashCountDownDialog(
    context: Context,
    private val bgUrl: String?="",
    private val conUrl: String?="",
    private var themeColor: String?= "".decoded(),
    private val money:Float,
    private val onCertain:()->Unit
): BaseDialog<CommonSdkFunDialogCrashRewardBinding>(context) {
    override fun createBinding(): CommonSdkFunDialogCrashRewardBinding {
        return  CommonSdkFunDialogCrashRewardBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        bindClickListeners()
        updateViews()
    }

    private fun bindClickListeners() {
        binding.close.setOnClickListener {
            dismiss()
        }
        // onCertain runs before dismiss, so the callback fires while the dialog is still showing.
        binding.certain.setOnClickListener {
            onCertain.invoke()
            dismiss()
        }
    }
    private fun updateViews() {
        Glide.with(context.applicationContext).load(
          if (conUrl.isNullOrBlank()) "".decoded() else conUrl
        ).into(binding.topIv)

        GlideUtils.loadAsBackground(
            if (bgUrl.isNullOrBlank()) "".decoded() else bgUrl,
            binding.layout
        )
        Glide.with(context.applicationContext).load(
            "".decoded()
        ).into(binding.close)
        // The blank check must come before parsing, because Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse. The same color is applied to both
        // the amount text and the certain button.
        if (themeColor.isNullOrBlank()) themeColor = "".decoded()
        binding.money.setTextColor(Color.parseColor(themeColor))
        binding.certain.setBackgroundColor(Color.parseColor(themeColor))
        // The money Float is formatted with a decoded format string in the default locale.
        binding.money.text= String.format("".decoded(),money)
    }
}
