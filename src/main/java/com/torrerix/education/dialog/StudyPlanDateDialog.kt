/*
 * Bottom date picker dialog that reports the chosen year, month and day as a DateInfo through the
 * callback when the confirm text is tapped, then closes; cancel closes without calling back.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater

import com.torrerix.component.data.DateInfo
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogStudyPlanBottomBinding

class StudyPlanDateDialog(context: Context, private val callback: (DateInfo) -> Unit) :
    BaseDialog<EducationDialogStudyPlanBottomBinding>(context) {
    override fun createBinding() = EducationDialogStudyPlanBottomBinding.inflate(LayoutInflater.from(context))

    private fun initListeners() {
        binding.completeText.setOnClickListener {
            // The picker's zero-based month passes through unchanged, so callers add one for a
            // calendar month.
            callback.invoke(DateInfo(binding.datePicker.year,binding.datePicker.month,binding.datePicker.dayOfMonth))
            dismiss()
        }
        binding.cancelText.setOnClickListener {
            dismiss()
        }
    }

    override fun initView() {
        initListeners()
    }

    override fun getHeightPercent(): Int = 80
}
