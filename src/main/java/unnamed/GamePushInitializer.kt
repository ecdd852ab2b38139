/*
 * Starts the push client by reading two values from the application context through RomUtil and
 * storing credentials with GamePushSdk.appKey. It then either registers through PushRegistry with
 * a callback or hands off to GeTuiPushInitializer. init is the only entry point. The callback logs
 * each event, and only onWarning forwards anything to the SDK: a successful registration ID goes
 * to the client-ID listener.
 */
package unnamed

import com.relax.game.push.RomUtil
import com.relax.game.push.api.GamePushSdk

class GamePushInitializer : PushInitializer {
    private fun initPushClient() {
        // appID and key are both read from GamePushSdk.applicationContext, so that context must
        // already be set before init runs.
        val appID = RomUtil.getDecodeString(
            GamePushSdk.applicationContext,
            "".decryptXorV3()
        )
        val key = RomUtil.getDecodeString(
            GamePushSdk.applicationContext,
            "".decryptXorV3()
        )
        DebugLogger.logDebug("".decryptXorV3() + appID + "".decryptXorV3() + key)

        // Credentials are saved before the isRegistered check, so they are stored on both
        // branches.
        PushRegistry.saveCredentials(GamePushSdk.applicationContext, GamePushSdk.appKey)
        // When isRegistered reports true, registration goes through PushRegistry with appID and
        // key; otherwise GeTuiPushInitializer takes over and this callback is never created.
        if (PushRegistry.isRegistered(GamePushSdk.applicationContext)) {
            PushRegistry.register(
                GamePushSdk.applicationContext, appID, key, object : DownloadCallback<Any?> {
                    override fun onStatusChanged(responseCode: Int) {
                        DebugLogger.logDebug("".decryptXorV3() + responseCode)
                    }

                    override fun onError(code: Int, msg: String?) {
                        DebugLogger.logDebug("".decryptXorV3() + code + "".decryptXorV3() + msg)
                    }

                    override fun onInfo(responseCode: Int, pushTime: String?) {
                        DebugLogger.logDebug("".decryptXorV3() + responseCode + "".decryptXorV3() + pushTime)
                    }

                    override fun onProgress(responseCode: Int, status: Int) {
                        DebugLogger.logDebug("".decryptXorV3() + responseCode + "".decryptXorV3() + status)
                    }

                    override fun onRangeUpdate(responseCode: Int, status: Int) {
                        DebugLogger.logDebug("".decryptXorV3() + responseCode + "".decryptXorV3() + status)
                    }

                    override fun onWarning(responseCode: Int, registerID: String?) {
                        DebugLogger.logDebug("".decryptXorV3() + responseCode + "".decryptXorV3() + registerID)
                        // The ID is forwarded only on responseCode 0 with a non-empty registerID,
                        // and the safe call skips it when no listener is set.
                        if (responseCode == 0 && !registerID.isNullOrEmpty()) {
                            GamePushSdk.onPushClientIDListener?.onPlatformLogin(
                                "".decryptXorV3(),
                                registerID
                            )
                        }
                    }

                })
        } else {
            GeTuiPushInitializer().init()
        }
    }

    override fun init() {
        initPushClient()
    }
}
