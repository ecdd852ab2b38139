/*
 * The indices start at 0; the answers and the option list stay null until filled.
 */
package com.torrerix.component.data

/** The fill-in round of the idiom quiz: the two hidden characters, their places, and the six characters offered. */
class IdiomQuestion {
    var ans1: String? = null
    var ans2: String? = null
    var index1: Int = 0
    var index2: Int = 0
    var idiomQuestionList: MutableList<String>? = null
}
