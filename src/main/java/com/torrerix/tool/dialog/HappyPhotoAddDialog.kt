/*
 * Asks for a name in a dialog and passes it, trimmed, to callback when confirmed. initView first
 * wires the close icon and the cancel text to dismiss and the confirm button to validate the name.
 * It then applies themeColor to the cancel text, its outline and the confirm button.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.databinding.ToolDialogHappyPhotoAddBinding
import unnamed.StringCrypto
import unnamed.ToastHelper

class HappyPhotoAddDialog(
    context: Context,
    private val callback: (String) -> Unit,
    private val themeColor: String,
) : BaseDialog<ToolDialogHappyPhotoAddBinding>(context) {
    override fun createBinding(): ToolDialogHappyPhotoAddBinding {
        return ToolDialogHappyPhotoAddBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        bindClickListeners()
        applyThemeColor()
    }

    private fun bindClickListeners() {
        getBinding().closeIcon.setOnClickListener {
            dismiss()
        }
        getBinding().cancelText.setOnClickListener {
            dismiss()
        }
        getBinding().confirmButton.setOnClickListener {
            val name = getBinding().nameEdit.text.toString()
                .trim()

            // A blank or whitespace-only name shows a toast and keeps the dialog open. Otherwise
            // callback runs before dismiss, while the dialog is still showing.
            if (name.isBlank()) {
                ToastHelper.showToast(context, StringCrypto.encrypt(""), 1000)
                return@setOnClickListener
            }
            callback(name)
            dismiss()
        }
    }

    private fun applyThemeColor() {
        getBinding().cancelText.setTextColor(Color.parseColor(themeColor))
        getBinding().cancelBackground.setStrokeColor(Color.parseColor(themeColor))
        getBinding().confirmButton.setBackgroundColor(Color.parseColor(themeColor))
    }
}
