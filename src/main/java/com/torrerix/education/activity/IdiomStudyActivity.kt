/*
 * Shows a study-plan screen whose look comes from an IdiomStudyData extra on the launching Intent,
 * and whose numbers are read from and written to the shared StudyState singleton. Two mode buttons
 * post 0 or 1 to resultLiveData, and mode 1 is chosen on every start. The remaining count,
 * progress, daily pace and projected end date come from selectedPosition, studyIndex and the study
 * list size. Tapping the target opens a numeric dialog, and an accepted value updates studyIndex,
 * stepLiveData and the shown pace and end date.
 */
package com.torrerix.education.activity

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.annotation.RequiresApi
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.IdiomStudyData
import com.torrerix.education.databinding.EducationIdiomStudySecondBinding
import unnamed.DateUtils3
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.StudyState

//学习页面
class IdiomStudyActivity : BaseActivity<EducationIdiomStudySecondBinding>() {
    /**
     * Shared singleton, so studyIndex, stepLiveData and resultLiveData written here are seen by
     * every other user of StudyState.
     */
    val studyViewModel = StudyState.instance

    //填充布局
    override fun inflateBinding(): EducationIdiomStudySecondBinding {
        return EducationIdiomStudySecondBinding.inflate(LayoutInflater.from(this))
    }
    //初始化ui及数据
    @RequiresApi(Build.VERSION_CODES.O)
    override fun initData() {
        // The as? cast means a missing or wrongly typed extra skips all theming without error.
        intent.getSerializableExtra(StringCrypto.decrypt("")).let {
            (it as? IdiomStudyData)?.apply {
                //图片地址
                this.imageIcon?.let { imageIcon ->
                    Glide.with(this@IdiomStudyActivity)
                        .load(imageIcon)
                        .into(viewBinding.image)
                }
                //题目主题
                val colorString = this.textColor ?: StringCrypto.decrypt("")
                // Color.parseColor throws IllegalArgumentException on text it cannot parse, so a
                // bad textColor ends initData with a crash.
                viewBinding.study.setBackgroundColor(Color.parseColor(colorString))
                viewBinding.target.setTextColor(Color.parseColor(colorString))
                viewBinding.change.setTextColor(Color.parseColor(colorString))
                val textString = this.textString ?: StringCrypto.decrypt("")
                viewBinding.theme.text = textString
                //背景图片
                val bgImgUrl = this.bgImgUrl
                // A null or blank URL falls back to a top-to-bottom gradient from bgColorStart to
                // bgColorEnd.
                if (bgImgUrl.isNullOrBlank()) {
                    val startColor = Color.parseColor(this.bgColorStart ?: StringCrypto.decrypt(""))
                    val endColor = Color.parseColor(this.bgColorEnd ?: StringCrypto.decrypt(""))
                    val gradient = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(startColor, endColor)
                    )
                    viewBinding.root.background = gradient
                } else {
                    GlideUtils.loadBackground(this.bgImgUrl!!, viewBinding.root)
                }
            }
        }
        //随机
        viewBinding.radom.setOnClickListener {
            // Posts 0, highlights this button and resets the other to white, so only one mode
            // looks selected.
            studyViewModel.resultLiveData.postValue(0)
            it.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
            viewBinding.textView48.setBackgroundColor(Color.WHITE)
        }
        //顺序
        viewBinding.textView48.setOnClickListener {
            studyViewModel.resultLiveData.postValue(1)
            it.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
            viewBinding.radom.setBackgroundColor(Color.WHITE)
        }
        // Runs the listener above on every start, so resultLiveData gets 1 and the highlight
        // matches it.
        viewBinding.textView48.performClick()
        viewBinding.change.visibility = View.GONE
        //剩余题数
        viewBinding.size.text = "${studyViewModel.selectedPosition - studyViewModel.studyListLiveData.value!!.size}/${studyViewModel.selectedPosition}"
        //进度条
        viewBinding.progress.progress = studyViewModel.countLiveData.value ?: 0
        val step = studyViewModel.studyIndex
        // Keeps the division below from dividing by zero. For example, with selectedPosition 30
        // and studyIndex 0, the pace is 1 and the end date is 30 days ahead. With studyIndex 4,
        // integer division gives 30/4 = 7 days.
        val stepMay = if (step == 0) 1 else step
        //计划
        viewBinding.target.text = studyViewModel.stepLiveData.value.toString() + ""
        //每日
        viewBinding.everyday.text = StringCrypto.decrypt("") + stepMay.toString() + StringCrypto.decrypt("")
        //结束日期
        viewBinding.endTime.text = StringCrypto.decrypt("") + DateUtils3.instance.getDateAfterDays(studyViewModel.selectedPosition.div(stepMay))
        //修改计划页数
        viewBinding.target.setOnClickListener {
            // The dialog only calls back with values from 1 to selectedPosition, so the division
            // below never sees zero.
            showPageInputDialog(this) { wantToday ->
                studyViewModel.studyIndex = wantToday
                viewBinding.everyday.text = StringCrypto.decrypt("") + wantToday.toString() + StringCrypto.decrypt("")
                val endDate =
                    DateUtils3.instance.getDateAfterDays(studyViewModel.selectedPosition.div(wantToday))
                viewBinding.endTime.text = StringCrypto.decrypt("") + endDate//预计天数
                viewBinding.target.text = wantToday.toString() + ""
                // Setting value directly needs the main thread, where click callbacks run. The
                // postValue then queues the same number again.
                studyViewModel.stepLiveData.value = wantToday
                studyViewModel.stepLiveData.postValue(wantToday)
            }

        }
        //开始答题
        viewBinding.study.setOnClickListener {
            // Starting study only leaves this screen, the same as the back button.
            onBackPressed()
        }
        //返回
        viewBinding.back.setOnClickListener {
            onBackPressed()
        }
    }

    fun showPageInputDialog(context: Context, onInputReceived: (Int) -> Unit) {
        val editText = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            // Three digits cap the input at 999, so toIntOrNull cannot overflow.
            filters = arrayOf(InputFilter.LengthFilter(3))
        }

        val dialog = AlertDialog.Builder(context)
            .setTitle(StringCrypto.decrypt(""))
            .setMessage(StringCrypto.decrypt(""))
            .setView(editText)
            .setPositiveButton(StringCrypto.decrypt(""), null)
            .setNegativeButton(StringCrypto.decrypt("")) { dialog, _ -> dialog.cancel() }
            .create()

        dialog.setOnShowListener {
            // getButton only returns the button once the dialog is shown, which is why this runs
            // inside the show listener.
            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setOnClickListener {
                val input = editText.text.toString().trim()
                if (input.isEmpty()) {
                    editText.error = StringCrypto.decrypt("")
                    return@setOnClickListener
                }

                val wantToday = input.toIntOrNull()
                // Accepts 1 to selectedPosition. With selectedPosition 50, "0" and "60" show an
                // error, while "10" is passed on and closes the dialog.
                if (wantToday != null && wantToday > 0 && wantToday <= studyViewModel.selectedPosition) {
                    onInputReceived(wantToday)
                    dialog.dismiss()
                } else {
                    editText.error = StringCrypto.decrypt("")
                }
            }
        }

        dialog.show()
    }
}
