/*
 * Nullable, so page data may leave the daily limit out.
 */
package com.torrerix.tool.data

/** Page data of the flight search: how many searches a day allows. */
class FlightViewData {
    var queryTime: Int? = null
}
