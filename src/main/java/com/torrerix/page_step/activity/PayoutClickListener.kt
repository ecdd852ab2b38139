/*
 * Handles taps on the payout button by choosing an action from the button's current text. It may
 * do nothing, play a rewarded video and then record the claim or advance progress, start Alipay
 * binding, or show a toast. A tap that the ClickGuard check rejects is only tracked. Every path
 * reports the click to Sensors Data exactly once before onClick returns.
 */
package com.torrerix.page_step.activity

import android.view.View
import android.widget.Toast
import com.torrerix.page_step.databinding.CommonSdkAudioActivityPayoutOutsBinding
import com.torrerix.page_step.utils.AliPayUtils
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.ClickGuard
import unnamed.StringCrypto

class PayoutClickListener(private val activity: PayoutsActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // When isOverOneSec() returns true the tap is dropped, but the analytics call still runs,
        // so the instrumented click is recorded on this exit too.
        if (ClickGuard.isOverOneSec()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        val binding = activity.binding as CommonSdkAudioActivityPayoutOutsBinding
        // Branches are tested top to bottom against the button text, and only the first match
        // runs. Text that matches none of them falls through to the shared tracking call at the
        // end.
        when (binding.payoutsButton.text) {
            // 此状态下点击不做处理
            StringCrypto.encrypt("") -> {
            }
            // 看广告
            StringCrypto.encrypt("") -> {
                // onAdResult and onAdComplete both save the claim date, show the reward without
                // another ad and replay a tap on the random-money view. onEcpmReceived ignores the
                // value.
                VideoUtils.playVideo(activity, object : BusinessAdLoader.AdCallback {
                    override fun onEcpmReceived(ecpm: Int?) {
                    }

                    override fun onAdResult(
                        ecpm: Int?,
                        sameResource: Boolean?,
                        adType: Int?,
                        adPlaform: String?
                    ) {
                        // The claim date is saved before the reward is shown and before the
                        // simulated tap.
                        activity.saveClaimDate()
                        activity.rewardModel.showReward(showAd = false)
                        // 模拟点击
                        binding.randomMoney.root.performClick()
                    }

                    override fun onAdComplete() {
                        activity.saveClaimDate()
                        activity.rewardModel.showReward(showAd = false)
                        // 模拟点击
                        binding.randomMoney.root.performClick()
                    }
                })
            }
            // 看广告
            StringCrypto.encrypt("") -> {
                // Unlike the branch above, a finished video here advances progress instead of
                // saving a claim date, and no tap is simulated.
                VideoUtils.playVideo(activity, object : BusinessAdLoader.AdCallback {
                    override fun onEcpmReceived(ecpm: Int?) {
                    }

                    override fun onAdResult(
                        ecpm: Int?,
                        sameResource: Boolean?,
                        adType: Int?,
                        adPlaform: String?
                    ) {
                        activity.updateProgress()
                        activity.rewardModel.showReward(showAd = false)
                    }

                    override fun onAdComplete() {
                        activity.updateProgress()
                        activity.rewardModel.showReward(showAd = false)
                    }
                })
            }
            // 绑定支付宝
            StringCrypto.encrypt("") -> {
                // The activity is passed as both arguments, and the result callback only picks
                // which toast is shown.
                AliPayUtils.bindAliPay(activity, activity) { success ->
                    if (success) {
                        Toast.makeText(activity, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(activity, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // This branch returns early, so it tracks the click itself instead of reaching the
            // shared call at the end.
            StringCrypto.encrypt("") -> {
                Toast.makeText(activity, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
