/*
 * Minimal BaseActivity subclass that inflates JlZeroPurchaseThirdDialogBinding and takes its ad
 * config from TorreRixPaymentAdHelper, leaving every other hook empty.
 */
package com.ju.lang.page.payment

import android.view.LayoutInflater
import com.ju.lang.page.payment.data.TorreRixPaymentAd
import com.ju.lang.page.payment.handler.TorreRixPaymentAdHelper
import com.ju.lang.payment.databinding.JlZeroPurchaseThirdDialogBinding

class TestActivity : BaseActivity<JlZeroPurchaseThirdDialogBinding>() {

    override fun onSplashComplete() {
    }

    override fun createAdConfig(): TorreRixPaymentAd {
        return TorreRixPaymentAdHelper.getAdByFromType()
    }

    override fun createBinding(): JlZeroPurchaseThirdDialogBinding {
        // Inflates with this activity's own inflater and no parent, so BaseActivity receives a
        // view tree that is not attached to any parent.
        return JlZeroPurchaseThirdDialogBinding.inflate(
            LayoutInflater.from(
                this
            )
        );
    }

    override fun initPage() {

    }

    /**
     * Registered actions are dropped here, so nothing passed to these add callbacks is ever run.
     */
    override fun addFirstCallback(action: (() -> Unit)) {

    }

    override fun addSecondCallback(action: (() -> Unit)) {
    }

    override fun addThirdCallback(action: (() -> Unit)) {
    }

    override fun addFourthCallback(action: (() -> Unit)) {
    }

    override fun setupAds() {

    }
}
