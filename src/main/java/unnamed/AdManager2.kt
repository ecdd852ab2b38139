/*
 * Tracks interstitial ads per position key in parallel maps: the controller, loading and ready
 * flags, last eCPM, an external listener and a pending eCPM callback. loadAd either returns while
 * a load is pending, replays a ready ad to the listener and callback, or creates a new controller
 * through the SDK config provider and starts loading. The SDK's state callback updates the flags
 * and eCPM, answers any pending eCPM callback once, and then forwards the event to the listener
 * registered with setAdListener. isReady also drops controllers that no longer report ready, so
 * the next loadAd starts over for that key.
 */
package unnamed

import android.app.Activity
import com.ju.lang.ad.TorreRixAdSdk
import com.ju.lang.ad.constants.TorreRixAdState

object AdManager2 {
    private val logTag = StringDecoder.decode("")
    /**
     * One controller per key; a new load overwrites the entry, and isReady removes it once the
     * controller stops reporting ready.
     */
    private val adHolders = mutableMapOf<String, AdController2>()
    private val loadingStates = mutableMapOf<String, Boolean>()
    private val readyStates = mutableMapOf<String, Boolean>()
    private val ecpmValues = mutableMapOf<String, Int>()
    private val adListeners = mutableMapOf<String, UpdateListener2>()
    /**
     * Each callback is answered at most once, because it is removed right after being invoked;
     * storing a new one for the same key replaces the old one.
     */
    private val ecpmCallbacks = mutableMapOf<String, AdEcpmListener?>()

    /**
     * Destroys every controller and drops ready flags and listeners; loading flags, eCPM values
     * and pending callbacks keep their contents.
     */
    fun clearAll() {
        adHolders.forEach { (_,v)->  v?.destroy() }
        adHolders.clear()
        readyStates.clear()
        adListeners.clear()
    }

    /**
     * Unknown keys count as not loading.
     */
    fun isLoading(position: String): Boolean {
        return loadingStates.containsKey(position) && (loadingStates[position] == true)
    }

    /**
     * The controller's own isReady is checked first; if the controller is missing or not ready,
     * the key's ready flag and controller are dropped, otherwise the flag set on AD_LOADED and
     * cleared on AD_SHOWED or a failure decides.
     */
    fun isReady(position: String): Boolean {
        val contains = adHolders.get(position)?.isReady() ?: false
        if (!contains) {
            readyStates.remove(position)
            adHolders.remove(position)
            return false
        }
        return readyStates.containsKey(position) && (readyStates[position] == true)
    }

    fun loadAd(
        position: String,
        positionKey: String,
        activity: Activity,
        adEcpmCallback: AdEcpmListener? = null
    ) {
        // The callback is stored before the loading check, so a caller arriving during a pending
        // load replaces the earlier callback and is answered when that load finishes.
        if (adEcpmCallback != null) {
            ecpmCallbacks[positionKey] = adEcpmCallback
        }
        // 如果已經在加載中,則返回,防止重複加載
        if (isLoading(positionKey)) {
            return
        }


        // 如果已經加載完成,但是還沒有使用,則直接進行通知
        if (isReady(positionKey)) {
            val listener = adListeners[positionKey]
            val adHolder = adHolders[positionKey]
            if (adHolder != null) {
                // When replaying, the cached ad data is re-marked AD_LOADED so the listener
                // handles it like a fresh load.
                val adData = adHolder.getAdData()
                adData?.state = TorreRixAdState.AD_LOADED
                listener?.onUpdate(adData!!)
            }
            // 通知更新価格
            val ecpm = ecpmValues[positionKey]
            // The stored eCPM is null when none was recorded, so the caller gets the same null as
            // after a failed load.
            adEcpmCallback?.onAdEcpm(ecpm)
            ecpmCallbacks.remove(positionKey)
            return
        }

        // Stale ready flag and eCPM are cleared, and the key is marked loading before the SDK
        // call, so repeated loadAd calls return early at the isLoading check.
        readyStates.remove(positionKey)
        ecpmValues.remove(positionKey)
        loadingStates[positionKey] = true
        val adController = TorreRixAdSdk.instanceLazy.configProvider.createInterstitialAd(activity)
        adHolders[positionKey] = adController
        // position is passed to the SDK, while positionKey keys every map, so one placement can be
        // loaded under several keys.
        adController.loadAd(position, object : UpdateListener2 {
            override fun onUpdate(info: AdInfo3) {
                when (info.state) {
                    TorreRixAdState.AD_LOADED -> {
                        LogHelper.log(StringDecoder.decode(""), "$position${StringDecoder.decode("")}")
                        loadingStates[positionKey] = false
                        readyStates[positionKey] = true
                        val adHolder = getAdHolder(positionKey)
                        // The price is truncated, not rounded: 12.9 becomes 12, and a missing
                        // holder or ad data gives 0.
                        val ecpm = (adHolder?.getAdData()?.price ?: 0.0).toInt()
                        ecpmValues[positionKey] = ecpm
                        val adEcpmCallback = ecpmCallbacks[positionKey]
                        adEcpmCallback?.onAdEcpm(ecpm)
                        ecpmCallbacks.remove(positionKey)
                    }
                    TorreRixAdState.AD_LOAD_FAIL -> {
                        LogHelper.log(StringDecoder.decode(""), "$position${StringDecoder.decode("")}")
                        loadingStates[positionKey] = false
                        readyStates[positionKey] = false
                        val adEcpmCallback = ecpmCallbacks[positionKey]
                        // Failure is reported as null, so callers can tell it apart from a real
                        // price of 0.
                        adEcpmCallback?.onAdEcpm(null)
                        ecpmCallbacks.remove(positionKey)
                    }
                    TorreRixAdState.AD_CLICKED -> {
                        LogHelper.log(StringDecoder.decode(""), "$position${StringDecoder.decode("")}")
                    }
                    TorreRixAdState.AD_SHOWED -> {
                        LogHelper.log(StringDecoder.decode(""), "$position${StringDecoder.decode("")}")
                        // Clearing the ready flag makes isReady false, so the next loadAd starts a
                        // new load instead of replaying a shown ad.
                        readyStates[positionKey] = false
                    }
                    TorreRixAdState.AD_SHOW_FAIL -> {
                        LogHelper.log(StringDecoder.decode(""), "$position${StringDecoder.decode("")}")
                        // Both flags are reset so the next loadAd loads again instead of returning
                        // early.
                        loadingStates[positionKey] = false
                        readyStates[positionKey] = false
                        LogHelper.log(
                            StringDecoder.decode(""),
                            "$position${StringDecoder.decode("")}${loadingStates[positionKey]}"
                        )
                    }
                    TorreRixAdState.AD_CLOSED -> {
                        LogHelper.log(StringDecoder.decode(""), "$position${StringDecoder.decode("")}")
                    }
                    TorreRixAdState.SKIPPED_VIDEO -> {
                        LogHelper.log(StringDecoder.decode(""), "$position${StringDecoder.decode("")}")
                    }
                    TorreRixAdState.VIDEO_FINISH -> {
                        LogHelper.log(StringDecoder.decode(""), "$position${StringDecoder.decode("")}")
                    }
                    TorreRixAdState.STIMULATE_SUCCESS -> {
                        LogHelper.log(StringDecoder.decode(""), "$position${StringDecoder.decode("")}")
                    }
                    TorreRixAdState.REWARD_FINISH -> {
                        LogHelper.log(StringDecoder.decode(""), "$position${StringDecoder.decode("")}")
                    }
                    else -> {

                    }
                }
                // Every state, including ones that are only logged and those in the empty else
                // branch, reaches whichever listener is registered for the key at that moment.
                adListeners[positionKey]?.onUpdate(info)
            }
        })
        // Logs the loading flag as it stands right after the SDK loadAd call returns.
        LogHelper.log(logTag, "$position${StringDecoder.decode("")}${loadingStates[positionKey]}")
        LogHelper.log(logTag, "${StringDecoder.decode("")}$position")
    }

    /**
     * Uses the placement as its own bookkeeping key.
     */
    fun loadAdAtPosition(
        position: String,
        activity: Activity,
        adEcpmCallback: AdEcpmListener? = null
    ) {
        loadAd(position, position, activity, adEcpmCallback)
    }

    /**
     * Null when nothing was loaded for the key, or after clearAll or isReady removed it.
     */
    fun getAdHolder(position: String) = adHolders[position]

    /**
     * One listener per key; setting again replaces the previous one.
     */
    fun setAdListener(position: String, adListener: UpdateListener2) {
        adListeners[position] = adListener
    }

    fun removeAdListener(position: String) {
        adListeners.remove(position)
    }
}
