package com.torrerix.tool.data

/** A finished match as the score keepers record it: both sides, when, and which keeper (1 to 4) recorded it. */
data class VsData(val team1: TeamData, val team2: TeamData, val time: String, val type: Int)
