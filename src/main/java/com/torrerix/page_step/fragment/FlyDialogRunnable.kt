/*
 * Starts the reward animation by computing the fly target and storing it on the fragment for the
 * later callbacks. It then shows flyView and starts a burst at the root's center, whose end
 * callback starts the flight.
 */
package com.torrerix.page_step.fragment

import android.util.Log
import android.view.View
import com.torrerix.page_step.databinding.CommonSdkStepFragmentStepBinding
import unnamed.StringCrypto

class FlyDialogRunnable(val fragment: StepFragment, val amount: Float) : Runnable {
    override fun run() {
        Log.d(fragment.logTag, StringCrypto.encrypt(""))

        with(fragment.binding as CommonSdkStepFragmentStepBinding) {
            // 启动红包飞行动画
            // 启动爆炸，传入爆炸结束后的回调

            // 飞行终点：金额布局的底部中心
            fragment.targetMoney = moneyLayout.x + moneyLayout.width.toFloat() / 2
            fragment.currentMoney = moneyLayout.y + moneyLayout.height.toFloat()

            flyView.setTarget(
                fragment.targetMoney,
                fragment.currentMoney
            )
            flyView.visibility = View.VISIBLE
            flyView.startBurst(
                fragment.binding.root.width.toFloat() / 2,
                fragment.binding.root.height.toFloat() / 2,
                100f,
                FlyDialogBurstCallback(this@FlyDialogRunnable)
            )
        }
    }
}
