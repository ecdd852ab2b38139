package com.torrerix.education.data

import java.io.Serializable

/** A finished exam with the answers given: question index to the chosen option texts. */
data class ExamResult(
    val exam: Exam,
    val answered: Map<Int, List<String>>,
) : Serializable
