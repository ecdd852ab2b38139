/*
 * Registers the device with MiPushClient using an app id and key read through
 * RomUtil.getSystemProperty, and, when GamePushSdk.isDebug() is true, forwards the SDK's log
 * output to DebugLogger.
 */
package unnamed

import com.relax.game.push.RomUtil
import com.relax.game.push.api.GamePushSdk
import com.xiaomi.channel.commonutils.logger.LoggerInterface
import com.xiaomi.mipush.sdk.Logger
import com.xiaomi.mipush.sdk.MiPushClient

class MiPushInitializer : PushInitializer {
    private fun initMiPush() {
        val appId = RomUtil.getSystemProperty(GamePushSdk.context, StringDecoder.encrypt(""))
        val appKey = RomUtil.getSystemProperty(GamePushSdk.context, StringDecoder.encrypt(""))
        // Writes the id and key just read to the debug log before registration, whatever their
        // values are.
        DebugLogger.logDebug(StringDecoder.encrypt("") + appId + StringDecoder.encrypt("") + appKey)
        MiPushClient.registerPush(GamePushSdk.context, appId, appKey)
        if (GamePushSdk.isDebug()) {
            Logger.setLogger(GamePushSdk.context, object : LoggerInterface {
                // Tags are ignored, and both log overloads pass on only the message text, so any
                // Throwable is dropped.
                override fun setTag(tag: String) {
                    // ignore
                }

                override fun log(content: String, t: Throwable) {
                    DebugLogger.logDebug(content)
                }

                override fun log(content: String) {
                    DebugLogger.logDebug(content)
                }
            })
        }
    }

    override fun init() {
        initMiPush()
    }
}
