// Stand-in for com.relax.game.business.permission.PermissionAsKDialog (relax game business SDK, not served):
// asks the system for the permissions the app's PermissionRequester holds and tells its callback the outcome.
package com.relax.game.business.permission

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PermissionUtils
import unnamed.PermissionRequester

class PermissionAsKDialog {
    fun show(activity: FragmentActivity) {
        val permissions = PermissionRequester.getPermissions().toTypedArray()
        PermissionUtils.permission(*permissions).callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() { PermissionRequester.callback?.onGranted() }
            override fun onDenied() { PermissionRequester.callback?.onDenied() }
        }).request()
    }
}
