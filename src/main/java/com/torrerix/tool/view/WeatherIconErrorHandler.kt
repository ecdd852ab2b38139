/*
 * Error callback that writes a debug log message with the weather text appended.
 */
package com.torrerix.tool.view

import unnamed.StringCrypto

class WeatherIconErrorHandler(
    private val weatherText: String
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        android.util.Log.d(StringCrypto.decrypt(""), StringCrypto.decrypt("") + weatherText)
    }
}
