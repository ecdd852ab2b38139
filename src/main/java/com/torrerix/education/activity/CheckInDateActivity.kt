/*
 * Shows a month grid of days for a check-in diary. It lets the user attach text to any non-grey
 * day through a dialog and mark the current day as checked in. Entries live in one map keyed by
 * day-start millis: the map is loaded from the view model when the activity is built, changed in
 * place by the click handlers, pushed to the adapter after each change, and saved back in onPause.
 * Month navigation goes through the view model, whose selected-date LiveData drives onDateChanged
 * to rebuild the grid.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.CalenderData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.CheckInDateAdapter
import com.torrerix.education.data.CheckInDate
import com.torrerix.education.data.CheckInDiaryViewData
import com.torrerix.education.databinding.EducationActivityCheckInDateBinding
import com.torrerix.education.dialog.InputStringDialog
import com.torrerix.education.viewmodel.CheckInDiaryViewModel

import java.util.Calendar

import unnamed.DateUtils3
import unnamed.StringCrypto
import unnamed.TimeUtils

class CheckInDateActivity : BaseActivity<EducationActivityCheckInDateBinding>() {

    private lateinit var diaryData: CheckInDiaryViewData
    private lateinit var adapter: CheckInDateAdapter
    private val viewModel: CheckInDiaryViewModel = CheckInDiaryViewModel()

    // Start of the current day, compared against the calendar cell dates
    private var selectedDate: Long = CalendarUtil.getDayStart(System.currentTimeMillis())

    /**
     * The same map instance is changed in place by the click handlers, handed to the adapter after
     * each change and saved in onPause.
     */
    private var checkIns = viewModel.loadCheckInDates(this)

    override fun inflateBinding(): EducationActivityCheckInDateBinding {
        return EducationActivityCheckInDateBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // The cast throws if the extra is missing or is of another type.
        diaryData = intent.getSerializableExtra(StringCrypto.decrypt("")) as CheckInDiaryViewData
        // The adapter must exist before initView, which attaches the click listener to it and sets
        // it on the grid.
        adapter = CheckInDateAdapter(diaryData)
        initView()
        initTheme()
    }

    private fun initTheme() {
        binding.daka.setBackgroundColor(Color.parseColor(diaryData.themeColor))
        GlideUtils.loadBackground(diaryData.bgImgUrl, binding.root)
    }

    private fun initView() {
        binding.back.setOnClickListener { onBackClick(it) }
        binding.last.setOnClickListener { onSaveClick(it) }
        binding.up.setOnClickListener { onClearClick(it) }
        binding.daka.setOnClickListener { onCheckInClick(it) }
        adapter.setOnItemClickListener { a, v, p -> onDateClick(a, v, p) }

        updateCalendar()
        // Seven columns, one per weekday.
        binding.recycler.layoutManager = GridLayoutManager(this, 7)
        binding.recycler.adapter = adapter
        adapter.setCheckInDates(checkIns)

        // Each new value re-renders the header and replaces the grid with that value's month.
        viewModel.getSelectedDate().observe(this) {
            onDateChanged(it)
        }
    }

    private fun onDateChanged(it: Long) {
        binding.date.text = TimeUtils.formatDate(it)
        // TimeUtils is set to the new date first so that the year and month read back belong to
        // it.
        TimeUtils.setTime(it)
        val pair = TimeUtils.getYearMonthDay()
        adapter.setList(CalendarUtil.getMonthDates(pair.first, pair.second))
    }

    private fun onDateClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.data[position] as CalenderData.Date
        // Grey cells take no input; only cells not flagged isGrey open the dialog.
        if (data.isGrey) return
        val inputTip = StringCrypto.decrypt("")
        InputStringDialog(this, diaryData, inputTip) {
            // The cell is read again when the dialog returns. An existing entry keeps its state
            // and only its name changes, while a new entry starts with state 0.
            val selectedData = adapter.getItem(position) as CalenderData.Date
            if (checkIns.containsKey(selectedData.date)) {
                checkIns[selectedData.date]!!.name = it
            } else {
                checkIns[selectedData.date] = CheckInDate(it, 0)
            }
            this.adapter.setCheckInDates(checkIns)
        }.show()
    }

    private fun onCheckInClick(it: View) {
        // Only today's entry is affected. State 1 means already checked in and just shows a toast;
        // otherwise the state becomes 1, or a new entry with an empty name is created.
        if (checkIns.containsKey(selectedDate)) {
            if (checkIns[selectedDate]!!.state == 1) {
                Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
            } else {
                checkIns[selectedDate]!!.state = 1
            }
        } else {
            checkIns[selectedDate] = CheckInDate("", 1)
        }
        adapter.setCheckInDates(checkIns)
    }

    private fun updateCalendar() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = selectedDate
        // Calendar.MONTH is zero-based, so January gives 0 and the month becomes 1.
        val month = calendar[Calendar.MONTH] + 1
        val year = calendar[Calendar.YEAR]
        val calendarData = CalendarUtil.getMonthDates(year, month)
        for (date in calendarData) {
            // The grid is loaded only when some cell's date equals today's day start.
            if (date.date == selectedDate) {
                binding.date.text = TimeUtils.formatDate(date.date)
                binding.date.text = DateUtils3.getDateText()
                adapter.setNewInstance(calendarData)
            }
        }
    }

    private fun onBackClick(it: View) {
        finish()
    }

    private fun onSaveClick(it: View) {
        // This only updates the view model; the grid follows through the observer set in initView.
        viewModel.moveToPreviousMonth()
    }

    private fun onClearClick(it: View) {
        viewModel.moveToNextMonth()
    }

    override fun onPause() {
        super.onPause()
        // The map is saved on every pause, so edits made since loading are written out.
        viewModel.saveCheckInDates(this, checkIns)
    }

}
