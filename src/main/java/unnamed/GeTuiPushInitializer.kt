/*
 * Starts the GeTui PushManager with the GamePushSdk context when init is called, and routes the
 * SDK's log lines into DebugLogger when GamePushSdk.isDebug() is true.
 */
package unnamed

import com.igexin.sdk.PushManager
import com.relax.game.push.api.GamePushSdk

class GeTuiPushInitializer : PushInitializer {
    private fun initPushSdk() {
        DebugLogger.logDebug(StringDecoder.encrypt(""))
        PushManager.getInstance().initialize(GamePushSdk.context)
        if (GamePushSdk.isDebug()) PushManager.getInstance().setDebugLogger(GamePushSdk.context) { s -> DebugLogger.logDebug(s) }
    }

    override fun init() {
        initPushSdk()
    }
}
