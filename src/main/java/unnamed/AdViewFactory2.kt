/*
 * Implements AdFactory by returning a ContainerAdView for banners and a PopupShowerImpl for
 * interstitials.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import org.json.JSONObject

class AdViewFactory2 : AdFactory {
    override fun createBannerAd(activity: Activity, container: ViewGroup?): AdController2 {
        return ContainerAdView(activity, container)
    }

    override fun createInterstitialAd(activity: Activity): AdController2 {
        return PopupShowerImpl(activity)
    }

    override fun createAd(
        adType: Int,
        activity: Activity,
        container: ViewGroup,
        config: JSONObject?
    ): AdController2? {
        // Every generic request yields null, whatever the adType or config.
        return null
    }
}
