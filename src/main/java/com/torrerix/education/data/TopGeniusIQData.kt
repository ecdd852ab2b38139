/*
 * A mutable holder; answer is the text of one of the options, and everything is empty by default.
 */
package com.torrerix.education.data

/** A question of the IQ test: its options and the right one. */
class TopGeniusIQData {
    var question: String = ""
    var options: List<String> = emptyList()
    var answer: String = ""
}
