package com.ju.lang.web.page.wifi.data

import unnamed.StringCrypto

data class TorreRixWifiInfo(
    val name: String,
    val rate: Int,
    val wifiBSSID: String,
    val needPassword: Boolean,
    val capabilities: String,
    val wifiStrength: Int,
) {
    override fun toString(): String {
        return StringCrypto.encrypt("") +
        name + StringCrypto.encrypt("") +
        rate + StringCrypto.encrypt("") +
        wifiBSSID + StringCrypto.encrypt("") +
        needPassword + StringCrypto.encrypt("") +
        capabilities + StringCrypto.encrypt("") +
        wifiStrength + StringCrypto.encrypt("")
    }
}
