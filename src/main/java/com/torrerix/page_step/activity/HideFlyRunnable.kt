/*
 * Sets the payout screen's fly view to GONE when run; FlyToAction hands its run method to
 * startFlight as the flight callback.
 */
package com.torrerix.page_step.activity

import android.view.View
import com.torrerix.page_step.databinding.CommonSdkAudioActivityPayoutOutsBinding

class HideFlyRunnable(private val activity: PayoutsActivity) : Runnable {
    override fun run() {
        val binding = activity.binding as CommonSdkAudioActivityPayoutOutsBinding
        binding.flyView.visibility = View.GONE
    }
}
