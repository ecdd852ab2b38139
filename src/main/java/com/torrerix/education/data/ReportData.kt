package com.torrerix.education.data

/** A question answered at [date] (milliseconds), for the learning report. */
data class ReportData(val question: String, val date: Long)
