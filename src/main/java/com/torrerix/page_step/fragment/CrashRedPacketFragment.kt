/*
 * Runs a reward chest with a cooldown: tapping the chest requests a reward, the result opens a
 * dialog, and the dialog's callback starts a 300-second countdown that blocks further taps. The
 * countdown ticks in a lifecycle coroutine, updating the time label on the main thread. Seconds
 * left are stored in MMKV in onDestroy and read back on the next inflation, resuming if positive.
 * Image URLs and the theme come from a JSON argument parsed by Gson, with blank URLs replaced by
 * defaults.
 */
package com.torrerix.page_step.fragment

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.CrashRedPacketData
import com.torrerix.page_step.databinding.CommonSdkFunFragmentCrashRedPacketBinding
import com.torrerix.page_step.dialog.CrashCountDownDialog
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
import unnamed.TimeUtils
import unnamed.ToastHelper

class CrashRedPacketFragment : BaseFragment<CommonSdkFunFragmentCrashRedPacketBinding>() {

    /**
     * Supplies both requestReward and the LiveData that the observer in onViewInflate listens on;
     * incomeStr formats a result for the dialog.
     */
    private val viewModel = RewardManager()

    private var remainingSeconds: Int = 300

    /**
     * The chest tap checks this to refuse new requests, and the tick loop stops once it turns
     * false.
     */
    private var counting: Boolean = false

    private var countJob: Job? = null

    private var data = CrashRedPacketData()

    override fun createBinding(): CommonSdkFunFragmentCrashRedPacketBinding {
        return CommonSdkFunFragmentCrashRedPacketBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun onViewInflate() {
        // The cooldown starts only when the dialog's callback runs, not when the request is made;
        // that callback also re-posts the result to the shared RewardLiveData.
        viewModel.rewardResult().observe(this) {
            CrashCountDownDialog(
                requireContext(),
                data.bgUrl,
                data.conUrl,
                data.themeColor,
                viewModel.incomeStr(it),
                {
                    RewardLiveData.rewardLiveData.postValue(it)
                    startCountdown()
                },
            ).show()
        }

        initView()

        initData()
    }

    /**
     * Clearing the flag as well as cancelling the job makes a loop that is between steps stop at
     * its next flag check.
     */
    private fun cancelCountdown() {
        counting = false
        countJob?.cancel()
        countJob = null
    }

    /**
     * A parsed argument replaces the whole data object, so the defaults set here are applied again
     * below to any URL the JSON leaves blank.
     */
    private fun initData() {
        restoreCountdown()
        val chestPlaceHolderUrl = StringCrypto.encrypt("")
        val bgPlaceHolderUrl = StringCrypto.encrypt("")
        val conPlaceHolderUrl = StringCrypto.encrypt("")
        data.chestUrl = chestPlaceHolderUrl
        data.bgUrl = bgPlaceHolderUrl
        data.conUrl = conPlaceHolderUrl

        arguments?.getString(StringCrypto.encrypt(""))?.also {
            if (it.isNotBlank()) {
                data = Gson().fromJson(it, CrashRedPacketData::class.java)
            }
        }

        if (data.chestUrl.isNullOrBlank()) {
            data.chestUrl = chestPlaceHolderUrl
        }
        if (data.bgUrl.isNullOrBlank()) {
            data.bgUrl = bgPlaceHolderUrl
        }
        if (data.conUrl.isNullOrBlank()) {
            data.conUrl = conPlaceHolderUrl
        }

        // The background comes from bgImgUrl, while bgUrl and conUrl are passed only to the
        // dialog.
        GlideUtils.loadFillCenterImage(data.bgImgUrl, binding.layout)

        Glide.with(requireContext().applicationContext)
            .load(data.chestUrl)
            .into(binding.chestIv)
    }

    private fun initView() {
        // The result of the request arrives through the observer registered in onViewInflate, not
        // here.
        binding.chestIv.setOnClickListener {
            if (counting) {
                ToastHelper.showToast(requireContext(), StringCrypto.encrypt(""), 1_000)
                return@setOnClickListener
            }
            viewModel.requestReward(showLoading = false)
        }
    }

    private fun restoreCountdown() {
        remainingSeconds = MmkvManager.instance.getMKV(requireContext())
            .getInt(StringCrypto.encrypt(""), 0)
        // A missing key reads as 0; a stored 120 resumes at 120 seconds instead of 300.
        if (remainingSeconds > 0) {
            startCountdown(remainingSeconds)
        } else {
            binding.time.text = StringCrypto.encrypt("")
        }
    }

    /**
     * Tracing seconds = 2: the label shows 2, then 1 and 0 a second apart, and a second later the
     * count reaches -1, which sets the end text, resets the value to 0 and stops the loop.
     */
    private fun startCountdown(seconds: Int = 300) {
        cancelCountdown()
        counting = true
        remainingSeconds = seconds
        binding.time.text = TimeUtils.formatMinutesSecondsOfTotal(remainingSeconds)
        // The decrement runs on IO, but every label change is done inside withContext on Main.
        countJob = lifecycleScope.launch(Dispatchers.IO) {
            if (!counting) {
                return@launch
            }
            delay(1_000)
            while (true) {
                remainingSeconds--
                withContext(Dispatchers.Main) {
                    if (remainingSeconds < 0) {
                        binding.time.text = StringCrypto.encrypt("")
                        remainingSeconds = 0
                        cancelCountdown()
                    } else {
                        binding.time.text =
                            TimeUtils.formatMinutesSecondsOfTotal(remainingSeconds)
                    }
                }
                // Cancelling inside the Main block clears the flag, so this return ends the loop
                // right after the final tick.
                if (!counting) {
                    return@launch
                }
                delay(1_000)
            }
        }
    }

    private fun saveCountdown() {
        MmkvManager.instance.getMKV(requireContext())
            .putInt(StringCrypto.encrypt(""), remainingSeconds)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelCountdown()
        // The countdown is cancelled first, so no later tick can change the value after it is
        // saved.
        saveCountdown()
    }
}
