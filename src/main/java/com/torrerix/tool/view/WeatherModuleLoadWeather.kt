package com.torrerix.tool.view

import com.torrerix.component.data.NeedWeather
import com.torrerix.component.util.NetWorkUtil
import unnamed.UrlRouter
import unnamed.WeatherService

/** The weather now at [location], from the weather service at the app's base URL. */
suspend fun loadWeather(location: String): NeedWeather? {
    NetWorkUtil.setBaseUrl(UrlRouter.instance.getBaseUrl())
    return NetWorkUtil.getService(WeatherService::class.java).fetchWeather(location = location).data?.toNeedWeather()
}

/** The weather of the module's default city, shown when its city's weather cannot be had. */
suspend fun loadFallbackWeather(module: WeatherModule): NeedWeather? = loadWeather(WeatherModule.DEFAULT_LOCATION)
