/*
 * Shows a month calendar grid with an emotion entry per date, and a button that opens the emotion
 * test screen. Construction inflates the binding. initView then attaches it, wires the adapter and
 * view model, and tints the start button from the parsed JSON data, so setDataJson must run first.
 * The month buttons change the view model's selected date, and its observer rebuilds the grid for
 * that month. onResume reloads the stored emotion map into the adapter.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.EmotionTestActivity
import com.torrerix.education.adapter.EmotionTestAdapter
import com.torrerix.education.databinding.EducationViewEmotionTestBinding
import com.torrerix.education.viewmodel.EmotionTestViewModel
import java.util.Calendar
import unnamed.StringCrypto
import unnamed.TimeUtils

class EmotionTestView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {
    private val binding: EducationViewEmotionTestBinding =
        EducationViewEmotionTestBinding.inflate(LayoutInflater.from(context))
    private lateinit var emotionAdapter: EmotionTestAdapter
    private lateinit var testData: BaseJsonViewData
    private val viewModel = EmotionTestViewModel()

    /** 当前日期时间戳 */
    private var currentDate: Long = CalendarUtil.toDateMillis(System.currentTimeMillis())

    override fun initView() {
        addView(binding.root)
        setupViews()
        applyThemeColor()
    }

    override fun setDataJson(dataJson: String) {
        testData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        // No-op
    }

    override fun setViewJson(viewJson: String) {
        // No-op
    }

    fun onDestroyView() {
        // No-op
    }

    private fun setupViews() {
        emotionAdapter = EmotionTestAdapter()
        binding.apply {
            backButton.setOnClickListener {
                viewModel.goToPreviousMonth()
            }
            upButton.setOnClickListener {
                viewModel.goToNextMonth()
            }
            startText.setOnClickListener {
                startTestActivity()
            }
            // Seven columns, so the list from getMonthDates wraps into rows of seven dates.
            recyclerView.layoutManager = GridLayoutManager(context, 7)
            recyclerView.adapter = emotionAdapter

            emotionAdapter.setEmotionByDate(viewModel.loadEmotionMap(context))
            viewModel.getSelectedDateLive().observe(this@EmotionTestView) { mDate ->
                dateText.text = TimeUtils.formatDateTimeStamp(mDate)

                // setCalendarTime must run before currentYearMonthDay, which reads the year and
                // month back from that same TimeUtils state.
                TimeUtils.setCalendarTime(mDate)
                val yearMonthDay = TimeUtils.currentYearMonthDay()
                emotionAdapter.setList(
                    CalendarUtil.getMonthDates(
                        yearMonthDay.first,
                        yearMonthDay.second
                    )
                )
            }
        }

        setTodayData(currentDate)
    }

    /**
     * 根据主题色设置开始测试按钮背景色
     */
    private fun applyThemeColor() {
        binding.apply {
            // Color.parseColor throws on a missing or unrecognized color string, and testData is
            // lateinit, so this fails if setDataJson has not been called yet.
            startText.setBackgroundColor(Color.parseColor(testData.themeColor))
        }
    }

    /**
     * 设置对应的日期数据
     */
    private fun setTodayData(mDate: Long) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = mDate
        val currentYear = calendar[Calendar.YEAR]
        // Calendar months are zero-based, so a date in March gives 2 and 3 is passed to
        // getMonthDates.
        val currentMonth = calendar[Calendar.MONTH] + 1
        emotionAdapter.setNewInstance(CalendarUtil.getMonthDates(currentYear, currentMonth))
    }

    private fun startTestActivity() {
        val intent = Intent(context, EmotionTestActivity::class.java)
        // The whole parsed data object goes to the test screen under a key produced by
        // StringCrypto.
        intent.putExtra(StringCrypto.encrypt(""), testData)
        context.startActivity(intent)
    }

    override fun onResume() {
        // Reloads the stored map on each resume, so emotion entries saved elsewhere since the last
        // load show in the grid.
        emotionAdapter.setEmotionByDate(viewModel.loadEmotionMap(context))
    }

    fun onResumeView() {
        // No-op
    }
}
