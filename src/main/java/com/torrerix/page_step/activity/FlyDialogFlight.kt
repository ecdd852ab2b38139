/*
 * Callback that runs the second animation stage: it aims the fly view at a stored point and starts
 * the flight.
 */
package com.torrerix.page_step.activity

import com.torrerix.page_step.databinding.CommonSdkAuidoActivityAudioBinding

class FlyDialogFlight(
    val activityAudioStarter: FlyDialogStarter,
    private val targetX: Float,
    private val targetY: Float
) : () -> Unit {

    /**
     * The flight is given a landing callback that holds a reference back to this object.
     */
    override fun invoke() {
        (activityAudioStarter.activity.binding as CommonSdkAuidoActivityAudioBinding).flyView.setTarget(targetX, targetY)
        (activityAudioStarter.activity.binding as CommonSdkAuidoActivityAudioBinding).flyView.startFlight(
            FlyDialogLanding(this)
        )
    }
}
