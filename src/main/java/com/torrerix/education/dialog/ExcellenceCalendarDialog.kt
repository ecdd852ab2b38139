/*
 * Shows a month-grid date picker in a dialog, tinted with a theme color, and hands the confirmed
 * timestamp to onDateSelected. initView registers the observer first, then wires the views, then
 * loads the first month, so the observer exists before any period change. A click on a day stores
 * its date in the view model and moves the adapter highlight. The confirm button reads that stored
 * date back.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.adapter.ExcellenceCalendarAdapter
import com.torrerix.education.databinding.EducationDialogExcellencePlanBinding
import com.torrerix.education.viewmodel.ExcellenceViewmodel
import java.util.Calendar
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.TimeUtils

class ExcellenceCalendarDialog(
    context: Context,
    private var date: Long,
    private val lifecycleOwner: LifecycleOwner,
    private val themeColor: String,
    private val onDateSelected: (Long) -> Unit
) : BaseDialog<EducationDialogExcellencePlanBinding>(context) {
    private val adapter = ExcellenceCalendarAdapter()
    private val viewModel = ExcellenceViewmodel()
    /**
     * Index of the day that matches the opening date, or -1 when none matches. Only loadContent
     * sets it; later clicks go straight to the adapter.
     */
    private var selectedPosition: Int = -1

    private fun setupViews() {
        // Seven columns, one per weekday.
        binding.recycler.layoutManager = GridLayoutManager(context, 7)
        binding.recycler.adapter = adapter
        binding.date.text = TimeUtils.formatDateTimeStamp(date)
        binding.back.setOnClickListener { viewModel.goToPreviousPeriod() }
        binding.up.setOnClickListener { viewModel.goToNextPeriod() }
        binding.cancel.setOnClickListener { dismiss() }

        // The clicked date is kept in the view model, not in selectedPosition, because the confirm
        // button reads it from there.
        adapter.setOnItemClickListener { _, _, position ->
            val selectedDate = adapter.data[position].date
            viewModel.setSelectedDateValue(selectedDate)
            adapter.setSelectedPosition(position)
        }

        binding.certain.setOnClickListener {
            // Returns the last clicked day, or the opening date if no day was clicked, because
            // loadContent seeds the view model with that date.
            onDateSelected.invoke(viewModel.getSelectedDate())
            dismiss()
        }
    }

    private fun loadContent() {
        Glide.with(context.applicationContext).load(StringCrypto.decrypt("")).into(binding.iv1)
        Glide.with(context.applicationContext).load(StringCrypto.decrypt("")).into(binding.iv2)
        Glide.with(context.applicationContext).load(StringCrypto.decrypt("")).into(binding.up)
        Glide.with(context.applicationContext).load(StringCrypto.decrypt("")).into(binding.back)
        binding.bg.setBackgroundColor(Color.parseColor(themeColor))
        viewModel.setSelectedDateValue(date)
        viewModel.getSelectedDateLive().postValue(date)
        // 初始化日历数据
        updateCalendarData(date)
        binding.date.text = TimeUtils.formatDateTimeStamp(date)
        // 初始化选中状态
        for ((index, item) in adapter.data.withIndex()) {
            if (item.date == date) {
                selectedPosition = index
                break
            }
        }
        adapter.setSelectedPosition(selectedPosition)
    }

    private fun updateCalendarData(timeStamp: Long) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeStamp
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based: a March timestamp gives 2, so month becomes 3.
        val month = calendar.get(Calendar.MONTH) + 1
        val dates = CalendarUtil.getMonthDates(year, month)
        adapter.setList(dates)
    }

    private fun observeSelectedDate() {
        viewModel.getPublicDateLive().observe(lifecycleOwner) { timeStamp ->
            binding.date.post { binding.date.text = TimeUtils.formatDateTimeStamp(timeStamp) }

            // Each emitted timestamp rebuilds the grid for that timestamp's month; the header text
            // change is posted to the view's message queue.
            updateCalendarData(timeStamp)
        }
    }

    override fun createBinding() =
        EducationDialogExcellencePlanBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        observeSelectedDate()
        setupViews()
        loadContent()
    }
}
