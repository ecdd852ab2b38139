/*
 * Shows a daily task page with three reward rows: a video row that can be claimed once a day after
 * five counted ads, and rows that unlock after three and seven sign-in days. Row defaults come
 * from the fields below, and JSON passed in the arguments then overrides them. Progress is kept in
 * EveryDayWorkViewModel and SignInViewmodel, which take a Context, so the fragment reads them
 * again on each click and in refreshSignInStatus. Each claim starts a RewardManager reward, and a
 * success signal on RewardLiveData re-runs refreshSignInStatus.
 */
package com.torrerix.page_step.fragment

import android.graphics.Color
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.page_step.data.EveryWorkData
import com.torrerix.page_step.data.EveryWorkViewData
import com.torrerix.page_step.databinding.CommonSdkFunFragmentEverydayWokBinding
import com.torrerix.page_step.databinding.CommonSdkFunItemEverydayWorkBinding
import com.torrerix.page_step.utils.VideoUtils
import com.torrerix.page_step.viewmodel.EveryDayWorkViewModel
import com.torrerix.page_step.viewmodel.SignInViewmodel
import com.relax.game.business.ad.BusinessAdLoader
import com.bumptech.glide.Glide
import unnamed.RewardLiveData
import unnamed.RewardManager
import unnamed.StringCrypto
import unnamed.TimeUtils
import unnamed.ToastHelper

class EveryDayWorkFragment : BaseFragment<CommonSdkFunFragmentEverydayWokBinding>() {
    private val bannerUrl = StringCrypto.encrypt("")
    private val placeholderUrl = StringCrypto.encrypt("")
    private val commonLabel = StringCrypto.encrypt("")
    /**
     * Default content for the video row, rendered by bindWorkItem in initView.
     */
    private val firstWorkData = EveryWorkData(
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        placeholderUrl
    )

    /**
     * Default content for the three-day row, bound to day3Layout.
     */
    private val secondWorkData = EveryWorkData(
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        commonLabel
    )

    /**
     * Default content for the seven-day row, bound to day7Layout.
     */
    private val thirdWorkData = EveryWorkData(
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        commonLabel
    )
    private val everyDayViewModel = EveryDayWorkViewModel()
    private val signInViewModel = SignInViewmodel()
    /**
     * Starts a reward on each claim; onViewInflate observes its LiveData.
     */
    private val taskHelper = RewardManager()

    override fun createBinding(): CommonSdkFunFragmentEverydayWokBinding {
        return CommonSdkFunFragmentEverydayWokBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun onViewInflate() {
        // RewardObserver here is the companion object, which only reposts each reward result to
        // RewardLiveData.rewardLiveData.
        taskHelper.rewardLiveData().observe(this, RewardObserver)
        // When a reward succeeds, re-read sign-in progress and claim flags so the button states
        // match the stored values.
        RewardLiveData.successLiveData.observe(this, Observer {
            refreshSignInStatus()
        })
        // initView must run before initData: initData overwrites the icons and button colours that
        // bindWorkItem set, and its final refreshSignInStatus greys out claimed buttons last.
        initView()
        initData()

    }

    private fun refreshAdCountText() {
        val count = everyDayViewModel.getDailyWorkCount(requireContext())
        // The label is the current ad count wrapped between two StringCrypto strings.
        binding.videoLayout.titleText.text = "${StringCrypto.encrypt("")}$count${StringCrypto.encrypt("")}"
    }

    private fun initData() {
        // With no arguments or a blank string, the defaults from initView stay and only the two
        // refreshes below run.
        val jsonString = arguments?.getString(StringCrypto.encrypt("")).orEmpty()
        if (jsonString.isNotBlank()) {
            val everyWorkData: EveryWorkViewData = Gson().fromJson(jsonString, EveryWorkViewData::class.java)
            if (!everyWorkData.videoUrl.isNullOrBlank()) {
                Glide.with(requireContext().applicationContext)
                    .load(everyWorkData.videoUrl).into(binding.videoLayout.iconImage)
            }
            if (!everyWorkData.signInUrl.isNullOrBlank()) {
                Glide.with(requireContext().applicationContext)
                    .load(everyWorkData.signInUrl).into(binding.day3Layout.iconImage)
                Glide.with(requireContext().applicationContext)
                    .load(everyWorkData.signInUrl).into(binding.day7Layout.iconImage)
            }
            // themeColor must be a colour string that Color.parseColor accepts; it replaces the
            // default on all three reward buttons.
            binding.videoLayout.rewardText.setBackgroundColor(Color.parseColor(everyWorkData.themeColor))
            binding.day3Layout.rewardText.setBackgroundColor(Color.parseColor(everyWorkData.themeColor))
            binding.day7Layout.rewardText.setBackgroundColor(Color.parseColor(everyWorkData.themeColor))
        }
        refreshAdCountText()
        refreshSignInStatus()
    }

    private fun initView() {
        bindWorkItem(firstWorkData, binding.videoLayout)
        bindWorkItem(secondWorkData, binding.day3Layout)
        bindWorkItem(thirdWorkData, binding.day7Layout)
        Glide.with(requireContext().applicationContext).load(bannerUrl).into(binding.title)
        binding.videoLayout.rewardText.setOnClickListener {
            // A claim already made today ends the click with no effect.
            if (everyDayViewModel.isWorkDoneToday(requireContext())) return@setOnClickListener
            val adCount = everyDayViewModel.getDailyWorkCount(requireContext())
            // Below five counted ads, a click plays another ad. For example, at count 4 one more
            // reward makes the count 5, and the next click falls through to the claim.
            if (adCount < 5) {
                VideoUtils.playVideo(requireActivity(), object : BusinessAdLoader.AdListener{
                    override fun onAdLoadFail() {

                    }

                    override fun onAdClose(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                        // The count is raised in the VideoCallback, and the label is refreshed
                        // once the ad closes.
                        refreshAdCountText()

                    }

                    override fun onAdLoaded(ecpm: Int?) {

                    }

                },object :
                    VideoUtils.VideoCallback {
                    override fun onReward(isReward: Boolean) {
                        if (isReward) {
                            everyDayViewModel.incrementDailyWorkCount(requireContext())
                        }
                    }

                    // A failed play also counts toward the five.
                    override fun onFail() {
                        everyDayViewModel.incrementDailyWorkCount(requireContext())
                    }

                })
                return@setOnClickListener
            }

            // Claim: grey out and disable the button, start the reward without a dialog, and store
            // today's flag so refreshSignInStatus keeps the button disabled.
            binding.videoLayout.rewardText.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))
            binding.videoLayout.rewardText.isEnabled = false
            taskHelper.startReward(showDialog = false)
            everyDayViewModel.markWorkDoneToday(requireContext())
        }
        binding.day3Layout.rewardText.setOnClickListener {
            // isWorkSavedState is the three-day row's claimed flag; it is cleared only when a
            // seven-day cycle resets.
            if (everyDayViewModel.isWorkSavedState(requireContext())) return@setOnClickListener
            val signInDay = signInViewModel.getSignInDay(requireContext())
            if (signInDay < 3) {
                // With too few sign-in days, show a toast for 1000 ms and leave the button active.
                ToastHelper.showToast(requireContext(), StringCrypto.encrypt(""), 1000L)
                return@setOnClickListener
            }
            binding.day3Layout.rewardText.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))
            binding.day3Layout.rewardText.isEnabled = false
            taskHelper.startReward(showDialog = false)
            everyDayViewModel.setWorkSavedState(requireContext(), true)
        }
        binding.day7Layout.rewardText.setOnClickListener {
            // isWorkSaved is the seven-day row's claimed flag; claiming needs a signInDay of at
            // least 7.
            if (everyDayViewModel.isWorkSaved(requireContext())) return@setOnClickListener
            val signInDay = signInViewModel.getSignInDay(requireContext())
            if (signInDay < 7) {
                ToastHelper.showToast(requireContext(), StringCrypto.encrypt(""), 1000L)
                return@setOnClickListener
            }
            binding.day7Layout.rewardText.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))
            binding.day7Layout.rewardText.isEnabled = false
            taskHelper.startReward(showDialog = false)
            everyDayViewModel.setWorkSaved(requireContext(), true)
        }
    }

    /**
     * Fills one row from EveryWorkData; contentColor and themeColor must parse as colours.
     */
    private fun bindWorkItem(
        data: EveryWorkData,
        view: CommonSdkFunItemEverydayWorkBinding
    ) {
        Glide.with(requireContext().applicationContext).load(data.iv).into(view.iconImage)
        view.titleText.text = data.title
        view.contentText.text = data.content
        view.contentText.setTextColor(Color.parseColor(data.contentColor))
        view.rewardText.setBackgroundColor(Color.parseColor(data.themeColor))
    }

    private fun refreshSignInStatus() {
        // Runs from initData and on every successLiveData emission.
        var signInDay = signInViewModel.getSignInDay(requireContext())
        val lastSignInTime = signInViewModel.getLastSignInTime(requireContext())
        val daysBetween = TimeUtils.daysBetweenStamps(lastSignInTime, System.currentTimeMillis())
        // A finished 7-day cycle starts over on the next day
        if (signInDay >= 7 && daysBetween >= 1) {
            // For example, signInDay 7 with the last sign-in yesterday gives daysBetween 1, so the
            // stored day becomes 0 and both day-row claims open again.
            signInDay = 0
            signInViewModel.setSignInDay(requireContext(), 0)
            everyDayViewModel.setWorkSavedState(requireContext(), false)
            everyDayViewModel.setWorkSaved(requireContext(), false)
        }
        // Both day rows show the same current sign-in day.
        binding.day7Layout.titleText.text = "${StringCrypto.encrypt("")}$signInDay${StringCrypto.encrypt("")}"
        binding.day3Layout.titleText.text = "${StringCrypto.encrypt("")}$signInDay${StringCrypto.encrypt("")}"

        // These checks only disable buttons; nothing here re-enables one.
        if (everyDayViewModel.isWorkDoneToday(requireContext())) {
            binding.videoLayout.rewardText.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))
            binding.videoLayout.rewardText.isEnabled = false
        }
        if (everyDayViewModel.isWorkSavedState(requireContext())) {
            binding.day3Layout.rewardText.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))
            binding.day3Layout.rewardText.isEnabled = false
        }
        if (everyDayViewModel.isWorkSaved(requireContext())) {
            binding.day7Layout.rewardText.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))
            binding.day7Layout.rewardText.isEnabled = false
        }
    }
}
