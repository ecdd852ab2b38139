package com.torrerix.tool.data

/** A flight search: cities and dates of the way there (and back), who asks, for which product. */
data class FlightQueryData(
    val endCity: String,
    val endDate: String,
    val phoneId: String,
    val prdId: Int,
    val startCity: String,
    val startDate: String,
)
