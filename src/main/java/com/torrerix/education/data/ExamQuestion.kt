package com.torrerix.education.data

import java.io.Serializable

/** One question: its text, right answers (option texts) and options (text to optional image URL). */
data class ExamQuestion(
    val question: String,
    val answers: List<String>,
    val options: List<Pair<String, String?>>,
    val imageUrl: String? = null,
    val serialType: OptionSerialType? = OptionSerialType.Letter,
    val score: Double = 1.0,
    val shuffle: Boolean = false,
    val canReference: Boolean = false,
    val hasTrueFalse: Boolean = false,
    val singleSelect: Boolean = false,
) : Serializable
