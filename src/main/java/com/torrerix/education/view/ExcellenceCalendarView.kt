/*
 * Draws a one-week calendar strip under a formatted date header. When the view is attached, it
 * sets up a seven-column grid and fills it with the Monday-to-Sunday week around today. `showDate`
 * rebuilds that week for another date and updates the header. `fillWeek` owns `weekDataList`,
 * which the adapter displays and the item-click listener indexes by position. The remaining
 * methods forward button taps to the caller and apply colours or a background.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.ExcellenceWeekAdapter
import com.torrerix.education.data.ExcellenceWeekData
import com.torrerix.education.databinding.EducationViewExcellenceCalendarBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import unnamed.StringCrypto

class ExcellenceCalendarView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {


    val binding = EducationViewExcellenceCalendarBinding.inflate(LayoutInflater.from(context))
    private val weekDataList = mutableListOf<ExcellenceWeekData>()
    private val adapter = ExcellenceWeekAdapter()

    init {
        addView(binding.root)
    }

    private fun formatDate(timestamp: Long): String {
        val date = Date(timestamp)
        // Builds a new formatter on each call, using the default locale.
        val formatter = SimpleDateFormat(StringCrypto.encrypt(""))
        return formatter.format(date)
    }


    private fun initViews() {
        binding.dateTv.text = formatDate(System.currentTimeMillis())
        binding.recycler.run {
            // Seven columns put each day of the week in one row.
            layoutManager = GridLayoutManager(this@ExcellenceCalendarView.context, 7)
            adapter = this@ExcellenceCalendarView.adapter
        }
    }

    private fun loadCurrentWeek() {
        fillWeek(System.currentTimeMillis())
    }

    // Fills the list with the Monday-to-Sunday week containing the given date and selects that date
    private fun fillWeek(date: Long) {
        // Cleared first so each call leaves exactly seven entries.
        weekDataList.clear()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date
        // Setting Monday as the first day before setting DAY_OF_WEEK moves the date back to the
        // Monday of its own week. For example, a Wednesday the 10th and a Sunday the 14th both
        // resolve to Monday the 8th.
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        var selectedPosition = 0
        repeat(7) { index ->
            val year = calendar[Calendar.YEAR]
            // `Calendar.MONTH` is zero-based, so adding 1 gives 1 to 12.
            val month = calendar[Calendar.MONTH] + 1
            val day = calendar[Calendar.DAY_OF_MONTH]

            // If no day key matches the requested date, the selection stays at position 0, which
            // is Monday.
            if (CalendarUtil.dayKey(date) == CalendarUtil.dayKey(calendar.timeInMillis)) {
                selectedPosition = index
            }
            weekDataList.add(
                ExcellenceWeekData(
                    year,
                    month,
                    day,
                    CalendarUtil.dayKey(calendar.timeInMillis)
                )
            )
            // `add` rolls across months and years, so January 31 is followed by February 1.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        adapter.setList(weekDataList)
        adapter.setSelectedPosition(selectedPosition)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so re-attaching resets the strip and header to the current week
        // and today.
        initViews()
        loadCurrentWeek()
    }

    fun showDate(date: Long) {
        // If this is called before the view is attached, the attach step later replaces the week
        // with the current one.
        fillWeek(date)
        binding.dateTv.text = formatDate(date)
    }

    fun setItemCalendarClickListener(callback: ((ExcellenceWeekData) -> Unit)) {
        // The position indexes `weekDataList` directly, and the highlight moves before the
        // caller's callback runs.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelectedPosition(position)
            callback(weekDataList[position])
        }
    }

    fun setBackTodayClickListener(callback: () -> Unit) {
        binding.backToday.setOnClickListener {
            callback()
        }
    }

    fun setRollBackClickListener(callback: () -> Unit) {
        binding.rollbackPlan.setOnClickListener {
            callback()
        }
    }

    fun setButtonColor(color: Int) {
        binding.rollbackPlan.setBackgroundColor(color)
    }

    fun setBgUrl(url: String) {
        GlideUtils.loadImage(url, binding.root)
    }

    fun setBackgroundGradient(startColor: String, endColor: String) {
        // `Color.parseColor` throws `IllegalArgumentException` for colour strings it cannot parse.
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
        )
        binding.root.background = gradient
    }
}
