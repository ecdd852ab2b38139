/*
 * Handles a tap in the payment flow. It reports a status change and plays a full-video reward ad
 * built from the first video ad, with the first interaction ad as the native ad provider. Once the
 * ad succeeds and the view model's runAfterAd step runs, it shows a banner dialog with HTML
 * content.
 */
package com.ju.lang.page.payment

import androidx.core.text.HtmlCompat
import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.data.BusinessAdData
import unnamed.StateReporter
import unnamed.StringCrypto

class AmountPayFragmentAction(private val activity: TorreRixSpendActivity) : () -> Unit {
    override fun invoke() {
        StateReporter.instance.reportStatusChange(StringCrypto.encrypt(""))
        activity.let { pActivity ->
            pActivity.viewModel.showRewardAd(pActivity, BusinessAdData(TorreRixAdType.FULL_VIDEO.type, pActivity.paymentAd.videoAdOne, 0), nativeAdProvider = pActivity.paymentAd.interactionAdOne, success = {
                pActivity.viewModel.runAfterAd {
                    StateReporter.instance.reportStatusChange(StringCrypto.encrypt(""))
                    val content = HtmlCompat.fromHtml(StringCrypto.encrypt(""), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    // The dialog's callback gets this action as its constructor argument.
                    pActivity.showBannerDialog(StringCrypto.encrypt(""), content, callbackAction = AmountPayBannerCallbackAction(this))
                }
            })
        }
    }
}
