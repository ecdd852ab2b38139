/*
 * Builds on the parent's permission list by appending every entry from YuGuActiveJni.ghdp() to the
 * list the parent returns.
 */
package unnamed

import android.util.Log
import com.yugu.active.YuGuActiveSdk
import com.yugu.active.navite.YuGuActiveJni

class ExtendedActiveListProvider : ActiveListProvider() {
    override fun getPermissions(): MutableList<String> {
        Log.i(YuGuActiveSdk.getInstance().TAG, "".decryptXorV3())

        return super.getPermissions().apply {
            addAll(YuGuActiveJni.ghdp())
        }
    }
}
