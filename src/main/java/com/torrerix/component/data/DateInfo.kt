package com.torrerix.component.data

/** A picked date; [monthOfYear] counts from 0 as the platform's date pickers do. */
data class DateInfo(val year: Int, val monthOfYear: Int, val dayOfMonth: Int)
