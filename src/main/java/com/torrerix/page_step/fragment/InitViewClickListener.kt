/*
 * Click handler that starts step counting, gated by a runtime permission check on Android Q and
 * above. If the permission is missing, it is requested, and counting starts only from the
 * InitViewPermissionCallback passed with that request. Otherwise a toast is shown and
 * initStepCount runs at once.
 */
package com.torrerix.page_step.fragment

import android.view.View
import android.widget.Toast
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.PermissionHelper
import unnamed.StringCrypto

class InitViewClickListener(val fragment: StepFragment) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            if (!PermissionHelper.hasPermission(
                    fragment.requireContext(),
                    StringCrypto.encrypt("")
                )
            ) {
                PermissionHelper.requestPermission(
                    fragment.requireActivity(),
                    StringCrypto.encrypt(""),
                    StringCrypto.encrypt(""),
                    InitViewPermissionCallback(this)
                )
            } else {
                Toast.makeText(fragment.context, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                fragment.initStepCount()
            }
        } else {
            // Below Q no permission is checked, and counting starts directly.
            Toast.makeText(fragment.context, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
            fragment.initStepCount()
        }
        // The click is reported to the Sensors Data autotrack helper on every path.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
