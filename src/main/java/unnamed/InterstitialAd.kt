package unnamed

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils

class InterstitialAd : AdHolderBase {

    private val adLoader: AdController4


    constructor(context: Context, position: String) {
        adLoader = AdController4(context, TokenWrapper(position))
    }

    constructor(context: Context, position: String, params: AdParams?) {
        adLoader = AdController4(
            context,
            TokenWrapper(position),
            bindParams(params)
        )
    }

    constructor(
        context: Context,
        position: String,
        params: AdParams?,
        listener: AdListenerAdapter
    ) {
        adLoader = AdController4(
            context,
            TokenWrapper(position),
            bindParams(params),
            listener
        )
    }

    override fun load() {
        adLoader.reset()
    }

    override fun destroy() {
        super.destroy()
        adLoader.postCleanup()
    }

    override val isReady: Boolean get() {
        return adLoader.canShowAd()
    }

    override fun show(activity: Activity) {
        if (!activity.isFinishing && !activity.isDestroyed && isReady) {
            adLoader.showAdDefault(activity)
        }
    }


    override val adResult: AdSourceConfig?
        get() = adLoader.sourceConfig

    override fun requestAd() {
        adLoader.finishCurrentLoader()
    }

    override fun setAdListener(adListener: AdListenerAdapter) {
        adLoader.initRequestor(adListener)
    }

    override val adState: ViewState?
        get() = adLoader.listener

    // what the position controller (PositionAdController) sets and calls on its request: the bid listener, the
    // position kind, the auction's result and the win or loss it reports; shown without an activity, it shows in the
    // top one; it holds no native ad to hand back when the activity resumes
    var bidListener: BidResultListener? = null
    var fullScreen = false
    var split = false
    var auctionResult: Any? = null
    var reportedSource: String? = null
    var reportedPriceCents = 0

    fun notifyBidFinished(result: Any?) { auctionResult = result }
    fun show() { ActivityUtils.getTopActivity()?.let { show(it) } }
    fun reportWin(sourceName: String?, priceCents: Int) { reportedSource = sourceName; reportedPriceCents = priceCents }
    fun reportLoss(sourceName: String?, priceCents: Int) { reportedSource = sourceName; reportedPriceCents = priceCents }
    fun onActivityResumed(activity: Activity): NativeAdData<*>? = null
}
