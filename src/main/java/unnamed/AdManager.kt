/*
 * Keeps one ad controller per position string and tracks its loading state, readiness and price in
 * parallel maps keyed by that position, with no locking. loadAdWithEcpm creates a banner or
 * interstitial controller and preloads it. As load events arrive, it updates the flags, hands the
 * price to a one-shot price callback and forwards each event to the position's listener. showAd
 * shows the ad once a price arrives. showBanner registers a listener that turns events into
 * AdLoader callbacks, then shows. isAdReady prunes controllers that no longer report ready.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.ju.lang.ad.TorreRixAdSdk
import com.ju.lang.ad.constants.TorreRixAdState
import com.obraren.game.commongamenew.ad.AdLoader

object AdManager {
    private val TAG: String = StringCrypto.encrypt("")
    /**
     * Current controller per position; replaced on each fresh load and removed when isAdReady
     * finds it not ready.
     */
    private val adHolders: MutableMap<String, AdController2> = mutableMapOf()
    /**
     * True from the start of a preload until its load-failure, loaded or show-failure event; it
     * stops a second load from starting.
     */
    private val loadingFlags: MutableMap<String, Boolean> = mutableMapOf()
    private val readyFlags: MutableMap<String, Boolean> = mutableMapOf()
    /**
     * Price recorded on AD_LOADED, so a later call for an already loaded ad can report it again.
     */
    private val ecpmValues: MutableMap<String, Int> = mutableMapOf()
    private val adListeners: MutableMap<String, UpdateListener2> = mutableMapOf()
    /**
     * One-shot callbacks: each is removed right after it receives a price or null.
     */
    private val ecpmCallbacks: MutableMap<String, AdEcpmListener> = mutableMapOf()

    fun isLoading(position: String): Boolean {
        return loadingFlags.containsKey(position) && loadingFlags[position] == true
    }

    fun addAdListener(position: String, adListener: UpdateListener2) {
        adListeners[position] = adListener
    }

    fun removeAdListener(position: String) {
        adListeners.remove(position)
    }

    fun showBanner(
        activity: Activity,
        bannerContainer: ViewGroup,
        position: String,
        callback: AdLoader.AdCallback
    ) {
        val holder = getAdHolder(position)
        holder?.getParams()?.container = bannerContainer
        // Replaces any listener for this position; closed, skipped and finished video map to
        // onClose, while load, show and stimulate failures map to onFail.
        addAdListener(position, object : UpdateListener2 {
            override fun onUpdate(info: AdInfo3) {
                when (info.state) {
                    TorreRixAdState.AD_CLOSED -> {
                        callback.onClose()
                    }

                    TorreRixAdState.AD_LOAD_FAIL -> {
                        callback.onFail()
                    }

                    TorreRixAdState.AD_SHOWED -> {
                        callback.onShow()
                    }

                    TorreRixAdState.AD_SHOW_FAIL -> {
                        callback.onFail()
                    }

                    TorreRixAdState.SKIPPED_VIDEO -> {
                        callback.onClose()
                    }

                    TorreRixAdState.STIMULATE_FAIL -> {
                        callback.onFail()
                    }

                    TorreRixAdState.VIDEO_FINISH -> {
                        callback.onClose()
                    }

                    else -> {}
                }
            }
        })
        holder?.show(activity)
        // With no controller nothing is shown, so failure is reported at once.
        if (holder == null) {
            callback.onFail()
        }
    }

    fun loadAdWithEcpm(
        position: String,
        activity: Activity,
        viewGroup: ViewGroup?,
        adEcpmCallback: AdEcpmListener? = null
    ) {
        // Stored even while a load is running, replacing any earlier one, so it receives that
        // load's result.
        if (adEcpmCallback != null) {
            ecpmCallbacks[position] = adEcpmCallback
        }

        if (isLoading(position)) {
            return
        }

        // An ad that is already loaded is reported again instead of being reloaded
        if (isAdReady(position)) {
            // AD_LOADED is replayed to the listener and the stored price goes to the callback
            // without reloading.
            getAdHolder(position)?.getAdData()?.let {
                it.state = TorreRixAdState.AD_LOADED
                adListeners[position]?.onUpdate(it)
            }
            val ecpm = ecpmValues[position]
            ecpmCallbacks[position]?.onAdEcpm(ecpm)
            ecpmCallbacks.remove(position)
            return
        }

        // Clearing old readiness and price keeps a previous result from being reported for the new
        // controller.
        readyFlags.remove(position)
        ecpmValues.remove(position)

        // A container selects a banner ad; without one an interstitial is created.
        val adController = if (viewGroup != null) {
            TorreRixAdSdk.instance.configProvider.createBannerAd(activity, viewGroup)
        } else {
            TorreRixAdSdk.instance.configProvider.createInterstitialAd(activity)
        }
        // Registered before preloading so the AD_LOADED branch can read the price through
        // getAdHolder.
        adHolders[position] = adController


        // Set before preloadAd so that an event delivered during the call, which resets it to
        // false, is not overwritten afterwards.
        loadingFlags[position] = true
        adController.preloadAd(position, object : UpdateListener2 {

            override fun onUpdate(info: AdInfo3) {
                when (info.state) {
                    TorreRixAdState.AD_LOAD_FAIL -> {
                        loadingFlags[position] = false
                        readyFlags[position] = false
                        // Null tells the waiting callback that loading failed; showAd then shows
                        // nothing.
                        ecpmCallbacks[position]?.onAdEcpm(null)
                        ecpmCallbacks.remove(position)
                    }

                    TorreRixAdState.AD_LOADED -> {
                        loadingFlags[position] = false
                        readyFlags[position] = true
                        // With no controller, ad data or price, the recorded price is 0.
                        val ecpm = getAdHolder(position)?.getAdData()?.price?.toInt() ?: 0
                        ecpmValues[position] = ecpm
                        ecpmCallbacks[position]?.onAdEcpm(ecpm)
                        ecpmCallbacks.remove(position)
                    }

                    TorreRixAdState.AD_SHOWED -> {
                        // A shown ad is spent, so the next loadAdWithEcpm loads a new one.
                        readyFlags[position] = false
                    }

                    TorreRixAdState.AD_SHOW_FAIL -> {
                        loadingFlags[position] = false
                        readyFlags[position] = false
                    }

                    else -> {}
                }
                AppLogger.info(
                    StringCrypto.encrypt(""),
                    "$position:${info.state.name}"
                )
                // Every event, handled or not, is forwarded after the flags change, so the
                // listener sees the updated state.
                adListeners[position]?.onUpdate(info)
            }
        })
    }

    /** Loads the ad of the position and shows it once it has loaded. */
    fun showAd(position: String, activity: Activity) {
        loadAdWithEcpm(position, activity, null, object : AdEcpmListener {
            override fun onAdEcpm(ecpm: Int?) {
                // A null price means the load failed or none was stored, so nothing is shown.
                if (ecpm != null) getAdHolder(position)?.show(activity)
            }
        })
    }

    fun isAdReady(position: String): Boolean {
        val holder = adHolders[position]
        // Ready needs both the controller's own check and the AD_LOADED flag; otherwise both
        // entries are dropped and the next load starts afresh.
        return if (holder != null && holder.isReady()) {
            readyFlags.containsKey(position) && readyFlags[position] == true
        } else {
            readyFlags.remove(position)
            adHolders.remove(position)
            false
        }
    }

    fun destroyAll() {
        // Each controller is destroyed before the maps are cleared; loading flags, prices and
        // price callbacks are kept.
        for (pos in adHolders.keys) {
            adHolders[pos]?.destroy()
        }
        adHolders.clear()
        readyFlags.clear()
        adListeners.clear()
    }

    fun destroyAd(position: String) {
        // The loading flag, price and price callback for the position remain.
        adHolders[position]?.destroy()
        adHolders.remove(position)
        readyFlags.remove(position)
        adListeners.remove(position)
    }

    fun getAdHolder(position: String): AdController2? {
        return adHolders[position]
    }
}
