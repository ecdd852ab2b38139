/*
 * Lets the user create or edit a named countdown with a remark and a target date, then saves it
 * through GoldTopViewModel and closes. initData builds the view model, then bindData reads the
 * theme colour, the background and, for action type 2, the existing timer and its index from the
 * intent; for any other type the date defaults to tomorrow. The date picker and the save button
 * later change selectedDate and read editIndex, so bindData has to run before any click. saveTimer
 * checks the name and date, then either updates the entry at editIndex or adds a new one.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.widget.Toast
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.Dateinfo
import com.torrerix.education.data.GoldTopTimerData
import com.torrerix.education.data.GoldTopTimerViewData
import com.torrerix.education.databinding.EducationActivityGoldTopTimerBinding
import com.torrerix.education.viewmodel.GoldTopViewModel
import java.util.Calendar
import unnamed.StringCrypto

class GoldTopTimerActivity : BaseActivity<EducationActivityGoldTopTimerBinding>() {
    /**
     * The chosen target date; monthOfYear is zero-based like Calendar.MONTH, so every display adds
     * 1.
     */
    private var selectedDate: Dateinfo? = null
    private lateinit var viewModel: GoldTopViewModel
    /**
     * Position of the timer being edited; it stays -1 for a new timer, which makes saveTimer add
     * rather than update.
     */
    private var editIndex = -1

    override fun initData() {
        viewModel = GoldTopViewModel()
        initView()
        bindData()
        bindClickListeners()
    }
    private fun initView() {
    }

    private fun bindClickListeners() {
        getBinding().dateEdit.setOnClickListener { showDatePickerDialog() }
        getBinding().yesButton.setOnClickListener {
            saveTimer()
        }
        getBinding().backButton.setOnClickListener {
            finish()
        }
    }

    override fun inflateBinding() = EducationActivityGoldTopTimerBinding.inflate(layoutInflater)

    private fun bindData() {
        // The cast fails if the extra is absent or holds another type.
        val data = intent.getSerializableExtra(StringCrypto.decrypt("")) as GoldTopTimerViewData
        getBinding().yesButton.setBackgroundColor(Color.parseColor(data.themeColor))
        GlideUtils.loadBackground(data.bgImgUrl, getBinding().root)
        val actionType = intent.getIntExtra(StringCrypto.decrypt(""), -1)
        // Action type 2 means edit; any other value, including the -1 default when the extra is
        // absent, starts a new timer.
        if (actionType == 2) {
            // 编辑现有倒计时，数据转换
            val beforeData = intent.getSerializableExtra(StringCrypto.decrypt("")) as GoldTopTimerData
            editIndex = intent.getIntExtra(StringCrypto.decrypt(""), -1)
            getBinding().nameEdit.setText(beforeData.name)
            getBinding().remarkEdit.setText(beforeData.beizhu)
            selectedDate = beforeData.endTime
            // The month is shifted for display, so a stored monthOfYear of 0 is shown as month 1.
            getBinding().dateEdit.text = "${selectedDate?.year}年${selectedDate?.let { it.monthOfYear + 1 }}月${selectedDate?.dayOfMonth}日"
        } else {
            // 新增倒计时，显示明天
            val calendar = Calendar.getInstance()
            // Adding a day through Calendar rolls over month and year ends, so the last day of a
            // month yields the first day of the next.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            selectedDate = Dateinfo(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            getBinding().dateEdit.text = "${selectedDate?.year}年${selectedDate?.let { it.monthOfYear + 1 }}月${selectedDate?.dayOfMonth}日"
        }
    }

    private fun showDatePickerDialog() {
        val dialog = DatePickerDialog(this) { dateinfo ->
            val today = Calendar.getInstance()
            val todayYear = today.get(Calendar.YEAR)
            val todayMonth = today.get(Calendar.MONTH)
            val todayDay = today.get(Calendar.DAY_OF_MONTH)
            // 只允许明天及以后
            if (dateinfo.year < todayYear ||
                (dateinfo.year == todayYear && dateinfo.monthOfYear < todayMonth) ||
                (dateinfo.year == todayYear && dateinfo.monthOfYear == todayMonth && dateinfo.dayOfMonth <= todayDay)
            ) {
                Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                return@DatePickerDialog
            }
            selectedDate = Dateinfo(dateinfo.year, dateinfo.monthOfYear, dateinfo.dayOfMonth)
            getBinding().dateEdit.text = "${selectedDate?.year}年${selectedDate?.let { it.monthOfYear + 1 }}月${selectedDate?.dayOfMonth}日"
        }
        dialog.show()
    }

    private fun saveTimer() {
        val name = getBinding().nameEdit.text.toString().trim()
        val beizhu = getBinding().remarkEdit.text.toString().trim()
        if (name.isBlank()) {
            Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
            return
        }
        if (selectedDate == null) {
            Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
            return
        }
        // The earlier null check makes the non-null assertion hold here.
        val data = GoldTopTimerData(name, selectedDate!!, beizhu)
        // Updates only when the intent asks for an edit and an index was received; otherwise the
        // timer is added as a new entry.
        if (intent.getIntExtra(StringCrypto.decrypt(""), -1) == 2 && editIndex != -1) {
            viewModel.updateTimer(this, data, editIndex)
            Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
        } else {
            viewModel.addTimer(this, data)
            Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
        }
        // Both the update and the add path close the screen afterwards.
        finish()
    }
}
