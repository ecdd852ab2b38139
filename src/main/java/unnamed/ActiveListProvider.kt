/*
 * Implements PluginModule with empty initialize and handleIntent, and answers getPermissions with
 * the list YuGuActiveJni.gddp() returns, after logging under the SDK's TAG.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.util.Log
import com.yugu.active.YuGuActiveSdk
import com.yugu.active.navite.YuGuActiveJni

open class ActiveListProvider : PluginModule {
    override fun initialize(context: Context) {
    }

    override fun handleIntent(intent: Intent) {
    }

    override fun getPermissions(): MutableList<String> {
        Log.i(YuGuActiveSdk.getInstance().TAG, "".decryptXorV3())
        return YuGuActiveJni.gddp()
    }
}
