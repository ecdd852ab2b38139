package com.torrerix.component.data

/** Today's place in the calendar: the month, day, days in the month, the last five months and the weekday of the 1st. */
data class DateInfoWalk(
    val currentMonth: String,
    val todayOfMonth: Int,
    val daysInMonth: Int,
    val monthList: List<Int>,
    val currentMonthDayOneWeekDay: Int
)
