/*
 * Shows a grid of calendar days from dates. It marks the selected day with the theme colour, days
 * flagged isGrey with a separate background, and today with a stroke. Clicking a grey day from
 * another month tells viewModel to step to the next or previous month. The click then reports the
 * position and timestamp to the listener and makes that day selected. setDates, setToday and the
 * selectedDay setter each trigger a full rebind.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.data.CalenderData.Date
import com.torrerix.education.databinding.EducationItemCalendarBinding
import com.torrerix.education.viewmodel.ExtraTodoViewModel
import java.util.Calendar
import unnamed.StringCrypto
import unnamed.areSameDay

internal class CalendarAdapter(
    private val viewData: BaseJsonViewData,
    private val viewModel: ExtraTodoViewModel
) : BaseViewBindingRecycleViewAdapter<EducationItemCalendarBinding>(
    EducationItemCalendarBinding::inflate
) {
    private var listener: Function2<Int, Long, Unit>? = null
    private var dates: MutableList<Date> = mutableListOf()
    private val calendar = Calendar.getInstance()
    private var today = 1L
    var selectedDay: Long = 0L
        /**
         * Setting this rebinds every row, so both the old and the new highlight are redrawn.
         */
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * setDates
     *
     * @param dates MutableList<Date>
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setDates(dates: MutableList<Date>) {
        this.dates = dates.toMutableList()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setToday(day: Long) {
        today = day
        notifyDataSetChanged()
    }

    /**
     * setOnDateSelectedListener
     *
     * @param listener Function2<Int, Long, Unit>
     */
    fun setOnDateSelectedListener(listener: (Int, Long) -> Unit) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return dates.size
    }

    /**
     * bindItem
     *
     * @param binding EducationItemCalendarBinding
     * @param position Int
     */
    override fun bindItem(
        binding: EducationItemCalendarBinding,
        position: Int
    ) {
        super.bindItem(binding, position)
        // parseColor throws IllegalArgumentException if themeColor is not a valid colour string.
        val tc = Color.parseColor(viewData.themeColor)
        val date = dates[position]
        binding.label.text = date.day.toString()

        binding.strokeView.setStrokeColor(Color.parseColor(StringCrypto.decrypt("")))
        // The first and third branches look the same: a selected day gets a visible theme-colour
        // background and white text whether or not it is grey. A grey day that is not selected
        // gets the other background colour, and every other day hides the background.
        if(selectedDay.areSameDay(date.date) && date.isGrey){
            binding.bgView.visibility = View.VISIBLE
            binding.label.setTextColor(Color.WHITE)
            binding.bgView.setBackgroundColor(tc)
        }else if(!selectedDay.areSameDay(date.date) && date.isGrey){
            binding.bgView.visibility = View.VISIBLE

            binding.label.setTextColor(Color.WHITE)
            binding.bgView.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))

        }else if(selectedDay.areSameDay(date.date) && !date.isGrey){
            binding.bgView.visibility = View.VISIBLE
            binding.label.setTextColor(Color.WHITE)
            binding.bgView.setBackgroundColor(tc)

        }else {
            binding.bgView.visibility = View.GONE
            binding.label.setTextColor(Color.parseColor(StringCrypto.decrypt("")))

        }
        // The stroke marks today regardless of selection, so a day can be both filled and
        // outlined.
        if(today.areSameDay(date.date)) {
            binding.strokeView.visibility = View.VISIBLE
        } else {
            binding.strokeView.visibility = View.GONE

        }


        binding.root.setOnClickListener {
            // 先判断点击日期的月份和当前列表中间日期的月份是否一样，不一样就切换月份
            calendar.timeInMillis = date.date
            // Counting months as year*12 + month + 1 makes consecutive months differ by one across
            // a year end. For example, year 10 December (index 11) gives 132, and year 11 January
            // (index 0) gives 133.
            val clickMonth = calendar[Calendar.YEAR] * 12 + calendar[Calendar.MONTH] + 1
            // The middle entry of dates stands for the displayed month, so grey days are compared
            // against it.
            calendar.timeInMillis = dates[dates.size / 2].date
            val nowMonth = calendar[Calendar.YEAR] * 12 + calendar[Calendar.MONTH] + 1

           println(StringCrypto.decrypt("") + clickMonth + StringCrypto.decrypt("") + nowMonth)

            if(date.isGrey && clickMonth> nowMonth) {
                 viewModel.nextMonth()

            }else if (date.isGrey && clickMonth< nowMonth) {
                viewModel.previousMonth()

            }

            // position and date were captured at bind time. The listener runs before selectedDay
            // changes and triggers the rebind.
            listener?.invoke(position, date.date)
            selectedDay = date.date
        }
    }


}
