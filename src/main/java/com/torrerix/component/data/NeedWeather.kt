package com.torrerix.component.data

/** The weather a city card shows: temperatures, precipitation, wind speed, humidity, visibility and the weather text. */
data class NeedWeather(
    val tempMin: String = "",
    val tempMax: String = "",
    val precip: String = "",
    val windSpeed: String = "",
    val humidity: String = "",
    val vis: String = "",
    val text: String = ""
)
