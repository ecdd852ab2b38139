package com.torrerix.tool.data

/** The weather service's forecast answer (nothing of it is read). */
class HttpWeatherForecast
