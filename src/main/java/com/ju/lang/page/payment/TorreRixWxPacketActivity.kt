/*
 * Gives the base page the red-packet layout and the ad positions that
 * TorreRixPaymentAdHelper.getAdByFromType returns. It adds no setup, ads or extra callbacks of its
 * own, so only the base splash flow runs.
 */
package com.ju.lang.page.payment

import com.ju.lang.page.payment.data.TorreRixPaymentAd
import com.ju.lang.page.payment.handler.TorreRixPaymentAdHelper
import com.ju.lang.payment.databinding.JlActivityWxPacketBinding

/**
 * The payment landing page that TorreRixPaymentViewModel.openPaymentActivity opens: the payment base page's splash
 * chain over its own layout; when the splashes are done the page closes.
 */
class TorreRixWxPacketActivity : BaseActivity<JlActivityWxPacketBinding>() {

    override fun createBinding(): JlActivityWxPacketBinding = JlActivityWxPacketBinding.inflate(layoutInflater)

    override fun createAdConfig(): TorreRixPaymentAd = TorreRixPaymentAdHelper.getAdByFromType()

    override fun initPage() {
    }

    override fun setupAds() {
    }

    /**
     * The page has nothing of its own to show after the splashes, so it finishes as soon as they
     * end.
     */
    override fun onSplashComplete() {
        finish()
    }

    /**
     * The callback hooks are empty, so callbacks the base page passes in here are dropped and
     * never run.
     */
    override fun addFirstCallback(callback: () -> Unit) {
    }

    override fun addThirdCallback(callback: () -> Unit) {
    }

    override fun addFourthCallback(callback: () -> Unit) {
    }
}
