package com.torrerix.education.data

import java.io.Serializable

/** A question of an answer set: its right answers and its options. */
data class ZhuangYuanQuestion(
    val question: String,
    val answers: List<String>,
    val options: List<String>,
) : Serializable
