// Stand-in for com.relax.game.business.ad.BusinessBidAdLoader (relax game business SDK, not served): picks which
// of the configured ad positions to play by bidding. Plain ads all bid the same, so the first configured position
// wins; with none configured the answer has an empty position.
package com.relax.game.business.ad

import android.app.Activity
import com.relax.game.business.data.BusinessAdData

object BusinessBidAdLoader {

    @JvmStatic
    fun getAdData(configs: List<BusinessAdData>, activity: Activity): BusinessAdData =
        configs.firstOrNull() ?: BusinessAdData(0, "", 0)

    @JvmStatic
    fun getJlPacketAdParam(configs: List<BusinessAdData>, activity: Activity): BusinessAdData = getAdData(configs, activity)
}
