/*
 * A dialog for picking a minute count with minus and plus buttons, starting from defaultMinute.
 * The buttons keep each step within 1 to 30. currentMinute holds the selection and drives the
 * label. Confirm dismisses and then hands the value to callback, and close dismisses without
 * calling it.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.databinding.ToolDialogWhiteNoiseBinding

class WhiteNoiseTimeDialog(context: Context,
                           val defaultMinute: Int,
                           val callback: (Int) -> Unit) : BaseDialog<ToolDialogWhiteNoiseBinding>(context) {

    /**
     * Starts unclamped, so a default outside 1 to 30 is shown as given until a button moves it.
     */
    private var currentMinute = defaultMinute

    override fun createBinding(): ToolDialogWhiteNoiseBinding {
        return ToolDialogWhiteNoiseBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        initViews()
    }

    private fun initViews() {
        binding.tvMinute.text = currentMinute.toString()
        binding.btnMinus.setOnClickListener {
            // The lower bound is 1, so the selection cannot step down to zero.
            if (currentMinute > 1) {
                currentMinute -= 1
                binding.tvMinute.text = currentMinute.toString()
            }
        }
        binding.btnPlus.setOnClickListener {
            // The upper bound is 30, so plus has no effect once the selection reaches 30.
            if (currentMinute < 30) {
                currentMinute += 1
                binding.tvMinute.text = currentMinute.toString()
            }
        }
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            dismiss()
            callback(currentMinute)
        }
    }
}
