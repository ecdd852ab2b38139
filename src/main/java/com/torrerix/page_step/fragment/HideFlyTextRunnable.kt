/*
 * Ends the animation chain by hiding both the amount label and flyView. It is posted one second
 * after the label appears.
 */
package com.torrerix.page_step.fragment

import android.view.View
import com.torrerix.page_step.databinding.CommonSdkStepFragmentStepBinding

class HideFlyTextRunnable(private val text: BurstTextCallback) : Runnable {
    override fun run() {
        with(text.burst.runnable.fragment.binding as CommonSdkStepFragmentStepBinding) {
            addTips.visibility = View.GONE
            flyView.visibility = View.GONE
        }
    }
}
