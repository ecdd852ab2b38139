/*
 * The return flights are nullable, and the outbound flights are not.
 */
package com.torrerix.tool.data

/** Flights of the way there and, for a round trip, of the way back. */
data class AliFlightAirPlaneListResponse(
    val goFlightAirPlaneData: Flights,
    val comeFlightAirPlaneData: Flights?,
) {
    /**
     * Wraps the flight list as the server nests it.
     */
    data class Flights(val flights: List<AliFlightDTO>)
}
