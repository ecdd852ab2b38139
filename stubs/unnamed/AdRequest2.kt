/*
 * Stand-in for the ad core's ad request (AdController3) that BaseAdView's screens load through. The ad core's own
 * requests (InterstitialAd, AdSlot2) never get a position config, since the SDK's config URL is hidden, and no ad
 * network can be reached, so this request delivers a plain ad: it loads at once; shown, it reports shown, reward and closed to
 * its listener, as a real ad would.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ju.lang.ad.constants.TorreRixAdType

open class AdRequest2(
    context: Context,
    position: String,
    override val params: AdParams?,
    private var listener: AdListenerAdapter
) : AdController3 {
    private val main = Handler(Looper.getMainLooper())
    private var loaded = false
    private var destroyed = false

    override val info: AdInfo3 = AdInfo3().apply {
        placementId = position
        adType = TorreRixAdType.SPLASH
    }

    override val isReady: Boolean
        get() = loaded && !destroyed

    override fun setAdListener(adListener: AdListenerAdapter) {
        listener = adListener
    }

    override fun load() {
        main.post {
            if (destroyed) return@post
            loaded = true
            info.success = true
            info.price = 0.0
            listener.onAdLoaded()
        }
    }

    override fun requestAd() {
        load()
    }

    override fun show(activity: Activity) {
        if (!isReady) {
            listener.onAdShowFailed(null)
            return
        }
        loaded = false
        listener.onAdShown()
        listener.onAdRewarded(null)
        listener.onAdClosed()
    }

    override fun destroy() {
        destroyed = true
    }

    // what the ad core's position controller (PositionAdController) sets and calls on its request: the bid listener,
    // the position kind, the auction's result and the win/loss it reports; shown without an activity, it shows in the
    // top one; this plain ad has no native data to hand back when the activity resumes
    var bidListener: BidResultListener? = null
    var fullScreen = false
    var split = false
    var auctionResult: Any? = null
    var reportedSource: String? = null
    var reportedPriceCents = 0

    fun notifyBidFinished(result: Any?) { auctionResult = result }
    fun show() { com.blankj.utilcode.util.ActivityUtils.getTopActivity()?.let { show(it) } }
    fun reportWin(sourceName: String?, priceCents: Int) { reportedSource = sourceName; reportedPriceCents = priceCents }
    fun reportLoss(sourceName: String?, priceCents: Int) { reportedSource = sourceName; reportedPriceCents = priceCents }
    fun onActivityResumed(activity: Activity): NativeAdData<*>? = null
}
