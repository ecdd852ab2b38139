/*
 * Ad view that, after the base load step, creates an AdSlot2 when ext is true or an InterstitialAd
 * otherwise, then loads it.
 */
package unnamed

import android.content.Context

class PopupShowerImpl : BaseAdView {
    constructor(context: Context) : super(context)
    override fun loadAdWithOptions(position: String, autoShow: Boolean, ext: Boolean, callback: UpdateListener2) {
        super.loadAdWithOptions(position, autoShow, ext, callback)
        setAd(if (ext) AdSlot2(context, position, null, this) else InterstitialAd(context, position, null, this))
        getAd()?.load()
    }
}
