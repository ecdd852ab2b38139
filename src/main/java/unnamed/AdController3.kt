/*
 * Ad contract: listener, request and load, readiness check, showing in an Activity, and teardown.
 */
package unnamed

import android.app.Activity

interface AdController3 {
    fun setAdListener(adListener: AdListenerAdapter)
    fun requestAd()
    val isReady: Boolean
    fun show(activity: Activity)
    val info: AdInfo3
    fun destroy()
    val params: AdParams?
    fun load()
}
