package com.torrerix.education.data

/** A question as the question files and the data service give it. */
data class JsonExamQuestion(
    val question: String,
    val answers: List<String>,
    val options: List<String>,
    val imgUrl: String? = null,
)
