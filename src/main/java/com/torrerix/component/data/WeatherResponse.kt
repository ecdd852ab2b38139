/*
 * Any field of the service's data may be null; toNeedWeather turns it into the card's non-null
 * form.
 */
package com.torrerix.component.data

/** The weather service's answer for one location. */
class WeatherResponse(val data: Data? = null) {
    class Data(
        val tempMin: String? = null,
        val tempMax: String? = null,
        val precip: String? = null,
        val windSpeed: String? = null,
        val humidity: String? = null,
        val vis: String? = null,
        val text: String? = null
    ) {
        /**
         * orEmpty turns each null into an empty string. The arguments must stay in NeedWeather's
         * parameter order, since all are strings and a swap would still compile.
         */
        fun toNeedWeather() = NeedWeather(
            tempMin.orEmpty(), tempMax.orEmpty(), precip.orEmpty(), windSpeed.orEmpty(),
            humidity.orEmpty(), vis.orEmpty(), text.orEmpty()
        )
    }
}
