/*
 * Dialog with four tappable views. `button` only closes it. The other three each close it and call
 * one ResetCallback method.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogHappyResetBinding

class HappyResetDialog(
    val dialogContext: Context,
    val click: ResetCallback,
) : BaseDialog<EducationDialogHappyResetBinding>(dialogContext) {

    /**
     * Inflates from the inherited `context`, not dialogContext.
     */
    override fun createBinding() = EducationDialogHappyResetBinding.inflate(LayoutInflater.from(context))


    override fun initView() {
        binding.button.setOnClickListener {
            dismiss()
        }

        binding.scoreText.setOnClickListener {
            dismiss()
            click.onSecondAction()
        }

        binding.bigText.setOnClickListener {
            dismiss()
            click.onAltAction()
        }

        // onReset runs before dismiss, while the other two actions dismiss first. Swapping the
        // order changes whether the callback runs while the dialog is still showing.
        binding.timerText.setOnClickListener {
            click.onReset()
            dismiss()
        }
    }

    interface ResetCallback {
        fun onSecondAction()
        fun onReset()
        fun onAltAction()
    }
}
