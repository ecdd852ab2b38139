/*
 * Gives date helpers for the current day, day shifts, month layouts and duration text, all based
 * on the device's default time zone and calendar. Some helpers use java.time and need API 26,
 * while others use Calendar and run on any level. String dates are split by parseDateParts into
 * integers read as year, month and day, and three differences are built on that split. getDateInfo
 * bundles the current month's facts into a DateInfoWalk for callers that lay out a month view.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import com.torrerix.component.data.DateInfoWalk
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar

object DateUtils3{
    /**
     * Returns the object itself, so callers using instance and callers using DateUtils3 directly
     * reach the same single object.
     */
    val instance: DateUtils3 get() = this

    @RequiresApi(Build.VERSION_CODES.O)
    fun getDateAfterDays(daysToAdd: Int): String {
        val today = LocalDate.now()
        // A negative daysToAdd moves backwards, so -1 gives yesterday.
        val result = today.plusDays(daysToAdd.toLong())
        val formatter = DateTimeFormatter.ofPattern("".decode())
        return result.format(formatter)
    }

    fun getTodayCompact(): String {
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR).toString()
        val month = (c.get(Calendar.MONTH) + 1).toString()
        val day = c.get(Calendar.DAY_OF_MONTH).toString()
        // Month and day are not zero-padded, so 5 March 2024 gives 202435 and 15 December 2024
        // gives 20241215.
        return "$year$month$day"
    }

    /**
     * Shift a date string by a given number of days.
     *
     * @param start The input date string.
     * @param time The number of days to add or subtract from the date.
     * @return The new date string, or a fallback string if the input cannot be parsed.
     */
    @SuppressLint("NewApi")
    fun shiftDate(start: String, time: Int): String {
        // Both formatters are rebuilt on each call, and only the parse step is guarded by the
        // catch below.
        val inputFormatter = DateTimeFormatter.ofPattern("".decode())
        val outputFormatter = DateTimeFormatter.ofPattern("".decode())
        return try {
            val localDate = LocalDate.parse(start, inputFormatter)
            // A parse failure returns the fallback text, but errors thrown outside parsing still
            // reach the caller.
            localDate.plusDays(time.toLong()).format(outputFormatter)
        } catch (e: DateTimeParseException) {
            "".decode()
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun getWeekdayOfFirstDay(year: Int, month: Int): Int {
        // 创建指定年月的第一天
        val firstDay = LocalDate.of(year, month, 1)
        // 获取星期几（1代表星期一，7代表星期天）
        val weekday = firstDay.dayOfWeek.value
        // Both branches return the ISO value, so the result runs from 1 for Monday to 7 for
        // Sunday, for example 7 for 1 September 2024.
        return if (weekday == 7) 7 else weekday
    }

    fun getDaysInMonth(month: Int): Int {
        val calendar = Calendar.getInstance()
        // 先设为1号，避免切换月份时因日期溢出而跳到下个月
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // The current year stays in use, so month 2 gives 29 in 2024 and 28 in 2025.
        calendar.set(Calendar.MONTH, month - 1)
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    fun getTodayYmd(): String {
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR).toString()
        val month = (c.get(Calendar.MONTH) + 1).toString()
        val day = c.get(Calendar.DAY_OF_MONTH).toString()
        return "$year$month$day"
    }

    fun getApproxDaysBetween(start: String, end: String): Int {
        // start's parts minus end's parts, taken as year, month and day. For start 2024-03-10 and
        // end 2024-01-05 the differences are 0, 2 and 5, which gives abs(0 + 60 + 5) = 65 using
        // 365-day years and 30-day months.
        val startList = parseDateParts(end)
        val nowList = parseDateParts(start)
        val yearDiff = nowList[0] - startList[0]
        val monthDiff = nowList[1] - startList[1]
        val dayDiff = nowList[2] - startList[2]
        Log.d("".decode(), "".decode() + yearDiff + "  " + monthDiff + "  " + dayDiff)
        // 粗略天数
        return Math.abs(yearDiff * 365 + monthDiff * 30 + dayDiff)
    }


    @RequiresApi(Build.VERSION_CODES.O)
    fun getWeekdayOfMonth(input: String): Int {
        val now = LocalDate.now()
        // A null from extractNumber throws here, and a month outside 1..12 makes LocalDate.of
        // throw.
        val m = extractNumber(input)!!;
        val weekday = getWeekdayOfFirstDay(now.year, m)
        return if (weekday == 7) 7 else weekday
    }

   @RequiresApi(Build.VERSION_CODES.O)
    fun getDateInfo(): DateInfoWalk {
        // 获取当前日期
        val currentDate = LocalDate.now()

        // 1. 提取当前日期的值（每月中的日子）
        val todayOfMonth = currentDate.dayOfMonth

        // 2. 提取所处的月份的总天数
        val daysInMonth = currentDate.lengthOfMonth()

        // 3. 提取所处的月份及之前四个月的月份的数字表示（不含年份）
        val monthList = mutableListOf<Int>()
        // Oldest month comes first, and the list wraps across years, so January gives [9, 10, 11,
        // 12, 1].
        for (i in 4 downTo 0) {
            val date = currentDate.minusMonths(i.toLong())
            monthList.add(date.monthValue)
        }

        // The first of the month is used only to find its weekday (1 to 7), while the formatted
        // month text comes from today's date.
        val currentFormatMonth = currentDate.withDayOfMonth(1)
        val formattedCurrentMonth = currentDate.format(DateTimeFormatter.ofPattern("".decode()))


        val currentMonthDayOneWeekday = currentFormatMonth.dayOfWeek.value

        // 创建 DateInfoWalk 对象并返回
        return DateInfoWalk(
            currentMonth = formattedCurrentMonth,
            todayOfMonth = todayOfMonth,
            daysInMonth = daysInMonth,
            monthList = monthList,
            currentMonthDayOneWeekDay = currentMonthDayOneWeekday
        )
    }


    /** Today's date as [formatTimestampDate] writes it. */
    fun getDateText(): String = formatTimestampDate(System.currentTimeMillis())

    fun getTodayDotted(): String {
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR).toString()
        val month = (c.get(Calendar.MONTH) + 1).toString()
        val day = c.get(Calendar.DAY_OF_MONTH).toString()
        // Has the same unpadded parts as getTodayCompact, joined with dots, for example 2024.3.5.
        return "$year.$month.$day"
    }

    fun printFormattedDuration() {
        val seconds = 3661
        // 3661 seconds prints as 1, 1 and 1 through formatHms.
        println(formatHms(seconds))
    }

    fun extractNumber(input: String): Int? {
        // 使用正则表达式取第一个分组并转为整数
        val regex = "".decode().toRegex()
        val matchResult = regex.find(input)

        // Returns null when the pattern finds no match or has no first group.
        return matchResult?.groups?.get(1)?.value?.toInt()
    }

    fun getYearDifference(date: String?): Int {
        if (date == null) return 0
        val now = Calendar.getInstance()
        val nowYear = now.get(Calendar.YEAR)
        val nowMonth = now.get(Calendar.MONTH) + 1
        val nowDay = now.get(Calendar.DAY_OF_MONTH)

        val parts = parseDateParts(date)
        // The date's year minus this year, so a future date is positive and month and day only
        // reach the log.
        val yearDiff = parts[0] - nowYear
        val monthDiff = parts[1] - nowMonth
        val dayDiff = parts[2] - nowDay
        Log.d("".decode(), "".decode() + yearDiff + "  " + monthDiff + "  " + dayDiff)
        return yearDiff
    }

    fun parseDateParts(date: String?): List<Int> {
        if (date == null) return emptyList()
        // A null input yields an empty list, and callers index 0 to 2 without checking the size.
        return date.split(*charArrayOf()).map { it.toInt() }
    }

    fun formatMinutesSeconds(milliseconds: Long): String {
        // Integer division drops partial seconds, so 125999 ms gives 2 minutes and 5 seconds.
        val seconds = (milliseconds / 1000).toInt()
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return "".decode().format(minutes, remainingSeconds)
    }

    fun formatHms(seconds: Int): String {
        // Hours are not capped at 24, so 90000 seconds gives 25, 0 and 0.
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60

        return "".decode().format(hours, minutes, remainingSeconds)
    }


    fun formatTimestampDate(timestamp: Long): String {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = timestamp
        }
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1 // Calendar.MONTH is zero-based
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        return "".decode().format(year, month, day)
    }

    fun getDayDifference(date: String?): Int {
        if (date == null) return 0
        val now = Calendar.getInstance()
        val nowYear = now.get(Calendar.YEAR)
        val nowMonth = now.get(Calendar.MONTH) + 1
        val nowDay = now.get(Calendar.DAY_OF_MONTH)

        val parts = parseDateParts(date)
        val yearDiff = parts[0] - nowYear
        val monthDiff = parts[1] - nowMonth
        val dayDiff = parts[2] - nowDay
        Log.d("".decode(), "".decode() + yearDiff + "  " + monthDiff + "  " + dayDiff)
        // 粗略天数
        return yearDiff*365 + monthDiff * 30 + dayDiff
    }

}
