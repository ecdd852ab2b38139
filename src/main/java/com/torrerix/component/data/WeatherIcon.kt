package com.torrerix.component.data

/** A weather icon of the bundled list: its name and where it is served. */
class WeatherIcon(val resName: String, val resUrl: String)
