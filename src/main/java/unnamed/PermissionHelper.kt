/*
 * Gates a callback behind runtime permissions. Each request method asks PermissionChecker and
 * either runs onGranted at once or shows a PermissionRequestDialog on the activity's support
 * fragment manager, passing the permission, tips text, a flag and the callback. The list variants
 * may show several dialogs, one per missing permission. The Optional variants pass false as the
 * flag where the others pass true.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.torrerix.component.dialog.PermissionRequestDialog

object PermissionHelper {
    fun hasPermission(context: Context, permission: String): Boolean {
        return PermissionChecker.hasPermission(context, permission)
    }

    fun requestPermissions(
        activity: FragmentActivity,
        permission: List<String>,
        permissionTips: String,
        onGranted: () -> Unit,
    ) {
        // An empty list passes all(), so onGranted runs without any dialog.
        if (permission.all { hasPermission(activity, it) }) {
            onGranted()
        } else {
            // Each still-missing permission gets its own dialog holding the same onGranted; with
            // two of three missing, two dialogs are shown.
            permission.forEach { perm ->
                if (!hasPermission(activity, perm)) {
                    val dialog = PermissionRequestDialog(
                        activity,
                        perm,
                        permissionTips,
                        true,
                        onGranted
                    )
                    dialog.show(activity.supportFragmentManager, StringDecoder_w(""))
                }
            }
        }
    }

    fun requestPermission(
        activity: FragmentActivity,
        permission: String,
        permissionTips: String,
        onGranted: () -> Unit,
    ) {
        if (hasPermission(activity, permission)) {
            onGranted()
        } else {
            // Passes true as the flag; requestPermissionOptional differs only by passing false.
            val dialog = PermissionRequestDialog(activity, permission, permissionTips, true, onGranted)
            dialog.show(activity.supportFragmentManager, StringDecoder_w(""))
        }

    }

    fun requestPermissionOptional(
        activity: FragmentActivity,
        permission: String,
        permissionTips: String,
        onGranted: () -> Unit,
    ) {
        if (hasPermission(activity, permission)) {
            onGranted()
        } else {
            val dialog = PermissionRequestDialog(
                activity,
                permission,
                permissionTips,
                false,
                onGranted
            )
            dialog.show(activity.supportFragmentManager, StringDecoder_w(""))
        }

    }


    fun requestPermissionsOptional(
        activity: FragmentActivity,
        permission: List<String>,
        permissionTips: String,
        onGranted: () -> Unit,
    ) {
        // Same empty-list and per-permission behaviour as requestPermissions, with false as the
        // flag.
        if (permission.all { hasPermission(activity, it) }) {
            onGranted()
        } else {
            permission.forEach { perm ->
                if (!hasPermission(activity, perm)) {
                    val dialog = PermissionRequestDialog(
                        activity,
                        perm,
                        permissionTips,
                        false,
                        onGranted
                    )
                    dialog.show(activity.supportFragmentManager, StringDecoder_w(""))
                }
            }
        }

    }


}
