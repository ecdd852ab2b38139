/*
 * Holds an SDK class taken from LingDongSdk, plus an enabled switch that starts false.
 */
package unnamed

import com.valmefen.dong.LingDongSdk

class LingDongConfig {
    var sdkClass: Class<*>? = LingDongSdk.getDefaultClass()
    var enabled: Boolean = false
}
