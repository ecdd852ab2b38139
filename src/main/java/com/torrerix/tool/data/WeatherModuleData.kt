package com.torrerix.tool.data

/** Page data of the weather module: morning, night and search backgrounds, the search gradient, whether the icon shows. */
class WeatherModuleData(
    val bkgMorning: String?,
    val bkgNight: String?,
    val bkgSearch: String?,
    val gradientStart: String?,
    val gradientEnd: String?,
    val isIconVis: Boolean
)
