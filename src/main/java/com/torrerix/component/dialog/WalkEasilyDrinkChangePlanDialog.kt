/*
 * Lets the user change a drinking plan's cup count and milliliter amount with plus and minus
 * controls, then hands both values to callback. The mutable cups and milliliters fields start from
 * the constructor values and are the only state. Each tap changes a field and rewrites its text
 * field. Only a tap on changePlanContainer invokes callback; tapping changePlanExist closes the
 * dialog without it.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.databinding.WalkEasilyDrinkChangePlanDialogBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class WalkEasilyDrinkChangePlanDialog(context: Context, var cups: Int, var milliliters: Int, val callback: ((Int, Int) -> Unit)) : BaseDialog<WalkEasilyDrinkChangePlanDialogBinding>(context) {

    override fun createBinding(): WalkEasilyDrinkChangePlanDialogBinding = WalkEasilyDrinkChangePlanDialogBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        // Initialize views and set listeners
        binding.changePlanCupNumber.setText(cups.toString())
        binding.changePlanMlNumber.setText(milliliters.toString())
        Glide.with(context).load(StringCrypto.decrypt("")).into(binding.changePlanExist)
        binding.changePlanBt.setOnClickListener {
            // Decrease cups logic
            if (cups > 1 && cups <= 10) {
                cups = cups - 1
                binding.changePlanCupNumber.setText(cups.toString())
            }
        }
        binding.changePlanCupPlus.setOnClickListener {
            // Increase cups logic
            if (cups >= 1 && cups < 10) {
                cups = cups + 1
                binding.changePlanCupNumber.setText(cups.toString())
            }
        }
        binding.changePlanMlMin.setOnClickListener {
            // Decrease milliliters logic
            if (milliliters > 50 && milliliters <= 1000) {
                milliliters = milliliters - 50
                binding.changePlanMlNumber.setText(milliliters.toString())
            }
        }
        binding.changePlanMlPlus.setOnClickListener {
            // Increase milliliters logic
            if (milliliters >= 50 && milliliters < 1000) {
                milliliters = milliliters + 50
                binding.changePlanMlNumber.setText(milliliters.toString())
            }
        }
        binding.changePlanExist.setOnClickListener {
            dismiss()
        }
        binding.changePlanContainer.setOnClickListener {
            // Passes the values as edited, or the constructor values if nothing was tapped.
            callback.invoke(cups, milliliters)
            dismiss()
        }
    }
}
