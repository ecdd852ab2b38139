// Stand-in for com.relax.game.business.ad.BusinessHighAdLoader (relax game business SDK, not served): the
// high-price ad layer. Its configuration needs no loading here, so work waiting for it runs at once; no ad
// priced above the one shown can be had, so a high-price request shows nothing.
package com.relax.game.business.ad

import android.app.Activity
import android.view.ViewGroup

class BusinessHighAdLoader {
    companion object {
        /** Runs [block] once the high-price ad configuration is ready. */
        @JvmStatic
        fun load(block: () -> Unit) = block()

        @JvmStatic
        fun loadHighAd(block: () -> Unit) = block()

        @JvmStatic
        fun doOnLoaded(block: () -> Unit) = block()

        @JvmStatic
        fun runWhenReady(block: () -> Unit) = block()

        /** Looks for an ad priced above [price] for [position] to show in [container]. */
        @JvmStatic
        fun loadHighPrice(
            activity: Activity,
            position: String,
            container: ViewGroup,
            price: Double?,
            callback: BusinessAdLoader.LoadCallback
        ) {
        }
    }
}
