/*
 * Uses the class's simple name as the log tag. ENABLED is only a flag for callers to check; these
 * methods write whether or not it is set.
 */
package unnamed

import android.util.Log

/** Debug log lines of a class: the message followed by its arguments. */
object DebugLog {
    @JvmStatic
    fun log(source: Class<*>, message: String, vararg args: Any?) {
        // The prefix is added even when there are no arguments. log(A::class.java, "x", 1, 2)
        // writes "x 1 2", but with no arguments it writes "x " with a trailing space.
        Log.d(source.simpleName, message + args.joinToString(prefix = " ", separator = " "))
    }

    /** Whether callers write their debug lines. */
    @JvmField
    var ENABLED: Boolean = false

    @JvmStatic
    fun warn(source: Class<*>, message: String, vararg args: Any?) {
        Log.w(source.simpleName, message + args.joinToString(prefix = " ", separator = " "))
    }

    /** Debug line of a class: the values one after the other. */
    @JvmStatic
    fun logValues(source: Class<*>, vararg values: Any?) {
        Log.d(source.simpleName, values.joinToString(separator = " "))
    }
}
