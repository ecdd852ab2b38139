/*
 * Holds the altitude card's style number, 0 by default, and an optional picture.
 */
package com.torrerix.tool.data

/** Page data of the altitude weather card: its style (0, 1, 2) and picture. */
class AltitudeWeatherViewData {
    var style: Int = 0
    var iconUrl: String? = null
}
