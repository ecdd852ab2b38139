/*
 * Shows a form for adding or editing one study plan, backed by a list of StudyPlanData that is
 * read from MMKV as JSON and parsed with Gson. initView loads that list first, then in edit mode
 * fills the fields from the entry at position, and wires the submit button to pass the three field
 * texts and the loaded list to StudyPlanViewModel's add or update method. After a submit it posts
 * a BaseEventData through EventBus3 so listeners can refresh, then closes. The date and state
 * fields are filled only through the StudyPlanDateDialog and StudyPlanStateDialog callbacks.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.data.StudyPlanData
import com.torrerix.education.data.StudyPlanViewData
import com.torrerix.education.databinding.EducationDialogStudyPlanAddBinding
import com.torrerix.education.viewmodel.StudyPlanViewModel
import com.tencent.mmkv.MMKV

import unnamed.EventBus3
import unnamed.MmkvManager
import unnamed.StringDecoder

/**
 * isEdit picks both the prefilled labels and the update path; a position of -1 stands for the last
 * stored entry in edit mode.
 */
class StudyPlanAddDialog(
    private val context: Context,
    private val isEdit: Boolean,
    private var position: Int = -1,
    private val viewData: StudyPlanViewData
) : BaseDialog<EducationDialogStudyPlanAddBinding>(context) {
    /**
     * Starts empty so add mode works when nothing is stored; initView replaces it wholesale with
     * the parsed list.
     */
    private var planList = mutableListOf<StudyPlanData>()

    private val viewModel by lazy { StudyPlanViewModel() }

    /**
     * Assigned at the top of initView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mmkv: MMKV

    override fun createBinding(): EducationDialogStudyPlanAddBinding {
        return EducationDialogStudyPlanAddBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        mmkv = MmkvManager.getMmkv(context)
        val list = mmkv.getString(StringDecoder.decode(""), "")
        // A null or empty stored value leaves planList empty instead of handing Gson blank input.
        if (!list.isNullOrEmpty()) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // StudyPlanData objects rather than plain maps.
            val type = object : TypeToken<MutableList<StudyPlanData>>() {}.type
            val moodList = Gson().fromJson<MutableList<StudyPlanData>>(list, type)
            planList = moodList
        }

        binding.addNowButton.setBackgroundColor(Color.parseColor(viewData.themeColor))

        if (isEdit) {
            // Resolves -1 to the last index, e.g. three stored plans give position 2.
            if (position==-1) position=planList.size-1
            binding.addTitleText.text = StringDecoder.decode("")
            binding.titleField.setText(planList[position].planTitle)
            binding.dateField.setText(planList[position].planDate)
            binding.completeField.setText(planList[position].planState)
            binding.addNowButton.text = StringDecoder.decode("")
        }

        // All three fields must be non-empty in both modes; otherwise only a toast shows and the
        // dialog stays open.
        binding.addNowButton.setOnClickListener {
            if (!isEdit) {
                if (binding.titleField.text.toString().isNotEmpty() && binding.dateField.text.toString()
                        .isNotEmpty() && binding.completeField.text.toString().isNotEmpty()
                ) {
                    viewModel.addStudyPlan(
                        context,
                        binding.titleField.text.toString(),
                        binding.dateField.text.toString(),
                        binding.completeField.text.toString(),
                        planList
                    )
                    ToastUtils.showShort(StringDecoder.decode(""))
                    // 刷新列表
                    EventBus3.getDefault().post(BaseEventData(StringDecoder.decode("")))
                    dismiss()
                } else {
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            } else {
                // update ...
                if (binding.titleField.text.toString().isNotEmpty() && binding.dateField.text.toString()
                        .isNotEmpty() && binding.completeField.text.toString().isNotEmpty()
                ) {
                    // position tells the view model which entry of planList to replace.
                    viewModel.updateStudyPlan(
                        context,
                        binding.titleField.text.toString(),
                        binding.dateField.text.toString(),
                        binding.completeField.text.toString(),
                        position,
                        planList
                    )
                    ToastUtils.showShort(StringDecoder.decode(""))
                    // 刷新列表
                    EventBus3.getDefault().post(BaseEventData(StringDecoder.decode("")))
                    dismiss()
                } else {
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            }
        }
        binding.dateField.setOnClickListener {
            // 选择时间
            StudyPlanDateDialog(context) { info ->
                val dateStr = StringBuilder().append(info.year).append("")
                    .append(info.monthOfYear + 1).append("")
                    .append(info.dayOfMonth).append("").toString()
                binding.dateField.setText(dateStr)
            }.show()
        }
        binding.completeField.setOnClickListener {
            StudyPlanStateDialog(context) { info ->
                binding.completeField.setText(info)
            }.show()
        }

        binding.closeIcon.setOnClickListener {
            dismiss()
        }

    }


    /**
     * Public way to rerun initView; each call re-reads storage and replaces the click listeners.
     */
    fun onInitView() {
        initView()
    }

}
