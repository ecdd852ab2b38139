/*
 * Implementers get either onUsable or onUnusable, the latter carrying the isAppUnusable flag.
 */
package unnamed

/** Answer of the SDK's app-usable gate (`TorreRixAdSdk.checkAppUsable`). */
interface AdUsableCallback {
    fun onUsable()

    fun onUnusable(isAppUnusable: Boolean)
}
