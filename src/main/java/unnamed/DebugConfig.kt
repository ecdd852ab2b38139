/*
 * Process-wide debug switch that starts as true; isDebugMode and isDebugEnabled both return
 * isDebug.
 */
package unnamed

object DebugConfig {
    private var debug = true

    fun isDebugMode(): Boolean {
        return isDebug()
    }

    fun isDebug(): Boolean {
        return debug
    }

    fun setDebug(isDebug: Boolean) {
        this.debug = isDebug
    }

    fun isDebugEnabled(): Boolean {
        return isDebug()
    }
}
