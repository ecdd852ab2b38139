package com.torrerix.education.data

/** One section of the exercise bank as listed: its title, text, question count and image. */
data class SpringCloudListData(
    val title: String,
    val content: String,
    val size: String,
    val img: String? = null,
)
