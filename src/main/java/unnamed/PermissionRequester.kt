/*
 * Keeps one shared permission list and one callback in a singleton, which the nested builder fills
 * before requesting. Because builder calls overwrite that shared state, the usual order is
 * permissions, then setCallback, then request, and a later request replaces an earlier one's list
 * and callback. request either reports success at once or narrows the list to what is missing and
 * shows PermissionAsKDialog.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PermissionUtils
import com.relax.game.business.permission.PermissionAsKDialog

object PermissionRequester {
    private var permissions = mutableListOf<String>()
    var callback: PermissionCallback? = null

    object PermissionRequestBuilder {
        fun permissions(requestedPermissions: List<String>): PermissionRequestBuilder {
            permissions.apply {
                // Clearing first means each call replaces the earlier request's permissions
                // instead of adding to them.
                clear()
                addAll(requestedPermissions)
            }
            return this
        }

        fun setCallback(callback: PermissionCallback?): PermissionRequestBuilder {
            PermissionRequester.callback = callback
            return this
        }

        fun request(activity: FragmentActivity) {

            // Drops already granted entries, so for example a request for three permissions with
            // two granted leaves one.
            val finalPermissions = permissions.filterNot {
                PermissionUtils.isGranted(it)
            }
            if (finalPermissions.isEmpty()) {
                callback?.onGranted()
            } else {
                // This assigns a new list object, so a list obtained earlier from getPermissions
                // no longer reflects the stored permissions.
                setPermissions(finalPermissions.toMutableList())
                PermissionAsKDialog().show(activity)
            }
        }
    }

    fun getPermissions(): MutableList<String> {
        return permissions
    }

    fun setPermissions(list: MutableList<String>) {
        this.permissions = list
    }

    interface PermissionCallback {
        /**
         * An implementation that does not override onGranted gets onDenied called in its place.
         */
        fun onGranted() {
            onDenied()
        }

        fun onDenied()

        fun onCancel()
    }
}
