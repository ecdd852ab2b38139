package com.torrerix.education.data

import java.io.Serializable

/** A guest-seating event: name, theme, date, place, number invited, remark and its guests. */
data class Event(
    var name: String,
    var theme: String,
    var date: String,
    var location: String,
    var invited: Int,
    var extra: String,
    var peopleList: MutableList<People>
) : Serializable
