package com.torrerix.education.data

import java.io.Serializable

/** A countdown's end: date (month from 0) and time of day. */
data class Dateinfo(
    val year: Int,
    val monthOfYear: Int,
    val dayOfMonth: Int,
    val hourOfDay: Int = 0,
    val minuteOfHour: Int = 0,
    val secondOfMinute: Int = 0
) : Serializable
