package unnamed

import android.app.Activity
import android.content.Context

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
        get() = adLoader.loaderInfo

    override fun requestAd() {
        adLoader.finishCurrentLoader()
    }

    override fun setAdListener(adListener: AdListenerAdapter) {
        adLoader.initRequestor(adListener)
    }

    override val adState: ViewState?
        get() = adLoader.listener
}
