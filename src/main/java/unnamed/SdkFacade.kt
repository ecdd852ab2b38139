/*
 * Forwards SDK setup and activity lifecycle events to AppContext and ShareUtils, with one call per
 * method.
 */
package unnamed

import android.app.Activity
import android.content.Context
import org.json.JSONObject

object SdkFacade {

    fun initSdk(context: Context, json: JSONObject) {
        // The JSON object is serialised with toString before it is handed over.
        AppContext.openWebView(context, json.toString())
    }

    fun attachActivity(activity: Activity) {
        AppContext.onActivityStart(activity)
    }

    fun detachActivity(activity: Activity) {
        AppContext.reportActivity(activity)
    }

    fun onResume(context: Context) {
        ShareUtils.shareWithPreferredId(context)
    }

    fun onPause(context: Context) {
        ShareUtils.shareWithOverride(context)
    }

    fun onStop(context: Context) {
        ShareUtils.shareAppId(context)
    }

    fun onDestroy(context: Context) {
        ShareUtils.shareAppIdOnly(context)
    }
}
