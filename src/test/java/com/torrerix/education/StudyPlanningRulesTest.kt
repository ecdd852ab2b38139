package com.torrerix.education

import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.viewmodel.CheckInDiaryViewModel
import com.torrerix.education.viewmodel.ExtraTodoViewModel
import com.torrerix.education.viewmodel.ZhiZhiViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ExtraTodoDao2
import java.lang.reflect.Proxy
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class StudyPlanningRulesTest {

    private fun day(year: Int, month: Int, day: Int) =
        CalendarUtil.getDayStart(Calendar.getInstance().apply { set(year, month - 1, day) }.timeInMillis)

    @Test
    fun checkInMonthsHaveTheirLengthsAndMovesKeepTheDay() {
        val model = CheckInDiaryViewModel()
        assertEquals(listOf(31, 29, 28, 28, 29, 30), listOf(
            model.getDaysInMonth(2024, 1), model.getDaysInMonth(2024, 2), model.getDaysInMonth(2023, 2),
            model.getDaysInMonth(2100, 2), model.getDaysInMonth(2000, 2), model.getDaysInMonth(2024, 11)
        ))

        model.getSelectedDate().value = day(2024, 1, 15)
        model.moveToNextMonth()
        assertEquals(day(2024, 2, 15), model.selectedDateMillis)
        model.moveToPreviousMonth()
        assertEquals(day(2024, 1, 15), model.selectedDateMillis)
    }

    @Test
    fun thePlanningMonthsMoveByOneMonthToTheSameDay() {
        val model = ZhiZhiViewModel()
        model.selectedDateLive.value = day(2025, 3, 15)
        model.previousMonth()
        assertEquals(day(2025, 2, 15), model.selectedDate)
        model.selectedDateLive.value = day(2025, 1, 31)
        model.nextMonth()
        assertEquals(day(2025, 2, 28), model.selectedDate)
    }

    @Test
    fun thePlanningWeekListsEveryDayOfThisMonth() {
        val weeks = ZhiZhiViewModel().getWeeks()
        val today = Calendar.getInstance()
        assertEquals(today.getActualMaximum(Calendar.DAY_OF_MONTH), weeks.size)
        assertEquals((1..weeks.size).toList(), weeks.map { it.day })
        assertEquals(CalendarUtil.getDayStart(System.currentTimeMillis()), weeks[today[Calendar.DAY_OF_MONTH] - 1].date)
    }

    @Test
    fun toDoMonthsRollOverTheYearAndTheToDoModelStopsAtItsHiddenDefaultTime() {
        assertEquals(ExtraTodoViewModel.YearMonth(2025, 1), ExtraTodoViewModel.YearMonth(2024, 12).next())
        assertEquals(ExtraTodoViewModel.YearMonth(2023, 12), ExtraTodoViewModel.YearMonth(2024, 1).previous())
        assertEquals(ExtraTodoViewModel.YearMonth(2024, 7), ExtraTodoViewModel.YearMonth(2024, 6).next())

        // The start and end times of a new to-do are parsed from a hidden default (""), which is not a time.
        val dao = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ExtraTodoDao2::class.java)) { _, _, _ -> null }
        assertThrows(IllegalArgumentException::class.java) { ExtraTodoViewModel(dao as ExtraTodoDao2) }
    }
}
