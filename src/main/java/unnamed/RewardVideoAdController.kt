/*
 * Wraps an AdController4 for one ad position, relaying its events to a replaceable AdListener2 and
 * gating loads and shows on a per-date count kept in PrefStore. Controller events pass through an
 * inner listener that logs them, updates stored state and forwards them to adListener. For
 * reward-video sources, a skip registers the TiltDetector on the gyroscope and raises the stored
 * count, and a close unregisters it and reports through ExtIndicatorReporter. requestAd and
 * showIfAllowed consult checkAdEligibility and, for host-listed positions that fail it, report a
 * failure and upload config through saveState instead of calling the controller.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean
import com.yao.guang.adcore.ad.loader.AdLoader
import com.yao.guang.adcore.global.AdSourceType
import java.lang.ref.WeakReference
import org.json.JSONException
import org.json.JSONObject

/**
 * Passes itself as the DimensionCallback to TiltDetector.getInstance while construction is still
 * running, and the !! throws if that call returns null. Property initializers run in declaration
 * order before init, so prefsStore and shakeDetector already exist when the inner listener is
 * built.
 */
class RewardVideoAdController @JvmOverloads constructor(@JvmField var context: Context, tokenWrapper: TokenWrapper, viewState: ViewState? = null, callback: AdListener2? = null) :
    DimensionCallback {

    /**
     * Read at each event rather than captured, so a listener set later through setAdListener
     * receives events from the already-built controller.
     */
    @JvmField
    var adListener: AdListener2? = callback
    /**
     * Assigned in init, so the null fallbacks in the delegating members apply only if outside code
     * sets this public field to null.
     */
    @JvmField
    var adManager: AdController4? = null
    /**
     * Copied once from the token at construction and used for the host-list checks and for
     * release.
     */
    @JvmField
    var adPositionId: String = tokenWrapper.value
    @JvmField
    var prefsStore = PrefStore(context, StringCrypto.encrypt(""))
    /**
     * Its sensorManager field is filled lazily on skip and cleared on close, so each skip and
     * close pair registers and unregisters once.
     */
    @JvmField
    var shakeDetector: TiltDetector = TiltDetector.getInstance(context, this)!!

    init {
        // Each callback logs first and then forwards to adListener, which may be null, in which
        // case the event is only logged.
        adManager = AdController4(context, tokenWrapper, viewState, object : NoOpAdListener() {
            override fun onAdLoaded() {
                Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
                // Resets a prefsStore flag to false on each load, before the outer listener hears
                // about it.
                prefsStore.putBoolean(StringCrypto.encrypt(""), false)
                adListener?.onAdLoaded()
            }

            override fun onAdFailed(failReason: String?) {
                Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + failReason)
                adListener?.onAdFailed(failReason)
            }

            override fun onAdExposed(indicator: TimedValue?) {
                Logger3.info(
                    StringCrypto.encrypt(""),
                    indicator?.let { StringCrypto.encrypt("") + it.label } ?: StringCrypto.encrypt("")
                )
                adListener?.onAdExposed(indicator)
            }

            override fun onAdClicked() {
                Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
                adListener?.onAdClicked()
            }

            override fun onAdClosed() {
                Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
                // Reward video closed: stop shake detection and report the result
                val manager = adManager
                // Cleanup and reporting run only when the app is active and the current loader is
                // a reward-video source; otherwise only a log line is written before forwarding.
                if (manager != null && AppStartup.isActive) {
                    val wrapper = manager.loader?.takeIf {
                        it.adSourceType == AdSourceType.REWARD_VIDEO
                    }
                    if (wrapper != null) {
                        val detector = shakeDetector
                        val sensorManager = detector.sensorManager
                        if (sensorManager != null) {
                            sensorManager.unregisterListener(detector)
                            // Nulling the manager after unregistering makes the next onAdSkipped
                            // fetch a fresh SensorManager from the context and keeps this branch
                            // from unregistering twice.
                            detector.sensorManager = null
                        }
                        val shouldNotify = prefsStore.getBoolean(StringCrypto.encrypt(""), false)
                        Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + shouldNotify)
                        val indicatorReporter = ExtIndicatorReporter(context)
                        // Every argument is fixed except shouldNotify, which comes from the stored
                        // flag read just above.
                        indicatorReporter.reportIndicator(
                            false,
                            null,
                            false,
                            shouldNotify,
                            false,
                            true,
                            null,
                            null
                        )
                    }
                } else {
                    Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
                }
                // Forwarded in every case, after any unregistering and reporting.
                adListener?.onAdClosed()
            }

            override fun onAdSkipped() {
                Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
                val tag: String
                val message: String
                val manager = adManager
                // sourceInfo is null when adManager is missing, the app is inactive or no loader
                // is set, and all of these fall to the else branch.
                val sourceInfo = if (manager != null && AppStartup.isActive) manager.loader else null
                if (sourceInfo != null && sourceInfo.adSourceType == AdSourceType.REWARD_VIDEO) {
                    // Start shake detection
                    val detector = shakeDetector
                    val contextRef: WeakReference<Context>? = detector.contextRef
                    // The context is held weakly; if it has been collected, registration is
                    // skipped but the session helper and the counter below are still updated.
                    if (contextRef?.get() != null) {
                        if (detector.sensorManager == null) {
                            detector.sensorManager = detector.contextRef!!.get()!!
                                .getSystemService(StringCrypto.encrypt("")) as SensorManager
                        }
                        val sensorManager = detector.sensorManager!!
                        // Registered with normal delay; the matching unregister happens in
                        // onAdClosed.
                        sensorManager.registerListener(
                            detector,
                            sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
                            SensorManager.SENSOR_DELAY_NORMAL
                        )
                    }
                    AdSessionHelper(context).setEnabled(false)
                    // Increment daily counter
                    val statsStore = PrefStore(context, StringCrypto.encrypt(""))
                    // The count is keyed by AppStartup.currentDate, so a new date starts a fresh
                    // tally; for example a stored 2 becomes 3, and 3 is logged.
                    val currentCount = statsStore.getInt(AppStartup.currentDate) + 1
                    statsStore.putInt(AppStartup.currentDate, currentCount)
                    message = StringCrypto.encrypt("") + currentCount
                    tag = StringCrypto.encrypt("")
                } else {
                    tag = StringCrypto.encrypt("")
                    message = StringCrypto.encrypt("")
                }
                Logger3.info(tag, message)
                adListener?.onAdSkipped()
            }

            override fun onAdDismissed() {
                Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
                adListener?.onAdDismissed()
            }

            override fun onSkippedVideo() {
                Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
                adListener?.onSkippedVideo()
            }

            override fun onAdPlayStart() {
                Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
                adListener?.onAdPlayStart()
            }

            override fun onAdPlayEnd() {
                Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
                adListener?.onAdPlayEnd()
            }

            override fun onAdCompleted() {
                Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
                adListener?.onAdCompleted()
            }
        })
    }

    fun requestAd() {
        if (context == null || adManager == null) {
            return
        }

        // Handle application inactive state
        if (!AppStartup.isActive) {
            // When inactive, reset runs with no eligibility check; the allowed path below calls it
            // too, so only a host-listed position that fails checkAdEligibility bypasses it.
            adManager?.reset()
            return
        }

        // Check ad eligibility
        val isAdEligible = checkAdEligibility()
        Logger3.info(
            StringCrypto.encrypt(""),
            StringCrypto.encrypt("") + AppStartup.isInHostList(adPositionId)
        )

        Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + isAdEligible)
        Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + adPositionId)

        // Report a failure instead of loading when not eligible
        if (AppStartup.isInHostList(adPositionId) && !isAdEligible) {
            val listener = adListener
            // With no listener set, nothing happens at all: no failure is reported, saveState does
            // not run and the controller is not reset.
            if (listener != null) {
                listener.onAdFailed(StringCrypto.encrypt(""))
                saveState()
            }
        } else {
            adManager?.reset()
        }
    }

    fun show() {
        adManager?.finishCurrentLoader()
    }

    fun setAdListener(listener: AdListener2?) {
        adListener = listener
    }

    fun loadAd() {
        adManager?.onAdClosed()
    }

    fun isLoading(): Boolean {
        return adManager?.canShowAd() ?: false
    }

    fun isCompleted(): Boolean {
        return adManager?.isLoaded ?: false
    }

    val isFilled: Boolean
    get() = adManager?.isDismissed ?: false

    fun setTag(key: String) {
        adManager?.setType(key)
    }

    fun getIntConfig(key: String): Int {
        return adManager?.getLoadCountFor(key) ?: 0
    }

    fun setSceneId(sceneId: String) {
        adManager?.incrementShowCount(sceneId)
    }
    val adCount: Int
    get() = adManager?.countChainNodes() ?: 0

    fun canShow(): Boolean {
        return adManager?.hasLoadedAd() ?: false
    }

    fun setAdName(name: String) {
        adManager?.loadAd(name)
    }

    /**
     * Same gating as requestAd, except that both the inactive path and the allowed path call
     * markFailed2 on the controller.
     */
    fun showIfAllowed() {
        if (context == null || adManager == null) {
            return
        }

        // Handle application inactive state
        if (!AppStartup.isActive) {
            adManager?.markFailed2()
            return
        }

        // Check ad eligibility
        val isAdEligible = checkAdEligibility()
        val isInHostList = AppStartup.isInHostList(adPositionId)

        Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + isInHostList)

        Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + isAdEligible)
        Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + adPositionId)

        // Report a failure instead of showing when not eligible
        if (isInHostList && !isAdEligible) {
            val listener = adListener
            if (listener != null) {
                listener.onAdFailed(StringCrypto.encrypt(""))
                saveState()
            }
        } else {
            adManager?.markFailed2()
        }
    }

    fun cancel() {
        adManager?.markFailed()
    }

    fun showAdWithMode(activity: Activity, mode: Int) {
        adManager?.showAd(activity, mode)
    }

    fun showAd(activity: Activity) {
        showAdWithMode(activity, -1)
    }

    fun dispose() {
        adManager?.clearPending()
    }

    fun reportExposure() {
        adManager?.postCleanup()
    }

    fun getListener(): AdListener2? {
        return adListener
    }

    fun setAdLoader(loader: AdLoader?) {
        adManager?.setPendingLoader(loader)
    }

    fun getAdLoader(): AdLoader? {
        return adManager?.loader
    }

    fun getLog(): AdRequest? {
        // Yields the loader's source config, or null when adManager or its loader is missing.
        return if (adManager?.loader != null) adManager?.loader?.getSourceConfig() else null
    }

    fun hasAd(): Boolean {
        return adManager?.isHighEcpm ?: false
    }

    fun getMinCount(): String? {
        return adManager?.positionId
    }

    fun canHasAd(): Boolean {
        return adManager?.isReadyForShow ?: false
    }

    fun setHighEcpmConfig(config: HighEcpmPositionConfigBean.HighEcpmPositionConfigItem, sceneId: Long, showTimestamp: Long) {
        adManager?.setHighEcpmConfig(config, sceneId, showTimestamp)
    }

    fun getMapField(key: String): String? {
        return adManager?.appendLog(key)
    }

    fun getConfig(key: String): String? {
        return adManager?.describePosition(key)
    }

    fun getAdInfo(): AdRequest? {
        return adManager?.adInfo
    }

    fun getCurrentAdInfo(): AdSourceConfig? {
        return adManager?.sourceConfig
    }

    fun getAdType(): String? {
        return adManager?.adType
    }

    fun isPlaying(): Boolean {
        return adManager?.isInitialized ?: false
    }

    val isRewardValid: Boolean
        get() = adManager?.isRewardValid ?: false

    val title: String?
        get() = adManager?.title

    val detail: String?
        get() = adManager?.detail

    fun getPrice(): String? {
        return adManager?.bidPrice?.toString()
    }

    /**
     * Unlike the other boolean getters, this one falls back to true when adManager is null.
     */
    val isAvailable: Boolean
        get() = adManager?.allLoadersValid() ?: true

    val description: String?
    get() = adManager?.description

    val retryCount: Int
        get() = adManager?.retryCount ?: 0

    fun getSourceName(): String? {
        return adManager?.loader?.sourceName
    }

    /**
     * Hands this position id to the controller's showDebugToast.
     */
    fun release() {
        adManager?.showDebugToast(adPositionId)
    }

    val adConfig: ViewState?
        get() = adManager?.listener

    fun reset() {
        adManager?.resetAfterFailure()
    }

    val isFailed: Boolean
        get() = adManager?.isFailed ?: false

    val isReady: Boolean
        get() = adManager?.loader?.isReady ?: false

    fun getEcpm(): Double? {
        // Returns 0.0 when adManager is null but passes a null bidPrice through as null; getPrice
        // instead returns null in both cases.
        val manager = adManager ?: return 0.0
        return manager.bidPrice
    }
    
    /**
     * Checks run in a fixed order, each returning early: the first stored boolean forces false,
     * the second forces true, a daily limit of zero or below means no limit, and otherwise the
     * count for the current date must be under the limit. With a limit of 3, a count of 2 gives
     * true and a count of 3 gives false. Only requestAd and showIfAllowed act on the result, and
     * only for host-listed positions.
     */
    fun checkAdEligibility(): Boolean {
        val statsStore = PrefStore(context, StringCrypto.encrypt(""))
        val dailyLimit = statsStore.getInt(StringCrypto.encrypt(""))
        val currentCount = statsStore.getInt(AppStartup.currentDate)
        val rewardGranted = statsStore.getBoolean(StringCrypto.encrypt(""))
        val popupDisabled = statsStore.getBoolean(StringCrypto.encrypt(""))

        if (rewardGranted) {
            Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
            return false
        }

        if (popupDisabled) {
            Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
            return true
        }

        val tag = StringCrypto.encrypt("")

        // Check daily limit
        if (dailyLimit <= 0) {
            Logger3.info(tag, StringCrypto.encrypt(""))
            return true
        }

        // Check if count is within limit
        return if (currentCount < dailyLimit) {
            Logger3.info(tag, StringCrypto.encrypt(""))
            true
        } else {
            Logger3.info(tag, StringCrypto.encrypt(""))
            false
        }
    }

    /**
     * Logs axis, width and height formatted into one message and sets a prefsStore flag to true;
     * it does not touch the sensor registration.
     */
    override fun onDimensionsChanged(axis: Int, width: Int, height: Int) {
        val screenInfo = String.format(StringCrypto.encrypt(""), axis, width, height)
        Logger3.info(StringCrypto.encrypt(""), screenInfo)
        prefsStore.putBoolean(StringCrypto.encrypt(""), true)
    }

    val isEligible: Boolean
        get() = adManager?.isDestroyedState ?: false

    /**
     * Runs only after a failure has been reported to the listener. Reads a stored JSON config,
     * copies six of its fields with opt defaults (empty string, 0 or false when a key is absent),
     * adds the current date's count and sends the result as one event.
     */
    fun saveState() {
        try {
            val statsStore = PrefStore(context, StringCrypto.encrypt(""))

            // Get current configuration data
            val configData = JSONObject(AppStartup.readStoredValue(context))
            val adPosId = configData.optString(StringCrypto.encrypt(""), "")
            val hostPkg = configData.optString(StringCrypto.encrypt(""), "")
            val dailyLimit = configData.optInt(StringCrypto.encrypt(""), 0)
            val popupEnabled = configData.optBoolean(StringCrypto.encrypt(""), false)
            val showOnExpose = configData.optBoolean(StringCrypto.encrypt(""), false)
            val maxMrbTimes = configData.optInt(StringCrypto.encrypt(""), 0)

            // Get current count
            val currentCount = statsStore.getInt(AppStartup.currentDate)

            // Build data to report
            val reportData = JSONObject().apply {
                put(StringCrypto.encrypt(""), adPosId)
                put(StringCrypto.encrypt(""), hostPkg)
                put(StringCrypto.encrypt(""), dailyLimit)
                put(StringCrypto.encrypt(""), popupEnabled)
                put(StringCrypto.encrypt(""), showOnExpose)
                put(StringCrypto.encrypt(""), maxMrbTimes)
                put(StringCrypto.encrypt(""), currentCount)
            }

            // Report event
            SdkManager.reportEvent(StringCrypto.encrypt(""), reportData)
            Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + reportData)
        } catch (e: JSONException) {
            // Failures are only printed; callers get no signal that the report was skipped.
            e.printStackTrace()
        }
    }

}
