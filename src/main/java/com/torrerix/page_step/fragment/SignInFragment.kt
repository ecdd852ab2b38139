/*
 * Shows a seven-day sign-in grid, lets the user sign in once per calendar day, and opens a reward
 * popup after each successful sign-in. On inflation the day views are gathered, optional JSON
 * arguments restyle the screen, and every day gets its red-pack images and number. The days
 * already signed are then repainted. Sign-in state is read and written through the view model
 * using the fragment's context.
 */
package com.torrerix.page_step.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.CalendarUtil
import com.torrerix.page_step.data.SignInViewData
import com.torrerix.page_step.databinding.CommonSdkFunFragmentSignInBinding
import com.torrerix.page_step.databinding.CommonSdkFunIncludeSignInBinding
import com.torrerix.page_step.viewmodel.SignInViewmodel
import com.bumptech.glide.Glide
import unnamed.RewardLiveData
import unnamed.RewardManager
import unnamed.StringCrypto
import unnamed.ThemeApplier2
import unnamed.ToastHelper

class SignInFragment: BaseFragment<CommonSdkFunFragmentSignInBinding>() {
    private val viewmodel = SignInViewmodel()
    /**
     * Day views in insertion order, day 1 first; elementAt(i) relies on that order.
     */
    private var bindings: Set<CommonSdkFunIncludeSignInBinding> = LinkedHashSet()

    private var viewData = SignInViewData()
    override fun createBinding(): CommonSdkFunFragmentSignInBinding {
        return CommonSdkFunFragmentSignInBinding.inflate(LayoutInflater.from(context))
    }

    private val rewardPopup = RewardManager()



    /**
     * initView must run first because initData and resetSignInViews iterate bindings.
     * resetSignInViews runs last so signed days overwrite the defaults that bindRedPackViews sets.
     */
    override fun onViewInflate() {
        // Relays each popup value to the shared RewardLiveData while this fragment's lifecycle is
        // active.
        rewardPopup.getRewardPopupLiveData().observe(this, Observer {
            RewardLiveData.rewardLiveData.postValue(it)
        })
        initView()
        initData()
        resetSignInViews()
    }

    private fun initData() {
        viewData.redPackUrl = StringCrypto.decrypt("")
        viewData.unSignRedPackUrl = StringCrypto.decrypt("")
        val dataString = arguments?.getString(StringCrypto.decrypt("")) ?: ""
        if (dataString.isNotBlank()) {
            // A non-blank argument replaces the whole viewData, including both URLs assigned
            // above.
            viewData = Gson().fromJson(dataString, SignInViewData::class.java)
            Glide.with(requireContext().applicationContext)
                .load(StringCrypto.decrypt(""))
                .into(binding.titleImage)
            binding.signInButton.setBackgroundColor(Color.parseColor(viewData.themeColor))
            // The loop variable shadows the fragment binding; each one is a single day view.
            for(binding in bindings){
                binding.dayText.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            }
            ThemeApplier2.applyTheme(viewData,binding.root)
        }
        bindRedPackViews()
    }


    private fun initView() {
        bindings = mutableSetOf(
            binding.day1Binding,
            binding.day2Binding,
            binding.day3Binding,
            binding.day4Binding,
            binding.day5Binding,
            binding.day6Binding,
            binding.day7Binding
        )

        binding.signInButton.setOnClickListener {
            // 判断今天是否已签到
            val today = CalendarUtil.getDayStart(System.currentTimeMillis())
            // Both sides are day-start timestamps, so any later tap on the same day matches and
            // only shows a toast.
            if (viewmodel.getLastSignInTime(requireContext()) == today) {
                ToastHelper.showToast(requireContext(), StringCrypto.decrypt(""), 1000)
                return@setOnClickListener
            }

            // 更新签到时间和红包状态
            viewmodel.advanceSignInStreak(requireContext())
            viewmodel.recordSignInTime(requireContext())
            // Runs after the streak is advanced so the newly signed day is repainted.
            resetSignInViews()

            //联动奖励组件
            RewardLiveData.successLiveData.postValue(true)
            rewardPopup.show(showLoading = false)

        }
    }

    private fun resetSignInViews() {
        var signInDay = viewmodel.getSignInDay(requireContext())
        // Days 1 through signInDay are marked signed. For example, a count of 3 repaints indices
        // 0, 1 and 2 and leaves later days as bindRedPackViews set them.
        for (i in 0..< signInDay) {
            bindings.elementAt(i).dayText.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            bindings.elementAt(i).signBackground.visibility = View.VISIBLE
            bindings.elementAt(i).redPackImage.visibility = View.INVISIBLE
            bindings.elementAt(i).dayText.text = StringCrypto.decrypt("")
        }
    }


    private fun bindRedPackViews() {
        bindings.forEachIndexed { index, it ->
            Glide.with(requireContext().applicationContext)
                .load(viewData.redPackUrl)
                .into(it.redPackImage)
            Glide.with(requireContext().applicationContext)
                .load(viewData.unSignRedPackUrl)
                .into(it.signBackground)
            // Index 0 shows 1, up to 7 for the last day.
            it.dayText.text = (index + 1).toString()
        }
    }
}
