/*
 * Lets the user pick a whole number from 1 to 99 and reports it through NumberSelectListener.
 * initView sets the picker's range, labels and starting value. The confirm button then reads the
 * picker's value, passes it to onNumberSelected and dismisses.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.NumberPicker
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.databinding.ToolDialogNumberRangePickerBinding
import unnamed.StringCrypto

class NumberRangePickerDialog(
    dialogContext: Context,
    private val defaultNumber: Int = 1,
    val listener: NumberSelectListener
) : BaseDialog<ToolDialogNumberRangePickerBinding>(dialogContext) {

    override fun createBinding(): ToolDialogNumberRangePickerBinding {
        return ToolDialogNumberRangePickerBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        setupPicker()
        bindListeners()
    }

    private fun setupPicker() {
        val numberPicker = getBinding().numberPicker
        numberPicker.minValue = 1
        numberPicker.maxValue = 99
        // displayedValues needs exactly maxValue - minValue + 1 entries, 99 here. Entry index
        // holds the label for value index + 1.
        numberPicker.displayedValues = Array(99) { index ->
            String.format(StringCrypto.encrypt(""), index + 1)
        }
        // A default outside the range is clamped: 0 becomes 1, and 150 becomes 99.
        numberPicker.value = defaultNumber.coerceIn(1, 99) // 设置默认值
        numberPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        numberPicker.wrapSelectorWheel = true
    }

    private fun bindListeners() {
        getBinding().confirmButton.setOnClickListener {
            val selectedNumber = getBinding().numberPicker.value
            listener.onNumberSelected(selectedNumber)
            dismiss()
        }
    }

    interface NumberSelectListener {
        fun onNumberSelected(number: Int)
    }
}
