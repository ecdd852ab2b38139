/*
 * Shows a result dialog whose winner label depends on the player code and whose time label appends
 * timer. initView loads the exit image, sets both labels, and wires the exit and again controls.
 * Each control dismisses first, then runs its own callback, then reports the click to analytics.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.view.LayoutInflater

import com.torrerix.component.databinding.DialogStepFiveChessFinalBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import com.bumptech.glide.Glide
import unnamed.StringCrypto

class StepFiveChessFinalPVPDialog(
    context: Context,
   val player : Int,
   val timer : String,
    val exit:()->Unit,
    val again:()->Unit
) : BaseDialog<DialogStepFiveChessFinalBinding>(context) {
    override fun createBinding(): DialogStepFiveChessFinalBinding {
        return DialogStepFiveChessFinalBinding.inflate(LayoutInflater.from(context))
    }
    override fun initView() {
        Glide.with(context).load(StringCrypto.decrypt("")).into(binding.exist)
        // Only the codes 1 and 2 have their own branches, and every other value, such as 0 or 3,
        // takes the else label.
        if (player==1){
            binding.winner.text=StringCrypto.decrypt("")
        }else if (player==2){
            binding.winner.text=StringCrypto.decrypt("")
        }else{
            binding.winner.text=StringCrypto.decrypt("")
        }
      binding.time.text=StringCrypto.decrypt("")+timer
        // The exit image doubles as the exit button, and dismissing before calling back means exit
        // runs while the dialog is already closing.
        binding.exist.setOnClickListener{ view ->
            dismiss()
            exit()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.again.setOnClickListener{ view ->
            dismiss()
            again()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

}
