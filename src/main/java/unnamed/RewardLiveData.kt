/*
 * Singleton holding two observable values: reward data and a success flag.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import com.torrerix.page_step.data.RewardData

object RewardLiveData {
    val rewardLiveData = MutableLiveData<RewardData>()

    val successLiveData = MutableLiveData<Boolean>()
}
