package com.torrerix.education.data

/** A day of the planning month: day of month, day start, name of its weekday and state. */
data class WeeksData(val day: Int, val date: Long, val week: String, val state: Int)
