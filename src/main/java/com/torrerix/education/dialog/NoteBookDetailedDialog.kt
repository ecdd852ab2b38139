/*
 * Shows the details of one note. The note name is shown in the theme color, two images are loaded
 * through Glide, and three buttons each dismiss the dialog. After dismissing, copy calls the
 * callback's primary action, del calls its secondary action and back does nothing more. Every
 * click is reported to Sensors Analytics.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.data.PlanningNoteViewData
import com.torrerix.education.databinding.EducationDialogNoteBookDetailedBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class NoteBookDetailedDialog(
    val dialogContext: Context,
    val viewData: PlanningNoteViewData,
    val noteName: String,
    val click: NoteBookDetailedCallback
) : BaseDialog<EducationDialogNoteBookDetailedBinding>(dialogContext) {
    /**
     * Inflates the layout binding with an inflater created from dialogContext.
     */
    override fun createBinding(): EducationDialogNoteBookDetailedBinding {
        return EducationDialogNoteBookDetailedBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initView() {
        // Color.parseColor throws IllegalArgumentException if themeColor is not a parsable color
        // string such as "#FF8800", so all three lines need a valid value.
        binding.container.setTextColor(Color.parseColor(viewData.themeColor))
        binding.copy.setTextColor(Color.parseColor(viewData.themeColor))
        binding.del.setTextColor(Color.parseColor(viewData.themeColor))
        // Passing the application context binds the Glide request to the application lifecycle
        // rather than to dialogContext.
        Glide.with(dialogContext.applicationContext)
            .load(StringCrypto.decrypt(""))
            .into(binding.img1)
        Glide.with(dialogContext.applicationContext)
            .load(StringCrypto.decrypt(""))
            .into(binding.img2)
        binding.container.text = noteName
        binding.back.setOnClickListener { view ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        binding.copy.setOnClickListener { view ->
            dismiss()
            // Runs after dismiss(), so the caller's action starts once the dialog has been asked
            // to close.
            click.onPrimaryAction()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        binding.del.setOnClickListener { view ->
            dismiss()
            click.onSecondaryAction()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }


    /**
     * copy calls onPrimaryAction and del calls onSecondaryAction; back calls neither.
     */
    interface NoteBookDetailedCallback {
        fun onPrimaryAction()
        fun onSecondaryAction()
    }
}
