/*
 * A custom view that shows a horizontal strip of dates for one month, a list of timed tasks for
 * the selected date, and a completion bar for today's tasks. setDataJson must run before initView,
 * because the theme colour and both adapters read the lateinit viewData. Tasks live in taskMap,
 * keyed by date timestamps; the map is loaded when the view is built and written back in onPause.
 * The click handlers sit in the companion object, take the view as their first argument and change
 * its private state directly. Month paging goes through the view model, whose selectedDateLive
 * observer refills the date strip.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.torrerix.component.data.CalenderData
import com.torrerix.component.dialog.TimePickerDialog
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.adapter.ZhiZhiDateAdapter
import com.torrerix.education.adapter.ZhiZhiPlanningAdapter
import com.torrerix.education.data.TaskData
import com.torrerix.education.data.ZhiZhiViewData
import com.torrerix.education.databinding.EducationViewZhizhiPlainningBinding
import com.torrerix.education.dialog.ZhiZhiImgDialog
import com.torrerix.education.viewmodel.ZhiZhiViewModel
import java.util.Calendar
import unnamed.StringCrypto
import unnamed.TimeUtils

class ZhiZhiPlanningView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    private lateinit var planningAdapter: ZhiZhiPlanningAdapter

    private lateinit var dateAdapter: ZhiZhiDateAdapter
    /**
     * Mirrors planningAdapter.editMode; each press of the edit button flips both together.
     */
    private var isTaskListExpanded = false
    private lateinit var viewData: ZhiZhiViewData

    /**
     * Months away from the month the strip starts in: the previous button subtracts one and the
     * next button adds one, so next, next, previous, previous brings it back to 0.
     */
    private var monthOffset = 0

    /**
     * Position of the date passed to setTodayData within the filtered date list; month paging
     * restores it when the offset returns to 0.
     */
    private var selectedDateIndex = 0
    /**
     * Stays 0L until a date is chosen; the add and plan handlers then fall back to todayDate.
     */
    private var selectedDate = 0L
    private val binding = EducationViewZhizhiPlainningBinding.inflate(LayoutInflater.from(context))
    /**
     * Computed once at construction, so it does not roll over while the view stays alive; taskMap
     * lookups for today use this exact value.
     */
    private val todayDate = CalendarUtil.getDayStartTime(System.currentTimeMillis())
    private val viewModel = ZhiZhiViewModel()

    /**
     * Dates from CalendarUtil and todayDate are matched against these keys by plain equality, so
     * keys must be the same day-start values.
     */
    private var taskMap: MutableMap<Long, MutableList<TaskData>> = viewModel.loadTasks(context)

    /**
     * viewData must already be set by setDataJson; otherwise reading the lateinit field throws
     * UninitializedPropertyAccessException.
     */
    override fun initView() {
        addView(binding.root)
        applyThemeColor()
        initRecyclerViews()
    }

    private fun applyThemeColor() {
        // Color.parseColor throws IllegalArgumentException when the theme colour string cannot be
        // parsed.
        val themeColor = Color.parseColor(viewData.themeColor)
        with(binding) {
            container1.setBackgroundColor(themeColor)
            add.setTextColor(themeColor)
            edit.setTextColor(themeColor)
            progressView.setFgColor(themeColor)
        }
    }

    /**
     * Both adapters must exist before setTodayData and initListeners run, because those methods
     * use the lateinit adapter fields.
     */
    private fun initRecyclerViews() {
        // 日期列表
        val layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        dateAdapter = ZhiZhiDateAdapter(viewData)
        binding.recycler1.adapter = dateAdapter
        binding.recycler1.layoutManager = layoutManager

        // 时间列表
        planningAdapter = ZhiZhiPlanningAdapter(viewData)
        binding.recycler2.adapter = planningAdapter
        binding.recycler2.layoutManager = LinearLayoutManager(context)

        // Each month value the view model emits rebuilds the date strip for that month through
        // updateCalendar.
        viewModel.selectedDateLive.observe(this) {
            updateCalendar(this, it)
        }


        setTodayData(todayDate)

        initListeners()

        refreshProgress()
    }

    /**
     * Highlights mDate in the strip, shows its tasks, and scrolls the strip to it.
     */
    private fun setTodayData(mDate: Long) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = mDate

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1  // 月份从0开始，所以要加1
        var index = -1
        // Grey entries are dropped, so the index found is a position in the filtered list, not in
        // the full month grid.
        val dateList = CalendarUtil.getMonthDates(year, month)
            .filter { !it.isGrey }
            .also {
                index = it.indexOfFirst { it.date == mDate }
            }

        // The index stays -1 when no listed date equals mDate exactly; the strip then shows no
        // highlight, and the heading still shows mDate.
        if (index != -1) {
            dateAdapter.selectedPosition = index
            selectedDateIndex = index
            // 更新日期显示
            val date = dateList[index]
            binding.date.text = TimeUtils.formatDateTimeStamp(date.date)
        } else {
            dateAdapter.selectedPosition = -1
            binding.date.text = TimeUtils.formatDateTimeStamp(mDate)
        }


        // A date with no key shows the empty-list tip; a date with a key shows its list, even an
        // empty one.
        if (taskMap.containsKey(mDate)) {
            planningAdapter.setList(taskMap[mDate])
            binding.tip.visibility = View.INVISIBLE
        } else {
            planningAdapter.setList(null)
            binding.tip.visibility = View.VISIBLE
        }


        selectedDate = mDate
        refreshProgress()
        // selectedPosition is set first so that the new list is bound with the highlight already
        // in place.
        dateAdapter.setNewInstance(dateList.toMutableList())

        binding.recycler1.scrollToPosition(selectedDateIndex)

    }


    private fun initListeners() {
        binding.add.setOnClickListener {
            onTimePickClick(this,it)
        }

        binding.edit.setOnClickListener {
            onToggleClick(this,it)
        }

        binding.last.setOnClickListener {
            onPrevMonthClick(this,it)
        }

        binding.next.setOnClickListener {
            onNextMonthClick(this,it)
        }

        dateAdapter.setOnItemClickListener { adapter, view, position ->
            onDateItemClick(this,adapter, view, position)
        }

        planningAdapter.setOnItemChildClickListener { adapter, view, position ->
            onPlanItemClick(this,adapter, view, position)
        }
    }

    /**
     * Persisting here is the only point where taskMap edits are saved.
     */
    override fun onPause() {
        viewModel.saveTasks(context, taskMap)
    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, ZhiZhiViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onDetach() {
    }

    fun onAttach() {

    }


    /**
     * Always measures today's tasks, not those of the selected date. Example: 2 of 3 finished
     * gives 0.666…, and toInt truncates that to "66%".
     */
    private fun refreshProgress() {
        // 获取今天的任务列表
        val todayTasks = taskMap[todayDate] ?: emptyList()

        // 如果今天没有任务或任务列表为空，进度为0
        if (todayTasks.isEmpty()) {
            binding.percent.text = StringCrypto.decrypt("")
            binding.progressView.setProgress(0f)
            return
        }

        // 计算已完成任务数
        val completedTasks = todayTasks.count { it.isFinished }

        // 计算进度(0-1之间)
        val progress = completedTasks.toFloat() / todayTasks.size

        // 更新进度条
        binding.progressView.setProgress(progress)

        // 更新百分比文本
        val percentage = (progress * 100).toInt()
        binding.percent.text = "${percentage}%"
    }

    companion object{

         /**
          * The picked time is added to a copy of the selected date's list, the copy is sorted, and
          * it then replaces the list in taskMap.
          */
         private fun onTimePickClick(view: ZhiZhiPlanningView, clickedView: View){
            TimePickerDialog(view.context) { time ->
                // 选中的日期
                val date = view.selectedDate.takeIf { it != 0L } ?: view.todayDate

                // 格式化时间
                val formatYmdTime = String.format(StringCrypto.decrypt(""), time.hour, time.minute)

                // 从分组map中取出当前日期的task列表副本
                val taskList = view.taskMap.getOrPut(date) {
                    mutableListOf()
                }.toMutableList()

                // 限制每天最多20个任务
                if (taskList.size >= 20) {
                    Toast.makeText(view.context, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    return@TimePickerDialog
                }

                // 添加Task
                taskList.add(TaskData(formatYmdTime))

                // 按时间重新排序
                if (taskList.size > 1) {
                    taskList.sortBy {
                        // Sorts by minutes since midnight: hour 9 minute 30 gives 570, which sorts
                        // before hour 10 minute 5 at 605. Text that does not split into two
                        // integers throws here.
                        val (hour, minute) = it.time.split(StringCrypto.decrypt("fQ==")).map { it.toInt() }
                        hour * 60 + minute
                    }
                }

                // 将排序后的task保存到taskMap
                view.taskMap[date] = taskList

                // The adapter gets its own read-only copy of the sorted list.
                view.planningAdapter.setList(taskList.toList())

                // 已有计划，隐藏空列表提示
                view.binding.tip.visibility = View.INVISIBLE

                // 刷新进度
                view.refreshProgress()

            }.show()
        }

         private fun onToggleClick(view: ZhiZhiPlanningView, clickedView: View){
            view.isTaskListExpanded = !view.isTaskListExpanded
            view.planningAdapter.editMode = view.isTaskListExpanded
        }

         /**
          * At offset 0 the handler restores today's selection and tasks; in any other month it
          * selects the first entry of the adapter's current data.
          */
         private fun onPrevMonthClick(view: ZhiZhiPlanningView, clickedView: View){
            view.monthOffset--
            view.viewModel.previousMonth()
            if (view.monthOffset == 0) {
                // 当前月
                view.dateAdapter.selectedPosition = view.selectedDateIndex
                view.binding.recycler1.scrollToPosition(view.selectedDateIndex)
                // 展示选中的那一个数据
                val itemList = view.taskMap.get(view.todayDate) ?: mutableListOf()
                view.planningAdapter.setList(itemList)

                // Returning to the current month resets the selection to today, not to any date
                // picked there earlier.
                view.selectedDate = view.todayDate
                // 无任务时显示提示
                if (itemList.isEmpty()) {
                    view.binding.tip.visibility = View.VISIBLE
                } else {
                    view.binding.tip.visibility = View.INVISIBLE
                }
            } else {
                view.dateAdapter.selectedPosition = 0
                view.binding.recycler1.scrollToPosition(0)
                val adapter = view.dateAdapter
                val currentList = adapter.data
                // 展示选中的那一个数据
                val itemList = view.taskMap.get(currentList[0].date) ?: mutableListOf()
                view.selectedDate = currentList[0].date
                view.planningAdapter.setList(itemList)
                // 无任务时显示提示
                if (itemList.isEmpty()) {
                    view.binding.tip.visibility = View.VISIBLE
                } else {
                    view.binding.tip.visibility = View.INVISIBLE
                }
            }
        }

         /**
          * Same flow as the previous-month handler, with the offset moving the other way.
          */
         private fun onNextMonthClick(view: ZhiZhiPlanningView, clickedView: View){

            view.monthOffset++
            view.viewModel.nextMonth()
            if (view.monthOffset == 0) {
                // 当前月
                view.dateAdapter.selectedPosition = view.selectedDateIndex
                view.binding.recycler1.scrollToPosition(view.selectedDateIndex)
                // 展示选中的那一个数据
                val itemList = view.taskMap.get(view.todayDate) ?: mutableListOf()
                view.planningAdapter.setList(itemList)
                view.selectedDate = view.todayDate
                // 无任务时显示提示
                if (itemList.isEmpty()) {
                    view.binding.tip.visibility = View.VISIBLE
                } else {
                    view.binding.tip.visibility = View.INVISIBLE
                }
            } else {
                view.dateAdapter.selectedPosition = 0
                view.binding.recycler1.scrollToPosition(0)
                val adapter = view.dateAdapter
                val currentList = adapter.data
                // 展示选中的那一个数据
                val itemList = view.taskMap.get(currentList[0].date) ?: mutableListOf()
                view.selectedDate = currentList[0].date
                view.planningAdapter.setList(itemList)
                // 无任务时显示提示
                if (itemList.isEmpty()) {
                    view.binding.tip.visibility = View.VISIBLE
                } else {
                    view.binding.tip.visibility = View.INVISIBLE
                }
            }
        }

         /**
          * Shows the clicked date's tasks; the progress bar still reflects today only.
          */
         private fun onDateItemClick(
            view: ZhiZhiPlanningView,
            adapter: BaseQuickAdapter<*, *>,
            clickedView: View,
            i: Int
        ){
            // 日期列表点击
            view.dateAdapter.selectedPosition = i
            // The cast assumes every entry in the date adapter is a CalenderData.Date.
            val item = adapter.data[i] as CalenderData.Date
            // 选中日期
            view.selectedDate = item.date
            if (view.taskMap.containsKey(item.date)) {
                // 有任务
                view.planningAdapter.setList(view.taskMap[item.date])
                view.binding.tip.visibility = View.INVISIBLE
            } else {
                // 无任务
                view.binding.tip.visibility = View.VISIBLE
                view.planningAdapter.setList(null)
            }


            view.refreshProgress()
        }

         /**
          * Dispatches on the id of the child view that was tapped: icon, check box or delete.
          */
         private fun onPlanItemClick(
            view: ZhiZhiPlanningView,
            adapter: BaseQuickAdapter<*, *>,
            clickedView: View,
            i: Int
        ) {
            // 计划点击
            val item = (adapter.getItem(i) as TaskData)
            // 选中日期
            val date = view.selectedDate.takeIf { it != 0L } ?: view.todayDate
            // 从分组map中取出当前日期的task列表
            val taskList = view.taskMap.getOrPut(date) {
                // Inserts an empty list for the date when it has no key yet.
                mutableListOf()
            }

            when (clickedView.id) {

                R.id.img -> {
                    ZhiZhiImgDialog(
                        view.context,view.viewData
                    ) { iconId ->
                        // 更新数据
                        item.iconId = iconId
                        adapter.notifyItemChanged(i)
                    }.show()
                }

                R.id.checkBox -> {
                    // The progress bar changes only when the toggled task belongs to today.
                    item.isFinished = !item.isFinished
                    // 刷新
                    adapter.notifyItemChanged(i)
                    view.refreshProgress()
                }

                R.id.del -> {
                    // 从列表中移除任务
                    taskList.remove(item)

                    // 如果列表为空，则从map中移除该日期
                    if (taskList.isEmpty()) {
                        // Removing the key keeps a date with no tasks absent from the map, so
                        // setTodayData and onDateItemClick show the tip for it.
                        view.taskMap.remove(date)
                        view.binding.tip.visibility = View.VISIBLE
                    } else {
                        view.taskMap[date] = taskList
                    }
                    // Removes the row from the adapter's own list; the deletion from taskMap is
                    // handled separately above.
                    adapter.removeAt(i)// 刷新列表
                    view.refreshProgress()
                }
            }
        }

         /**
          * Sets the shared TimeUtils calendar to the target month, then reads back its year and
          * month to build that month's date list.
          */
         private fun updateCalendar(view: ZhiZhiPlanningView, month: Long) {
            // 更新月份显示
            view.binding.date.text = TimeUtils.formatDateTimeStamp(month)

            // 临时设置日期到目标月份
            TimeUtils.setCalendarTime(month)
            val date = TimeUtils.currentYearMonthDay()
            val fullDateList = CalendarUtil.getMonthDates(date.first, date.second)

            // 更新日期列表
            val filterList = arrayListOf<CalenderData.Date>()
            // Same non-grey filter as in setTodayData, so strip positions match the ones that
            // method computes.
            fullDateList.forEach { if (!it.isGrey) filterList.add(it) }
            view.dateAdapter.setList(filterList)

        }
    }
}
