/*
 * Shows a dialog for the answer screen and tints its image and retry button with the scaffold's
 * theme color. Close only dismisses the dialog. Retry opens the checkout activity with a result
 * built from the current exam, resets the exam and then dismisses.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.activity.ExamCheckoutActivity
import com.torrerix.education.databinding.EducationDialogExamCheckoutBinding

class AnswerCheckoutDialog(val sv: AnswerScaffoldView, context: Context) :
    BaseDialog<EducationDialogExamCheckoutBinding>(context) {

    override fun createBinding(): EducationDialogExamCheckoutBinding {
        return EducationDialogExamCheckoutBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        val data = sv.data
        val themeColor = Color.parseColor(data.themeColor)
        binding.transitionImage.setColorFilter(themeColor)
        binding.retry.setBackgroundColor(themeColor)

        binding.close.setOnClickListener {
            dismiss()
        }
        binding.retry.setOnClickListener {
            with(ExamCheckoutActivity) {
                context.start(
                    sv.viewModel.buildResult(sv.exam),
                    sv.data
                )
            }
            // The result has already been built from the current answers in the call above, so the
            // reset can clear state without affecting what the activity receives.
            sv.viewModel.resetExam()
            dismiss()
        }
    }
}
