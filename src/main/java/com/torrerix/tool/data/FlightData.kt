package com.torrerix.tool.data

/** The flight server's answer. */
data class FlightData(val data: AliFlightAirPlaneListResponse)
