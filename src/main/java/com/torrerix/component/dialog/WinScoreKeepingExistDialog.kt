/*
 * Shows a yes/no prompt. Yes runs callback, and no only dismisses the dialog.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.databinding.DialogWinScoreKeepingExistBinding

class WinScoreKeepingExistDialog(context: Context, val callback: () -> Unit) : BaseDialog<DialogWinScoreKeepingExistBinding>(context) {
    override fun createBinding(): DialogWinScoreKeepingExistBinding {
        return DialogWinScoreKeepingExistBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        binding.yesButton.setOnClickListener {
            // The dialog stays open here unless callback closes it.
            callback()
        }
        binding.noButton.setOnClickListener {
            dismiss()
        }
    }
}
