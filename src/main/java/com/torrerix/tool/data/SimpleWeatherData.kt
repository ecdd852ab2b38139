/*
 * Mirrors the service's nesting, with data and weatherToday each nullable, so readers must step
 * through both. Every weather field is a string that defaults to empty, with separate day and
 * night values for text, wind direction and wind scale.
 */
package com.torrerix.tool.data

/** The weather service's answer of today's weather. */
class SimpleWeatherData(val data: Data? = null) {
    class Data(val weatherToday: WeatherToday? = null)

    class WeatherToday(
        val fxDate: String = "",
        val pressure: String = "",
        val humidity: String = "",
        val tempMin: String = "",
        val tempMax: String = "",
        val textDay: String = "",
        val textNight: String = "",
        val windDirDay: String = "",
        val windDirNight: String = "",
        val windScaleDay: String = "",
        val windScaleNight: String = ""
    )
}
