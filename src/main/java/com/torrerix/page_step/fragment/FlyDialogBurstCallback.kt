/*
 * Runs when the burst animation ends. It re-applies the fly target stored on the fragment and
 * starts the flight, with BurstTextCallback to run when the flight finishes.
 */
package com.torrerix.page_step.fragment

import com.torrerix.page_step.databinding.CommonSdkStepFragmentStepBinding

class FlyDialogBurstCallback(val runnable: FlyDialogRunnable) : Function0<Unit> {
    override fun invoke() {
        with(runnable.fragment.binding as CommonSdkStepFragmentStepBinding) {
            // 爆炸结束，启动飞行动画
            flyView.setTarget(
                runnable.fragment.targetMoney,
                runnable.fragment.currentMoney
            )
            flyView.startFlight(BurstTextCallback(this@FlyDialogBurstCallback))
        }
    }
}
