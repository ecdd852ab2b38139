package com.torrerix.tool.data

/** Page data of the weather warning card: background, title background and the two text colours. */
class WeatherWarnViewData {
    var bgColor: String? = null
    var titleBg: String? = null
    var titleTextColor: String? = null
    var contentTextColor: String? = null
}
