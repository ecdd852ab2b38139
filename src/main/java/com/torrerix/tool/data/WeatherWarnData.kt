package com.torrerix.tool.data

/** The weather service's answer of the warnings in force. */
class WeatherWarnData(val data: Data? = null) {
    class Data(val warning: List<Warning>? = null)

    class Warning(val title: String = "")
}
