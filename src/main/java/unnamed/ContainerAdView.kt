/*
 * One AdParams holding the container is shared by every ad this view loads. Each load replaces the
 * current ad and starts loading the new one.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup

/** An ad shown inside a container view (banner, splash): the container goes to the ad's parameters. */
class ContainerAdView(activity: Activity, container: ViewGroup?) : BaseAdView(activity) {
    private val adParams = AdParams().apply { this.container = container }

    override fun loadAdWithOptions(position: String, autoShow: Boolean, ext: Boolean, callback: UpdateListener2) {
        super.loadAdWithOptions(position, autoShow, ext, callback)
        // ext selects AdSlot2, otherwise InterstitialAd; both get the same params and this view.
        setAd(if (ext) AdSlot2(context, position, adParams, this) else InterstitialAd(context, position, adParams, this))
        // The load is skipped when getAd returns null.
        getAd()?.load()
    }
}
