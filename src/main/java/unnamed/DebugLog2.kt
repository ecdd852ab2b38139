/*
 * Writes error messages to Android Log only when GameNetSdk reports debug mode, with the given tag
 * appended to a decoded prefix.
 */
package unnamed

import android.util.Log
import com.relax.game.utils.net.GameNetSdk

object DebugLog2 {
    private val tag: String? = null
    fun logError(msg:String,tag:String?="") {
        if (GameNetSdk.isDebug()) {
            Log.e(StringDecoder.encrypt("")+tag, msg)
        }
    }
}
