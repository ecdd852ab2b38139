/*
 * Mutable holder for one ad result: outcome flags, error text, state, ad type, price and placement
 * identifiers.
 */
package unnamed

import com.ju.lang.ad.constants.TorreRixAdState
import com.ju.lang.ad.constants.TorreRixAdType

class AdInfo3 {
    var success: Boolean? = false
    var cacheHit: Boolean? = false
    var errorMessage: String? = null
    /**
     * State and type stay at UN_KNOW and ERROR until a caller assigns them.
     */
    var state: TorreRixAdState = TorreRixAdState.UN_KNOW
    var adType: TorreRixAdType = TorreRixAdType.ERROR
    var price: Double? = null
    var appId: String? = null
    var placementId: String? = null
}
