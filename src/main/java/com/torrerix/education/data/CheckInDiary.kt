package com.torrerix.education.data

/** An entry of the check-in diary: its [task] and whether it is finished. */
data class CheckInDiary(var task: String = "", var isFinish: Boolean = false)
