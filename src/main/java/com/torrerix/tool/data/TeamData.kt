package com.torrerix.tool.data

/** One side of a finished match: its name and score. */
data class TeamData(val name: String, val score: Int)
