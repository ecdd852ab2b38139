package com.torrerix.education.data

/** A timed task of the planning view: its [time] of day, [name], icon and whether it is done. */
data class TaskData(
    var time: String,
    var name: String = "",
    var isFinished: Boolean = false,
    var iconId: Int = 0
)
