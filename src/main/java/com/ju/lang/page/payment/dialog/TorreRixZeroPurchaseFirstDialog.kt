/*
 * A fragment used as a dialog that runs two separate one-second timers on the main looper. One
 * timer updates a clock in the minute and second views. The other counts down a number shown on
 * the reward button. When the countdown ends, the dialog closes through the dismiss callback, and
 * tapping the reward button closes it early. Each way out cancels the other timer, and onDestroy
 * removes both runnables so no tick runs after the fragment is gone.
 */
package com.ju.lang.page.payment.dialog

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater

import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.payment.databinding.JlZeroPurchaseFirstDialogBinding
import com.torrerix.component.fragment.BaseFragment
import com.relax.game.business.config.CommonConfig

import unnamed.OnceRunner
import unnamed.StringCrypto
import unnamed.TimeUtils

class TorreRixZeroPurchaseFirstDialog(private val dismiss: () -> Unit):
    BaseFragment<JlZeroPurchaseFirstDialogBinding>() {

    /**
     * Starts at 900 seconds and drops by one on each clock tick.
     */
    private var remainingTime: Int = 60 * 15
    private val mainHandler = Handler(Looper.getMainLooper())

    private var countDownTime: Int = TorreRixPaymentDataManager.COUNT_DOWN_TIME
    private val countDownHandler = Handler(Looper.getMainLooper())

    private fun initView() {
        startTimeRefresh()
        showCountDown()
        binding.reward.setOnClickListener {
            // The first lambda cancels both pending tasks before calling dismiss, so no queued
            // tick fires after the dialog is closed.
            OnceRunner.runOnce(binding.reward.id, {
                mainHandler.removeCallbacks(timeRefreshTask)
                countDownHandler.removeCallbacks(countDownTask)
                dismiss.invoke()
            }, {})
        }
        showCity()
    }

    override fun onViewInflate() {
        initView()
    }

    override fun createBinding(): JlZeroPurchaseFirstDialogBinding {
        return JlZeroPurchaseFirstDialogBinding.inflate(LayoutInflater.from(requireContext()))
    }

    private val countDownTask = object : Runnable {
        override fun run() {
            // The value drops before it is shown, so a start of 5 shows 4 after one second. At 0
            // the task stops rescheduling and dismisses.
            countDownTime--
            binding.reward.text = StringCrypto.decrypt("") + countDownTime + StringCrypto.decrypt("")
            if (countDownTime > 0) {
                countDownHandler.postDelayed(this, 1000L)
            } else {
                mainHandler.removeCallbacks(timeRefreshTask)
                dismiss.invoke()
            }
        }
    }

    private fun showCountDown() {
        binding.reward.text = StringCrypto.decrypt("") + countDownTime + StringCrypto.decrypt("")
        // The full starting value is shown at once, and the first decrement comes one second
        // later.
        countDownHandler.postDelayed(countDownTask, 1000L)
    }

    private fun showCity() {
        val city = CommonConfig.getCity().let {
            // A blank city is swapped for a fixed fallback text.
            if (it.isBlank()) {
                StringCrypto.decrypt("")
            } else {
                it
            }
        }
        binding.region.text = city + StringCrypto.decrypt("")
    }

    private fun updateTimeViews() {
        // update UI
        val noSignTimeStrArr = TimeUtils.formatHms(remainingTime).split(StringCrypto.decrypt(""))
        // Only the second and third parts of the split are shown, and the first part is ignored.
        binding.minute.text = noSignTimeStrArr[1]
        binding.second.text = noSignTimeStrArr[2]
    }



    private val timeRefreshTask = object : Runnable {
        override fun run() {
            remainingTime--
            updateTimeViews()
            // Reschedules every time, so the clock stops only when removeCallbacks is called.
            mainHandler.postDelayed(this, 1000L)
        }
    }

    private fun startTimeRefresh() {
        updateTimeViews()
        mainHandler.postDelayed(timeRefreshTask, 1000L)
    }

    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacks(timeRefreshTask)
        countDownHandler.removeCallbacks(countDownTask)
    }

}
