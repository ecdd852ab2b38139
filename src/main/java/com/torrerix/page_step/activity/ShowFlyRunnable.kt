/*
 * Finds a target point at the horizontal center and bottom edge of the totalMoney view, shows
 * flyView and starts a burst from the center of the root view toward that point. The FlyToAction
 * passed to startBurst gets the same target, so both use one point.
 */
package com.torrerix.page_step.activity

import android.view.View
import com.torrerix.page_step.databinding.CommonSdkAudioActivityPayoutOutsBinding

class ShowFlyRunnable(private val activity: PayoutsActivity) : Runnable {
    override fun run() {
        // Target x is the view's left plus half its width; for example x = 100 and width = 80 give
        // 140.
        val centerX = (activity.binding as CommonSdkAudioActivityPayoutOutsBinding).totalMoney.x + (activity.binding as CommonSdkAudioActivityPayoutOutsBinding).totalMoney.width / 2f
        // Target y adds the full height to the view's top, so the point sits on its bottom edge.
        val centerY = (activity.binding as CommonSdkAudioActivityPayoutOutsBinding).totalMoney.y + (activity.binding as CommonSdkAudioActivityPayoutOutsBinding).totalMoney.height
        (activity.binding as CommonSdkAudioActivityPayoutOutsBinding).flyView.setTarget(centerX, centerY)
        (activity.binding as CommonSdkAudioActivityPayoutOutsBinding).flyView.visibility = View.VISIBLE
        (activity.binding as CommonSdkAudioActivityPayoutOutsBinding).flyView.startBurst(
            (activity.binding as CommonSdkAudioActivityPayoutOutsBinding).root.width.toFloat() / 2,
            (activity.binding as CommonSdkAudioActivityPayoutOutsBinding).root.height.toFloat() / 2,
            100f,
            FlyToAction(activity, centerX, centerY)
        )
    }

}
