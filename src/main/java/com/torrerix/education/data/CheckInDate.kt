package com.torrerix.education.data

/** A day of the check-in calendar: its note [name] and [state] (1 = checked in). */
class CheckInDate(var name: String, var state: Int)
