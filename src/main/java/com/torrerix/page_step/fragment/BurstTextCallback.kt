/*
 * Last step of the reward animation. After the flight ends, it shows a "+" label with the amount,
 * then hides it one second later.
 */
package com.torrerix.page_step.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import com.torrerix.page_step.databinding.CommonSdkStepFragmentStepBinding
import unnamed.StringCrypto

class BurstTextCallback(val burst: FlyDialogBurstCallback) : Function0<Unit> {
    override fun invoke() {
        with(burst.runnable.fragment.binding as CommonSdkStepFragmentStepBinding) {
            // The amount comes from the FlyDialogRunnable that started the chain, reached through
            // the burst callback's back reference.
            addTips.text = "+${String.format(StringCrypto.encrypt(""), burst.runnable.amount)}"
            addTips.visibility = View.VISIBLE
            // 隐藏
            Handler(Looper.getMainLooper())
                .postDelayed(HideFlyTextRunnable(this@BurstTextCallback), 1000)
        }
    }
}
