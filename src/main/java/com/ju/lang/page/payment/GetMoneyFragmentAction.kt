/*
 * Picks the next step from whether the user chose to watch, and reports a status change on both
 * branches. When true, it plays the fifth full-video ad with the second interaction ad, then opens
 * the get-money banner after runAfterAd. When false, it plays no ad and opens the retain dialog.
 */
package com.ju.lang.page.payment

import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.data.BusinessAdData
import unnamed.StateReporter
import unnamed.StringCrypto

class GetMoneyFragmentAction(private val activity: TorreRixSpendActivity) : (watched: Boolean) -> Unit {
    override fun invoke(watched: Boolean) {
        if (watched) {
            StateReporter.instance.reportStatusChange(StringCrypto.encrypt(""))
            activity.let { pActivity ->
                pActivity.viewModel.showRewardAd(pActivity, BusinessAdData(TorreRixAdType.FULL_VIDEO.type, pActivity.paymentAd.videoAdFive, 0), nativeAdProvider = pActivity.paymentAd.interactionAdTwo, success = {
                    pActivity.viewModel.runAfterAd {
                        activity.showGetMoneyBannerDialog()
                    }
                })
            }
        } else {
            StateReporter.instance.reportStatusChange(StringCrypto.encrypt(""))
            activity.showRetainDialog()
        }
    }
}
