package com.torrerix.component.data

/** One question of the quiz bank: its text, its options and the right one. */
class JourneyWestQuestionData(
    val question: String,
    val options: List<String>,
    val answer: String
)
