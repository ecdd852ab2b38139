/*
 * Adapts the ad loader's listener to two plain callbacks: onAdReady forwards to the first and
 * onAdClosed to the second, while onAdShow does nothing.
 */
package com.torrerix.page_step.activity

import com.relax.game.business.ad.BusinessAdLoader

class AudioActivityPlayAdCallback(
    private val onAdReady: () -> Unit,
    private val onAdClosed: () -> Unit,
) : BusinessAdLoader.AdListener {
    override fun onAdShow(ecpm: Int?) {
    }

    override fun onAdReady() {
        onAdReady.invoke()
    }

    override fun onAdClosed(
        ecpm: Int?,
        sameResource: Boolean?,
        adType: Int?,
        adPlaform: String?
    ) {
        onAdClosed.invoke()
    }
}
