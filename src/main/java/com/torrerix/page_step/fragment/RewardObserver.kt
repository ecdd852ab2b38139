package com.torrerix.page_step.fragment

import androidx.lifecycle.Observer
import com.torrerix.page_step.data.RewardData
import unnamed.RewardLiveData

internal object RewardObserver : Observer<RewardData> {
    override fun onChanged(value: RewardData?) {
        RewardLiveData.rewardLiveData.postValue(value)
    }
}
