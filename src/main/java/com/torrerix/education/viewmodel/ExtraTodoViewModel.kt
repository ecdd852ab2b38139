/*
 * Holds the state of a to-do calendar screen as pairs of private mutable LiveData and read-only
 * public views: the shown month, its date grid, the week row, the selected day, and the mode,
 * time, reminder time, description and all-day flag. Week navigation cuts the grid into rows of
 * seven and rolls into the next or previous month when the row index leaves the grid. Times of day
 * are kept as milliseconds since midnight, converted by parseTime and formatTime. To-dos are
 * observed from the DAO either for one day's range or in full, and inserts, updates and deletes
 * run through the base class launch.
 */
package com.torrerix.education.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.torrerix.component.data.CalenderData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.data.ExtraTodoEntity
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import unnamed.ExtraTodoDao2
import unnamed.StringCrypto
import unnamed.isSameDayAs

class ExtraTodoViewModel(
    private val dao: ExtraTodoDao2
) : BaseViewModel() {
    private val calendar = Calendar.getInstance()
    private val currentYear = calendar.get(Calendar.YEAR)
    /**
     * Calendar.MONTH is zero-based, so one is added to give the 1 to 12 range that YearMonth wraps
     * on.
     */
    private val currentMonth = calendar.get(Calendar.MONTH) + 1

    private val position = MutableLiveData(0)
    val positionData: LiveData<Int> = position

    private val selectedDate = MutableLiveData(0L)
    val selectedDateData: LiveData<Long> = selectedDate

    private val yearMonth = MutableLiveData(YearMonth(currentYear, currentMonth))
    val yearMonthData: LiveData<YearMonth> = yearMonth

    /**
     * Changing yearMonth does not rebuild this list; it changes only through setCalendarDates.
     */
    private val calendarDates =
        MutableLiveData(CalendarUtil.generate(currentYear, currentMonth))
    val calendarDatesData: LiveData<List<CalenderData.Date>> = calendarDates

    private val week = MutableLiveData(0)
    val weekData: LiveData<Int> = week

    data class YearMonth(val year: Int, val month: Int) {
        /**
         * Wraps December into January of the following year, so YearMonth(y, 12) gives YearMonth(y
         * + 1, 1).
         */
        fun next(): YearMonth {
            val newMonth = if (month + 1 == 13) 1 else month + 1
            val newYear = if (month + 1 == 13) year + 1 else year
            return YearMonth(newYear, newMonth)
        }

        /**
         * Wraps January back to December of the year before, so YearMonth(y, 1) gives YearMonth(y
         * - 1, 12).
         */
        fun previous(): YearMonth {
            val newMonth = if (month - 1 == 0) 12 else month - 1
            val newYear = if (month - 1 == 0) year - 1 else year
            return YearMonth(newYear, newMonth)
        }
    }

    /**
     * A 35-date grid has rows 0 to 4, so asking for row 5 finds no row and rolls over to the next
     * month.
     */
    fun nextWeek() {
        println(StringCrypto.decrypt("") + (week.value ?: 0))
        val nextWeek = (week.value ?: 0) + 1
        if (calendarDates.value.orEmpty().chunked(7).getOrNull(nextWeek) == null) {
            nextMonth()
            // Overrides the row that nextMonth derived from the selected date, so a forward
            // rollover always lands on the first row.
            week.value = 0
            return
        }
        week.value = nextWeek
    }

    /**
     * From row 0 this asks for row -1, which getOrNull returns as null, so it moves back a month.
     */
    fun previousWeek() {
        val nextWeek = (week.value ?: 0) - 1
        println(StringCrypto.decrypt("") + (week.value ?: 0))
        if (calendarDates.value.orEmpty().chunked(7).getOrNull(nextWeek) == null) {
            previousMonth()
            // Uses the grid current at this point, since previousMonth does not change the list;
            // 42 dates give 6 rows and week 5, and an empty grid gives -1.
            week.value = calendarDates.value.orEmpty().chunked(7).size - 1
            return
        }
        week.value = nextWeek
    }

    fun nextMonth() {
        yearMonth.value = yearMonth.value?.next()
        // The row is the selected date's index divided by 7, so index 16 gives row 2; no match
        // gives -1, which takeIf turns into null and the row falls back to 0.
        week.value = (calendarDates.value.orEmpty().indexOfFirst {
            it.date.isSameDayAs(selectedDate.value ?: 0L)
        }.takeIf { it >= 0 } ?: 0) / 7
    }

    fun previousMonth() {
        yearMonth.value = yearMonth.value?.previous()
        // Same row lookup as nextMonth, done after stepping the month back.
        week.value = (calendarDates.value.orEmpty().indexOfFirst {
            it.date.isSameDayAs(selectedDate.value ?: 0L)
        }.takeIf { it >= 0 } ?: 0) / 7
    }

    fun setPosition(position: Int) {
        this.position.value = position
    }

    fun setYearMonth(yearAndMonth: YearMonth) {
        this.yearMonth.value = yearAndMonth
    }

    fun setWeek(position: Int) {
        this.week.value = position
    }

    fun setCalendarDates(calendarList: List<CalenderData.Date>) {
        this.calendarDates.value = calendarList
    }

    private val today = MutableLiveData(System.currentTimeMillis())
    val todayData: LiveData<Long> = today

    private val mode = MutableLiveData(0)
    val modeData: LiveData<Int> = mode

    /**
     * Parsed while the view model is constructed, so an unparsable value here would make
     * construction throw.
     */
    private val time = MutableLiveData(parseTime(StringCrypto.decrypt("")))
    val timeData: LiveData<Long> = time

    private val reminderTime = MutableLiveData(parseTime(StringCrypto.decrypt("")))
    val reminderTimeData: LiveData<Long> = reminderTime

    private val description = MutableLiveData("")
    val descriptionData: LiveData<String> = description

    private val allDay = MutableLiveData(false)
    val allDayData: LiveData<Boolean> = allDay

    fun setToday(millis: Long) {
        // Stores the start of the given day, not the raw instant.
        this.today.value = dayRange(millis).first
    }

    fun setTime(millis: Long) {
        this.time.value = millis
    }

    fun setMode(mode: Int) {
        this.mode.value = mode
    }

    fun setReminderTime(millis: Long) {
        this.reminderTime.value = millis
    }

    fun setAllDay(allDay: Boolean) {
        this.allDay.value = allDay
    }

    fun setDescription(descriptionText: String) {
        this.description.value = descriptionText
    }

    fun parseTime(timeStr: String): Long {
        // With limit 2, any further separators stay in the minute part. For hour 9 and minute 30
        // the result is 9 × 3,600,000 + 30 × 60,000 = 34,200,000.
        return timeStr.split(StringCrypto.decrypt(""), limit = 2).let {
            val hour = it.getOrNull(0)?.toIntOrNull() ?: throw IllegalArgumentException(StringCrypto.decrypt(""))
            // A missing or non-numeric minute becomes 0 instead of throwing.
            val minute = it.getOrNull(1)?.toIntOrNull() ?: 0

            if (hour !in 0..23) throw IllegalArgumentException(StringCrypto.decrypt(""))
            if (minute !in 0..59) throw IllegalArgumentException(StringCrypto.decrypt(""))
            hour * 60L * 60 * 1000 + minute * 60L * 1000
        }
    }

    /**
     * 从相对毫秒格式化为时间字符串
     */
    @SuppressLint("DefaultLocale")
    fun formatTime(relativeMillis: Long): String {
        // Accepts only offsets within one day, 0 to 86,399,999 ms.
        require(relativeMillis in 0 until 24 * 60 * 60 * 1000L) { StringCrypto.decrypt("") }
        val hour = (relativeMillis / 60000 / 60).toInt()
        // For 34,200,000 ms there are 570 whole minutes, giving hour 9 and minute 30; seconds are
        // dropped.
        val minute = ((relativeMillis / 60000) % 60).toInt()
        return String.format(StringCrypto.decrypt(""), hour, minute)
    }

    fun selectDate(millis: Long) {
        selectedDate.value = millis
        // A day outside the grid gives -1, and -1 / 7 truncates to 0, so the week becomes row 0.
        setWeek(calendarDates.value.orEmpty().indexOfFirst {
            it.date.isSameDayAs(millis)
        } / 7)
    }

    fun dayRange(timestamp: Long): Pair<Long, Long> {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = timestamp
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val start = calendar.timeInMillis
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        // Both bounds are inclusive, and the end is one millisecond before the next local midnight
        // that Calendar.add computes.
        val end = calendar.timeInMillis - 1
        return start to end
    }

    /**
     * Replaced on each observeTodos call, so references taken earlier keep pointing at the old
     * source.
     */
    var todos: LiveData<List<ExtraTodoEntity>> = MutableLiveData()
        private set

    fun observeTodos(
        now: Long,
        owner: LifecycleOwner,
        observer: Observer<List<ExtraTodoEntity>>,
        all: Boolean = false
    ) {
        val (start, end) = dayRange(now)
        // 移除旧的观察，防止多次调用产生多个 LiveData 源
        todos.removeObservers(owner)
        // 重新赋值 todos
        todos = if (!all) {
            // Passes the bounds of the day containing now; when all is true they are computed but
            // not used.
            dao.observeOverlapping(start, end)
        } else {
            dao.getAllTodos()
        }
        // 添加新的 observer
        todos.observe(owner, observer)
    }

    fun addTodo(mode: Int, entity: ExtraTodoEntity, complete: () -> Unit): Job =
        launch({
            // Mode 0 inserts the entity, and any other mode updates it.
            if (mode == 0) {
                dao.insertTodo(entity)
            } else {
                dao.updateTodo(entity)
            }
        }, complete = {
            withContext(Dispatchers.Main) {
                complete()
            }
        })

    fun removeTodo(entity: ExtraTodoEntity): Job = launch({ dao.deleteTodo(entity) })
}
