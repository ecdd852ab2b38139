/*
 * Treats the withdraw button as a once-a-day claim, keyed on the activity's stored last-claim
 * time. If that time equals today's day start, the tap only shows the "already claimed today"
 * toast. If any other nonzero time is stored, it checks whether Alipay is bound and starts binding
 * when it is not. Only when the stored time is 0 does it play a rewarded video, then show the
 * reward, update the unlock label, save the claim, simulate a random-money tap and refresh
 * progress.
 */
package com.torrerix.page_step.activity

import android.view.View
import android.widget.Toast
import com.torrerix.component.util.CalendarUtil
import com.torrerix.page_step.databinding.CommonSdkAudioActivityPayoutOutsBinding
import com.torrerix.page_step.utils.AliPayUtils
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.ClickGuard
import unnamed.StringCrypto

class WithdrawClickListener(private val activity: PayoutsActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // A tap that the guard rejects is tracked and ignored, as in PayoutClickListener.
        if (ClickGuard.isOverOneSec()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        // The equality test below matches only if the stored claim time is itself a day-start
        // value, such as one produced by this same call.
        val todayTime = CalendarUtil.getDayStartTime(System.currentTimeMillis())
        if (activity.getLastClaimTime() == todayTime) {
            // 今天已领取过
            Toast.makeText(activity, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        // A stored time from an earlier day skips the video entirely. This branch only makes sure
        // Alipay is bound, and an account that is already bound gets no feedback.
        if (activity.getLastClaimTime() != 0L) {
            AliPayUtils.checkAliPayBound { isBound ->
                if (!isBound) {
                    // 绑定
                    AliPayUtils.bindAliPay(activity, activity) { s ->
                        if (s) {
                            Toast.makeText(activity, StringCrypto.encrypt(""), Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            Toast.makeText(activity, StringCrypto.encrypt(""), Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
            }
            // Returning here means the video flow below runs only when no claim time has been
            // saved.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        // 看广告领取
        VideoUtils.playVideo(activity, object : BusinessAdLoader.AdCallback {
            override fun onEcpmReceived(ecpm: Int?) {
            }

            override fun onAdResult(
                ecpm: Int?,
                sameResource: Boolean?,
                adType: Int?,
                adPlaform: String?
            ) {
                // Both callbacks run the same sequence: reward, unlock label, claim date,
                // simulated tap, then progress.
                activity.rewardModel.showReward(showAd = false)
                val binding = activity.binding as CommonSdkAudioActivityPayoutOutsBinding
                binding.unLock.text = StringCrypto.encrypt("")

                activity.saveClaimDate()
                // 模拟点击
                binding.randomMoney.root.performClick()

                // Progress is refreshed last, after the claim is saved and the tap is replayed.
                activity.updateProgress()
            }

            override fun onAdComplete() {
                activity.rewardModel.showReward(showAd = false)
                val binding = activity.binding as CommonSdkAudioActivityPayoutOutsBinding
                binding.unLock.text = StringCrypto.encrypt("")

                activity.saveClaimDate()
                // 模拟点击
                binding.randomMoney.root.performClick()

                activity.updateProgress()
            }
        })
        // This call does not depend on the ad callbacks, so the click is tracked whether or not
        // they ever fire.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
