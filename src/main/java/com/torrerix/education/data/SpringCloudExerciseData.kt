package com.torrerix.education.data

/** An exercise question as the data service gives it. */
data class SpringCloudExerciseData(
    val question: String,
    val answers: List<String>,
    val options: List<String>,
    val imgUrl: String? = null,
)
