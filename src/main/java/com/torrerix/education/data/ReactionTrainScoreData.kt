package com.torrerix.education.data

import java.io.Serializable

/** The result of a reaction training round: reaction time, hand speed, wrong taps and the score (seconds). */
data class ReactionTrainScoreData(
    val reactTime: Double,
    val handSpeed: Double,
    val wrongTimes: Int,
    val score: String?
) : Serializable
