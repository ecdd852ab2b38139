/*
 * A question, two option texts and the answer, all empty strings by default.
 */
package com.torrerix.education.data

/** A two-choice question and its answer [ans]. */
class QuizAnsData {
    var question: String = ""
    var item1: String = ""
    var item2: String = ""
    var ans: String = ""
}
