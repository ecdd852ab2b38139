/*
 * Shows a red-packet dialog that starts at startMoney, counts down on the main thread and then, or
 * when the payout button is tapped, starts a reward request and a money animation. Reward data
 * observed in initView sets currentMoney to startMoney plus optionPoint/10000, passes it to
 * MoneyAnimator and redraws the money views. The close button reports startMoney through callback,
 * and the later payout tap reports currentMoney.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner

import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.databinding.CommonSdkStepDialogAutoRedpackBinding

import unnamed.ClickGuard
import com.bumptech.glide.Glide
import unnamed.MoneyAnimator
import unnamed.RewardManager
import unnamed.StringCrypto

/**
 * 描述：倒计时结束后自动领取金额的红包弹窗
 */
internal class AutoRedPackDialog(
    context: Context,
    private val redPacketUrl: String,
    private val startMoney: Float,
    private val lifecycleOwner: LifecycleOwner,
    private val callback: (Float) -> Unit
) : BaseDialog<CommonSdkStepDialogAutoRedpackBinding>(context) {

    /**
     * Its start() is called by startMyDouble, and its rewardData() LiveData is observed in
     * initView.
     */
    private val rewardManager = RewardManager()
    /**
     * Stays 0 until the first reward data arrives, so a payout before then reports 0.
     */
    private var currentMoney: Float = 0f
    private var animating = false
    private var rewardPending = false

    /**
     * Each tick lowers this by one, so the label reads 4, 3, 2, 1, 0, and the sixth tick, about
     * six seconds in, calls startMyDouble.
     */
    private var countdownSeconds = 5
    private var handler: Handler? = null
    private var countdownRunnable: Runnable? = null

    private fun setupViews() {
        ClickGuard.loadGuideImg(binding.guideIv, context)
        binding.payouts.setOnClickListener {
            // Taps that ClickGuard reports as too fast are ignored.
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // A label matching this decrypted text starts the doubling flow, and any other label
            // pays out currentMoney and dismisses.
            if (binding.payouts.text == StringCrypto.decrypt("")) {
                startMyDouble()
            } else {
                callback(currentMoney)
                dismiss()
            }
        }
        binding.close.setOnClickListener {
            callback(startMoney)
            // Removes the pending tick so the countdown cannot start doubling after the dialog
            // closes.
            handler?.removeCallbacks(countdownRunnable!!)
            dismiss()
        }
        startCountdown()
    }

    private fun loadImages() {
        Glide.with(context.applicationContext)
            .load(StringCrypto.decrypt(""))
            .into(binding.weixinIcon)

        Glide.with(context.applicationContext)
            .load(StringCrypto.decrypt(""))
            .into(binding.close)

        Glide.with(context.applicationContext)
            .load(redPacketUrl)
            .into(binding.redPackIcon)

        Glide.with(context.applicationContext)
            .load(StringCrypto.decrypt(""))
            .into(binding.guideIv)

        GlideUtils.loadImage(StringCrypto.decrypt(""), binding.doubleTv)
    }

    private fun startMyDouble() {
        // Cancels any queued tick so a tap during the countdown does not trigger doubling a second
        // time.
        handler?.removeCallbacks(countdownRunnable!!)
        rewardManager.start()
        // 每次点击时都触发新的动画，不管之前的状态
        rewardPending = true
        animating = true

        // The animation counts from startMoney, the first lambda writes each frame's amount and
        // the second runs on completion.
        MoneyAnimator.startAnimation(startMoney,
            { money ->
                // 更新UI的回调
                binding.doubleMoney.text = String.format(StringCrypto.decrypt(""), money)
            },
            {
                rewardPending = false
                if (!animating) {
                    updateMoneyViews(this.currentMoney)
                }
            })
    }

    private fun updateMoneyViews(targetMoney: Float) {
        binding.doubleMoney.text = String.format(StringCrypto.decrypt(""), targetMoney)
        binding.doubleTv.text = StringCrypto.decrypt("")
        binding.payouts.text = StringCrypto.decrypt("")
        binding.countTv.text = StringCrypto.decrypt("")
        GlideUtils.loadImage(StringCrypto.decrypt(""), binding.doubleTv)
    }

    private fun startCountdown() {
        handler = Handler(Looper.getMainLooper())
        countdownRunnable = object : Runnable {
            override fun run() {
                if (countdownSeconds > 0) {
                    countdownSeconds--
                    binding.countTv.text = "${StringCrypto.decrypt("")}${countdownSeconds}${StringCrypto.decrypt("")}"
                    handler?.postDelayed(this, 1000)
                } else {
                    startMyDouble()
                }
            }
        }
        handler?.postDelayed(countdownRunnable!!, 1000)
    }

    /**
     * setupViews starts the countdown before the images load, and the observer is bound to
     * lifecycleOwner so updates follow its lifecycle.
     */
    override fun initView() {
        setupViews()
        loadImages()
        rewardManager
            .rewardData()
            .observe(lifecycleOwner,{ data ->
                currentMoney = startMoney + (data?.data?.integral?.optionPoint?:0.0f )/10000f
                MoneyAnimator.targetMoney = currentMoney
                rewardManager.setProgress(
                    (data?.data?.integral?.point?:0.0f)/10000f,
                    context
                )
                updateMoneyViews(currentMoney)
            })
    }

    /**
     * Inflates without a parent, and BaseDialog uses the result as binding.
     */
    override fun createBinding(): CommonSdkStepDialogAutoRedpackBinding {
        return CommonSdkStepDialogAutoRedpackBinding.inflate(LayoutInflater.from(context))
    }
}
