/*
 * Returns the app id as the ad channel and runs the ad SDK's permission check.
 */
package unnamed

import android.content.Context
import com.ju.lang.ad.TorreRixAdSdk

object AdHelper {

    fun getAdChannel(context: Context) = AppInfoFacade.getAppId(context)
    fun isSdkInitialized(context: Context) = TorreRixAdSdk.instanceLazy.checkPermission(context)

}
