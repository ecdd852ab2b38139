/*
 * Shows a month grid of daily drink records, where the user can pick a day and step between
 * months. initData sets up the grid, the listeners and the view-model observer, then applies the
 * background, the theme color and the button images. Picking a day updates the highlighted cell
 * and the record text using the map from getDrinkRecords. Month paging goes through the view
 * model, whose currentDate observer reloads the grid in updateDateHeader. mPagerOffset counts
 * months away from the starting month, and the saved selection is shown again only when that count
 * is back at zero.
 */
package com.torrerix.component.activity

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.adapter.WalkEasilyHistoryAdapter
import com.torrerix.component.data.CalenderData
import com.torrerix.component.data.WalkEasilyDrinkViewData
import com.torrerix.component.databinding.ActivityWalkEasilyDrinkBinding
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.viewmodel.WalkEasilyDrinkViewModel
import java.util.Calendar
import unnamed.DateUtils3
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.TimeUtils

class WalkEasilyDrinkActivity : BaseActivity<ActivityWalkEasilyDrinkBinding>() {

    // 视图模型
    private val viewModel = WalkEasilyDrinkViewModel()
    // 视图数据
    private val viewData: WalkEasilyDrinkViewData by lazy {
        // Read lazily from the launching intent, so the first access must happen after the intent
        // exists; a missing or differently typed extra makes the cast throw.
        intent.getSerializableExtra(StringCrypto.decrypt("")) as WalkEasilyDrinkViewData
    }

    // 日历适配器
    private lateinit var historyAdapter: WalkEasilyHistoryAdapter

    // 当天日期
    private var currentDate = CalendarUtil.toDayStart(System.currentTimeMillis())

    // 日期状态
    private val dateStatus: Map<Long, Int> = viewModel.getDrinkRecords(this)

    // 选中位置
    private var selectedPosition = 0
    // 相对当前月份的偏移量
    private var mPagerOffset = 0

    // 刷新日历
    private fun refreshCalendar(date: Long) {
        // 获取当前日期
        val calendar = Calendar.getInstance()
        // The loop below compares calendarData.date == date exactly, so date must match a grid
        // entry such as the day start from toDayStart. Otherwise nothing is selected and the
        // adapter is not reloaded.
        calendar.timeInMillis = date
        // 获取月份
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so March gives 2 + 1 = 3, the 1–12 month passed to
        // getMonthDays.
        val month = calendar.get(Calendar.MONTH) + 1
        // 获取月份数据
        val monthData = CalendarUtil.getMonthDays(year, month)
        // 遍历 查找date所对应的index
        for ((index, calendarData) in monthData.withIndex()) {
            //找到相同的记录
            // 修改adapter和 变量数值 然后刷新适配器
            if (calendarData.date == date) {
                // The index is valid as an adapter position because this same monthData list
                // becomes the adapter data below.
                this.historyAdapter.setSelectedPosition(index)
                this.selectedPosition = index
                binding.dateText.text = TimeUtils.formatDateTimeStamp(calendarData.date)
                binding.walkActContainer.text = DateUtils3.getTodayCompact()

                //查询当前记录中 是否有当前时间点
                if (dateStatus.containsKey(date)) {
                    binding.walkDrinkHaveText.text = dateStatus[date].toString() + StringCrypto.decrypt("")
                } else {
                    binding.walkDrinkHaveText.text = StringCrypto.decrypt("")
                }
                this.historyAdapter.setNewInstance(monthData)
            }
        }


    }

    /**
     * The header shows the observed timestamp, while the grid month comes from currentYearMonthDay
     * after setCalendarTime, so the call order below matters.
     */
    private fun updateDateHeader(activity: WalkEasilyDrinkActivity, it: Long) {
        activity.binding.dateText.text = TimeUtils.formatDateTimeStamp(it)
        TimeUtils.setCalendarTime(it)
        val (year, month) = TimeUtils.currentYearMonthDay()
        activity.historyAdapter.setList(
            CalendarUtil.getMonthDays(
                year,
                month
            )
        )
    }

    override fun inflateBinding(): ActivityWalkEasilyDrinkBinding {
        return ActivityWalkEasilyDrinkBinding.inflate(layoutInflater)
    }

    private fun loadViewData() {
        // 设置背景
        viewData.historyBgUrl?.let { bgUrl ->
            GlideUtils.loadInto(bgUrl, binding.root)
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        binding.walkDrinkHaveText.setTextColor(Color.parseColor(viewData.themeColor))
    }

    private fun initView() {
        historyAdapter = WalkEasilyHistoryAdapter(viewData)
        binding.walkActBackButton.setOnClickListener(this::onBackClick)
        binding.backButton.setOnClickListener(this::onMinusClick)
        binding.upButton.setOnClickListener(this::onPlusClick)
        binding.recyclerView.layoutManager =
            GridLayoutManager(this, 7)
        binding.recyclerView.adapter = historyAdapter

        // historyAdapter is lateinit and is assigned above, so it must be set before this call
        // touches it.
        refreshCalendar(currentDate)
        historyAdapter.setDateStatus(viewModel.getDrinkRecords(this))
        historyAdapter.setOnItemClickListener { adapter, _, position ->
            val itemData =
                adapter.data[position] as CalenderData.Date

            // Grey cells ignore taps and leave the selection and texts unchanged.
            if (itemData.isGrey) return@setOnItemClickListener

            // Fetched on every tap, so records are current as of the click.
            val dateStatus = this.viewModel.getDrinkRecords(this)
            this.historyAdapter.setSelectedPosition(position)
            this.selectedPosition = position
            this.binding.walkActContainer.text = formatDate(itemData.date)
            //查询当前记录中 是否有当前时间点
            if (dateStatus.containsKey(itemData.date)) {
                binding.walkDrinkHaveText.text = dateStatus[itemData.date].toString() + StringCrypto.decrypt("")
            } else {
                binding.walkDrinkHaveText.text = StringCrypto.decrypt("")
            }

        }

        viewModel.currentDate.observe(this) {
            updateDateHeader(this, it)
        }
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }

    private fun onMinusClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // The offset is relative to the starting month. For example, two previous-month taps and
        // one next-month tap give -1, so the highlight stays cleared until the offset returns to
        // 0.
        mPagerOffset--
        viewModel.previousMonth()

        //切换月份的时候 切换选择的区域
        if (mPagerOffset == 0) {
            // Restores the stored grid index, which assumes the month's grid layout matches the
            // one in place when the day was picked.
            this.historyAdapter.setSelectedPosition(selectedPosition)
        } else {
            this.historyAdapter.setSelectedPosition(-1)
        }
    }

    private fun onPlusClick(@Suppress("UNUSED_PARAMETER") view: View) {
        mPagerOffset++
        viewModel.nextMonth()

        //切换月份的时候 切换选择的区域
        if (mPagerOffset == 0) {
            this.historyAdapter.setSelectedPosition(selectedPosition)
        } else {
            this.historyAdapter.setSelectedPosition(-1)
        }
    }

    fun formatDate(isoDate: Long): String {

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = isoDate
        val year = calendar.get(Calendar.YEAR)
        // Converted from zero-based to 1–12 like in refreshCalendar; year, month and day of month
        // fill the pattern in that order.
        val month = calendar.get(Calendar.MONTH) + 1
        val date = calendar.get(Calendar.DAY_OF_MONTH)

        val pattern = StringCrypto.decrypt("")
        val formattedDate = String.format(pattern, year, month, date)

        return String.format(formattedDate, year, month, date)
    }

    override fun initData() {
        // initView runs first because it creates historyAdapter and the listeners that the rest of
        // the screen relies on.
        initView()
        loadViewData()
        Glide.with(this).load(StringCrypto.decrypt("")).into(binding.backButton)
        Glide.with(this).load(StringCrypto.decrypt("")).into(binding.upButton)
        Glide.with(this).load(StringCrypto.decrypt("")).into(binding.walkActBackButton)
    }
}
