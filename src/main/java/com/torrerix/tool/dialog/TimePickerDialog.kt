/*
 * Lets the user pick a duration of up to 99 minutes and 59 seconds with two NumberPickers. At
 * initView, the pickers start at the current clock minute and second. Each picker change is
 * written into the minute and second fields. Confirm reads those fields, sends a formatted string
 * plus both raw values to the listener, and dismisses. setTime can preset both pickers and fields
 * together.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.NumberPicker
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.databinding.ToolDialogWinScoreTimerPickerBinding
import java.util.Calendar
import unnamed.StringCrypto

class TimePickerDialog(context: Context, val listener: OnTimeSelectedListener) :
    BaseDialog<ToolDialogWinScoreTimerPickerBinding>(context) {
    /**
     * These fields mirror the picker values and are what confirm reports.
     */
    private var minute = 0
    private var second = 0

    override fun createBinding(): ToolDialogWinScoreTimerPickerBinding {
        return ToolDialogWinScoreTimerPickerBinding.inflate(LayoutInflater.from(context))
    }
    private fun String.encrypt(): String {
        return StringCrypto.encrypt(this)
    }
    private fun setupPicker(
        picker: NumberPicker,
        min: Int,
        max: Int,
        defaultValue: Int,
        onValueChange: (Int) -> Unit
    ) {
        picker.minValue = min
        picker.maxValue = max
        // Builds one label per value from min to max. For 0..59 that is 60 labels, and label i is
        // formatted from min + i.
        picker.displayedValues = Array(max - min + 1) { index ->
            String.format("".encrypt(), min + index)
        }
        // The value is set after the bounds, so defaultValue is checked against the new range.
        picker.value = defaultValue
        picker.setOnValueChangedListener { _, _, newVal -> onValueChange(newVal) }
        picker.wrapSelectorWheel = true
        // Blocking descendant focus stops the picker's inner text field from taking focus, so
        // values change only through the wheel.
        picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
    }

    override fun initView() {
        val calendar = Calendar.getInstance()
        minute = calendar.get(Calendar.MINUTE)
        second = calendar.get(Calendar.SECOND)

        if (minute > 99) minute = 99

        setupPicker(binding.minutePicker, 0, 99, minute) { minute = it }
        setupPicker(binding.secondPicker, 0, 59, second) { second = it }

        binding.btnConfirm.setOnClickListener {
            // Uses the same format call as the labels, on the two field values.
            val formattedTime = String.format("".encrypt(), minute, second)
            listener.onTimeSelected(formattedTime, minute, second)
            dismiss()
        }
    }

    fun setTime(minute: Int, second: Int) {
        // Out-of-range input is clamped; for example, second 75 becomes 59 and minute -3 becomes
        // 0.
        val validMinute = minute.coerceIn(0, 99)
        val validSecond = second.coerceIn(0, 59)
        binding.minutePicker.value = validMinute
        binding.secondPicker.value = validSecond
        this.minute = validMinute
        this.second = validSecond
    }

    interface OnTimeSelectedListener {
        fun onTimeSelected(formattedTime: String, minute: Int, second: Int)
    }
}
