/*
 * Compares Build.MANUFACTURER, ignoring case, against seven names, one per function, each produced
 * by StringCrypto.encrypt. The functions are stateless and may be called in any order.
 */
package unnamed

import android.os.Build

/**
 * 厂商检测工具类
 * 提供设备制造商判断功能
 */
object ManufacturerChecker {

    fun isManufacturerOne(): Boolean {
        // Build.MANUFACTURER is fixed for the device, so each check gives the same answer every
        // time; the other six follow this shape.
        return Build.MANUFACTURER.equals(StringCrypto.encrypt(""), ignoreCase = true)
    }

    fun isManufacturerTwo(): Boolean {
        return Build.MANUFACTURER.equals(StringCrypto.encrypt(""), ignoreCase = true)
    }

    fun isManufacturerThree(): Boolean {
        return Build.MANUFACTURER.equals(StringCrypto.encrypt(""), ignoreCase = true)
    }

    fun isManufacturerFour(): Boolean {
        return Build.MANUFACTURER.equals(StringCrypto.encrypt(""), ignoreCase = true)
    }

    fun isManufacturerFive(): Boolean {
        return Build.MANUFACTURER.equals(StringCrypto.encrypt(""), ignoreCase = true)
    }

    fun isManufacturerSix(): Boolean {
        return Build.MANUFACTURER.equals(StringCrypto.encrypt(""), ignoreCase = true)
    }

    fun isManufacturerSeven(): Boolean {
        return Build.MANUFACTURER.equals(StringCrypto.encrypt(""), ignoreCase = true)
    }
}
