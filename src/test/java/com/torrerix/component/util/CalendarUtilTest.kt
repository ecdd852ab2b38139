/*
 * Checks CalendarUtil's day and month arithmetic against times built in the default time zone. The
 * at helper clears the calendar first, so seconds and milliseconds are zero and day starts can be
 * compared with exact equality. The tests cover the start and last millisecond of a day, the day
 * text, and the week grid a month is laid out in.
 */
package com.torrerix.component.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CalendarUtilTest {

    /**
     * The month is 1-based here and converted to Calendar's 0-based month. clear() drops the
     * current time, so every unset field is zero.
     */
    private fun at(year: Int, month: Int, day: Int, hour: Int = 0, minute: Int = 0): Long =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day, hour, minute) }.timeInMillis

    @Test
    fun aDayIsKeyedByItsLocalMidnight() {
        val morning = at(2025, 4, 1, 0, 1)
        val night = at(2025, 4, 1, 23, 59)
        assertEquals(at(2025, 4, 1), CalendarUtil.getDayStart(morning))
        // One minute after midnight and one minute before the next midnight fall on the same day.
        // So dayOf and startOfDay agree, and timeFormat gives the same text for both.
        assertEquals(CalendarUtil.dayOf(morning), CalendarUtil.startOfDay(night))
        assertNotEquals(CalendarUtil.getDayStart(night), CalendarUtil.getDayStart(at(2025, 4, 2, 0, 0)))
        assertEquals(CalendarUtil.timeFormat(morning), CalendarUtil.timeFormat(night))
        assertNotEquals(CalendarUtil.timeFormat(night), CalendarUtil.timeFormat(at(2025, 4, 2)))
    }

    @Test
    fun theLimitOfADayIsItsLastMillisecond() {
        // For a time on the year's last day, the limit is one millisecond before the next
        // midnight, which lies in the following year.
        val limit = CalendarUtil.getCurrentMillisLimit(at(2025, 12, 31, 15, 0))
        assertEquals(at(2026, 1, 1) - 1, limit)
        assertEquals(at(2025, 12, 31), CalendarUtil.getDayStart(limit))
    }

    @Test
    fun aMonthIsWholeWeeksFromMondayWithTheNeighbouringDaysGrey() {
        // 1 April 2025 is a Tuesday: Monday 31 March leads, 1 to 4 May close the last week
        val april = CalendarUtil.getMonthDates(2025, 4)
        // A month that starts on a Tuesday needs one leading grey Monday, its 30 days and 4 grey
        // days to fill the fifth week: 1 + 30 + 4 = 35.
        assertEquals(35, april.size)
        assertEquals(listOf(31, 1), april.take(2).map { it.day })
        assertEquals(listOf(true, false), april.take(2).map { it.isGrey })
        assertEquals(30, april.count { !it.isGrey })
        assertEquals(listOf(1, 2, 3, 4), april.takeLast(4).map { it.day })
        assertTrue(april.takeLast(4).all { it.isGrey })
        // Adding 36 hours to a cell and taking the day start still lands on the next day across a
        // 23- or 25-hour daylight-saving day. So consecutive cells must be consecutive days.
        april.zipWithNext().forEach { (a, b) -> assertEquals(CalendarUtil.getDayStart(a.date + 36 * 3600_000L), b.date) }
        // September 2025 starts on a Monday; February 2024 has a leap day
        assertEquals(false, CalendarUtil.getMonthDates(2025, 9).first().isGrey)
        // A leap February has 29 cells that are not grey.
        assertEquals(29, CalendarUtil.getMonthDates(2024, 2).count { !it.isGrey })
    }
}
