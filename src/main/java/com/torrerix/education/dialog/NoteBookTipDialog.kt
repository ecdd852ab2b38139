/*
 * Asks the user to confirm an action on a named note. The message is the note name placed between
 * two decrypted strings, and the yes button takes the theme color. Both buttons dismiss the
 * dialog, but only yes then runs the supplied action. Each click is reported to Sensors Analytics.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.data.PlanningNoteViewData
import com.torrerix.education.databinding.EducationDialogNoteBookTipBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.StringCrypto

class NoteBookTipDialog(
    val dialogContext: Context,
    val viewData: PlanningNoteViewData,
    val noteName: String,
    val action: () -> Unit
) : BaseDialog<EducationDialogNoteBookTipBinding>(dialogContext) {
    override fun createBinding(): EducationDialogNoteBookTipBinding {
        return EducationDialogNoteBookTipBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initView() {
        // Color.parseColor throws IllegalArgumentException when themeColor cannot be parsed.
        binding.yes.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.container.text = (StringCrypto.decrypt("") + noteName + StringCrypto.decrypt(""))
        binding.cancel.setOnClickListener { view ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        binding.yes.setOnClickListener { view ->
            dismiss()
            // Invoked only after dismiss(), so the action runs once the dialog has been asked to
            // close.
            action.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
