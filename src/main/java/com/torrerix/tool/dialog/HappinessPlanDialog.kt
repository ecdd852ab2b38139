/*
 * Collects a line of text for a happiness plan in a dialog and hands it to certainCallback when
 * confirmed. createBinding inflates the layout binding, and initView wires the listeners, then
 * tints the cancel text and the confirm background with planData.themeColor. Confirm trims the
 * input, rejects blank text with a toast, and otherwise calls certainCallback before dismissing. A
 * TextWatcher keeps the textNumber label showing the current input length.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.data.HappinessPlanData
import com.torrerix.tool.databinding.ToolDialogHappinessPlanBinding
import unnamed.StringCrypto
import unnamed.ToastHelper

class HappinessPlanDialog(
    context: Context,
    private val planData: HappinessPlanData,
    private val certainCallback: (String) -> Unit
) : BaseDialog<ToolDialogHappinessPlanBinding>(context) {

    override fun createBinding(): ToolDialogHappinessPlanBinding {
        return ToolDialogHappinessPlanBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        bindListeners()
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
        // themeColor must be a valid colour string such as "#RRGGBB".
        getBinding().cancelButton.setTextColor(Color.parseColor(planData.themeColor))
        getBinding().confirmButton.setBackgroundColor(Color.parseColor(planData.themeColor))
    }

    private fun bindListeners() {
        getBinding().cancelButton.setOnClickListener {
            dismiss()
        }
        getBinding().confirmButton.setOnClickListener {
            // Trimming before the check means input made only of spaces is rejected, and the
            // callback receives the text without surrounding whitespace.
            val inputText = getBinding().editText.text.toString().trim()
            if (inputText.isBlank()) {
                ToastHelper.showToast(context, StringCrypto.encrypt(""), 1000)
                return@setOnClickListener
            }
            certainCallback(inputText)
            dismiss()
        }

        getBinding().editText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            // The label updates only for non-blank text, so clearing the field or typing only
            // spaces leaves the previous count. The count uses the untrimmed length: " ab" shows
            // 3.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    if (it.isNotBlank()) {
                        getBinding().textNumber.setText(buildString {
                            append("(")
                            append(s.length)
                            append(StringCrypto.encrypt(""))
                        })
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })

    }
}
