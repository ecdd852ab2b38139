package unnamed

import android.util.Log

/** Debug log lines of a class: the message followed by its arguments. */
object DebugLog {
    @JvmStatic
    fun log(source: Class<*>, message: String, vararg args: Any?) {
        Log.d(source.simpleName, message + args.joinToString(prefix = " ", separator = " "))
    }

    /** Whether callers write their debug lines. */
    @JvmField
    var enabled: Boolean = false
}
