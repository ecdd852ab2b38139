/*
 * Wraps DialogDatePickerBinding in BaseDialog, with getGravity anchoring the window to the bottom
 * of the screen.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.torrerix.component.data.DateInfo
import com.torrerix.component.databinding.DialogDatePickerBinding

/** Picks a date; the confirm button hands it to [onDatePicked] and closes the dialog. */
class DatePickerDialog(context: Context, private val onDatePicked: (DateInfo) -> Unit) :
    BaseDialog<DialogDatePickerBinding>(context) {

    override fun createBinding(): DialogDatePickerBinding =
        DialogDatePickerBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        binding.confirmButton.setOnClickListener {
            val picker = binding.datePicker
            // DatePicker counts months from 0, so March reaches DateInfo as 2, while the year and
            // day are passed as shown.
            onDatePicked(DateInfo(picker.year, picker.month, picker.dayOfMonth))
            // onDatePicked runs before dismiss, while the dialog is still showing.
            dismiss()
        }
    }

    override fun getGravity(): Int = Gravity.BOTTOM
}
