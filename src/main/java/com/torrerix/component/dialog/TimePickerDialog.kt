package com.torrerix.component.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.torrerix.component.data.TimeInfo
import com.torrerix.component.databinding.DialogTimePickerBinding

/** Picks a time of day; the confirm button hands it to [onTimePicked] and closes the dialog. */
class TimePickerDialog(context: Context, private val onTimePicked: (TimeInfo) -> Unit) :
    BaseDialog<DialogTimePickerBinding>(context) {

    override fun createBinding(): DialogTimePickerBinding =
        DialogTimePickerBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        binding.timePicker.setIs24HourView(true)
        binding.confirmButton.setOnClickListener {
            onTimePicked(TimeInfo(binding.timePicker.hour, binding.timePicker.minute))
            dismiss()
        }
    }

    override fun getGravity(): Int = Gravity.BOTTOM
}
