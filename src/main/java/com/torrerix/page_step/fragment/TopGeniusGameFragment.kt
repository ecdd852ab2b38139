/*
 * Shows a list of game entries built from JSON in the fragment arguments, tinted with a theme
 * color taken from a separate JSON config, and opens a red packet dialog each time the shared
 * travel LiveData emits. Observers are registered in onViewInflate before the arguments are
 * parsed. The dialog's action plays a video, and its earned-reward callback resets the
 * RewardManager, whose reward data is relayed to the app-wide RewardLiveData.
 */
package com.torrerix.page_step.fragment

import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.page_step.data.TopGeniusGameViewData
import com.torrerix.page_step.data.TopGeniusListData
import com.torrerix.page_step.databinding.CommonSdkFragmentGameEntranceBinding
import com.torrerix.page_step.dialog.RedPacketRewardDialog
import com.torrerix.page_step.utils.VideoUtils
import com.torrerix.page_step.view.TopGeniusGameView
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.RewardLiveData
import unnamed.RewardManager
import unnamed.StringCrypto
import unnamed.ToastHelper
import unnamed.TravelLiveData

class TopGeniusGameFragment : BaseFragment<CommonSdkFragmentGameEntranceBinding>() {
    /**
     * Starts as a default config, so themeColor and the dialog URLs still have values when the
     * config argument is missing or blank.
     */
    private var viewData = TopGeniusGameViewData()
    private var games: List<TopGeniusListData> = ArrayList()
    private val viewModel = RewardManager()

    override fun onViewInflate() {
        // The fragment is the lifecycle owner, so both observers stop when it is destroyed; values
        // are posted rather than set, which lets them arrive from any thread.
        viewModel.rewardData.observe(this) {
            RewardLiveData.rewardLiveData.postValue(it)
        }
        TravelLiveData.empty.observe(this) {
            showRedPacketDialog()
        }
        initData()
    }

    override fun createBinding(): CommonSdkFragmentGameEntranceBinding =
        CommonSdkFragmentGameEntranceBinding.inflate(LayoutInflater.from(requireContext()))

    /**
     * 初始化数据，先加载游戏配置信息，再添加游戏列表
     */
    private fun initData(){
        // The config is parsed before the games because every game view takes viewData.themeColor.
        val viewDataJson = arguments?.getString(StringCrypto.encrypt("")) ?: ""
        if (viewDataJson.isNotBlank()) {
            viewData = Gson().fromJson(viewDataJson, TopGeniusGameViewData::class.java)
        }
        val gamesJson = arguments?.getString(StringCrypto.encrypt("")) ?: ""
        if (gamesJson.isNotBlank()) {
            // A TypeToken keeps the List element type that generics erase at runtime; views are
            // then appended in list order.
            games = Gson().fromJson(gamesJson, object : TypeToken<List<TopGeniusListData>>() {}.type)
            games.forEach { item ->
                val view =TopGeniusGameView(requireContext()).bind(item).setBgColor(viewData.themeColor)
                binding.container.addView(view)
            }
        }
    }

    /**
     * 显示红包弹窗并处理播放激励视频逻辑
     */
    private fun showRedPacketDialog() {
        RedPacketRewardDialog(requireContext(), viewData.redPacketUrl, "", viewData.conUrl) {
            VideoUtils.playVideo(requireActivity(),object : BusinessAdLoader.DefaultBusinessAdListener {
                override fun onAdCompleted() {
                    ToastHelper.showToast(requireContext(), StringCrypto.encrypt(""), 1000)
                }

                override fun onAdEarnedReward( ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlatform: String?) {
                    // This runs only when the reward is earned, not on plain completion.
                    viewModel.reset(isDouble = false)
                    ToastHelper.showToast(requireContext(), StringCrypto.encrypt(""), 1000)
                }

                override fun onAdLoaded(ecpm: Int?) {}
            })
        }.show()
    }
}
