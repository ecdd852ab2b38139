package com.torrerix.education.data

/** An entry of the check-in diary: its [task] (written as its content) and whether it is finished. */
class CheckInDiary(content: String = "") {
    var task: String = content
    var isFinish: Boolean = false
}
