/*
 * The advert is a non-null Kotlin type, so implementations can use it without null checks.
 */
package unnamed

/** Receives the promotion (advert) the SDK found for a result code (`TorreRixAdSdk.queryAdResult`). */
interface AdLoadCallback2 {
    fun onLoaded(advertInfo: SettingsModel)
}
