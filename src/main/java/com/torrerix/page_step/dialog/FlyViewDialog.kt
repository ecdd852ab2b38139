/*
 * Shows a dialog in which a view bursts from the dialog's center, then flies to the given target
 * point and calls the callback once the flight finishes.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.page_step.databinding.CommonSdkStepDialogFlyViewBinding

class FlyViewDialog (
    context: Context,
    private val centerX: Float,
    private val centerY: Float,
    private val targetX: Float,
    private val targetY: Float,
    private val callback: () -> Unit
): BaseDialog<CommonSdkStepDialogFlyViewBinding>(context) {

    override fun createBinding(): CommonSdkStepDialogFlyViewBinding {
        return CommonSdkStepDialogFlyViewBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        // Posted so that it runs after layout. Before layout, the root width and height could
        // still be zero, and the burst would start at the top-left corner.
        binding.flyRedPacket.post {
            binding.flyRedPacket.setTarget(targetX, targetY)
            binding.flyRedPacket.visibility = View.VISIBLE
            // Burst from the middle of the dialog, then fly to the target
            binding.flyRedPacket.startBurst(binding.root.width / 2.0f, binding.root.height / 2.0f, 100f) {
                binding.flyRedPacket.setTarget(targetX, targetY)
                // The flight starts only inside the burst's completion block, so the two
                // animations run one after the other.
                binding.flyRedPacket.startFlight {
                    callback.invoke()
                }
            }
        }
    }
}
