package com.torrerix.component.data

/** Today seen from its month: the month's name, today's day, the month's length, this and the four months
 *  before it, and the weekday (1 = Monday) of the month's first day. */
data class DateInfoWalk(
    val currentMonth: String,
    val todayOfMonth: Int,
    val daysInMonth: Int,
    val monthList: List<Int>,
    val currentMonthDayOneWeekDay: Int
)
