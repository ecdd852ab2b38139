/*
 * Singleton error callback that writes a debug log line when invoked.
 */
package com.torrerix.tool.view

import unnamed.StringCrypto

object WeatherDisplayErrorLogger : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        android.util.Log.d(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
    }
}
