/*
 * Shares ComponentDialogIdiomResultBinding with IdiomFaultDialog, but shows the true image and
 * hides the again button.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.R
import com.torrerix.component.data.IdiomData
import com.torrerix.component.databinding.ComponentDialogIdiomResultBinding

/** Tells the idiom quiz's answer was right; the next button closes it and runs [onNext]. */
class IdiomTrueDialog(
    context: Context,
    private val idiomData: IdiomData,
    private val onNext: () -> Unit
) : BaseDialog<ComponentDialogIdiomResultBinding>(context) {

    override fun createBinding(): ComponentDialogIdiomResultBinding =
        ComponentDialogIdiomResultBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        binding.resultImage.setImageResource(R.mipmap.education_ic_driver_class_exam_selected_true)
        // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
        binding.againButton.visibility = View.GONE
        binding.nextButton.setOnClickListener {
            // The dialog closes first, and only then does onNext run.
            dismiss()
            onNext()
        }
    }
}
