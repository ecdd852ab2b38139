/*
 * Turns reward results into UI. The class, bound to a StepFragment, updates the balance and shows
 * a red-packet dialog; the companion only reposts each result to the shared RewardLiveData.
 */
package com.torrerix.page_step.fragment

import androidx.lifecycle.Observer
import com.torrerix.page_step.data.RewardData
import com.torrerix.page_step.dialog.AutoRedPackDialog
import unnamed.RewardLiveData

class RewardObserver(val fragment: StepFragment) : Observer<RewardData> {
    override fun onChanged(value: RewardData) {
        var optionPoint = value?.data?.integral?.optionPoint?: 0.0f
        // Amounts arrive scaled by 10000, so a point value of 25000 becomes a balance of 2.5, and
        // a missing value counts as 0.
        fragment.stepManager.updateBalance((value?.data?.integral?.point ?: 0.0F) / 10000, fragment.requireContext())
        AutoRedPackDialog(
            fragment.requireContext(),
            fragment.stepData.redPacketUrl ?: "",
            optionPoint / 10000,
            fragment,
            RewardDialogCallback(this)
        ).show()
    }

    internal companion object : Observer<RewardData> {
        override fun onChanged(value: RewardData) {
            RewardLiveData.rewardLiveData.postValue(value)
        }
    }
}
