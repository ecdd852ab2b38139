/*
 * A value type for one calendar day whose month counts from 1; date converts it through Calendar.
 */
package com.torrerix.component.data

import java.util.Calendar
import java.util.Date

/** A day of the plan calendar: its date, weekday (Calendar's numbering) and week of the month. */
data class PlanDate(
    val year: Int = 0,
    val month: Int = 1,
    val day: Int = 1,
    val dayOfWeek: Int = 0,
    val weekOfMonth: Int = 0
) {
    /** The day's start as a date. */
    val date: Date
        get() = Calendar.getInstance().apply {
            // clear() drops the current time, so date lands on midnight. Calendar months count
            // from 0, hence month - 1: March, 3, becomes 2.
            clear()
            set(year, month - 1, day)
        }.time
}
