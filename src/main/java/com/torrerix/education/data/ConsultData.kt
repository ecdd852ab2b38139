package com.torrerix.education.data

/** An article: title, time, image, category and text. */
data class ConsultData(
    val title: String,
    val time: String,
    val img: String,
    val classify: String,
    val content: String?,
)
