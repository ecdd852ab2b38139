/*
 * Uses the idiom result layout with the wrong-answer image and both buttons active. Each button
 * closes the dialog before running its callback, so neither onAgain nor onNext runs while this
 * dialog is still showing.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.R
import com.torrerix.component.data.IdiomData
import com.torrerix.component.databinding.ComponentDialogIdiomResultBinding

/** Tells the idiom quiz's answer was wrong: [onAgain] starts the quiz over, [onNext] goes on to the next question. */
class IdiomFaultDialog(
    context: Context,
    private val idiomData: IdiomData,
    private val onAgain: () -> Unit,
    private val onNext: () -> Unit
) : BaseDialog<ComponentDialogIdiomResultBinding>(context) {

    override fun createBinding(): ComponentDialogIdiomResultBinding =
        ComponentDialogIdiomResultBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        // This is always the false image, since this dialog only reports a wrong answer.
        binding.resultImage.setImageResource(R.mipmap.education_ic_driver_class_exam_selected_false)
        binding.againButton.setOnClickListener {
            dismiss()
            onAgain()
        }
        binding.nextButton.setOnClickListener {
            dismiss()
            onNext()
        }
    }
}
