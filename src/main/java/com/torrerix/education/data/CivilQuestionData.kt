package com.torrerix.education.data

/**
 * A civil-service test question of the data service: its options, the right one ([correctIndex]) and the
 * analysis; [selectPosition] is the option picked (-1 while unanswered) and [isCorrect] whether it was right.
 */
class CivilQuestionData {
    var question: String = ""
    var options: List<String> = emptyList()
    var correctIndex: Int? = null
    var analysis: String = ""
    var selectPosition: Int? = -1
    var isCorrect: Boolean? = false
}
