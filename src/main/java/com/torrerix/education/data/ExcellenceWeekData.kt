package com.torrerix.education.data

/** A day of the excellence plan's week strip; [date] is its day key. */
data class ExcellenceWeekData(val year: Int, val month: Int, val day: Int, val date: Long)
