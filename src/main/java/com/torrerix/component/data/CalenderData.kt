package com.torrerix.component.data

/** Cells of a month calendar. */
sealed class CalenderData {
    /** One day: [date] is the local midnight that starts it, [day] its day of the month, [isGrey] when it
     *  belongs to the month before or after the one shown. */
    data class Date(val date: Long, val day: Int, val isGrey: Boolean) : CalenderData()
}
