/*
 * Dispatches an integer code: 0 reports a status change and shows ads from the activity's
 * paymentAd config, 1 reports and opens the retain dialog, and 2 opens the fail dialog.
 */
package com.ju.lang.page.payment

import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.data.BusinessAdData
import unnamed.StateReporter
import unnamed.StringCrypto

class SprintDialogAction(
    private val activity: TorreRixSpendActivity
) : (Int) -> Unit {

    override fun invoke(type: Int) {
        // Any other value does nothing, because this when has no else branch.
        when (type) {
            0 -> {
                // 开启广告
                StateReporter.instance.reportStatusChange(StringCrypto.encrypt(""))

                activity.viewModel.showAd(
                    activity, BusinessAdData(
                        TorreRixAdType.FULL_VIDEO.type, activity.paymentAd.videoAdFour, 0
                    ), activity.paymentAd.interactionAdTwo, SprintAdCallback(this)
                )
            }

            1 -> {
                // 挽留提示
                StateReporter.instance.reportStatusChange(StringCrypto.encrypt(""))
                activity.showRetainDialog()
            }

            2 -> activity.showFailDialog()
        }
    }
}
