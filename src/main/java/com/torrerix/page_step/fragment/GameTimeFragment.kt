/*
 * Tracks how long the user stays on this screen each day and unlocks five timed reward tiers at 5,
 * 15, 30, 60 and 120 minutes. initData loads the second counter, progress and claimed-tier map
 * from MMKV entries keyed by the start of the current day, then startProgress ticks once a second,
 * saving both values and calling refreshButtons, which picks each tier's image from the stored
 * seconds and its claimed flag. Tier clicks and the reward button go through checkUnlock or
 * checkRewards, which ask the RewardManager to show a reward. Every RewardData that manager emits
 * is forwarded to the shared RewardLiveData, and the screen's look comes from a GameTimeViewData
 * parsed from the fragment arguments.
 */
package com.torrerix.page_step.fragment

import android.graphics.Color
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.CalendarUtil
import com.torrerix.page_step.data.GameTimeViewData
import com.torrerix.page_step.data.RedPacketHourType
import com.torrerix.page_step.data.RewardData
import com.torrerix.page_step.databinding.CommonSdkFragmentGameTimeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.RewardLiveData
import unnamed.RewardManager
import unnamed.StringCrypto
import unnamed.ToastHelper

class GameTimeFragment : BaseFragment<CommonSdkFragmentGameTimeBinding>() {

    /**
     * Seconds counted today, loaded from storage in initData, then incremented by the ticker and
     * written back each second.
     */
    private var secondsToday = 0
    /**
     * Bar fill in the range 0 to 1, stepped by the ticker; once it passes 1.0 no stage matches and
     * it stops growing.
     */
    private var progress = 0f
    private var progressJob: Job? = null
    private var viewModel = RewardManager()
    /**
     * Holds default values until initData parses the arguments JSON; click handlers and
     * refreshButtons read its image URLs from here.
     */
    private var viewData = GameTimeViewData()
    /**
     * Claimed flag per tier, false until claimed. loadHourMap can replace the whole map with
     * stored JSON; tiers missing from that JSON are skipped by the forEach loops, while click
     * handlers treat them as unclaimed because they compare with true.
     */
    private var hourStates = mutableMapOf(
        RedPacketHourType.MINUTE_5 to false,
        RedPacketHourType.MINUTE_15 to false,
        RedPacketHourType.MINUTE_30 to false,
        RedPacketHourType.HOUR_1 to false,
        RedPacketHourType.HOUR_2 to false
    )
    /**
     * The observer is registered with the fragment as owner, so forwarding ends with the
     * fragment's lifecycle; initView runs first so listeners exist before state is loaded.
     */
    override fun onViewInflate() {
        viewModel.rewardLiveData.observe(this,object : Observer<RewardData> {
            override fun onChanged(t: RewardData) {
                // postValue delivers on the main thread, so shared observers receive the value
                // asynchronously.
                RewardLiveData.rewardLiveData.postValue(t)
            }
        })
        initView()
        initData()
    }

    override fun createBinding(): CommonSdkFragmentGameTimeBinding {
        return CommonSdkFragmentGameTimeBinding.inflate(LayoutInflater.from(requireContext()))
    }

    /**
     * Order matters: stored state is loaded before the ticker starts, and refreshButtons runs last
     * so its first pass uses the parsed URLs. The ticker waits one second before its first step.
     */
    private fun initData() {
        secondsToday = readSecondsToday()
        progress = loadProgress()
        loadHourMap()
        startProgress()
        (arguments?.getString(StringCrypto.encrypt("")) ?: "").let {
            // A missing or blank argument leaves viewData at its defaults and the bar colors
            // unchanged.
            if (it.isNotBlank()) {
                viewData  = Gson().fromJson(it,GameTimeViewData::class.java)
                binding.progress.setBgColor(Color.parseColor(StringCrypto.encrypt("")))
                // Color.parseColor throws IllegalArgumentException if themeColor is not a
                // recognised color string.
                binding.progress.setFgColor(Color.parseColor(viewData.themeColor))
                Glide.with(requireContext().applicationContext).load(viewData.titleUrl).into(binding.titleIv)
            }
        }
        refreshButtons()
    }

    private fun initView() {
        // Each tier handler follows the same steps: ignore the click if already claimed, require
        // the tier's seconds (300 here) through checkUnlock, which also shows the reward, then
        // mark the tier claimed, save it and show the reward image. On the next tick
        // refreshButtons swaps in the claimed image and disables the view.
        binding.min5.setOnClickListener {
            if (hourStates[RedPacketHourType.MINUTE_5] == true) return@setOnClickListener
            if (!checkUnlock(300)) return@setOnClickListener
            hourStates[RedPacketHourType.MINUTE_5] = true
            saveHourMap()
            Glide.with(requireContext().applicationContext).load(viewData.rewardUrl).into(binding.min5)
        }
        binding.min15.setOnClickListener {
            if (hourStates[RedPacketHourType.MINUTE_15] == true) return@setOnClickListener
            if (!checkUnlock(900)) return@setOnClickListener
            hourStates[RedPacketHourType.MINUTE_15] = true
            saveHourMap()
            Glide.with(requireContext().applicationContext).load(viewData.rewardUrl).into(binding.min15)
        }
        binding.min30.setOnClickListener {
            if (hourStates[RedPacketHourType.MINUTE_30] == true) return@setOnClickListener
            if (!checkUnlock(1800)) return@setOnClickListener
            hourStates[RedPacketHourType.MINUTE_30] = true
            saveHourMap()
            Glide.with(requireContext().applicationContext).load(viewData.rewardUrl).into(binding.min30)
        }
        binding.hour1.setOnClickListener {
            if (hourStates[RedPacketHourType.HOUR_1] == true) return@setOnClickListener
            if (!checkUnlock(3600)) return@setOnClickListener
            hourStates[RedPacketHourType.HOUR_1] = true
            saveHourMap()
            Glide.with(requireContext().applicationContext).load(viewData.rewardUrl).into(binding.hour1)
        }
        binding.hour2.setOnClickListener {
            if (hourStates[RedPacketHourType.HOUR_2] == true) return@setOnClickListener
            if (!checkUnlock(7200)) return@setOnClickListener
            hourStates[RedPacketHourType.HOUR_2] = true
            saveHourMap()
            Glide.with(requireContext().applicationContext).load(viewData.rewardUrl).into(binding.hour2)
        }
        binding.reward.setOnClickListener {
            checkRewards()
        }
    }

    /**
     * Claims every tier that is reached and unclaimed in one pass, requesting one reward per tier.
     * For example, at 1000 stored seconds with nothing claimed, MINUTE_5 and MINUTE_15 are claimed
     * and two rewards are requested. Assignments inside forEach only replace values of existing
     * keys.
     */
    private fun checkRewards() {
        val seconds = readSecondsToday()
        var flag = false
        hourStates.forEach { (t, u) ->
            when(t) {
                RedPacketHourType.MINUTE_5 -> {
                    if (seconds >= 300 && !u) {
                        hourStates[t] = true
                        flag = true
                        viewModel.showReward(showLoading = false)
                        Glide.with(requireContext().applicationContext).load(viewData.haveRewardUrl).into(binding.min5)
                    }
                }
                RedPacketHourType.MINUTE_15 -> {
                    if (seconds >= 900 && !u) {
                        hourStates[t] = true
                        flag = true
                        viewModel.showReward(showLoading = false)
                        Glide.with(requireContext().applicationContext).load(viewData.haveRewardUrl).into(binding.min15)
                    }
                }
                RedPacketHourType.MINUTE_30 -> {
                    if (seconds >= 1800 && !u) {
                        hourStates[t] = true
                        flag = true
                        viewModel.showReward(showLoading = false)
                        Glide.with(requireContext().applicationContext).load(viewData.haveRewardUrl).into(binding.min30)
                    }
                }
                RedPacketHourType.HOUR_1 -> {
                    if (seconds >= 3600 && !u) {
                        hourStates[t] = true
                        flag = true
                        viewModel.showReward(showLoading = false)
                        Glide.with(requireContext().applicationContext).load(viewData.haveRewardUrl).into(binding.hour1)
                    }
                }
                RedPacketHourType.HOUR_2 -> {
                    if (seconds >= 7200 && !u) {
                        hourStates[t] = true
                        flag = true
                        viewModel.showReward(showLoading = false)
                        Glide.with(requireContext().applicationContext).load(viewData.haveRewardUrl).into(binding.hour2)
                    }
                }
                else -> {}
            }
        }
        // The toast appears only when no tier was newly claimed.
        if (!flag){
            ToastHelper.showToast(requireContext(), StringCrypto.encrypt(""),1000L)
        }
    }

    /**
     * Compares the stored seconds, not the in-memory counter. On success it requests a reward
     * before returning, so callers update their own state afterwards.
     */
    private fun checkUnlock(needSeconds: Int): Boolean {
        val current = readSecondsToday()
        if (current >= needSeconds) {
            viewModel.showReward(showLoading = false)
            return true
        } else {
            return false
        }
    }

    /**
     * The counter is incremented on the IO dispatcher, while progress, storage and view updates
     * run on the main thread inside withContext, where the binding views can be touched.
     */
    private fun startProgress() {
        progressJob = lifecycleScope.launch(Dispatchers.IO) {
            delay(1000)
            while (true) {
                secondsToday++
                withContext(Dispatchers.Main) {
                    // Per-second progress step, slower in each later stage of the bar
                    val add: Float = when (progress) {
                        in 0f..0.1f -> 0.00033333333f
                        in 0.1f..0.26f -> 0.00026666667f
                        in 0.26f..0.43f -> 0.0001888889f
                        in 0.43f..0.6f -> 9.444445E-5f
                        in 0.6f..0.85f -> 6.9444446E-5f
                        in 0.85f..1.0f -> 0.00083333335f
                        else -> 0f
                    }
                    // Each stage's step matches a time span: 0.1 / 0.00033333333 gives 300
                    // seconds, and the next four stages take 600, 900, 1800 and 3600 seconds. The
                    // bar therefore reaches 0.85 at 7200 seconds, in line with the tier
                    // thresholds, and the last stage takes 180 seconds more. A value on a boundary
                    // matches the earlier range.
                    progress += add
                    // saveSeconds runs before refreshButtons so its storage read sees this tick's
                    // count.
                    saveSeconds()
                    saveProgress()
                    binding.progress.setProgress(progress)
                    refreshButtons()
                }
                delay((1000).toLong())
            }
        }
    }

    /**
     * Redraws every tier from the stored seconds. Below its threshold a tier shows unRewardUrl.
     * Once reached, it shows rewardUrl and stays enabled while unclaimed, or shows haveRewardUrl
     * and is disabled after claiming. Tiers below their threshold keep whatever enabled state they
     * already had.
     */
    private fun refreshButtons() {
        val seconds = readSecondsToday()
        hourStates.forEach { (t, u) ->
            when(t) {
                RedPacketHourType.MINUTE_5 -> {
                    if (seconds >= 300) {
                        binding.min5.isEnabled = u == false
                        Glide.with(requireContext().applicationContext).load(if (u == false) viewData.rewardUrl else viewData.haveRewardUrl).into(binding.min5)
                    } else {
                        Glide.with(requireContext().applicationContext).load(viewData.unRewardUrl).into(binding.min5)
                    }
                }
                RedPacketHourType.MINUTE_15 -> {
                    if (seconds >= 900) {
                        binding.min15.isEnabled = u == false
                        Glide.with(requireContext().applicationContext).load(if (u == false) viewData.rewardUrl else viewData.haveRewardUrl).into(binding.min15)
                    } else {
                        Glide.with(requireContext().applicationContext).load(viewData.unRewardUrl).into(binding.min15)
                    }
                }
                RedPacketHourType.MINUTE_30 -> {
                    if (seconds >= 1800) {
                        binding.min30.isEnabled = u == false
                        Glide.with(requireContext().applicationContext).load(if (u == false) viewData.rewardUrl else viewData.haveRewardUrl).into(binding.min30)
                    } else {
                        Glide.with(requireContext().applicationContext).load(viewData.unRewardUrl).into(binding.min30)
                    }
                }
                RedPacketHourType.HOUR_1 -> {
                    if (seconds >= 3600) {
                        binding.hour1.isEnabled = u == false
                        Glide.with(requireContext().applicationContext).load(if (u == false) viewData.rewardUrl else viewData.haveRewardUrl).into(binding.hour1)
                    } else {
                        Glide.with(requireContext().applicationContext).load(viewData.unRewardUrl).into(binding.hour1)
                    }
                }
                RedPacketHourType.HOUR_2 -> {
                    if (seconds >= 7200) {
                        binding.hour2.isEnabled = u == false
                        Glide.with(requireContext().applicationContext).load(if (u == false) viewData.rewardUrl else viewData.haveRewardUrl).into(binding.hour2)
                    } else {
                        Glide.with(requireContext().applicationContext).load(viewData.unRewardUrl).into(binding.hour2)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Keys join a fixed prefix with the current day start, so each day reads and writes its own
     * entries and starts from the defaults: 0 seconds, 0 progress and no claims.
     */
    private fun readSecondsToday(): Int {
        val key = CalendarUtil.getDayStart(System.currentTimeMillis())
        return MmkvManager.getInstance(requireContext()).getInt(StringCrypto.encrypt("") + key, 0)
    }

    private fun saveSeconds() {
        val key = CalendarUtil.getDayStart(System.currentTimeMillis())
        MmkvManager.getInstance(requireContext()).putInt(StringCrypto.encrypt("") + key, secondsToday)
    }

    /**
     * Returns 0f when nothing has been stored for today.
     */
    private fun loadProgress(): Float {
        val key = CalendarUtil.getDayStart(System.currentTimeMillis())
        return MmkvManager.getInstance(requireContext()).getFloat(StringCrypto.encrypt("") + key, 0f)
    }

    private fun saveProgress() {
        val key = CalendarUtil.getDayStart(System.currentTimeMillis())
        MmkvManager.getInstance(requireContext()).putFloat(StringCrypto.encrypt("") + key, progress)
    }

    /**
     * A blank or missing entry keeps the all-false map from the field initializer.
     */
    private fun loadHourMap() {
        val key = CalendarUtil.getDayStart(System.currentTimeMillis())
        val json = MmkvManager.getInstance(requireContext()).getString(StringCrypto.encrypt("") + key, "")
        if (!json.isNullOrBlank()) {
            // The TypeToken keeps the enum key and Boolean value types so Gson can rebuild the
            // map.
            hourStates = Gson().fromJson(json, object : TypeToken<MutableMap<RedPacketHourType, Boolean>>() {}.type)
        }
    }

    /**
     * Writes the whole map as JSON under today's key; called after each claim made by a tier
     * click.
     */
    private fun saveHourMap() {
        val key = CalendarUtil.getDayStart(System.currentTimeMillis())
        MmkvManager.getInstance(requireContext()).putString(StringCrypto.encrypt("") + key, Gson().toJson(hourStates))
    }

    // Piecewise-linear mapping from played minutes to a progress value
    private fun minutesToProgress(minutes: Int): Float {
        // Inputs outside the breakpoint range are clamped before the search.
        if (minutes <= 0) return 0f
        if (minutes >= 130) return 1f

        val x = floatArrayOf(0f, 5f, 15f, 30f, 60f, 120f, 130f)
        val y = floatArrayOf(0f, 0.1f, 0.26f, 0.43f, 0.6f, 0.85f, 1.0f)

        // Finds the first breakpoint at or above the given minutes, interpolates linearly from the
        // previous one and divides by 100. For 10 minutes, k is 2, t is (10 - 5) / (15 - 5) = 0.5,
        // and the result is (0.1 + 0.5 * 0.16) / 100 = 0.0018.
        for (k in 1 until x.size) {
            if (minutes <= x[k]) {
                val t = (minutes - x[k - 1]) / (x[k] - x[k - 1])
                return (y[k - 1] + t * (y[k] - y[k - 1])) / 100
            }
        }

        // Not reached for inputs under 130, because the last breakpoint is 130.
        return 1f
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the endless tick loop at its next suspension point, either delay or withContext,
        // and clears the reference.
        progressJob?.cancel()
        progressJob = null
    }
}
