/*
 * Declares the contract for an ad controller: load or preload by position with an UpdateListener2
 * callback, configure AdParams, check readiness, show on an Activity, pause and destroy. autoShow
 * returns the controller, so calls can be chained.
 */
package unnamed

import android.app.Activity

interface AdController2 {

    fun loadAd(position: String, callback: UpdateListener2)

    fun preloadAd(position: String, callback: UpdateListener2)

    fun setParams(params: AdParams)

    fun destroy()

    fun getParams(): AdParams?

    fun isReady(): Boolean

    fun show(activity: Activity)

    fun getAdData(): AdInfo3?

    fun loadAdWithOptions(position: String, autoShow: Boolean = true, ext: Boolean = false, callback: UpdateListener2)

    fun pause()

    fun autoShow(auto: Boolean): AdController2

}
