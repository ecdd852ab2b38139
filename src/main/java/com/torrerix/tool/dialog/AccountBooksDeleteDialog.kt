/*
 * Confirmation dialog built from a caller-supplied title, confirm label and accent color. The
 * confirm button runs onCertain and then dismisses, while the close and cancel buttons only
 * dismiss.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.databinding.ToolDialogAccountBooksDeleteBinding

class AccountBooksDeleteDialog(
    context: Context,
    private val title: String,
    private val color: String,
    private val certainText: String,
    private val onCertain: () -> Unit
) : BaseDialog<ToolDialogAccountBooksDeleteBinding>(context) {
    override fun createBinding(): ToolDialogAccountBooksDeleteBinding {
        return ToolDialogAccountBooksDeleteBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.certain.setOnClickListener {
            // The callback runs before dismiss, so if it throws, dismiss is never reached and the
            // dialog stays open.
            onCertain.invoke()
            dismiss()
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.title.text = title
        binding.certain.text = certainText
        // One color string tints the cancel text, the cancel background's stroke and the confirm
        // background; each call parses it, so it must be a valid Color.parseColor format.
        binding.cancel.setTextColor(Color.parseColor(color))
        binding.cancelBg.strokeColor = Color.parseColor(color)
        binding.certain.setBackgroundColor(Color.parseColor(color))
    }
}
