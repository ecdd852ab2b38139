/*
 * Builds its content from ComponentDialogBrainsBinding and keeps the default centre gravity and
 * content height of BaseDialog.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.R
import com.torrerix.component.databinding.ComponentDialogBrainsBinding

/** Tells whether the answer was right and why ([reason]); the next button runs [onNext]. */
class BrainsDialog(
    context: Context,
    private val isCorrect: Boolean,
    private val reason: String,
    private val onNext: () -> Unit
) : BaseDialog<ComponentDialogBrainsBinding>(context) {

    override fun createBinding(): ComponentDialogBrainsBinding =
        ComponentDialogBrainsBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        // isCorrect only chooses between the selected_true and selected_false images; nothing else
        // depends on it.
        binding.resultImage.setImageResource(
            if (isCorrect) R.mipmap.education_ic_driver_class_exam_selected_true
            else R.mipmap.education_ic_driver_class_exam_selected_false
        )
        binding.reasonText.text = reason
        binding.nextButton.setOnClickListener {
            // The dialog is dismissed first, so it is already closed when onNext runs.
            dismiss()
            onNext()
        }
    }
}
