/*
 * Runnable that starts a two-stage fly animation on the audio screen. It computes a target at the
 * bottom centre of the crashOutBg view, makes the fly view visible and starts a burst from the
 * centre of the root view. It passes a FlyDialogFlight to the burst, and that object, when
 * invoked, flies the view to the same target.
 */
package com.torrerix.page_step.activity

import android.util.Log
import android.view.View
import com.torrerix.page_step.databinding.CommonSdkAuidoActivityAudioBinding
import unnamed.StringCrypto

class FlyDialogStarter(
    val activity: AudioActivity,
    val offset: Float
) : Runnable {
    override fun run() {
        Log.d(activity.className, StringCrypto.decrypt(""))
        // For example, an x of 40 and a width of 200 give a target x of 140.
        val targetX =
            (activity.binding as CommonSdkAuidoActivityAudioBinding).crashOutBg.x + (activity.binding as CommonSdkAuidoActivityAudioBinding).crashOutBg.width / 2f
        val targetY =
            (activity.binding as CommonSdkAuidoActivityAudioBinding).crashOutBg.y + (activity.binding as CommonSdkAuidoActivityAudioBinding).crashOutBg.height
        (activity.binding as CommonSdkAuidoActivityAudioBinding).flyView.setTarget(targetX, targetY)

        (activity.binding as CommonSdkAuidoActivityAudioBinding).flyView.visibility = View.VISIBLE
        val burstDistance = 100f
        (activity.binding as CommonSdkAuidoActivityAudioBinding).flyView.startBurst(
            activity.binding.root.width / 2f,
            activity.binding.root.height / 2f,
            burstDistance,
            FlyDialogFlight(
                this, targetX, targetY
            )
        )
    }
}
