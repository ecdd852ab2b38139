package com.torrerix.tool.data

import com.torrerix.component.data.NeedWeather

/** A city the weather is shown for: its name, province, location (as the weather service takes it) and weather. */
data class City(
    val name: String = "",
    val province: String = "",
    val location: String = "",
    val weather: NeedWeather = NeedWeather()
)
