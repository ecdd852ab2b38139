package com.torrerix.component.data

/** A picked date; the month counts from 0, as the platform's date picker gives it. */
data class DateInfo(val year: Int, val monthOfYear: Int, val dayOfMonth: Int)
