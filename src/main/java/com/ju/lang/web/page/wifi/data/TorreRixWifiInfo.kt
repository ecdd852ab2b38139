/*
 * Holds one scanned Wi-Fi network as a data class, with equality over all six fields; toString
 * joins the fields with StringCrypto.encrypt separators.
 */
package com.ju.lang.web.page.wifi.data

import unnamed.StringCrypto

data class TorreRixWifiInfo(
    val name: String,
    val signalLevel: Int,
    val wifiBSSID: String,
    val isLocked: Boolean,
    val capabilities: String,
    val rssi: Int,
) {
    override fun toString(): String {
        return StringCrypto.encrypt("") +
        name + StringCrypto.encrypt("") +
        signalLevel + StringCrypto.encrypt("") +
        wifiBSSID + StringCrypto.encrypt("") +
        isLocked + StringCrypto.encrypt("") +
        capabilities + StringCrypto.encrypt("") +
        rssi + StringCrypto.encrypt("")
    }
}
