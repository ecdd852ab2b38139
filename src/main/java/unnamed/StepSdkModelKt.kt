package unnamed

import com.torrerix.page_step.dialog.StepSdkModel

/** Asks the reward that a watched video earns on the payouts dialog. */
fun StepSdkModel.requestAd(showToast: Boolean) = rewardManager.showReward(showLoading = showToast)
