package com.torrerix.component.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * Tells why a permission is needed ([tips]) and asks the system for it; [onGranted] runs once it is granted.
 * A [required] permission's dialog cannot be dismissed without answering.
 */
class PermissionRequestDialog(
    private val activity: FragmentActivity,
    private val permission: String,
    private val tips: String,
    private val required: Boolean,
    private val onGranted: () -> Unit,
) : DialogFragment() {

    private val request = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) onGranted()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = !required
        return AlertDialog.Builder(activity)
            .setMessage(tips)
            .setPositiveButton(android.R.string.ok) { _, _ -> request.launch(permission) }
            .apply { if (!required) setNegativeButton(android.R.string.cancel, null) }
            .create()
    }
}
