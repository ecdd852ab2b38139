package com.torrerix.tool.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.databinding.ToolDialogWhiteNoiseBinding

class WhiteNoiseTimeDialog(context: Context,
                           val defaultMinute: Int,
                           val callback: (Int) -> Unit) : BaseDialog<ToolDialogWhiteNoiseBinding>(context) {

    private var currentMinute = defaultMinute

    override fun createBinding(): ToolDialogWhiteNoiseBinding {
        return ToolDialogWhiteNoiseBinding.inflate(LayoutInflater.from(context))
    }

    override fun initData() {
        initViews()
    }

    private fun initViews() {
        binding.minuteText.text = currentMinute.toString()
        binding.minusButton.setOnClickListener {
            if (currentMinute > 1) {
                currentMinute -= 1
                binding.minuteText.text = currentMinute.toString()
            }
        }
        binding.plusButton.setOnClickListener {
            if (currentMinute < 30) {
                currentMinute += 1
                binding.minuteText.text = currentMinute.toString()
            }
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            dismiss()
            callback(currentMinute)
        }
    }
}
