/*
 * Wraps a RewardVideoAdController, which each constructor creates, and its overrides forward to
 * that controller. load requests an ad, show displays it, adResult and adState read the
 * controller's current info and config, and setAdListener assigns the controller's listener.
 */
package unnamed

import android.app.Activity
import android.content.Context

class AdSlot2 : AdHolderBase {
    private val loader: RewardVideoAdController

    constructor(context: Context, position: String) {
        loader = RewardVideoAdController(context, TokenWrapper(position))
    }

    override fun load() {
        loader.requestAd()
    }

    override fun destroy() {
        super.destroy()
        loader.reportExposure()
    }

    override val isReady: Boolean get() {
        return loader.isLoading()
    }

    override fun show(activity: Activity) {
        // Returns silently for a finishing or destroyed activity, so nothing is shown on a dying
        // window; otherwise it shows only when isReady reports true.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        if (isReady) {
            loader.showAd(activity)
        }
    }

    override val adResult: AdSourceConfig? get() {
        return loader.getCurrentAdInfo()
    }

    override fun requestAd() {
        loader.show()
    }

    override fun setAdListener(adListener: AdListenerAdapter) {
        loader.adListener = adListener
    }

    override val adState: ViewState? get() {
        return loader.adConfig
    }

    constructor(context: Context, position: String, params: AdParams?) {
        // The params go through bindParams before the controller is built; the next overload also
        // hands over the listener at construction time.
        loader = RewardVideoAdController(context, TokenWrapper(position), bindParams(params))
    }

    constructor(context: Context, position: String, params: AdParams?, listener: AdListenerAdapter) {
        loader = RewardVideoAdController(
            context, TokenWrapper(position), bindParams(
                params
            ), listener
        )
    }
}
