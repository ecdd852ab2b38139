/*
 * Acts as a no-argument callback that reports a status change and then requests ads through the
 * activity's view model.
 */
package com.ju.lang.page.payment

import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.data.BusinessAdData
import unnamed.StateReporter
import unnamed.StringCrypto

class SpendDiscountSuccessDialogAction(
    private val activity: TorreRixSpendActivity
) : () -> Unit {

    // 观看广告
    override fun invoke() {
        StateReporter.instance.reportStatusChange(StringCrypto.encrypt(""))

        // Both ads come from spendAd, and the callback keeps a reference back to this action.
        activity.viewModel.showAd(
            activity, BusinessAdData(
                TorreRixAdType.FULL_VIDEO.type, activity.spendAd.videoAdTwo, 0
            ), activity.spendAd.interactionAdOne, SpendDiscountSuccessAdCallback(this)
        )
    }
}
