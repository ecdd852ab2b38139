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

    private var selectedState = StringDecoder.decode("")

    override fun inflateBinding() =
        EducationDialogStudyPlanStateBinding.inflate(layoutInflater)

    private fun initListeners() {
        binding.completeWheelPicker.data = listOf(
            StringDecoder.decode(""),StringDecoder.decode("")
        )
        binding.completeWheelPicker.setOnItemSelectedListener(
            WheelPicker.OnItemSelectedListener { picker, data, position ->
                selectedState = binding.completeWheelPicker.data[position].toString()
            })
        binding.completeText.setOnClickListener {
            callback.invoke(selectedState)
            dismiss()
        }
    }

    override fun onInitView() {
        initListeners()
    }

    override fun getHeightPercent(): Int = 80
}
