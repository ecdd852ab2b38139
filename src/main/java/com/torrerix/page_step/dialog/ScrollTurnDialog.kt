/*
 * Shows a reward dialog where the user watches a video ad to raise a starting amount and then
 * collects it. A click on turnDouble plays the ad, and its completion or close runs
 * showDoubleTurn, which starts a three-second count-up from startMoney toward targetMoney. The
 * final amount arrives through the RewardManager LiveData observed in initView. The isAnimating
 * and hasTurned flags decide whether that result shows at once or when the count-up ends.
 * showTurnResult then sets turnState to 1, so the next click pays through reward and dismisses.
 */
package com.torrerix.page_step.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepDialogTurnTableBinding
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader

import unnamed.BallBreathingAnimator
import unnamed.ClickGuard
import unnamed.DimensionUtils
import com.bumptech.glide.Glide
import unnamed.RewardManager
import unnamed.StringCrypto

class ScrollTurnDialog(
    context: Context,
    private val startMoney: Float,
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val reward: (Float) -> Unit,
    private val stepViewData: StepViewData,
    private val onDismiss: (Float) -> Unit
) : BaseDialog<CommonSdkStepDialogTurnTableBinding>(context) {

    /**
     * showDoubleTurn reads turnImageUrl only when it runs, so it picks up any value that
     * loadManImages assigned during initView.
     */
    private var doubleImageUrl = StringCrypto.encrypt("")
    private var turnImageUrl = StringCrypto.encrypt("")
    /**
     * Initial target, used by the count-up if it runs before the LiveData delivers a value; for
     * example, startMoney 1.0 gives 2.0.
     */
    private var targetMoney = startMoney * 2
    /**
     * Stays true while the count-up runs, so the observer leaves showing the result to the
     * animation's end callback.
     */
    private var isAnimating = false
    /**
     * Set when the count-up starts and cleared by every LiveData update, so the end callback shows
     * the result only if an update arrived after the turn began.
     */
    private var hasTurned = false
    private val rewardManager = RewardManager()
    private var turnState = 0 // 0:未翻 1:已翻

    private fun showDoubleTurn() {
        binding.guideIv.visibility = View.GONE
        // INVISIBLE keeps the button's layout space while the new image loads; showTurnResult
        // makes it visible again.
        binding.turnDouble.visibility = View.INVISIBLE
        Glide.with(context.applicationContext).load(turnImageUrl).into(binding.turnDouble)
        binding.group.visibility = View.VISIBLE
        // This must be set before startTurnAnimation, so the end callback skips showTurnResult
        // unless a LiveData update clears the flag in the meantime.
        hasTurned = true
        rewardManager.showCoinAnimation()
        startTurnAnimation()
    }

    private fun updateRewardPosition() {
        // Adds targetMoney to the amount already pending; for example, pending 3.0 with target 1.5
        // stores 4.5. Each showTurnResult call adds it again.
        val totalReward = rewardManager.getPendingAmount(context) + targetMoney
        rewardManager.updatePendingReward(totalReward, context)
    }

    private fun startTurnAnimation() {
        isAnimating = true
        // targetMoney is read on every frame, so an update mid-animation redirects the count; for
        // example, start 1.0, target 1.5 and progress 0.5 display 1.25.
        animateValue(
            updateValue = { progress ->
                binding.loadingProgress.setProgress(progress)
                val currentValue = startMoney + (targetMoney - startMoney) * progress
                val prize = String.format(StringCrypto.encrypt(""), currentValue)
                binding.turnTv.setText(prize)
            },
            endAnimator = {
                isAnimating = false
                if (hasTurned) return@animateValue
                showTurnResult()
            }
        )
    }

    override fun initView() {
        binding.turnTv.setCharacterLists(
            StringCrypto.encrypt(""), StringCrypto.encrypt(""),
            StringCrypto.encrypt(""), StringCrypto.encrypt(""), StringCrypto.encrypt(""),
            StringCrypto.encrypt(""), StringCrypto.encrypt(""), StringCrypto.encrypt(""),
            StringCrypto.encrypt(""), StringCrypto.encrypt("")
        )
        binding.turnTv.setAnimationDuration(10)
        binding.turnTv.setAnimationInterpolator(AccelerateInterpolator())
        rewardManager.getRewardLiveData().observe(lifecycleOwner, Observer {
            // A null optionPoint counts as 0, which leaves targetMoney equal to startMoney; 5000
            // with startMoney 1.0 gives 5000 / 10000 + 1.0 = 1.5.
            targetMoney = it?.data?.integral?.optionPoint ?: 0f
            targetMoney /= 10000
            targetMoney += startMoney
            hasTurned = false
            // While animating, the end callback will show this result, because hasTurned is now
            // false.
            if (isAnimating) return@Observer  // 动画执行中，不做处理
            showTurnResult()
        })
        setupViews()
        loadImages()
        // This runs after loadImages, so its case-3 images replace the defaults.
        loadManImages()
    }

    private fun setupViews() {
        binding.turnTv.setTextSize(DimensionUtils.spToPx(context, 56).toFloat())
        binding.turnTv.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
        binding.turnTv.setText(String.format(StringCrypto.encrypt(""), startMoney))
        binding.close.setOnClickListener {
            // The close path reports startMoney, not targetMoney, and does not call reward.
            onDismiss(startMoney)
            dismiss()
        }
        binding.turnTv.gravity = Gravity.CENTER

        ClickGuard.setupGuide(binding.guideIv, context)
        BallBreathingAnimator.startBreathing(binding.turnDouble)
        binding.turnDouble.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // In state 0, both video completion and ad close run showDoubleTurn.
            if (turnState == 0) {
                VideoUtils.playVideo(
                    activity = activity,
                    adCallback = object : BusinessAdLoader.AdListener {
                        override fun onVideoComplete(
                            ecpm: Int?,
                            sameResource: Boolean?,
                            adType: Int?,
                            adPlaform: String?
                        ) {
                            showDoubleTurn()
                        }

                        override fun onAdClose() {
                            showDoubleTurn()
                        }

                        override fun onAdShow(ecpm: Int?) {}
                    }
                )
            } else {
                // In state 1, the click pays targetMoney, dismisses the dialog and resets the
                // state.
                binding.isTurnGroup.visibility = View.GONE
                reward(targetMoney)
                dismiss()
                turnState = 0
            }
        }

    }

    private fun animateValue(
        updateValue: (Float) -> Unit,
        endAnimator: () -> Unit
    ) {
        // Runs from 0 to 1 linearly over 3000 ms; endAnimator is called only from onAnimationEnd.
        ValueAnimator.ofFloat(0f, 1f)?.apply {
            duration = 3000
            interpolator = LinearInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Float
                updateValue(value)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    endAnimator()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    private fun showTurnResult() {
        // Shows the final amount and brings back the button and guide. It sets turnState to 1, so
        // the next turnDouble click pays out instead of playing the ad.
        binding.turnTv.setText(String.format(StringCrypto.encrypt(""), targetMoney))
        binding.group.visibility = View.GONE
        binding.guideIv.visibility = View.VISIBLE
        binding.turnDouble.visibility = View.VISIBLE
        binding.isTurnGroup.visibility = View.VISIBLE
        turnState = 1
        updateRewardPosition()
    }

    private fun loadImages() {
        Glide.with(context.applicationContext).load(doubleImageUrl).into(binding.turnDouble)
        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.bottomIv)
        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.close)
        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.topIv)
        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.guideIv)
        GlideUtils.loadResource(StringCrypto.encrypt(""), binding.layout)
        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.isTurnIv)
    }


    private fun loadManImages() {
        // Only isMan 3 changes any images; 1, 2 and any other value keep the images set in
        // loadImages.
        when (stepViewData.isMan) {
            1 -> {

            }

            2 -> {

            }

            3 -> {
                Glide.with(context.applicationContext)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.topIv)
                GlideUtils.loadResource(
                    StringCrypto.encrypt(""),
                    binding.layout
                )
                val turnLowImage = StringCrypto.encrypt("")
                val turnImage = StringCrypto.encrypt("")
                // showDoubleTurn uses turnImageUrl later. doubleImageUrl is reloaded at once
                // because loadImages already drew the earlier value.
                turnImageUrl = turnLowImage
                doubleImageUrl = turnImage
                Glide.with(context.applicationContext).load(doubleImageUrl).into(binding.turnDouble)
                Glide.with(context.applicationContext)
                    .load(
                        StringCrypto.encrypt(
                            ""
                        )
                    )
                    .into(binding.bottomIv)
            }
        }
    }

    override fun createBinding(): CommonSdkStepDialogTurnTableBinding {
        // Inflated without a parent; BaseDialog is expected to attach the root view.
        return CommonSdkStepDialogTurnTableBinding.inflate(LayoutInflater.from(context))
    }
}
