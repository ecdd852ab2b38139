/*
 * Reports one event to the ad SDK only while a stored flag is unset, then sets the flag.
 */
package unnamed

import com.ju.lang.ad.TorreRixAdSdk

object AdInitializer {
    fun initAdSdk() {
        if (!LingDongPrefs.hasFlag) {
            TorreRixAdSdk.getInstanceLazy().reportEvent(12594, StringCrypto.encrypt("dg=="))
            LingDongPrefs.setHasFlag(true)
        }
    }
}
