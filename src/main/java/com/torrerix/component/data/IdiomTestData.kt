package com.torrerix.component.data

/** A question of the idiom quiz: the idiom, the meaning shown with it, and whether that meaning is the idiom's own. */
data class IdiomTestData(
    var name: String = "",
    var explain: String? = null,
    var isCorrect: Boolean = false
)
