/*
 * As a ViewModel it survives configuration changes; walkLiveData holds no value until one is set.
 */
package com.torrerix.page_step.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.RewardManager

/** The step page's model for the payouts dialog: today's steps as they change, and the reward account. */
class StepSdkModel : ViewModel() {
    val walkLiveData = MutableLiveData<Int>()
    val rewardManager = RewardManager()
}
