/*
 * appCode is a getter, so it asks the business SDK's instance again on every read instead of
 * caching the value.
 */
package unnamed

import com.relax.game.business.api.GameBusinessSdk

/** The app's identity as the SDK reports it: its code is the app id given to the business SDK at start. */
object AppInfo {
    val appCode: String get() = GameBusinessSdk.instance.getAppId()
}
