/*
 * Builds a seven-day learning report with a daily activity line chart, a total of distinct
 * questions, a correct count and rate, and the most often missed question titles. On each
 * onResume, paintView reads answer records from the report database and wrong-answer notes from
 * the exam database on the IO dispatcher. It refills the shared label, count and total fields,
 * then switches to Main to write the texts and redraw the chart. The theme colour comes from
 * setDataJson, and initLineChart only uses it if that call came first.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamTableNoteData
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.ReportData
import com.torrerix.education.database.LearningReport.LearningReportDao
import com.torrerix.education.database.LearningReport.LearningReportDataBase
import com.torrerix.education.databinding.EducationViewLearningReportBinding
import com.torrerix.education.db.exam.ExamDatabase
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.StringCrypto

class LearningReportView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : JsonBaseView(context, attrs) {
    /**
     * Inflated without a parent; initView attaches the root to this view.
     */
    private val binding = EducationViewLearningReportBinding.inflate(LayoutInflater.from(context))

    /**
     * Set only by setDataJson; applyThemeColor reads it directly, while initLineChart checks
     * isInitialized first.
     */
    private lateinit var viewData: BaseJsonViewData


    /**
     * dao delegates to this Lazy, so the exam database is opened the first time paintView reads
     * dao, on the IO dispatcher.
     */
    private val daoLazy = lazy { ExamDatabase.getDatabase(context).getExamDao() }
    private val dao by daoLazy
    /**
     * Written by computeWeekStats on the IO dispatcher and read by updateTexts on Main.
     */
    private var totalCount = 0
    private var wrongCount = 0
    private var correctCount = 0
    private var correctRate = 0f
    /**
     * Parallel lists where index i holds a day label and its count, ordered oldest to newest; the
     * chart and the point click listener both index into them.
     */
    private val dateLabels = arrayListOf<String>()
    private val dailyCounts = arrayListOf<Int>()
    /**
     * dayFormat output is the per-day key and chart label; dateTimeFormat output is joined to the
     * question to form the within-day de-duplication key.
     */
    private val dayFormat = SimpleDateFormat(StringCrypto.encrypt(""), Locale.getDefault())
    private val dateTimeFormat = SimpleDateFormat(StringCrypto.encrypt(""), Locale.getDefault())

    private fun paintView() {
        lifecycleScope.launch(Dispatchers.IO) {
            val helper = LearningReportDataBase(context)
            val db = helper.writableDatabase
            val reportData = LearningReportDao.getReportData(db)
            val computerWrong = dao.getNotesByTypeAndAction(ExamType.Computer, ExamAction.Wrong)
            val teacherWrong = dao.getNotesByTypeAndAction(ExamType.Teacher, ExamAction.Wrong)

            // Computed before the lists are cleared; the LinkedHashMap keeps its key order, so
            // labels and counts stay aligned.
            val dailyData = buildDailyCounts(reportData)
            dateLabels.clear()
            dailyCounts.clear()
            dateLabels.addAll(dailyData.keys)
            dailyCounts.addAll(dailyData.values)

            computeWeekStats(reportData, computerWrong, teacherWrong)

            val wrongQuestions = ArrayList<String>()
            wrongQuestions.addAll(computerWrong.mapNotNull { it.title })
            wrongQuestions.addAll(teacherWrong.mapNotNull { it.title })
            // Titles from both wrong lists are pooled, nulls dropped, and every title tied at the
            // top count is kept; for example, A, B, A, C, B gives A=2, B=2, C=1, so A and B are
            // joined.
            val freqMap = wrongQuestions.groupingBy { it }.eachCount()
            val mostFrequent = if (freqMap.isEmpty()) {
                listOf(StringCrypto.encrypt(""))
            } else {
                val maxCount = freqMap.values.maxOrNull() ?: 0
                freqMap.filterValues { it == maxCount }.keys.toList()
            }
            val topWrongText = mostFrequent.joinToString(StringCrypto.encrypt(""))
            // View properties must be set on the main thread.
            withContext(Dispatchers.Main) {
                binding.mistakes.text = topWrongText
                updateTexts()
                renderChart()
            }
        }
    }

    private fun renderChart() {
        binding.lineChart.setData(dateLabels, dailyCounts, StringCrypto.encrypt(""))
    }

    /**
     * Seeds seven day labels, from six days ago through today, at 0, so days without records still
     * appear. Each day's count is the number of distinct question-plus-formatted-time keys.
     */
    private fun buildDailyCounts(list: List<ReportData>): LinkedHashMap<String, Int> {
        val map = LinkedHashMap<String, Int>()
        val cal = Calendar.getInstance()
        for (i in 6 downTo 0) {
            // Reset every pass because add changes cal in place.
            cal.timeInMillis = System.currentTimeMillis()
            cal.add(Calendar.DAY_OF_YEAR, -i)
            val label = dayFormat.format(cal.time)
            map[label] = 0
        }

        // A rolling 168-hour cutoff; the containsKey check below also drops records whose day
        // label falls outside the seeded seven.
        val sevenDaysAgo = System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000L
        val perDayQuestions = linkedMapOf<String, LinkedHashSet<String>>()
        map.keys.forEach { perDayQuestions[it] = LinkedHashSet() }
        list.forEach { data ->
            if (data.date >= sevenDaysAgo) {
                val dayKey = dayFormat.format(Date(data.date))
                if (perDayQuestions.containsKey(dayKey)) {
                    val timeKey = dateTimeFormat.format(Date(data.date))
                    val qKey = "${data.question}_$timeKey"
                    perDayQuestions[dayKey]!!.add(qKey)
                }
            }
        }
        // Overwrites the seeded zeros only for days that have a set, which is all seven keys.
        perDayQuestions.forEach { (day, set) ->
            map[day] = set.size
        }
        return map
    }

    private fun updateTexts() {
        binding.size.text = StringCrypto.encrypt("") + totalCount
        binding.correctNumber.text = correctCount.toString()
        binding.progressbar.setProgress(correctRate)
        // correctRate is a 0..1 fraction, truncated to an integer: 0.666 shows as 66%.
        binding.weight.text = "${(correctRate * 100).toInt()}%"
    }

    /**
     * Counts distinct question-day keys in the last 168 hours, where the day is the epoch millis
     * floored to a multiple of 86,400,000. For example, date 90,000,000 gives the key Q_86400000.
     * Wrong notes from both lists use the same key, and wrongSet.add returning false skips
     * repeats. With a total of 10 and 3 wrong, the result is 7 correct and a rate of 0.7.
     */
    private fun computeWeekStats(
        reportData: List<ReportData>,
        examComputer: List<ExamTableNoteData>,
        examTeacher: List<ExamTableNoteData>,
    ) {
        val sevenDaysAgo = System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000L
        // 每天不同的题目算一次
        val allQuestions = LinkedHashSet<String>()
        reportData.forEach { data ->
            if (data.date >= sevenDaysAgo) {
                val dayMillis = data.date - data.date % (24 * 60 * 60 * 1000L)
                allQuestions.add(data.question + "_" + dayMillis)
            }
        }
        totalCount = allQuestions.size

        wrongCount = 0
        val wrongSet = LinkedHashSet<String>()
        (examComputer + examTeacher).forEach {
            if (it.createdAt >= sevenDaysAgo) {
                val dayMillis = it.createdAt - it.createdAt % (24 * 60 * 60 * 1000L)
                val key = it.question + "_" + dayMillis
                if (wrongSet.add(key)) {
                    wrongCount++
                }
            }
        }

        correctCount = totalCount - wrongCount
        // Guards the division when there is no activity in the window.
        correctRate = if (totalCount == 0) 0f else correctCount.toFloat() / totalCount
    }

    private fun initLineChart() {
        binding.lineChart.apply {
            setAxisColor(Color.parseColor(StringCrypto.encrypt("")))
            setLineColor(Color.parseColor(StringCrypto.encrypt("")))
            setPointColor(Color.parseColor(StringCrypto.encrypt("")))
            // Falls back to red when setDataJson has not run yet.
            setHighlightColor(if (::viewData.isInitialized) Color.parseColor(viewData.themeColor) else Color.RED)
            setFillColor(Color.TRANSPARENT)
            setTextColor(Color.parseColor(StringCrypto.encrypt("")))
            setOnPointClickListener { index ->
                if (index < dailyCounts.size && dailyCounts[index] == 0) {
                    Toast.makeText(context, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun applyThemeColor() {
        // Color.parseColor throws IllegalArgumentException if themeColor cannot be parsed.
        val tint = Color.parseColor(viewData.themeColor)
        binding.weight.setTextColor(tint)
        binding.correctNumber.setTextColor(tint)
        binding.mistakes.setTextColor(tint)
        binding.progressbar.setFgColor(tint)
    }

    override fun initView() {
        addView(binding.root)
        initLineChart()
    }

    override fun onResume() {
        // Reloads both databases on every resume, so the report reflects new answers.
        paintView()
    }

    override fun setDataListJson(dataListJson: String) {}

    override fun setViewJson(viewJson: String) {}

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        applyThemeColor()
    }

    override fun onDetach() {}

    fun onRelease() {}

    /**
     * Uses the same question-plus-day key as computeWeekStats, but applies no date cutoff. Q1
     * answered twice on one day and once the next day gives 2.
     */
    fun countDistinctDays(totalList: MutableList<ReportData>): Int {
        val days = LinkedHashSet<String>()
        totalList.forEach { data ->
            val dayMillis =
                data.date - data.date % (24 * 60 * 60 * 1000L)     // 取当天 00:00:00 的毫秒數
            days.add(data.question + "_" + dayMillis)
        }
        return days.size
    }
}
