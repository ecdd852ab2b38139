package com.torrerix.component.data

/** Today seen by the walk calendar: the month's text, today's day, the month's length, the last five months and the weekday of the 1st. */
data class DateInfoWalk(
    val currentMonth: String,
    val todayOfMonth: Int,
    val daysInMonth: Int,
    val monthList: List<Int>,
    val currentMonthDayOneWeekDay: Int
)
