/*
 * Shows a dialog with a name field and two buttons. Save passes the trimmed name to the registered
 * listener, cancel asks the listener to reset, and either button closes the dialog.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogStepMusicPianoSaveBinding

/** Names a piano recording to keep it ([OnSaveListener.onSave]) or drops it ([OnSaveListener.onReset]). */
class StepMusicPianoSaveDialog(context: Context) : BaseDialog<EducationDialogStepMusicPianoSaveBinding>(context) {

    interface OnSaveListener {
        fun onSave(fileName: String)
        fun onReset()
    }

    /**
     * Null until setOnSaveListener is called; without it the buttons only close the dialog.
     */
    private var listener: OnSaveListener? = null

    fun setOnSaveListener(listener: OnSaveListener) {
        this.listener = listener
    }

    override fun createBinding(): EducationDialogStepMusicPianoSaveBinding =
        EducationDialogStepMusicPianoSaveBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        binding.saveButton.setOnClickListener {
            val name = binding.editText.text.toString().trim()
            // A name that is blank after trimming, such as three spaces, calls nothing and keeps
            // the dialog open.
            if (name.isNotEmpty()) {
                listener?.onSave(name)
                dismiss()
            }
        }
        binding.cancelButton.setOnClickListener {
            listener?.onReset()
            dismiss()
        }
    }
}
