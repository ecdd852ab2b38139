/*
 * Plays an ad for an activity while a progress dialog is shown, counting each attempt toward a
 * daily cap and relaying ad states to a BusinessAdLoader.AdListener and an optional VideoCallback.
 * playVideo blocks re-entry through playingAdIds, then either reuses a ready holder from
 * AdManager2 or creates an interstitial controller from the SDK. The anonymous UpdateListener2
 * then dismisses the dialog, shows the ad once loaded, and reports reward or failure as states
 * arrive.
 */
package com.torrerix.page_step.utils

import android.app.Activity
import android.util.Log
import com.ju.lang.ad.TorreRixAdSdk
import com.ju.lang.ad.constants.TorreRixAdState
import com.torrerix.page_step.dialog.ProgressBarDialog
import com.torrerix.page_step.viewmodel.EveryDayWorkViewModel
import com.relax.game.business.ad.BusinessAdLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AdController2
import unnamed.AdInfo3
import unnamed.AdManager2
import unnamed.RewardManager
import unnamed.StringCrypto
import unnamed.UpdateListener2

object VideoUtils {
    
    /**
     * Holds ids whose load is in progress; playVideo returns at once while adId is present, and
     * only the AD_LOADED and AD_LOAD_FAIL branches remove it.
     */
    private val playingAdIds = mutableListOf<String>()


    /**
     * Main-thread scope, used only to deliver the failure callbacks in the AD_CLOSED branch.
     */
    private val scope = CoroutineScope(Dispatchers.Main)


    /**
     * One id shared by every call, so while it sits in playingAdIds any further playVideo call
     * does nothing.
     */
    private var adId = StringCrypto.encrypt("")

    interface VideoCallback {
        fun onReward(isReward: Boolean)

        fun onFail()

    }

    private val dailyCounter = RewardManager()
    private var lastAdShowTime: Long = 0
    private val workViewModel = EveryDayWorkViewModel()


    fun playVideo(activity: Activity, adCallback: BusinessAdLoader.AdListener?, onCustomCallback: VideoCallback? = null) {

        // 检查是否正在播放
        if (playingAdIds.contains(adId)) return

        // 统计当前广告观看次数
        val adCount = dailyCounter.getAdCount(activity)
        val isMultiple = dailyCounter.isMultiple(activity)
        // Cap is 10 when the counter reports multiple, else 5. E.g. adCount 5 with cap 5: 6
        // exceeds the cap, so the stored count stays 5, yet the ad is still loaded below.
        val maxWatches = if (isMultiple) 10 else 5

        if (adCount + 1 <= maxWatches) dailyCounter.setAdCount(adCount + 1, activity)

        val dialog = ProgressBarDialog(activity)
        dialog.show()
        // 标记广告正在播放
        playingAdIds.add(adId)



        // Set in either load branch before the listener is registered, so the listener can use it
        // once states arrive.
        var adController: AdController2? = null


        // 广告事件监听
        val adListener = object : UpdateListener2 {

            // Filled from the ad data on AD_SHOWED and passed to onShow and onReward; both stay
            // null if AD_SHOWED never arrives.
            var rewardAmount: Int? = null
            var rewarded: Boolean? = null

            override fun onUpdate(adInfo: AdInfo3) {
                val torreRixAdState = adInfo.state
                when (torreRixAdState) {
                    TorreRixAdState.REWARD_FINISH -> {
                        Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
                    }
                    TorreRixAdState.STIMULATE_SUCCESS -> {
                        Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
                    }
                    TorreRixAdState.SKIPPED_VIDEO -> {
                        Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
                    }
                    // Loading finished: clear the busy mark and show the ad only while the
                    // activity is alive, otherwise report failure without showing.
                    TorreRixAdState.AD_LOADED -> {
                        Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
                        dialog.dismiss()
                        playingAdIds.remove(adId)
                        //广告预加载成功，显示广告
                        if (activity.isFinishing || activity.isDestroyed) {
                            adCallback?.onFail()

                        } else {
                            adController?.show(activity)
                        }
                    }
                    TorreRixAdState.AD_CLOSED -> {
                        Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
                        dialog.dismiss()
                        val type = adController?.getAdData()?.adType?.type
                        // Missing ad data or success flag counts as success, so onReward(true) is
                        // sent unless success is explicitly false.
                        var isSuccess = adController?.getAdData()?.success ?: true
                        adController?.destroy()
                        if (isSuccess){
                            onCustomCallback?.onReward(true)
                            adCallback?.let { callback ->
                                callback.onReward(rewardAmount, rewarded, type)
                            }
                        }else{
                            // Posted to the main scope, so these callbacks run after this branch
                            // returns rather than inline.
                            scope.launch{
                                adCallback?.onFail()
                                onCustomCallback?.onReward(false)
                            }
                        }
                    }
                    TorreRixAdState.AD_LOAD_FAIL -> {
                        Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
                        dialog.dismiss()
                        playingAdIds.remove(adId)
                        adCallback?.onFail()
                        onCustomCallback?.onFail()
                    }
                    TorreRixAdState.VIDEO_FINISH -> {
                        Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
                    }
                    // Only adCallback is told of this failure; onCustomCallback gets nothing from
                    // this state.
                    TorreRixAdState.STIMULATE_FAIL -> {
                        Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
                        dialog.dismiss()
                        adCallback?.onFail()
                    }
                    TorreRixAdState.AD_SHOW_FAIL -> {
                        Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
                        dialog.dismiss()
                        adCallback?.onFail()
                    }
                    TorreRixAdState.AD_EXTRA_REWARD -> {
                        Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
                    }
                    TorreRixAdState.AD_SHOWED -> {
                        Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
                        dialog.dismiss()
                        lastAdShowTime = System.currentTimeMillis()

                        // price, converted with toInt(), becomes the reward amount and cacheHit
                        // the rewarded flag; AD_CLOSED reads both later.
                        adController?.getAdData()?.price?.let {
                            rewardAmount = it.toInt()
                        }

                        adController?.getAdData()?.cacheHit?.let {
                            rewarded = it
                        }

                        adCallback?.onShow(rewardAmount)
                    }
                    else -> {}
                }
            }
        }


        val adManager = AdManager2
        // Reuse a ready preloaded holder and attach the listener to it, or else create a fresh
        // interstitial controller and load it directly.
        if (adManager.isReady(adId)) {
            adController = adManager.getAdHolder(adId)
            adManager.setAdListener(adId, adListener)
            adManager.loadAdAtPosition(adId, activity)
        } else {
            adController = TorreRixAdSdk.getInstance().configProvider.createInterstitialAd(activity)
            adController?.loadAd(adId, adListener)
        }

    }

}
