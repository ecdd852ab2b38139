package com.torrerix.education.data

import java.io.Serializable

/** A question answered wrongly in the answer set [label]; [level] numbers it within the set. */
data class MistakesData(
    val label: String,
    val question: String,
    val options: List<String>,
    val answer: String,
    val date: Long,
    val level: Int,
) : Serializable
