/*
 * Abstract base for an ad view that wraps an AdController3 set through setAd and acts as its
 * listener. loadAdWithOptions stores the UpdateListener2 and the autoShow flag. Each listener
 * callback then passes a TorreRixAdState to reportState. reportState writes the state and message
 * onto the ad's info, notifies the stored listener, logs the info as JSON when SDK debug is on,
 * and forwards the state to the SDK's status callback. Readiness, data and params are read
 * straight from the wrapped controller, or come back null or false when no controller is set.
 */
package unnamed

import android.app.Activity
import android.content.Context

import androidx.annotation.CallSuper

import com.google.gson.Gson
import com.ju.lang.ad.TorreRixAdSdk
import com.ju.lang.ad.constants.TorreRixAdState

abstract class BaseAdView(val context: Context) : AdListenerAdapter(), AdController2 {
    private var ad: AdController3? = null
    private var callback: UpdateListener2? = null
    private var autoShow: Boolean = false

    /**
     * Both entry points pass autoShow false. loadAd passes ext true and preloadAd passes ext
     * false.
     */
    override fun loadAd(position: String, callback: UpdateListener2) {
        loadAdWithOptions(position, false, true, callback)
    }

    override fun preloadAd(position: String, callback: UpdateListener2) {
        loadAdWithOptions(position, false, false, callback)
    }

    /**
     * Subclasses that override this must call super so that the callback and autoShow are
     * recorded. Without that call, reportState has no listener to notify and onLoaded never shows
     * the ad.
     */
    @CallSuper
    override fun loadAdWithOptions(position: String, autoShow: Boolean, ext: Boolean, callback: UpdateListener2) {
        this.callback = callback
        this.autoShow = autoShow
    }

    @CallSuper
    override fun destroy() {
        ad?.destroy()
    }

    override fun onImpression() {
        reportState(TorreRixAdState.AD_SHOW_FAIL)
    }

    override fun onAborted() {
        reportState(TorreRixAdState.AD_SHOWED)
    }

    override fun onLoadFailed(msg: String?) {
        ErrorLogger2.logError(ys.`O8〇oO8〇88hqhbf`("") + msg)
        reportState(TorreRixAdState.AD_SHOW_FAIL, msg)
    }

    override fun onLoaded() {
        reportState(TorreRixAdState.AD_LOADED)
        // Auto-showing only works when the constructor context is an Activity. Otherwise the
        // caller has to call show itself.
        if (autoShow && context is Activity) {
            show(context)
        }
    }

    override fun show(activity: Activity) {
        // Showing is skipped for an activity that is finishing or already destroyed.
        if (!activity.isDestroyed && !activity.isFinishing) {
            ad?.show(activity)
        }
    }

    override fun onShown() {
        reportState(TorreRixAdState.VIDEO_FINISH)
    }

    override fun onRewarded() {
        reportState(TorreRixAdState.AD_EXTRA_REWARD)
    }

    override fun onClicked() {
        reportState(TorreRixAdState.AD_CLICKED)
    }

    override fun onClosed() {
        reportState(TorreRixAdState.AD_CLOSED)
    }

    override fun onStarted() {
        reportState(TorreRixAdState.REWARD_FINISH)
    }

    override fun onSkipped() {
        reportState(TorreRixAdState.SKIPPED_VIDEO)
    }

    override fun onEnded() {
        reportState(TorreRixAdState.STIMULATE_SUCCESS)
    }

    override fun onFailed(msg: String?) {
        reportState(TorreRixAdState.AD_LOAD_FAIL, msg)
    }

    override fun onShowFailed(msg: String?) {
        reportState(TorreRixAdState.STIMULATE_FAIL, msg)
    }

    // Stores the state on the ad info, notifies the callback and forwards the state to the SDK.
    private fun reportState(state: TorreRixAdState, msg: String? = null) {
        // With no controller or no info, the listener is not called, but the SDK status callback
        // still gets the state and the debug log prints "null".
        val info = ad?.info
        if (info != null) {
            info.state = state
            info.errorMessage = msg
            callback?.onUpdate(info)
        }
        val instance = TorreRixAdSdk.getInstance()
        if (instance.isDebugEnabled) {
            val json = Gson().toJson(info)
            ErrorLogger2.logErrorWithTag(ys.`O8〇oO8〇88hqhbf`(""), state.name + ys.`O8〇oO8〇88hqhbf`("") + json)
        }
        instance.getAdStatusCallback()?.onAdStatusChanged(state)

    }

    override fun getAdData(): AdInfo3? = ad?.info

    override fun isReady(): Boolean = ad?.isReady ?: false

    override fun pause() {
        ad?.requestAd()
    }

    override fun getParams(): AdParams? = ad?.params

    override fun setParams(params: AdParams) {

    }

    fun setAd(ad: AdController3?) {
        this.ad = ad
    }

    fun getAd(): AdController3? = ad


    /**
     * Overrides the flag stored by loadAdWithOptions, so the last call wins. Returns this so calls
     * can be chained.
     */
    override fun autoShow(auto: Boolean): AdController2 {
        this.autoShow = auto
        return this
    }
}
