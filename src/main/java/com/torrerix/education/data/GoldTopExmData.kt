package com.torrerix.education.data

/** A gold-list exam question as the data service gives it. */
data class GoldTopExmData(
    val question: String,
    val answer: String,
    val options: List<String>,
    val imgUrl: String? = null,
)
