package com.torrerix.tool.data

/** One flight: times and days of leaving and arriving, airports, airline and number. */
data class AliFlightDTO(
    val startTime: String,
    val endTime: String,
    val startDate: String,
    val endDate: String,
    val startAirportCH: String,
    val endAirportCH: String,
    val flightAirwaysCH: String,
    val flightAirwaysEN: String,
    val flightId: String,
)
