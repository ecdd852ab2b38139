/*
 * Wheel-picker dialog for choosing a plan state from two fixed options; the latest wheel selection
 * is kept in selectedState and handed to the callback when the confirm view is tapped, after which
 * the dialog closes.
 */
package com.torrerix.education.dialog

import android.content.Context

import com.aigestudio.wheelpicker.WheelPicker
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogStudyPlanStateBinding

import unnamed.StringDecoder

/**
 *  状态对话框
 */
class StudyPlanStateDialog(
    context: Context,
    private val callback: (String) -> Unit
) : BaseDialog<EducationDialogStudyPlanStateBinding>(context) {

    /**
     * Preset before any scroll, so confirming without moving the wheel still returns a value.
     */
    private var selectedState = StringDecoder.decode("")

    override fun createBinding() =
        EducationDialogStudyPlanStateBinding.inflate(layoutInflater)

    private fun initListeners() {
        binding.completeWp.data = listOf(
            StringDecoder.decode(""),StringDecoder.decode("")
        )
        binding.completeWp.setOnItemSelectedListener(
            WheelPicker.OnItemSelectedListener { picker, data, position ->
                selectedState = binding.completeWp.data[position].toString()
            })
        binding.complete.setOnClickListener {
            callback.invoke(selectedState)
            dismiss()
        }
    }

    override fun initView() {
        initListeners()
    }

    override fun getHeightPercent(): Int = 80
}
