/*
 * Hosts a to-do screen with four tabs: a month calendar with a list, a week calendar in two
 * display modes of ExtraTodoDateView, and a list-only view, all driven by an activity-scoped
 * ExtraTodoViewModel backed by a Room-style DAO. setDataJson must supply the theme data before
 * onViewCreate, which inflates the layout, wires click listeners in initView and then registers
 * LiveData observers in applyTheme. Tab, month, week and selected-date changes flow through the
 * view model and come back through those observers, which rebuild the calendar cells and
 * re-subscribe extraTodoObserver to the matching to-do query. Adding, editing and deleting go
 * through the add activity or the DAO directly.
 */
package com.torrerix.education.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.view.RoundTextView
import com.torrerix.education.R
import com.torrerix.education.activity.ExtraTodoAddActivity
import com.torrerix.education.adapter.BindingAdapter
import com.torrerix.education.adapter.CalendarAdapter
import com.torrerix.education.data.ExtraTodoEntity
import com.torrerix.education.data.ExtraTodoViewData
import com.torrerix.education.databinding.EducationItemExtraTodoBinding
import com.torrerix.education.databinding.EducationViewExtraTodoBinding
import com.torrerix.education.viewmodel.ExtraTodoViewModel
import com.lxj.xpopup.util.XPopupUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ExtraTodoDao
import unnamed.StringCrypto

/**
 * A JSON-configured view whose colours come from ExtraTodoViewData and whose state lives in the
 * view model, so it holds no tab or date state itself.
 */
class ExtraTodoView : JsonBaseView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Inflated lazily without a parent; onViewCreate attaches its root with addView.
     */
    private val binding: EducationViewExtraTodoBinding by lazy {
        EducationViewExtraTodoBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Built on first use, which happens when the view model factory below first needs it or when a
     * click handler deletes or counts to-dos.
     */
    private val dao: ExtraTodoDao by lazy {
        ExtraTodoDatabaseUtil.getDatabaseBuilder(context).build().extraTodoDao()
    }

    /**
     * Set only by setDataJson; applyTheme, the detail dialog and openAddActivity read it, and an
     * unset lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var viewData: ExtraTodoViewData

    /**
     * Scoped to the host activity, so the view model and its DAO survive this view and are shared
     * with anything else in that activity asking for the same class; the factory runs only when no
     * instance exists yet.
     */
    private val viewModel: ExtraTodoViewModel by getActivity().viewModels { viewModelFactory { addInitializer(ExtraTodoViewModel::class) { ExtraTodoViewModel(dao) } } }
    /**
     * Tapping a calendar cell forwards the date to the view model, whose selectedDateData observer
     * then refreshes the highlight and the to-do query.
     */
    private val calendarAdapter: CalendarAdapter by lazy {
        CalendarAdapter { _, date ->
            viewModel.selectDate(date)
        }
    }
    /**
     * The three formatters are kept as fields and reused; startFormat and endFormat build the
     * week-range label, titleFormat the header date in onRefresh.
     */
    private val startFormat = SimpleDateFormat(StringCrypto.encrypt(""), Locale.getDefault())
    private val endFormat = SimpleDateFormat(StringCrypto.encrypt(""), Locale.getDefault())
    private val titleFormat = SimpleDateFormat(StringCrypto.encrypt(""), Locale.getDefault())

    @SuppressLint("")
    private val todoAdapter = BindingAdapter<ExtraTodoEntity, EducationItemExtraTodoBinding>(
        viewBinder = { inflater, parent, _ ->
            EducationItemExtraTodoBinding.inflate(inflater, parent, false)
        },
        onViewClick = { view: View, postion: Int, entity: ExtraTodoEntity ->
            when (view) {
                // A tap on the row itself opens the read-only detail dialog for that entity.
                root -> {
                    ExtraTodoDetailDialog(context, entity, viewData).show()
                }
                // A tap on the overflow button shows a two-item popup anchored to it.
                menu -> {
                    val popupMenu = EduPopupMenu(binding.root)
                    // The anchor stays in the selected state only while the popup is visible; the
                    // dismiss listener clears it.
                    view.isSelected = true
                    popupMenu.setOnDismissListener {
                        view.isSelected = false
                    }
                    // Item 1 opens the add activity in action mode 2 with the tapped entity; item
                    // 2 deletes the entity.
                    popupMenu.setupMenu(
                        R.drawable.education_ic_add_todo,
                        "",
                        R.drawable.education_ic_del,
                        "",
                        onItem1Click = {
                            this@ExtraTodoView.context.openAddActivity(
                                viewData,
                                2,
                                entity = entity
                            )
                        },
                        onItem2Click = {
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                // Runs on the IO dispatcher; the list is not touched here and
                                // changes only if the active to-do LiveData re-emits after the
                                // delete.
                                dao.deleteTodo(entity)
                            }
                        }
                    )
                    // Shifts the popup 30 dp horizontally relative to the anchor.
                    popupMenu.setOffset(XPopupUtils.dp2px(context, 30f), 0)
                    popupMenu.show(view)
                }
            }

        }
    )

    override fun onViewCreate() {
        (CalendarUtil.getMonthDates(2025, 4))
        // Order matters: the root must be attached before initView wires listeners, and initView
        // sets the first YearMonth before applyTheme starts observing.
        addView(binding.root)
        initView()
        applyTheme()
    }

    override fun onViewPause() {
    }

    /**
     * Refreshes the "today" parts: the day-of-month badge, the adapter's today marker and the
     * header date text.
     */
    override fun onRefresh() {
        val calendar = java.util.Calendar.getInstance()
        binding.dayText.text = calendar.get(java.util.Calendar.DAY_OF_MONTH).toString()
        calendarAdapter.setToday(System.currentTimeMillis())
        binding.dateText.text = titleFormat.format(System.currentTimeMillis())
    }

    @SuppressLint("")
    private fun applyTheme() {
        // Color.parseColor throws IllegalArgumentException for a malformed colour string, so every
        // theme colour in viewData must be a valid colour literal.
        val color = Color.parseColor(viewData.themeColor)
        binding.roundCircleView8.setBackgroundColor(color)
        binding.emptyText.setTextColor(Color.parseColor(viewData.tipTextColor))
        binding.navContainer.setBackgroundColor(Color.parseColor(viewData.surfaceColor))
        binding.calendarContainer.setBackgroundColor(Color.parseColor(viewData.surfaceColor))
        binding.extraTodoDateView.setBarSelectedColor(color)
        binding.extraTodoDateView.setBarBackgroundColor(Color.parseColor(viewData.surfaceColor))
        // Reacts to tab changes; the tab index equals the nav child index because initView maps
        // each child's click to setPosition(index).
        viewModel.positionData.observe(this) { position ->
            binding.navContainer.children.forEachIndexed { index, view ->
                view as RoundTextView
                // The active tab gets the theme colour as text colour and a fixed background; all
                // others get a fixed text colour and a transparent background.
                val textColor = if (position == index) color
                    else Color.parseColor(StringCrypto.encrypt(""))
                val bgColor = if (position == index) Color.parseColor(StringCrypto.encrypt(""))
                    else Color.TRANSPARENT
                view.setTextColor(textColor)
                view.setBackgroundColor(bgColor)
            }
            // Snapshot of the current month's cells; may be null before the first
            // setCalendarDates, in which case the grid is left as it is.
            val dates = viewModel.calendarDatesData.value
            // Tab 0 shows the full month grid and the list, with the empty hint if the last known
            // to-do list is null or empty.
            if (position == 0) {
                binding.calendarContainer.visibility = VISIBLE
                binding.todoList.visibility = VISIBLE
                binding.extraTodoDateView.visibility = GONE
                binding.emptyText.visibility = if (viewModel.todos.value.isNullOrEmpty()) VISIBLE else GONE
                if (dates != null) calendarAdapter.setDates(dates)
            } else if (position == 1) {
                binding.calendarContainer.visibility = VISIBLE
                binding.todoList.visibility = GONE
                binding.extraTodoDateView.visibility = VISIBLE
                binding.extraTodoDateView.setDisplayMode(ExtraTodoDateView.DisplayMode.Week)
                binding.emptyText.visibility = GONE
                if (dates != null) {
                    val week = viewModel.weekData.value ?: 0
                    calendarAdapter.setDates(dates.chunked(7)[week])
                }
            } else if (position == 2) {
                binding.calendarContainer.visibility = VISIBLE
                binding.todoList.visibility = GONE
                binding.extraTodoDateView.visibility = VISIBLE
                binding.extraTodoDateView.setDisplayMode(ExtraTodoDateView.DisplayMode.Day)
                binding.emptyText.visibility = GONE
                if (dates != null) {
                    val week = viewModel.weekData.value ?: 0
                    calendarAdapter.setDates(dates.chunked(7)[week])
                }
            } else if (position == 3) {
                binding.calendarContainer.visibility = GONE
                binding.todoList.visibility = VISIBLE
                binding.extraTodoDateView.visibility = GONE
                binding.emptyText.visibility = if (viewModel.todos.value.isNullOrEmpty()) VISIBLE else GONE
            }
            // Re-subscribes extraTodoObserver for the selected date, or now if none is selected
            // yet, so the list matches the new tab.
            viewModel.observeTodos(viewModel.selectedDateData.value ?: System.currentTimeMillis(), getActivity(), extraTodoObserver, position == 3)
        }
        viewModel.calendarDatesData.observe(this) {
            calendarAdapter.setDates(it)
            // A selectedDay of zero or less counts as "nothing selected", and today is selected so
            // the list has a date to query.
            if (calendarAdapter.selectedDay <= 0) viewModel.selectDate(System.currentTimeMillis())
        }
        // A month change regenerates the cell list, which in turn fires the calendarDatesData
        // observer above.
        viewModel.yearMonthData.observe(this) {
            viewModel.setCalendarDates(
                CalendarUtil.getMonthDates(
                    it.year,
                    it.month
                )
            )
            // Year and month are joined with no separator, so 2025 and 4 render as 20254.
            binding.calendarTitle.text = "${it.year}${it.month}"
        }
        // Handles a new selected date: highlight it, re-query the to-dos, then update the date
        // view for tabs 1 and 2.
        viewModel.selectedDateData.observe(this) { selectedDate ->
            calendarAdapter.setSelectedDay(selectedDate)
            viewModel.observeTodos(selectedDate, getActivity(), extraTodoObserver, viewModel.positionData.value == 3)
            when (viewModel.positionData.value) {
                1 -> {
                    viewModel.viewModelScope.launch {
                        // viewModelScope.launch starts on the main dispatcher by default, so
                        // binding can be touched directly after the DAO call returns.
                        var size = dao.getTodosByDate(selectedDate).size
                        // A day with no to-dos is sent as -1 rather than 0.
                        if (size == 0) size = -1
                        binding.extraTodoDateView.setDateMark(size)
                    }
                }

                2 -> {
                    // 获取当前月份第一天和最后一天的时间戳范围
                    viewModel.viewModelScope.launch {
                        // Non-null asserted; initView sets a YearMonth before the observers exist,
                        // so a value is expected here.
                        val yearMonth = viewModel.yearMonthData.value!!
                        val calendar = Calendar.getInstance()

                        // Calendar.set treats the month argument as zero-based, so this range
                        // covers the Calendar month whose index equals yearMonth.month, from day 1
                        // at 00:00:00.000.
                        calendar.set(yearMonth.year, yearMonth.month, 1, 0, 0, 0)
                        calendar.set(Calendar.MILLISECOND, 0)
                        val startDate = calendar.timeInMillis

                        // getActualMaximum is read while the calendar still points at day 1 of the
                        // same month, so the end is that month's last day, for example day 30 for
                        // a 30-day month, at 23:59:59.999.
                        calendar.set(
                            yearMonth.year,
                            yearMonth.month,
                            calendar.getActualMaximum(Calendar.DAY_OF_MONTH),
                            23,
                            59,
                            59
                        )
                        calendar.set(Calendar.MILLISECOND, 999)
                        val endDate = calendar.timeInMillis

                        // 获取范围内的待办事项
                        val todos = dao.getTodosByDateRange(startDate, endDate)

                        // 统计每天的待办事项数量
                        val todosByDay = todos.groupBy {
                            // The same Calendar instance is reused for bucketing; its range fields
                            // are no longer needed because startDate and endDate were already
                            // captured. Three to-dos on the 5th give the map entry 5=3.
                            calendar.timeInMillis = it.reminderTime
                            calendar.get(Calendar.DAY_OF_MONTH)
                        }.mapValues { it.value.size }

                        // 在主线程中更新UI
                        withContext(Dispatchers.Main) {
                            // Switched to the main dispatcher for the UI update; the map holds
                            // counts only for days that have to-dos.
                            binding.extraTodoDateView.setData(
                                yearMonth,
                                todosByDay
                            )
                        }
                    }
                }
            }
        }

        // A week step re-slices the stored month cells, but only while a week tab (1 or 2) is
        // showing.
        viewModel.weekData.observe(this) { week ->
            val position = viewModel.positionData.value
            if (position == 1 || position == 2) {
                // Falls back to an empty list, whose chunked(7) result has no index 0, so week
                // slicing assumes the month cells are already loaded.
                val dates = viewModel.calendarDatesData.value ?: emptyList()
                calendarAdapter.setDates(dates.chunked(7)[week])
            }
        }
    }

    private fun initView() {
        // Each nav child's index becomes its tab position; the positionData observer relies on the
        // same index mapping.
        binding.navContainer.children.forEachIndexed { index, view ->
            view.setOnClickListener {
                viewModel.setPosition(index)
            }
        }
        val calendar = Calendar.getInstance()
        // Seven columns give one calendar row per week.
        binding.calendar.layoutManager =
            StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL)

        binding.calendar.adapter = calendarAdapter
        // Sets a second date callback on the same adapter, which also forwards to
        // viewModel.selectDate.
        calendarAdapter.setOnDateSelectedListener { _, date ->
            viewModel.selectDate(date)
        }

        // 初始化当前月份
        viewModel.setYearMonth(
            ExtraTodoViewModel.YearMonth(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1
            )
        )

        // The arrows step by month on tab 0 and by week on tabs 1 and 2; on tab 3 they do nothing.
        binding.leftArrow.setOnClickListener {
            val position = viewModel.positionData.value
            if (position == 0) {
                viewModel.previousMonth()
            } else if (position == 1 || position == 2) {
                viewModel.previousWeek()
            }
        }

        binding.rightArrow.setOnClickListener {
            val position = viewModel.positionData.value
            if (position == 0) {
                viewModel.nextMonth()
            } else if (position == 1 || position == 2) {
                viewModel.nextWeek()
            }
        }

        // A single column turns the staggered grid into a plain vertical list.
        binding.todoList.layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        binding.todoList.adapter = todoAdapter

        // Opens the add screen in action mode 0, prefilled with the selected date or the current
        // time.
        binding.roundCircleView8.setOnClickListener {
            context.openAddActivity(viewData, 0, viewModel.selectedDateData.value ?: System.currentTimeMillis())
        }
    }
    
    /**
     * Receives the to-do list for the current date query; which parts are shown depends on the
     * active tab at the moment of emission.
     */
    private val extraTodoObserver = Observer<List<ExtraTodoEntity>> { todos ->
        if (todos.isNullOrEmpty() && viewModel.positionData.value == 0) {
            // On tab 0 an empty result hides the list and shows the hint without calling setItems,
            // so the adapter keeps its previous rows while hidden.
            binding.emptyText.visibility = VISIBLE
            binding.todoList.visibility = GONE
        } else {
            // 无论当前是什么模式，都更新 todoAdapter 的数据
            todoAdapter.setItems(todos)
            
            // Default for a non-empty result or any tab other than 0; the branches below then
            // adjust visibility per tab.
            binding.emptyText.visibility = GONE
            binding.todoList.visibility = VISIBLE
            when (viewModel.positionData.value) {
                // Tab 1 hides the list, widens the calendar container to the full width and marks
                // the selected day with its count, or -1 if it has none.
                1 -> {
                    binding.todoList.visibility = GONE
                    viewModel.viewModelScope.launch {
                        val calendarContainer =
                            binding.calendarContainer.layoutParams as ConstraintLayout.LayoutParams
                        calendarContainer.width = ViewGroup.LayoutParams.MATCH_PARENT
                        binding.calendarContainer.layoutParams = calendarContainer
                        val selectedDate = viewModel.selectedDateData.value ?: System.currentTimeMillis()
                        val dayTodos = dao.getTodosByDate(selectedDate)
                        binding.extraTodoDateView.setDateMark(if (dayTodos.isEmpty()) -1 else dayTodos.size)
                    }
                }

                // Tab 2 counts to-dos per day across the visible week and hands a range label plus
                // the counts to the date view.
                2 -> {
                    binding.todoList.visibility = GONE
                    viewModel.viewModelScope.launch {
                        val calendarContainer =
                            binding.calendarContainer.layoutParams as ConstraintLayout.LayoutParams
                        calendarContainer.width = ViewGroup.LayoutParams.MATCH_PARENT
                        binding.calendarContainer.layoutParams = calendarContainer

                        // 获取当前周的起止日期
                        val dates = viewModel.calendarDatesData.value ?: emptyList()
                        val week = viewModel.weekData.value ?: 0
                        val weeks = dates.chunked(7)
                        // Guards against a missing month or an out-of-range week index; in either
                        // case nothing is updated.
                        if (weeks.isNotEmpty() && week in weeks.indices) {
                            val currentWeek = weeks[week]
                            if (currentWeek.isNotEmpty()) {
                                // The week's first and last cell timestamps bound the query;
                                // whether the last day's later hours are included depends on the
                                // timestamp each cell stores.
                                val startDate = currentWeek.first().timestamp
                                val endDate = currentWeek.last().timestamp

                                // 获取日期范围内的待办数量
                                dao.getTodosByDateRange(startDate, endDate)
                                    .groupBy {
                                        val calendar = Calendar.getInstance()
                                        calendar.timeInMillis = it.reminderTime
                                        // Calendar.DATE is the same field as DAY_OF_MONTH, so keys
                                        // are day numbers and a week crossing months can contain
                                        // both 30 and 1.
                                        calendar.get(Calendar.DATE)
                                    }
                                    .mapValues { it.value.size }
                                    .let { todosByDay ->
                                        // 在主线程中更新UI
                                        withContext(Dispatchers.Main) {
                                            // 更新extraTodoDateView的日期范围和待办数据
                                            val startCalendar = Calendar.getInstance()
                                            startCalendar.timeInMillis = startDate
                                            val startMonth = startCalendar.get(Calendar.MONTH)
                                            val startYear = startCalendar.get(Calendar.YEAR)

                                            val endCalendar = Calendar.getInstance()
                                            endCalendar.timeInMillis = endDate
                                            val endMonth = endCalendar.get(Calendar.MONTH)
                                            val endYear = endCalendar.get(Calendar.YEAR)

                                            // 构建日期范围字符串
                                            val dateRangeText = if (startMonth == endMonth) {
                                               // Within one month the label is start and end joined
                                               // by a hyphen through formatDateRange.
                                               formatDateRange(startDate, endDate)
                                            } else {
                                                // 跨月的情况
                                                val startText = startFormat.format(startDate)
                                                // Across months the two formatted parts are joined
                                                // with no separator, and endText2 holds endFormat's
                                                // text whether or not the years match.
                                                val endText = endFormat.format(endDate)
                                                val endText2 =
                                                    if (startYear == endYear) endText else endFormat.format(
                                                        endDate
                                                    )

                                                "$startText$endText2"
                                            }

                                            binding.extraTodoDateView.setCombinedText(
                                                dateRangeText,
                                                todosByDay
                                            )
                                        }
                                    }
                            }
                        }
                    }
                }

                else -> {
                    // Reached on tab 0 with a non-empty list and on tab 3; tab 3 shows the empty
                    // hint here when the result is empty.
                    binding.todoList.visibility = VISIBLE
                    if (todos.isEmpty()) {
                        binding.emptyText.visibility = VISIBLE
                        binding.todoList.visibility = GONE
                    } else {
                        binding.emptyText.visibility = GONE
                        binding.todoList.visibility = VISIBLE
                    }
                }
            }
        }
    }
    
    /**
     * 格式化日期范围
     */
    private fun formatDateRange(startMillis: Long, endMillis: Long): String {
        // Used for the same-month week label; the output is startFormat text, a hyphen, then
        // endFormat text.
        val startText = startFormat.format(startMillis)
        val endText = endFormat.format(endMillis)
        return "$startText-$endText"
    }

    companion object {
        /**
         * Context extension, so callers inside and outside this view can start the add activity;
         * action mode 0 is used for a new to-do and 2 for editing a passed entity.
         */
        fun Context.openAddActivity(
            viewData: ExtraTodoViewData,
            actionMode: Int = 0,
            todayMillis: Long = System.currentTimeMillis(),
            entity: ExtraTodoEntity? = null
        ) {
            val intent = Intent(this, ExtraTodoAddActivity::class.java)
            // The four extras are the view data, the action mode, the reference date in
            // milliseconds and the optional entity, which stays null for a new to-do.
            intent.putExtra(StringCrypto.encrypt(""), viewData)
            intent.putExtra(
                StringCrypto.encrypt(""),
                actionMode
            )
            intent.putExtra(StringCrypto.encrypt(""), todayMillis)
            intent.putExtra(StringCrypto.encrypt(""), entity)
            startActivity(intent)
        }
    }

    /**
     * Must be called before onViewCreate, because applyTheme reads the colours from the parsed
     * object; malformed JSON makes Gson throw.
     */
    override fun setDataJson(dataJson: String) {
        this.viewData = Gson().fromJson(
            dataJson,
            ExtraTodoViewData::class.java
        )
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onViewDestroy() {
    }

    override fun setDataListJson(dataListJson: String) {
    }

}
