/*
 * Shows a dialog with the user's reward total, three payout tiers (random, 150 and 360), a video
 * progress counter and a payout button, and plays reward videos to advance progress or unlock a
 * claim. initView observes RewardManager's reward data, attaches the click listeners, then calls
 * bindContent, which loads images and simulates tier clicks so the opening state is set. Each tier
 * click sets `state`, the button text and the colors through one of the show*State methods. A
 * claim is allowed once per day, using a day value stored in MmkvManager. When the dialog is built
 * with a StepSdkModel, RecordClickListener and PayoutClickListener replace the random-tier and
 * payout listeners and use the steps utility's last-enter time instead.
 */
package com.torrerix.page_step.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.RewardData
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepDialogPayoutsBinding
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.BallBreathingAnimator
import unnamed.ClickGuard
import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.RewardManager
import unnamed.StringCrypto
import android.widget.Toast
import com.torrerix.page_step.utils.AliPayUtils
import unnamed.requestAd

/**
 * viewModel supplies the reward data and progress, lifecycleOwner scopes the observer on it, and
 * activity hosts video playback; onDismiss runs only from the close button, just before dismiss.
 */
class PayoutsDialog(
    context: Context,
    private val stepViewData: StepViewData,
    private val activity: Activity,
    private val viewModel: RewardManager,
    private val lifecycleOwner: LifecycleOwner,
    private val onDismiss: () -> Unit
) : BaseDialog<CommonSdkStepDialogPayoutsBinding>(context) {
    override fun createBinding(): CommonSdkStepDialogPayoutsBinding {
        return CommonSdkStepDialogPayoutsBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Set only by the secondary constructor; while it is null, initView skips the listener
     * overrides and the walk observation, and getViewModel must not be reached.
     */
    private var activityViewModel: StepSdkModel? = null
    /**
     * Filled lazily by getHostActivity from ownerActivity and then reused.
     */
    private var hostActivity: Activity?=null
    /**
     * Read once when the dialog is built, so refreshProgressOf keeps showing this count until a
     * new dialog is created.
     */
    val stepNum= com.torrerix.page_step.utils.steps.getStepNum()

    /**
     * context is cast to both Activity and LifecycleOwner, so it must be an activity that is also
     * a LifecycleOwner or a ClassCastException is thrown; it supplies a fresh StepViewData and
     * RewardManager and a no-op onDismiss.
     */
    constructor(context: Context, activityViewModel: StepSdkModel) :
        this(context, StepViewData(), context as Activity, RewardManager(), context as LifecycleOwner, {}) {
        this.activityViewModel = activityViewModel
    }

    /**
     * Reward total in display units, capped at 149.9 by bindContent; showPartialState and
     * showEndState compare it with 150 and 360.
     */
    private var amount = 0f

    private var state = 0 // 当前选中档位：0随机 1为150 2为360

    override fun initView() {
        // Points are turned into display units by dividing by 10000, and a missing point counts as
        // 0.
        viewModel.rewardData().observe(lifecycleOwner, object : Observer<RewardData> {
            override fun onChanged(t: RewardData) {
                binding.totalMoney.text =
                    StringCrypto.decrypt("").format(
                        ((t?.data?.integral?.point ?: 0f) / 10000).toDouble()
                    )
                // Example: 1,500,000 points gives 150.0, which is at least 149.9, so the text is
                // rewritten to show 149.9.
                if (((t?.data?.integral?.point ?: 0f) / 10000).toDouble() >= 149.9) {
                    binding.totalMoney.text =
                        StringCrypto.decrypt("").format(149.9f.toDouble())
                }
            }
        })
        // Listeners must be attached before bindContent, because its performClick calls rely on
        // them; the block below then swaps the random-tier and payout listeners, so those
        // replacements apply only after the simulated clicks have run.
        initClickListeners()
        bindContent()
        activityViewModel?.let { activityViewModel ->
            binding.randomMoney.root.setOnClickListener(RecordClickListener(this))

            // ownerActivity must be set and be a LifecycleOwner; each emission ignores the value
            // it carries and only re-applies the stored stepNum.
            activityViewModel.walkLiveData.observe(ownerActivity as LifecycleOwner) {
                refreshProgressOf(this)
            }
            binding.payoutsButton.setOnClickListener(PayoutClickListener(this))
        }
    }

    /**
     * The target is 10 when boosted and 5 otherwise; the bar gets progress divided by the target,
     * so 3 of 5 gives 0.6, and only an exact match with the target switches title and toFinish to
     * their alternate texts.
     */
    private fun refreshProgress() {
        var progress = viewModel.getProgress(context)
        var isBoosted = viewModel.isBoosted(context)
        binding.title.text =
            "${StringCrypto.decrypt("")}${if (isBoosted) 10 else 5}${StringCrypto.decrypt("")}"
        binding.progress.setProgress(progress.toFloat() / (if (isBoosted) 10 else 5))
        if (progress == (if (isBoosted) 10 else 5)) {
            binding.title.text = StringCrypto.decrypt("")
            binding.progressTv.text = "${progress}/${if (isBoosted) 10 else 5}"
            binding.toFinish.text = StringCrypto.decrypt("")
        } else {
            binding.toFinish.text = StringCrypto.decrypt("")
            binding.progressTv.text = "${progress}/${if (isBoosted) 10 else 5}"
        }

    }

    /**
     * A result of 0 means no claim has been saved; any other value is what saveLastClaimTime
     * wrote.
     */
    private fun getLastClaimTime(): Long {
        return MmkvManager.getInstance(context).getLong(StringCrypto.decrypt(""), 0L)
    }

    // ---------- UI 设置 ----------



    private fun bindContent() {
        // Overwritten by the viewModel read further down, which is the value the rest of the
        // dialog uses.
        amount = RewardManager().getTotalAmount(context)
        GlideUtils.bindImgg(StringCrypto.decrypt(""), binding.videoLayout)
        Glide.with(context.applicationContext).load(StringCrypto.decrypt(""))
            .into(binding.unLockBg)
        Glide.with(context.applicationContext).load(StringCrypto.decrypt(""))
            .into(binding.playIv)

        // The same red packet URL fills both redPackIv and redPacket.
        Glide.with(context.applicationContext).load(stepViewData.redPacketUrl)
            .into(
                binding.redPackIv
            )

        Glide.with(context.applicationContext).load(stepViewData.redPacketUrl)
            .into(
                binding.redPacket
            )

        Glide.with(context.applicationContext).load(StringCrypto.decrypt(""))
            .into(binding.close)

        Glide.with(context.applicationContext).load(StringCrypto.decrypt(""))
            .into(binding.guideIv)


        binding.money150.topTv.visibility = View.GONE
        binding.money360.topTv.visibility = View.GONE
        // INVISIBLE keeps the label's space in the layout, where GONE on the fixed tiers' top tags
        // removes it.
        binding.randomMoney.label.visibility = View.INVISIBLE

        binding.money150.tv.text = StringCrypto.decrypt("")
        binding.money360.tv.text = StringCrypto.decrypt("")

        binding.randomMoney.tv.textSize = 15f
        binding.randomMoney.tv.text = StringCrypto.decrypt("")


        amount = viewModel.getTotalAmount(context)
        binding.totalMoney.text =
            StringCrypto.decrypt("").format(amount.toDouble())
        // Example: a total of 212.5 is shown and kept as 149.9.
        if (amount >= 149.9) {
            amount = 149.9f
            binding.totalMoney.text =
                StringCrypto.decrypt("").format(amount.toDouble())
        }
        refreshProgress()
        // The random tier is clicked first and the 150 tier second, so the dialog opens with the
        // 150 tier selected (state 1) after showCheckedInState has run once.
        binding.randomMoney.root.performClick()
        binding.money150.root.performClick()
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    // ---------- 事件处理 ----------
    private fun initClickListeners() {
        // showCommonLayout restarts this pulse and hideRedPacketIcon stops it.
        BallBreathingAnimator.startBreathing(binding.payoutsLayout)

        ClickGuard.attach(binding.guideIv, context)
        binding.close.setOnClickListener {
            onDismiss.invoke()
            dismiss()
        }

        // Each tier disables itself and enables the other two so it cannot be chosen twice in a
        // row; resetTextColors runs first so only the newly chosen tier keeps its highlight
        // colors.
        binding.randomMoney.root.setOnClickListener {
            binding.randomMoney.root.isEnabled = false
            binding.money150.root.isEnabled = true
            binding.money360.root.isEnabled = true
            resetTextColors()
            showCheckedInState()
        }

        binding.money150.root.setOnClickListener {
            binding.randomMoney.root.isEnabled = true
            binding.money150.root.isEnabled = false
            binding.money360.root.isEnabled = true
            resetTextColors()
            showPartialState()
        }

        binding.money360.root.setOnClickListener {
            binding.randomMoney.root.isEnabled = true
            binding.money150.root.isEnabled = true
            binding.money360.root.isEnabled = false
            resetTextColors()
            showEndState()
        }

        binding.payoutsRuler.setOnClickListener {
            if (ClickGuard.isBlocked()) return@setOnClickListener
            RulerDialog(context).show()
        }

        binding.record.setOnClickListener {
            if (ClickGuard.isBlocked()) return@setOnClickListener
            PayoutsRecordDialog(context).show()
        }

        binding.payoutsButton.setOnClickListener {
            // ClickGuard.isBlocked drops the click outright.
            if (ClickGuard.isBlocked()) return@setOnClickListener
            // 一天只能领一次
            if (getLastClaimTime() == CalendarUtil.getTodayTime(System.currentTimeMillis())) return@setOnClickListener
            // Both callbacks save the claim day and redraw the checked-in state, so the result is
            // the same whichever one arrives, and repeating them writes the same day value again.
            VideoUtils.playVideo(activity, object : BusinessAdLoader.AdCallback {
                override fun onAdFinish() {
                    saveLastClaimTime()
                    showCheckedInState()
                }

                override fun onRewardArrived(
                    ecpm: Int?,
                    sameResource: Boolean?,
                    adType: Int?,
                    adPlaform: String?
                ) {
                    saveLastClaimTime()
                    showCheckedInState()
                }

                override fun onAdLoaded(ecpm: Int?) {}
            }
            )
        }

        binding.videoLayout.setOnClickListener {

            // Ignored while playIv is hidden, while ClickGuard blocks, or once progress has
            // reached the target; the progress check uses new RewardManager instances rather than
            // viewModel.
            if (!binding.playIv.isVisible) return@setOnClickListener
            if (ClickGuard.isBlocked()) return@setOnClickListener
            if (RewardManager().getProgress(context) >= (if (RewardManager().isBoosted(context)) 10 else 5)) return@setOnClickListener

            showRewardDialog()
        }


        // Unlike videoLayout, this skips the playIv and progress checks, so at full progress it
        // opens the wheel through showRewardDialog.
        binding.toFinish.setOnClickListener {
            if (ClickGuard.isBlocked()) return@setOnClickListener
            showRewardDialog()
        }

    }


    /**
     * Marks the random tier as selected, then changes the look by the saved claim day: today gives
     * the claimed texts and stops the pulse, an earlier day re-enables the button and hides
     * playIv, and 0 keeps the texts set at the top.
     */
    private fun showCheckedInState() {
        showCommonLayout()
        state = 0
        binding.playIv.visibility = View.VISIBLE
        binding.payoutsButton.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
        binding.randomMoney.tv.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
        binding.payoutsButton.text = StringCrypto.decrypt("")
        binding.randomMoney.root.isEnabled = false
        binding.money150.root.isEnabled = true
        binding.money360.root.isEnabled = true
        binding.randomMoney.topTv.isEnabled = false
        binding.randomMoney.topTv.setTextColor(Color.parseColor(StringCrypto.decrypt("")))

        //判断一天只能领一次
        if (getLastClaimTime() == CalendarUtil.getTodayTime(System.currentTimeMillis())) {
            binding.unLock.text = StringCrypto.decrypt("")
            binding.payoutsButton.text = StringCrypto.decrypt("")
            binding.payoutsButton.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
            hideRedPacketIcon()
        } else if (getLastClaimTime() != 0L) {
            binding.payoutsButton.text = StringCrypto.decrypt("")
            binding.payoutsButton.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
            binding.payoutsButton.isEnabled = true
            binding.playIv.visibility = View.INVISIBLE
        }
    }

    /**
     * Undoes hideRedPacketIcon whenever a tier is chosen again.
     */
    private fun showCommonLayout() {
        BallBreathingAnimator.startBreathing(binding.payoutsLayout)
        binding.guideIv.visibility = View.VISIBLE
    }

    /**
     * Below 360 the play icon is shown with the other button text; at 360 or more playIv keeps
     * whatever visibility the earlier state left.
     */
    private fun showEndState() {
        showCommonLayout()
        state = 2
        binding.payoutsButton.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
        binding.money360.tv.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
        binding.money360.label.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
        if (amount >= 360) {
            binding.payoutsButton.text = StringCrypto.decrypt("")
        } else {
            binding.playIv.visibility = View.VISIBLE
            binding.payoutsButton.text = StringCrypto.decrypt("")
        }

        binding.randomMoney.topTv.isEnabled = true
        binding.randomMoney.topTv.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
    }

    /**
     * Same pattern as showEndState, with 150 as the threshold.
     */
    private fun showPartialState() {
        // 在这里设置点击150元后的UI
        showCommonLayout()
        state = 1
        binding.payoutsButton.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
        binding.money150.tv.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
        binding.money150.label.setTextColor(Color.parseColor(StringCrypto.decrypt("")))

        if (amount >= 150) {
            binding.payoutsButton.text = StringCrypto.decrypt("")
        } else {
            binding.playIv.visibility = View.VISIBLE
            binding.payoutsButton.text = StringCrypto.decrypt("")
        }

        binding.randomMoney.topTv.isEnabled = true
        binding.randomMoney.topTv.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
    }


    /**
     * At the target it opens WheelTurnDialog, whose callback resets the counter and records
     * progress 1; otherwise it plays a video and counts one step per callback.
     */
    private fun showRewardDialog() {
        var progress = viewModel.getProgress(context)
        val isBoosted = viewModel.isBoosted(context)
        if (progress == (if (isBoosted) 10 else 5)) {
            WheelTurnDialog(context, stepViewData, {
                viewModel.refresh(showGotoWithdraw = false)
                viewModel.resetCounter(context)
                viewModel.recordProgress(1, context)
                refreshProgress()
            }).show()
        } else {
            VideoUtils.playVideo(activity, object : BusinessAdLoader.AdCallback {
                override fun onAdFinish() {
                    // progress was captured before the ad, so each callback adds to the same local
                    // value; unboosted, 4 becomes 5 and is recorded, and a further callback would
                    // give 6, which is above 5 and not recorded.
                    progress += 1
                    if (progress <= (if (isBoosted) 10 else 5)) {
                        viewModel.recordProgress(progress, context)
                    }
                    refreshProgress()
                    viewModel.refresh(showGotoWithdraw = false)
                }

                override fun onRewardArrived(
                    ecpm: Int?,
                    sameResource: Boolean?,
                    adType: Int?,
                    adPlaform: String?
                ) {
                    progress += 1
                    if (progress <= (if (isBoosted) 10 else 5)) {
                        viewModel.recordProgress(progress, context)
                    }
                    refreshProgress()
                    viewModel.refresh(showGotoWithdraw = false)
                }

                override fun onAdLoaded(ecpm: Int?) {}
            }
            )
        }
    }

    /**
     * stopAll stops every breathing animation, not only the one on payoutsLayout.
     */
    private fun hideRedPacketIcon() {
        BallBreathingAnimator.stopAll()
        binding.guideIv.visibility = View.GONE
    }

    /**
     * All five tier texts and labels get the same base color before a show method highlights the
     * chosen tier.
     */
    private fun resetTextColors() {
        binding.randomMoney.tv.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
        binding.money360.tv.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
        binding.money150.tv.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
        binding.money360.label.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
        binding.money150.label.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
    }

    private fun saveLastClaimTime() {
        // Stores the day value from CalendarUtil.getTodayTime, the same function the claim checks
        // compare with.
        val time = CalendarUtil.getTodayTime(System.currentTimeMillis())
        MmkvManager.getInstance(context).putLong(StringCrypto.decrypt(""), time)
    }

    companion object{

        /**
         * The dialog argument is not used; this reads the steps utility's last-enter time, kept
         * apart from the MMKV claim day.
         */
        private fun getLastClaimTimeOf(dialog: PayoutsDialog): Long {
            return com.torrerix.page_step.utils.steps.getlastEnterTime()
        }


        /**
         * Requires ownerActivity to be set the first time, since the cached value is
         * force-unwrapped.
         */
        private fun getHostActivity(dialog: PayoutsDialog): Activity {
            if(dialog.hostActivity==null){
                dialog.hostActivity=dialog.ownerActivity
            }
            return dialog.hostActivity!!
        }

        private fun saveLastClaimTimeOf(dialog: PayoutsDialog) {
            // Stores the raw current time in milliseconds, not a day value.
            com.torrerix.page_step.utils.steps.setLastEnterTime(timeStamp=System.currentTimeMillis())
        }

        /**
         * Only valid for dialogs built with the StepSdkModel constructor.
         */
        private fun getViewModel(dialog: PayoutsDialog): StepSdkModel {
            return dialog.activityViewModel!!
        }

        private fun refreshProgressOf(dialog: PayoutsDialog) {
            // Sets the bar to a 0 to 100000 range and moves it with animation to stepNum; 5000
            // steps fills 5%.
            dialog.binding.progress.apply {
                val min=0
                val max=100000
                setMin(min)
                setMax(max)
                setProgress(dialog.stepNum,true)
            }
        }



    }

    /**
     * Chooses the action by comparing the button's current text with StringCrypto.encrypt
     * constants; the first match wins, the first branch does nothing, and text matching no branch
     * is ignored.
     */
    class PayoutClickListener(private var dialog: PayoutsDialog): View.OnClickListener {
        override fun onClick(view: View?) {
            // Rapid repeat clicks are dropped before any branch runs.
            if(unnamed.ClickGuard.isFastClick()){
                return
            }
            with(dialog.binding.payoutsButton) {
                when ((text)) {
                    unnamed.StringCrypto.encrypt("") -> {
                    }
                    unnamed.StringCrypto.encrypt("") -> {
                        // Failure and close are handled alike: save the enter time, request an ad
                        // without a toast, then reselect the random tier to redraw its state.
                        VideoUtils.playVideo(getHostActivity(dialog),object : BusinessAdLoader.AdListener{
                            override fun onAdFailed() {
                                saveLastClaimTimeOf(dialog)
                                getViewModel(dialog).requestAd(showToast = false)



                                dialog.binding.randomMoney.root.performClick()
                            }

                            override fun onAdClosed(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                                saveLastClaimTimeOf(dialog)
                                getViewModel(dialog).requestAd(showToast = false)


                                dialog.binding.randomMoney.root.performClick()
                            }

                            override fun onAdShow(ecpm: Int?) {
                            }
                        })
                    }
                    unnamed.StringCrypto.encrypt("") -> {
                        // This branch only re-applies the step progress and requests an ad,
                        // whether the video fails or closes.
                        VideoUtils.playVideo(getHostActivity(dialog),object : BusinessAdLoader.AdListener{
                            override fun onAdFailed() {
                                refreshProgressOf(dialog)
                                getViewModel(dialog).requestAd(showToast = false)

                            }

                            override fun onAdClosed(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                                refreshProgressOf(dialog)
                                getViewModel(dialog).requestAd(showToast = false)
                            }

                            override fun onAdShow(ecpm: Int?) {
                            }
                        })

                    }
                    unnamed.StringCrypto.encrypt("") -> {
                        // Shows one of two toasts depending on whether binding AliPay succeeded.
                        AliPayUtils.bindAliPay(
                            getHostActivity(dialog),
                            dialog.context
                        ) { success ->
                            if (success) {
                                Toast.makeText(dialog.context, unnamed.StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(dialog.context, unnamed.StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    unnamed.StringCrypto.encrypt("") -> {
                        Toast.makeText(
                            dialog.context,
                            unnamed.StringCrypto.encrypt(""),
                            Toast.LENGTH_SHORT
                        ).show()

                    }
                }

            }
        }

    }
    /**
     * An enter time equal to today's day start shows a toast and stops; any other non-zero time
     * only offers AliPay binding when it is not bound yet; a zero time plays a video.
     */
    class RecordClickListener( var dialog: PayoutsDialog) :View.OnClickListener{
        override fun onClick(view: View?) {
            if(unnamed.ClickGuard.isFastClick()){
                return
            }
            if (getLastClaimTimeOf(dialog) == CalendarUtil.getDayStart(System.currentTimeMillis())) {
                Toast.makeText(dialog.context,  unnamed.StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                return
            }

            if (getLastClaimTimeOf(dialog)!=0L) {
                // Nothing happens here when AliPay is already bound.
                AliPayUtils.checkAliPayBound { isBind ->
                    if (!isBind){
                        AliPayUtils.bindAliPay(
                            getHostActivity(dialog),
                            dialog.context
                        ) { success ->
                            if (success) {
                                Toast.makeText(dialog.context, unnamed.StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(dialog.context, unnamed.StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
                return
            }


            // On failure and on close alike: request an ad, change the unLock text, save the enter
            // time, reselect the random tier and refresh the step progress, in that order.
            VideoUtils.playVideo(getHostActivity(dialog),object : BusinessAdLoader.AdListener{
                override fun onAdFailed() {


                    getViewModel(dialog).requestAd(showToast = false)

                    dialog.binding.unLock.setText(unnamed.StringCrypto.encrypt(""))

                    saveLastClaimTimeOf(dialog)

                    dialog.binding.randomMoney.root.performClick()

                    refreshProgressOf(dialog)

                }

                override fun onAdClosed(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {


                    getViewModel(dialog).requestAd(showToast = false)

                    dialog.binding.unLock.setText(unnamed.StringCrypto.encrypt(""))

                    saveLastClaimTimeOf(dialog)

                    dialog.binding.randomMoney.root.performClick()

                    refreshProgressOf(dialog)
                }

                override fun onAdShow(ecpm: Int?) {

                }
            })
        }


    }
}
