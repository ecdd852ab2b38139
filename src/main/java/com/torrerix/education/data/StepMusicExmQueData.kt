package com.torrerix.education.data

/** A music exam question as the data service gives it. */
data class StepMusicExmQueData(
    val question: String,
    val answer: String,
    val options: List<String>,
    val imgUrl: String? = null,
)
