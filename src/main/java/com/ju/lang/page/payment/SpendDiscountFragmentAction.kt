/*
 * Handles the spend discount dialog's action. It reports a status change and plays the first
 * full-video ad from spendAd rather than paymentAd. On success it shows a banner dialog with
 * SpendDiscountBannerCallbackAction as its callback.
 */
package com.ju.lang.page.payment

import androidx.core.text.HtmlCompat
import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.data.BusinessAdData
import unnamed.StateReporter
import unnamed.StringCrypto

/**
 * Every activity access goes through parent.activity, so the parent's activity property must stay
 * public.
 */
class SpendDiscountFragmentAction(private val parent: SpendDiscountDialogAction) : () -> Unit {
    override fun invoke() {
        StateReporter.instance.reportStatusChange(StringCrypto.encrypt(""))
        parent.activity.viewModel.showRewardAd(parent.activity, BusinessAdData(TorreRixAdType.FULL_VIDEO.type, parent.activity.spendAd.videoAdOne, 0),nativeAdProvider = parent.activity.spendAd.interactionAdOne) {
            val content = HtmlCompat.fromHtml(StringCrypto.encrypt(""), HtmlCompat.FROM_HTML_MODE_LEGACY)
            StateReporter.instance.reportStatusChange(StringCrypto.encrypt(""))
            parent.activity.showBannerDialog(StringCrypto.encrypt(""), content, callbackAction = SpendDiscountBannerCallbackAction(this))
        }
    }
}
