package com.torrerix.education.data

/** A legend entry of the learn-time chart. */
data class LearnTimeData(val text: String, val color: Int)
