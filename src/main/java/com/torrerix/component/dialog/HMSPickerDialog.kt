/*
 * Sets the ranges of DialogHmsPickerBinding's pickers and shows them at the bottom of the screen
 * through BaseDialog.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.torrerix.component.databinding.DialogHmsPickerBinding

/** Picks hours, minutes and seconds; the confirm button hands them to [onPicked] and closes the dialog. */
class HMSPickerDialog(context: Context, private val onPicked: (PickedTime) -> Unit) :
    BaseDialog<DialogHmsPickerBinding>(context) {

    /**
     * Each part lies within its picker's range: hour 0–23, minute and second 0–59.
     */
    data class PickedTime(val hour: Int, val minute: Int, val second: Int)

    override fun createBinding(): DialogHmsPickerBinding = DialogHmsPickerBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        /**
         * The ranges are set here rather than in the binding, and they bound the values that
         * PickedTime can receive.
         */
        binding.hourPicker.apply { minValue = 0; maxValue = 23 }
        binding.minutePicker.apply { minValue = 0; maxValue = 59 }
        binding.secondPicker.apply { minValue = 0; maxValue = 59 }
        binding.confirmButton.setOnClickListener {
            // The values are read at click time and handed over before dismiss.
            onPicked(PickedTime(binding.hourPicker.value, binding.minutePicker.value, binding.secondPicker.value))
            dismiss()
        }
    }

    override fun getGravity(): Int = Gravity.BOTTOM
}
