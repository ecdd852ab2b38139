/*
 * Shows a result dialog whose title artwork, title and body text depend on the player code, with
 * timer appended to a time label. initView loads the exit image, picks one of three branches, and
 * wires the exit image and the again button. Each handler dismisses the dialog, runs its callback
 * and then logs the click to Sensors analytics.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.torrerix.component.databinding.DialogStepFiveChessFinalPveBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import com.bumptech.glide.Glide
import unnamed.StringCrypto

class StepFiveChessFinalPveDialog(
    context: Context,
    val player : Int,
    val timer : String,
    val exit:()->Unit,
    val again:()->Unit
) : BaseDialog<DialogStepFiveChessFinalPveBinding>(context) {
    override fun createBinding(): DialogStepFiveChessFinalPveBinding {
        return DialogStepFiveChessFinalPveBinding.inflate(LayoutInflater.from(context))
    }
    override fun initView() {
       // existImage also serves as the exit control wired below, so this image is what the user
       // taps to leave.
       Glide.with(context).load(StringCrypto.decrypt("")).into(binding.existImage)
        binding.timeText.text = StringCrypto.decrypt("")+timer
        // Codes 1 and 2 show titleImage and hide titleIcon, and any other value does the reverse,
        // so exactly one of the two views is visible.
        if (player==1){
            binding.titleImage.visibility = View.VISIBLE
            binding.titleIcon.visibility = View.GONE
            binding.contentText.text=StringCrypto.decrypt("")
            Glide.with(context).load(StringCrypto.decrypt("")).into(binding.titleImage)
            binding.titleText.text=StringCrypto.decrypt("")
        }else if (player==2){
            binding.titleImage.visibility = View.VISIBLE
            binding.titleIcon.visibility = View.GONE
            binding.contentText.text=StringCrypto.decrypt("")
            Glide.with(context).load(StringCrypto.decrypt("")).into(binding.titleImage)
            binding.titleText.text=StringCrypto.decrypt("")
        }else{
            // This branch loads its picture into titleIcon rather than titleImage, to match the
            // visibility swap.
            binding.titleImage.visibility = View.GONE
            binding.titleIcon.visibility = View.VISIBLE
            binding.contentText.text=StringCrypto.decrypt("")
            Glide.with(context).load(StringCrypto.decrypt("")).into(binding.titleIcon)
            binding.titleText.text=StringCrypto.decrypt("")
        }
        // Dismiss comes before the callback in both handlers, and tracking always comes last.
        binding.existImage.setOnClickListener{ view ->
            dismiss()
            exit()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.againButton.setOnClickListener{ view ->
            dismiss()
            again()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
