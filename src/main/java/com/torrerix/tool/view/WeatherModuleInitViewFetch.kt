/*
 * Starts the module's weather fetch and update with a fixed argument.
 */
package com.torrerix.tool.view

import unnamed.StringCrypto

suspend fun fetchInitialWeather(module: WeatherModule) {
    module.fetchAndUpdateWeather(StringCrypto.decrypt(""))
}
