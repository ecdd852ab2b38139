/*
 * Shows a confirmation dialog whose title, statement, button labels and confirm-button colour all
 * come from the constructor. Pressing either button runs its lambda and then dismisses the dialog.
 * initView only delegates to initListener, which both wires the clicks and fills the views.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.databinding.ToolDialogCertainCancelBinding

/**
 * Dialog with a title, an optional statement and cancel / certain buttons.
 */
class CertainCancelDialog(
    context: Context,
    private val title: String,
    private val content: String,
    private val cancelTv: String,
    private val certainTv: String,
    private val themeColor: String,
    private val cancel: (() -> Unit),
    private val certain: (() -> Unit)
) : BaseDialog<ToolDialogCertainCancelBinding>(context) {

    override fun createBinding(): ToolDialogCertainCancelBinding {
        return ToolDialogCertainCancelBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        initListener()
    }

    private fun initListener() {
        binding.cancel.setOnClickListener {
            cancel.invoke()
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            dismiss()
        }

        binding.certain.setOnClickListener {
            certain.invoke()
            dismiss()
        }

        binding.title.text = title
        binding.statement.text = content
        binding.cancel.text = cancelTv
        binding.certain.text = certainTv
        // Hide the statement when there is nothing to show
        if (content.isBlank()) {
            binding.statement.visibility = View.GONE
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse: "#FF5722"
        // works, but "FF5722" without the '#' throws.
        binding.certain.setBackgroundColor(Color.parseColor(themeColor))
    }
}
