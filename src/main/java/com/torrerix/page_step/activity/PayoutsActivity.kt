/*
 * Drives a payout screen where the user picks one of three amount tiles, watches videos to fill a
 * step counter, and sees a running balance. initData subscribes to rewardModel's reward data, then
 * initView wires every click listener, and loadIntentData runs last to fill images and texts and
 * simulate tile clicks, so the listeners must exist before those clicks. The tile handlers lead
 * into showIdleState, activateReward or completeReward, which set claimState and restyle the
 * payout button. Step progress lives in RewardManager and the last claim day in MMKV, and
 * updateProgress and showIdleState re-read them each time they run.
 */
package com.torrerix.page_step.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkAudioActivityPayoutOutsBinding
import com.torrerix.page_step.dialog.PayoutsRecordDialog
import com.torrerix.page_step.dialog.RulerDialog
import com.torrerix.page_step.dialog.WheelTurnDialog
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.BallBreathingAnimator
import unnamed.ClickGuard
import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.RewardManager
import unnamed.StringCrypto

class PayoutsActivity : BaseActivity<CommonSdkAudioActivityPayoutOutsBinding>() {
    /**
     * The balance, read from RewardManager in loadIntentData and capped at 149.9 there.
     * activateReward and completeReward compare it with their tile thresholds.
     */
    private var currentAmount = 0f
    /**
     * Holds the selected tile state: showIdleState sets 0, activateReward sets 1 and
     * completeReward sets 2.
     */
    private var claimState = 0
    val rewardModel: RewardManager = RewardManager()
    /**
     * Holds defaults until loadIntentData replaces it with the parsed intent extra.
     * WheelTurnDialog receives whichever instance is current.
     */
    private var stepData: StepViewData = StepViewData()
    private val backgroundUrl: String = StringCrypto.encrypt("")
    private val imageUrl: String = StringCrypto.encrypt("")
    private val idleButtonUrl: String = StringCrypto.encrypt("")
    private val activeButtonUrl: String = StringCrypto.encrypt("")
    private val doneButtonUrl: String = StringCrypto.encrypt("")
    private val topCardUrl: String = StringCrypto.encrypt("")
    private val iconUrl: String = StringCrypto.encrypt("")

    /**
     * Starts the breathing animation on the payout layout and shows the guide image. hideCoverView
     * undoes both.
     */
    private fun showCoverView() {
        BallBreathingAnimator.startBreathing(getBinding().payoutsLayout)
        getBinding().guideIv.visibility = View.VISIBLE
    }

    /**
     * The goal is 10 steps when isDouble is true, otherwise 5. The bar gets progress divided by
     * the goal, so 3 of 5 gives 0.6 and the counter reads "3/5". Reaching exactly the goal
     * switches the title and the toFinish label to their finished texts.
     */
    fun updateProgress() {
        val progress = rewardModel.getProgress(this@PayoutsActivity)
        val double = rewardModel.isDouble(this@PayoutsActivity)
        getBinding().title.text = StringCrypto.encrypt("") + (if (double) 10 else 5) +
                StringCrypto.encrypt("")
        getBinding().progress.setProgress(progress / (if (double) 10 else 5).toFloat())
        if (progress == (if (double) 10 else 5)) {
            getBinding().title.text = StringCrypto.encrypt("")
            getBinding().progressTv.text = "$progress/${if (double) 10 else 5}"
            getBinding().toFinish.text = StringCrypto.encrypt("")
        } else {
            getBinding().toFinish.text = StringCrypto.encrypt("")
            getBinding().progressTv.text = "$progress/${if (double) 10 else 5}"
        }
    }

    private fun applyTextColors() {
        getBinding().randomMoney.tv.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
        getBinding().money360.tv.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
        getBinding().money150.tv.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
        getBinding().money360.label.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
        getBinding().money150.label.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
    }

    private fun loadIntentData() {
        // getStringExtra returns null for a missing extra, and that null becomes an empty string.
        // Gson parsing therefore runs only on a non-blank payload, and stepData otherwise keeps
        // its defaults.
        val extra = intent.getStringExtra(StringCrypto.encrypt("")) ?: ""
        if (extra.isNotBlank()) {
            stepData = Gson().fromJson(extra, StepViewData::class.java)
        }
        currentAmount = RewardManager().getAmount(this@PayoutsActivity)
        GlideUtils.loadBackground(backgroundUrl, getBinding().videoLayout)
        Glide.with(applicationContext).load(StringCrypto.encrypt("")).into(getBinding().unLockBg)
        Glide.with(applicationContext).load(StringCrypto.encrypt("")).into(getBinding().playIv)
        Glide.with(applicationContext).load(stepData.redPacketUrl).into(getBinding().redPackIv)
        Glide.with(applicationContext).load(imageUrl).into(getBinding().redPacket)
        Glide.with(applicationContext).load(StringCrypto.encrypt("")).into(getBinding().guideIv)
        GlideUtils.loadBackground(topCardUrl, getBinding().workLayout)
        GlideUtils.loadBackground(iconUrl, getBinding().back)
        // The crash image takes priority. Otherwise a top-to-bottom gradient is used, but only
        // when both colors are present, and with neither the root keeps its layout background.
        // Color.parseColor throws IllegalArgumentException on a malformed color string.
        if (stepData.crashUrl.isNullOrBlank().not()) {
            GlideUtils.loadBackground(stepData.crashUrl ?: "", getBinding().root)
        } else if (stepData.crashStartColor.isNullOrBlank().not() && stepData.crashEndColor.isNullOrBlank().not()
        ) {
            getBinding().root.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                    Color.parseColor(stepData.crashStartColor),
                    Color.parseColor(stepData.crashEndColor)
                )
            )
        }
        getBinding().money150.topTv.visibility = View.GONE
        getBinding().money360.topTv.visibility = View.GONE
        getBinding().randomMoney.label.visibility = View.INVISIBLE
        getBinding().money150.tv.text = StringCrypto.encrypt("")
        getBinding().money360.tv.text = StringCrypto.encrypt("")
        getBinding().randomMoney.tv.textSize = 15f
        getBinding().randomMoney.tv.text = StringCrypto.encrypt("")
        // Reads the amount again through rewardModel, overwriting the value read at the start of
        // this method.
        currentAmount = rewardModel.getAmount(this@PayoutsActivity)
        getBinding().totalMoney.text =
            java.lang.String.format(StringCrypto.encrypt(""), currentAmount.toDouble())
        // The shown balance never exceeds 149.9: an amount of 200 is displayed and kept in
        // currentAmount as 149.9.
        if (currentAmount >= 149.9) {
            currentAmount = 149.9f
            getBinding().totalMoney.text =
                java.lang.String.format(StringCrypto.encrypt(""), currentAmount.toDouble())
        }
        updateProgress()
        // These simulated clicks run the tile listeners set in initView. randomMoney first puts
        // the screen through showIdleState, then money150 leaves it in the activateReward state,
        // so money150 ends up as the selected tile.
        getBinding().randomMoney.root.performClick()
        getBinding().money150.root.performClick()
    }

    private fun initView() {
        BallBreathingAnimator.startBreathing(getBinding().payoutsLayout)
        // The rules, record and toFinish handlers check ClickGuard.isLocked, and their taps do
        // nothing while it reports locked.
        ClickGuard.bind(getBinding().guideIv, this)
        getBinding().back.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
        // The three tiles act as a single-choice group: the tapped tile is disabled so it cannot
        // be tapped again, and the other two are re-enabled. applyTextColors resets all colors
        // before the state method highlights the chosen tile.
        getBinding().randomMoney.root.setOnClickListener {
            getBinding().randomMoney.root.isEnabled = false
            getBinding().money150.root.isEnabled = true
            getBinding().money360.root.isEnabled = true
            applyTextColors()
            showIdleState()
        }
        getBinding().money150.root.setOnClickListener {
            getBinding().randomMoney.root.isEnabled = true
            getBinding().money150.root.isEnabled = false
            getBinding().money360.root.isEnabled = true
            applyTextColors()
            activateReward()
        }
        getBinding().money360.root.setOnClickListener {
            getBinding().randomMoney.root.isEnabled = true
            getBinding().money150.root.isEnabled = true
            getBinding().money360.root.isEnabled = false
            applyTextColors()
            completeReward()
        }
        getBinding().payoutsMoneyLayout.setOnClickListener {
            if (ClickGuard.isLocked()) return@setOnClickListener
            RulerDialog(this@PayoutsActivity).show()
        }
        getBinding().record.setOnClickListener {
            if (ClickGuard.isLocked()) return@setOnClickListener
            PayoutsRecordDialog(this@PayoutsActivity).show()
        }
        // Both listeners receive the activity itself, and their behaviour is defined in their own
        // classes.
        getBinding().payoutsButton.setOnClickListener(PayoutClickListener(this))
        getBinding().videoLayout.setOnClickListener(WithdrawClickListener(this))
        getBinding().toFinish.setOnClickListener {
            if (ClickGuard.isLocked()) return@setOnClickListener
            claimReward()
        }
    }

    private fun hideCoverView() {
        BallBreathingAnimator.stopAll()
        getBinding().guideIv.visibility = View.GONE
    }

    /**
     * Stores the start of today rather than the current time, so showIdleState can test it for
     * equality with today's start.
     */
    fun saveClaimDate() {
        val today = CalendarUtil.getDayStart(System.currentTimeMillis())
        MmkvManager.instance.getInstance(this@PayoutsActivity).putLong(
            StringCrypto.encrypt(""), today
        )
    }

    /**
     * Handles tile two. A balance of at least 150 gets one button text, while anything lower shows
     * the play icon and a different text.
     */
    private fun activateReward() {
        showCoverView()
        claimState = 1
        GlideUtils.loadBackground(activeButtonUrl, getBinding().payoutsButton)
        getBinding().money150.tv.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
        getBinding().money150.label.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
        if (currentAmount >= 150) {
            getBinding().payoutsButton.text = StringCrypto.encrypt("")
        } else {
            getBinding().playIv.visibility = View.VISIBLE
            getBinding().payoutsButton.text = StringCrypto.encrypt("")
        }
        getBinding().randomMoney.topTv.isEnabled = true
        getBinding().randomMoney.topTv.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
    }

    /**
     * progress is a local var captured by the ad listener, so the increment inside the callback
     * works on the value read here, not on a fresh read.
     */
    private fun claimReward() {
        var progress = rewardModel.getProgress(this@PayoutsActivity)
        val isDouble = rewardModel.isDouble(this@PayoutsActivity)
        // Goal reached: spin the wheel, then start counting again from zero
        if (progress == (if (isDouble) 10 else 5)) {
            // The dialog's callback resets the step count to 0 and redraws progress. The return
            // keeps a finished goal from also playing a video.
            WheelTurnDialog(this@PayoutsActivity, stepData) {
                rewardModel.refresh(isForce = false)
                rewardModel.attach(this@PayoutsActivity)
                rewardModel.setStep(0, this@PayoutsActivity)
                updateProgress()
            }.show()
            return
        }
        // Otherwise a video advances the progress by one step
        VideoUtils.playVideo(this@PayoutsActivity, object : BusinessAdLoader.AdListener {
            override fun onAdClosed(
                ecpm: Int?,
                sameResource: Boolean?,
                adType: Int?,
                adPlaform: String?
            ) {
                // A closed ad and a failed ad each count as one step. The bound check stops saving
                // beyond the goal: with a goal of 5 and progress 4, the step becomes 5 and
                // updateProgress shows the finished state.
                progress++
                if (progress <= if (isDouble) 10 else 5) {
                    rewardModel.setStep(progress, this@PayoutsActivity)
                }
                updateProgress()
                rewardModel.refresh(isForce = false)
            }

            override fun onAdFailed() {
                progress++
                if (progress <= if (isDouble) 10 else 5) {
                    rewardModel.setStep(progress, this@PayoutsActivity)
                }
                updateProgress()
                rewardModel.refresh(isForce = false)
            }

            override fun onAdLoaded(ecpm: Int?) {
            }
        })
    }

    /**
     * Returns 0L when no claim day was ever saved, which showIdleState treats as never claimed.
     */
    fun getLastClaimTime(): Long {
        return MmkvManager.instance.getInstance(this@PayoutsActivity).getLong(
            StringCrypto.encrypt(""), 0L
        )
    }

    /**
     * Handles tile three, mirroring activateReward with a threshold of 360 and claimState 2.
     */
    private fun completeReward() {
        showCoverView()
        claimState = 2
        GlideUtils.loadBackground(activeButtonUrl, getBinding().payoutsButton)
        getBinding().money360.tv.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
        getBinding().money360.label.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
        if (currentAmount >= 360) {
            getBinding().payoutsButton.text = StringCrypto.encrypt("")
        } else {
            getBinding().playIv.visibility = View.VISIBLE
            getBinding().payoutsButton.text = StringCrypto.encrypt("")
        }
        getBinding().randomMoney.topTv.isEnabled = true
        getBinding().randomMoney.topTv.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
    }

    /**
     * Handles tile one. After the shared idle styling, the saved claim day decides the final look.
     */
    private fun showIdleState() {
        showCoverView()
        claimState = 0
        getBinding().playIv.visibility = View.VISIBLE
        GlideUtils.loadBackground(idleButtonUrl, getBinding().payoutsButton)
        getBinding().randomMoney.tv.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
        getBinding().payoutsButton.text = StringCrypto.encrypt("")
        getBinding().randomMoney.root.isEnabled = false
        getBinding().money150.root.isEnabled = true
        getBinding().money360.root.isEnabled = true
        getBinding().randomMoney.topTv.isEnabled = false
        getBinding().randomMoney.topTv.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
        // There are three cases. Claimed today gives the done background, hides the play icon and
        // stops the cover animation. Claimed on an earlier day re-enables the button with the
        // active background. Never claimed (0L) keeps the idle look set above.
        if (getLastClaimTime() == CalendarUtil.getDayStart(System.currentTimeMillis())) {
            getBinding().unLock.text = StringCrypto.encrypt("")
            getBinding().payoutsButton.text = StringCrypto.encrypt("")
            getBinding().playIv.visibility = View.INVISIBLE
            GlideUtils.loadBackground(doneButtonUrl, getBinding().payoutsButton)
            hideCoverView()
        } else if (getLastClaimTime() != 0L) {
            getBinding().payoutsButton.text = StringCrypto.encrypt("")
            GlideUtils.loadBackground(activeButtonUrl, getBinding().payoutsButton)
            getBinding().payoutsButton.isEnabled = true
            getBinding().playIv.visibility = View.INVISIBLE
        }
    }

    private fun showFlyDialog(addMoney: Float) {
        // Queues ShowFlyRunnable on flyView's message queue, so it runs on the UI thread after the
        // current work finishes.
        getBinding().flyView.post(ShowFlyRunnable(this))
    }

    /**
     * Both this override and the back button report RESULT_OK to the caller before closing.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun inflateBinding(): CommonSdkAudioActivityPayoutOutsBinding {
        return CommonSdkAudioActivityPayoutOutsBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {
        // Reward points arrive scaled by 10000: a point of 1,250,000 shows 125.0, while 1,600,000
        // becomes 160 and is shown and saved as 149.9. Missing data at any level counts as 0.
        rewardModel.rewardData().observe(this) {
            val addMoney =
                (it?.data?.integral?.optionPoint ?: 0f) / 10000
            val float = (it?.data?.integral?.point ?: 0f) / 10000
            getBinding().totalMoney.text =
                java.lang.String.format(StringCrypto.encrypt(""), float.toDouble())
            if (float >= 149.9) {
                getBinding().totalMoney.text =
                    java.lang.String.format(StringCrypto.encrypt(""), 149.9f.toDouble())
                rewardModel.updateAmount(149.9f, this)
            } else {
                rewardModel.updateAmount(float, this)
            }
            showFlyDialog(addMoney)
        }
        initView()
        loadIntentData()
    }
}
