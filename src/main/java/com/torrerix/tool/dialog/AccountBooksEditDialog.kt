/*
 * Bottom-anchored action sheet with edit, delete and cancel buttons whose labels come from the
 * caller. initView wires the listeners first, then sets the labels and hides any button whose
 * label is blank. Edit and delete run their callback and then dismiss, while cancel only
 * dismisses.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.databinding.ToolDialogAccountBooksEditBinding

class AccountBooksEditDialog(
    context: Context,
    private val editText: String,
    private val deleteText: String,
    private val cancelText: String,
    private val onEdit: () -> Unit,
    private val onDelete: () -> Unit
) : BaseDialog<ToolDialogAccountBooksEditBinding>(context) {

    override fun getGravity(): Int =
        Gravity.BOTTOM

    override fun createBinding(): ToolDialogAccountBooksEditBinding {
        return ToolDialogAccountBooksEditBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        bindClickListeners()
        applyTexts()
    }

    private fun bindClickListeners() {
        binding.edit.setOnClickListener {
            // The callback runs before dismiss, so a callback that throws leaves the sheet open.
            onEdit()
            dismiss()
        }
        binding.delete.setOnClickListener {
            onDelete()
            dismiss()
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
    }

    // Buttons whose text is blank are hidden
    private fun applyTexts() {
        binding.edit.text = editText
        binding.delete.text = deleteText
        binding.cancel.text = cancelText

        // isBlank also treats whitespace-only labels such as " " as blank. GONE removes the button
        // from layout, so the remaining buttons take its space, and its listener stays attached
        // but cannot be tapped.
        if (editText.isBlank()) {
            binding.edit.visibility = View.GONE
        }
        if (deleteText.isBlank()) {
            binding.delete.visibility = View.GONE
        }
        if (cancelText.isBlank()) {
            binding.cancel.visibility = View.GONE
        }
    }
}
