/*
 * Aims the payout screen's fly view at the stored point and starts its flight, passing
 * HideFlyRunnable.run, which hides that view, as the callback.
 */
package com.torrerix.page_step.activity

import com.torrerix.page_step.databinding.CommonSdkAudioActivityPayoutOutsBinding

class FlyToAction(
    private val activity: PayoutsActivity,
    private val targetX: Float,
    private val targetY: Float
) : () -> Unit {
    override fun invoke() {
        val binding = activity.binding as CommonSdkAudioActivityPayoutOutsBinding
        binding.flyView.setTarget(targetX, targetY)
        binding.flyView.startFlight(HideFlyRunnable(activity)::run)
    }
}
