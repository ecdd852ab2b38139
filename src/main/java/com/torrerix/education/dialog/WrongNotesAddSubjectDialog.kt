/*
 * Collects a subject name and icon for the wrong-question notebook and hands both to the caller's
 * submit callback. The icon is not chosen here: a tap on it only fires the icon callback, and the
 * caller reports the choice back through setSelectedIcon, which updates the stored icon and its
 * image. Confirm passes the trimmed name with the current icon, clears the field and closes.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.data.WrongNoteSubjectIconType
import com.torrerix.education.data.WrongNotesViewData
import com.torrerix.education.databinding.EducationDialogWrongNotesAddSubjectBinding

/** Asks for a new subject's name and icon (the icon is picked in another dialog, opened from [setOnIconClickListener]). */
class WrongNotesAddSubjectDialog(
    context: Context,
    private val viewData: WrongNotesViewData,
) : BaseDialog<EducationDialogWrongNotesAddSubjectBinding>(context) {

    /**
     * Starts as Icon1 and is not reset after a submit, so a reused dialog offers the last chosen
     * icon again.
     */
    private var icon = WrongNoteSubjectIconType.Icon1
    private var onIconClick: (() -> Unit)? = null
    private var onSubmit: ((WrongNoteSubjectIconType, String) -> Unit)? = null

    override fun createBinding() =
        EducationDialogWrongNotesAddSubjectBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        binding.confirm.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.addIcon.setImageResource(WrongNotesAddIconDialog.drawableOf(icon))
        binding.addIcon.setOnClickListener { onIconClick?.invoke() }
        binding.cancel.setOnClickListener { dismiss() }
        binding.confirm.setOnClickListener {
            // A name that is empty after trimming, such as "   ", leaves the dialog open and calls
            // nothing.
            val name = binding.subjectName.text.toString().trim()
            if (name.isNotEmpty()) {
                onSubmit?.invoke(icon, name)
                // Clearing here means a dialog instance shown again starts with an empty name
                // field.
                binding.subjectName.setText("")
                dismiss()
            }
        }
    }

    fun setOnIconClickListener(listener: () -> Unit) {
        onIconClick = listener
    }

    fun setOnSubmitListener(listener: (WrongNoteSubjectIconType, String) -> Unit) {
        onSubmit = listener
    }

    fun setSelectedIcon(icon: WrongNoteSubjectIconType) {
        this.icon = icon
        binding.addIcon.setImageResource(WrongNotesAddIconDialog.drawableOf(icon))
    }
}
