package com.torrerix.education.data

/** An idiom of the daily new idioms: the idiom, its pinyin, meaning, a situation to use it in and common mistakes. */
data class DailyIdiomData(
    var idiom: String = "",
    var spell: String = "",
    var explain: String = "",
    var situation: String = "",
    var mistakes: String = ""
)
