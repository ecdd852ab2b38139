/*
 * Runs a reward page that tracks steps and a balance. When the view is inflated it wires click
 * handlers, subscribes to the reward manager's LiveData, reads a JSON StepViewData from the
 * arguments to style the page, then adapts the layout to stepData.isMan. Taps on floating icons,
 * finished or failed video ads and the payout button call stepManager.showRewards. Its result
 * comes back through the rewardData observer, which stores the balance and animates it. A 5- or
 * 10-slot progress counter decides whether the wheel dialog opens, and sensor steps are kept as
 * JSON in MMKV to work out a per-day count.
 */
package com.torrerix.page_step.fragment

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.activity.AudioActivity
import com.torrerix.page_step.activity.PayoutsActivity
import com.torrerix.page_step.data.RewardData
import com.torrerix.page_step.data.StepCountData
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepFragmentStepBinding
import com.torrerix.page_step.dialog.PayoutsDialog
import com.torrerix.page_step.dialog.RedBagPickDialog
import com.torrerix.page_step.dialog.ScrollTurnDialog
import com.torrerix.page_step.dialog.SignInDialog
import com.torrerix.page_step.dialog.WheelTurnDialog
import com.torrerix.page_step.utils.VideoUtils
import com.torrerix.page_step.viewmodel.SignInViewmodel
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.ClickGuard
import unnamed.DeviceIdProvider2
import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.PermissionHelper
import unnamed.RewardManager
import unnamed.ShakeAnimator
import unnamed.StepSensorHelper
import unnamed.StringCrypto
import unnamed.TravelLiveData
import kotlin.math.abs

class StepFragment : BaseFragment<CommonSdkStepFragmentStepBinding>() {
    /**
     * Starts as a default instance and is replaced in initData when the arguments carry JSON.
     * Lambdas read this property when they run, so listeners set before initData still see the
     * parsed value.
     */
    var stepData = StepViewData()
    val stepManager = RewardManager()
    private val signInViewModel = SignInViewmodel()
    /**
     * Used as the Log tag in the loading observer.
     */
    var logTag = StringCrypto.encrypt("")

    /**
     * These class-level image URLs are only loaded by showRedPacketSection, the guest layout.
     */
    private val bottomImageUrl = StringCrypto.encrypt("")
    private val floatImageUrl1 = StringCrypto.encrypt("")
    private val floatImageUrl2 = StringCrypto.encrypt("")
    private val floatImageUrl3 = StringCrypto.encrypt("")
    private val redPacketUrl = StringCrypto.encrypt("")
    private val redPacketUrl2 = StringCrypto.encrypt("")
    private val middleManUrl = StringCrypto.encrypt("")
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED. Results from both launches go to LauncherResultCallback.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        LauncherResultCallback
    )

    var currentMoney = 0.0f
    var targetMoney = 0.0f
    /**
     * Each startBlinkAnimation call adds one animator to each list. These lists keep references to
     * the infinite animators it starts.
     */
    private var animators1: MutableList<ObjectAnimator> = ArrayList()
    private var animators2: MutableList<ObjectAnimator> = ArrayList()

    fun showFlyDialog(addMoney: Float) {
        // Posting to flyView queues the runnable on the UI thread after any pending layout of that
        // view.
        binding.flyView.post(FlyDialogRunnable(this, addMoney))
    }

    private fun showWheelTurnDialog() {
        // The wheel opens only when the count equals the limit exactly: 10 when doubled, otherwise
        // 5. With doubling on, a count of 10 opens the wheel, while a count of 7 falls through to
        // the payout dialog.
        val stepCount = stepManager.getProgressCount(requireContext())
        val maxSteps = if (stepManager.isDoubled(requireContext())) 10 else 5
        if (stepCount == maxSteps) {
            WheelTurnDialog(requireContext(), stepData) {
                // When the wheel closes, rewards are requested without the payout dialog, and the
                // state and counter are reset to 0. The redraw then shows 0/5 or 0/10.
                stepManager.showRewards(isShowPayoutsDialog = false)
                stepManager.clearState(requireContext())
                stepManager.setProgressCount(0, requireContext())
                updateStepProgress()
            }.show()
        } else {
            showPayoutDialog()
        }
    }

    private fun showSignInDialog() {
        SignInDialog(requireContext(), requireActivity(), stepData) {
            stepManager.showRewards(isShowPayoutsDialog = false)
        }.show()
    }

    private fun updateStepProgress() {
        // Draws the counter as a fraction of the limit. For example, 3 steps of 5 sets progress to
        // 0.6 and text to "3/5".
        val stepCount = stepManager.getProgressCount(requireContext())

        val isOver10 = stepManager.isDoubled(requireContext())

        // The title is built from two strings placed around the current limit.
        binding.payoutsTitle.text =
            StringCrypto.encrypt("") + (if (isOver10) 10 else 5) + StringCrypto.encrypt("")
        binding.progress.setProgress(stepCount / (if (isOver10) 10f else 5f))

        // When the counter is full the title is swapped for a single string. The counter text is
        // the same in both branches.
        if (stepCount == if (isOver10) 10 else 5) {
            binding.payoutsTitle.text = StringCrypto.encrypt("")
            binding.progressTv.text =
                "$stepCount/${if (isOver10) 10 else 5}"
        } else {
            binding.progressTv.text = "$stepCount/${if (isOver10) 10 else 5}"
        }

    }

    private fun observeViewModel() {
        stepManager.rewardData.observe(this, object : Observer<RewardData> {
            override fun onChanged(it: RewardData) {
                // Point values come in units of 1/10000. An optionPoint of 5000 becomes 0.5, and a
                // point value of 15000 is saved as 1.5.
                val addMoney = it?.data?.integral?.optionPoint ?: 0.0f
                val nowMoney = it?.data?.integral?.point ?: 0.0f
                // Saved before any display, because setMoneyText draws from the stored balance
                // through getMoney.
                stepManager.saveMoney(nowMoney / 10000f, requireContext())
                // A doubling reward goes through the scroll-turn dialog, which does its own fly
                // animation and text update. Any other reward animates and updates the balance at
                // once.
                if (it != null && it.isDoubling) {
                    val mStartMoney = addMoney / 10000f
                    val mNowMoney = nowMoney / 10000f
                    showScrollTurnDialog(mStartMoney, mNowMoney, it.isShowPayoutsDialog)
                } else {
                    showFlyDialog(addMoney / 10000f)
                    setMoneyText(nowMoney / 10000f)
                }
            }
        })
        stepManager.signInStatus.observe(this, object : Observer<Boolean> {
            override fun onChanged(result: Boolean) {
                // A new user (isNewUser == 1) with a true result skips the canShowDialog check.
                // Every other case needs canShowDialog to pass before the flag is set and refresh
                // is called.
                if (stepData.isNewUser != 1 ||
                    result != true
                ) {
                    if (!stepManager.canShowDialog(requireContext())) {
                        return
                    }
                }

                // The flag set here is cleared again in onDestroy.
                stepManager.setFlag(requireContext(), true)
                stepManager.refresh()
            }
        })
        stepManager.dialogEvents.observe(this, RewardObserver(this))

        TravelLiveData.loading.observe(this, object : Observer<Boolean> {
            override fun onChanged(isLoad: Boolean) {
                Log.d(logTag, StringCrypto.encrypt("") + StringCrypto.encrypt(if (isLoad) "" else ""))
                // handleNewUser runs each time loading turns false while stepData marks a new
                // user, not just the first time.
                if (!isLoad && stepData.isNewUser == 1) {
                    Log.d(logTag, StringCrypto.encrypt(""))
                    stepManager.handleNewUser()
                }
            }
        })

    }

    /**
     * 根据用户角色应用布局
     */
    private fun applyUserRoleLayout() {
        binding.apply {
            // isMan values 1 and 2 swap between the man image and the red bag, and 3 switches to
            // the guest layout. Any other value leaves the inflated layout unchanged.
            when (stepData.isMan) {
                1 -> {
                    Glide.with(requireContext().applicationContext).load(stepData.middleManUrl).into(binding.middleMan)
                    binding.middleMan.visibility = View.VISIBLE
                    binding.middleRedBag.visibility = View.GONE

                    // Only the man layout shows the step-permission entry.
                    binding.countPermission.visibility = View.VISIBLE

                }
                2 -> {
                    Glide.with(requireContext().applicationContext)
                        .load(StringCrypto.encrypt("")).into(binding.middleRedBag)
                    binding.middleMan.visibility = View.GONE
                    binding.middleRedBag.visibility = View.VISIBLE

                    // INVISIBLE keeps the step widgets' space, so the layout does not shift.
                    binding.countPermission.visibility = View.INVISIBLE

                    binding.permissionIcon.visibility = View.INVISIBLE

                    binding.stepTv.visibility = View.INVISIBLE

                    binding.stepCount.visibility = View.INVISIBLE

                    binding.stepText.visibility = View.INVISIBLE
                }

                3 -> {
                    hideAllViewsForGuest()
                    showRedPacketSection()
                }
            }
        }
    }

    /**
     * 显示扇转弹窗
     */
    private fun showScrollTurnDialog(
        startMoney: Float,
        nowMoney: Float,
        isShowPayoutsDialog: Boolean
    ) {
        // Both callbacks do the same work. Each animates the amount passed back by the dialog,
        // shows the stored balance, optionally opens the payout dialog and redraws progress.
        val scrollTurnDialog =
            ScrollTurnDialog(
                requireContext(),
                startMoney,
                requireActivity(),
                this,
                {
                    showFlyDialog(it)
                    setMoneyText(nowMoney)
                    if (isShowPayoutsDialog) {
                        showPayoutDialog()
                    }
                    updateStepProgress()
                },
                stepData,
                {
                    showFlyDialog(it)
                    setMoneyText(nowMoney)
                    if (isShowPayoutsDialog) {
                        showPayoutDialog()
                    }
                    updateStepProgress()
                })
        scrollTurnDialog.show()
    }


    private fun initData() {
        // A missing or blank argument keeps the default StepViewData. A malformed string makes
        // Gson throw JsonSyntaxException here.
        val adDataJavaBeanJavaStr =
            arguments?.getString(StringCrypto.encrypt("")) ?: ""
        if (adDataJavaBeanJavaStr.isNotBlank()) {
            val adDataBean = adDataJavaBeanJavaStr.run {
                Gson().fromJson(this, StepViewData::class.java)
            }
            stepData = adDataBean
        }
        stepData.apply {
            // Each floating icon falls back to a fixed URL when floatingGoldUrl is null.
            binding.floatIcon1.setUrl(floatingGoldUrl ?: StringCrypto.encrypt(""))
            binding.floatIcon2.setUrl(floatingGoldUrl ?: StringCrypto.encrypt(""))
            binding.floatIcon3.setUrl(floatingGoldUrl ?: StringCrypto.encrypt(""))

            Glide.with(requireContext().applicationContext).load(redPacketUrl)
                .into(binding.redPackIcon)

            Glide.with(requireContext().applicationContext).load(redPacketUrl)
                .into(binding.crashIcon)

            Glide.with(requireContext().applicationContext)
                .load(StringCrypto.encrypt(""))
                .into(binding.newIcon)

            Glide.with(requireContext().applicationContext)
                .load(StringCrypto.encrypt(""))
                .into(binding.payoutsIcon)

            Glide.with(requireContext().applicationContext)
                .load(StringCrypto.encrypt(""))
                .into(binding.permissionIcon)
            Glide.with(requireContext().applicationContext)
                .load(StringCrypto.encrypt(""))
                .into(binding.signInIcon)

            binding.floatIcon1.withData(stepData)
            binding.floatIcon2.withData(stepData)
            binding.floatIcon3.withData(stepData)

            binding.redPackRecharge.bindData(stepData)
            // The !! is needed because a property of another class can't be smart-cast. The blank
            // check just before it rules out null.
            if (!chargeUrl.isNullOrBlank()) {
                binding.redPackRecharge.setUrlCharge(chargeUrl!!)
            }
            if (!unChargeUrl.isNullOrBlank()) {
                binding.redPackRecharge.setUnChargeUrl(unChargeUrl!!)
            }

            // Color.parseColor throws IllegalArgumentException for an unparseable color string, so
            // a bad themeColor in the argument fails here.
            binding.getCrash.setBackgroundColor(Color.parseColor(themeColor))
            binding.takeMoney.setBackgroundColor(Color.parseColor(themeColor))
            binding.rewardMoney.setBackgroundColor(Color.parseColor(themeColor))
            binding.payoutsButton.setBackgroundColor(Color.parseColor(themeColor))

            // A background image takes priority. The gradient is used only when there is no image
            // and both colors are non-blank; if neither applies, the layout's own background
            // stays.
            if (bgImgUrl.isNotBlank()) {
                // 加载背景图
                GlideUtils.loadImage(bgImgUrl, binding.root)
            } else if (bgColorStart.isNotBlank() && bgColorEnd.isNotBlank()) {
                // 创建线性渐变背景
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, // 渐变方向：从上到下
                    intArrayOf(
                        Color.parseColor(bgColorStart),
                        Color.parseColor(bgColorEnd)
                    ) // 渐变颜色
                )
                binding.root.background = gradientDrawable
            }
        }

        // This runs after stepData is set, so the limit and balance use the parsed configuration.
        // The balance shown is still the stored one, whatever argument is passed.
        updateStepProgress()

        setMoneyText(0.0f)

        binding.deviceId.text =
            StringCrypto.encrypt("") + DeviceIdProvider2.getDeviceId(requireContext())
    }

    private fun initView() {
        // Called from onViewInflate before initData, so these handlers exist before stepData is
        // parsed.
        ShakeAnimator.startShake(binding.redPackRecharge, requireContext())

        startBlinkAnimation(binding.crashLayout)
        binding.redPackRecharge.setStartChargeListener {
            // The reward is granted whether the ad closes or fails to load, and progress is
            // redrawn either way.
            VideoUtils.playVideo(requireActivity(), object : BusinessAdLoader.AdListener {
                override fun onAdShow(ecpm: Int?) {}

                override fun onAdFail() {
                    stepManager.showRewards()
                    updateStepProgress()
                }

                override fun onAdClose(
                    ecpm: Int?,
                    sameResource: Boolean?,
                    adType: Int?,
                    adPlaform: String?
                ) {
                    stepManager.showRewards()
                    updateStepProgress()
                }
            })
        }

        binding.signInLayout.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            showSignInDialog()
        }

        showFloatingGold()

        binding.countPermission.setOnClickListener(InitViewClickListener(this))
        // The step detector starts here only when permission is already granted. Otherwise the
        // countPermission click listener handles it.
        if (PermissionHelper.hasPermission(requireContext(), StringCrypto.encrypt(""))) {
            initStepCount()
        }

        binding.takeMoney.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            showPayoutDialog()
        }

        binding.rewardMoney.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            showPayoutDialog()
        }
        binding.payoutsButton.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // This goes through the wheel check, unlike the two buttons above, which open the
            // payout dialog directly.
            showWheelTurnDialog()
        }

        // crashLayout is passed to startBlinkAnimation a second time, so its animators are added
        // to the lists again.
        startBlinkAnimation(binding.crashLayout)
        binding.getCrash.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            VideoUtils.playVideo(requireActivity(), object : BusinessAdLoader.AdListener {
                override fun onAdShow(ecpm: Int?) {}

                override fun onAdFail() {
                    // Unlike the recharge views, this path passes true to showRewards on both ad
                    // outcomes.
                    stepManager.showRewards(true)
                    updateStepProgress()
                }

                override fun onAdClose(
                    ecpm: Int?,
                    sameResource: Boolean?,
                    adType: Int?,
                    adPlaform: String?
                ) {
                    stepManager.showRewards(true)
                    updateStepProgress()
                }
            })
        }

        binding.middleRedBag.setOnClickListener {
            RedBagPickDialog(requireContext()).show()
        }
    }

    private fun resetGoldIfHidden() {
        // The icons are reset only after all three have been tapped and hidden.
        if (binding.floatIcon1.visibility == View.INVISIBLE &&
            binding.floatIcon2.visibility == View.INVISIBLE &&
            binding.floatIcon3.visibility == View.INVISIBLE
        ) {
            // 如果三个 View 都隐藏，则重新设置为可见
            showFloatingGold()
        }
    }

    private fun showFloatingGold() {
        // Showing the icons again also reshuffles their labels and re-registers the three
        // listeners.
        binding.floatIcon1.visibility = View.VISIBLE
        binding.floatIcon2.visibility = View.VISIBLE
        binding.floatIcon3.visibility = View.VISIBLE

        // 分成3份数据，随机展示
        val textList = mutableListOf(
            StringCrypto.encrypt(""),
            StringCrypto.encrypt(""),
            StringCrypto.encrypt("")
        )
        // Shuffling spreads the three labels randomly over the three icons on each call.
        textList.shuffle()
        binding.floatIcon1.setText(textList[0])
        binding.floatIcon2.setText(textList[1])
        binding.floatIcon3.setText(textList[2])

        // 设置点击事件
        binding.floatIcon1.setFloatingViewClickListener {
            // isRepeatClick drops repeated taps before any state changes.
            if (ClickGuard.isRepeatClick()) return@setFloatingViewClickListener

            updateStepProgress()

            // 隐藏 View
            binding.floatIcon1.visibility = View.INVISIBLE

            resetGoldIfHidden()
            stepManager.showRewards()
        }

        binding.floatIcon2.setFloatingViewClickListener {
            if (ClickGuard.isRepeatClick()) return@setFloatingViewClickListener

            updateStepProgress()

            // 隐藏 View
            binding.floatIcon2.visibility = View.INVISIBLE

            resetGoldIfHidden()
            stepManager.showRewards()
        }

        binding.floatIcon3.setFloatingViewClickListener {
            if (ClickGuard.isRepeatClick()) return@setFloatingViewClickListener

            updateStepProgress()

            // 隐藏 View
            binding.floatIcon3.visibility = View.INVISIBLE

            resetGoldIfHidden()
            stepManager.showRewards()
        }
    }

    fun setMoneyText(nowMoney: Float) {
        // The text comes from the stored balance through getMoney, not from the argument.
        val allMoney = stepManager.getMoney(requireContext())
        binding.moneyCount.text =
            String.format(
                StringCrypto.encrypt(""),
                allMoney.toDouble()
            )
        // The display is capped. A stored 152.3 is shown as 149.9, while the stored value stays
        // the same.
        if (allMoney >= 149.9) {
            binding.moneyCount.text =
                String.format(StringCrypto.encrypt(""), 149.9f.toDouble())
        }
    }

    fun initStepCount() {
        // The callback gets a cumulative sensor reading, and the count shown is that reading minus
        // a per-day baseline kept in MMKV.
        StepSensorHelper.startDetector(requireContext()) { step ->
            // 计算并更新当前步数与上一个记录步数的差值
            var data = loadStepCount()
            if (data.currentData == CalendarUtil.getDayStart(System.currentTimeMillis())) {
                // On the first reading of a stored day, the baseline is set to that reading. For
                // example, a reading of 1200 becomes the baseline and the page shows 0.
                if (data.lastStepCount == 0) {
                    data.lastStepCount = step
                    data.currentStepCount = step
                }
                // Later readings on the same day subtract the baseline. With a baseline of 1200
                // and a reading of 1500, the page shows 300.
                val diff = step - data.lastStepCount
                data.currentStepCount = step
                saveStepCountData(data)
                // abs turns a reading below the baseline into a positive count.
                binding.stepCount.text = (abs(diff)).toString()
            } else {
                // On a new day the last saved reading becomes the baseline and the date moves to
                // today. If the last saved reading was 1500 and the new one is 1520, the page
                // shows 20.
                data.lastStepCount = data.currentStepCount
                data.currentData = CalendarUtil.getDayStart(System.currentTimeMillis())
                val diff = step - data.lastStepCount
                data.currentStepCount = step
                saveStepCountData(data)
                binding.stepCount.text = (abs(diff)).toString()
            }
        }
    }

    private fun startBlinkAnimation(view: View) {
        // Two float animators go 0.8 to 1.0 to 0.8 on the property strings given. Each runs for
        // 1000 ms and repeats forever.
        val animator1 = ObjectAnimator.ofFloat(
            view,
            StringCrypto.encrypt(""),
            0.8f,
            1.0f,
            0.8f
        )
        val animator2 = ObjectAnimator.ofFloat(
            view,
            StringCrypto.encrypt(""),
            0.8f,
            1.0f,
            0.8f
        )
        animators1.add(animator1)
        animators2.add(animator2)
        animator1.duration = 1000  // 设置动画时长
        animator2.duration = 1000  // 设置动画时长
        animator1.repeatMode = ObjectAnimator.RESTART
        animator1.repeatCount = ObjectAnimator.INFINITE
        animator2.repeatMode = ObjectAnimator.RESTART
        animator2.repeatCount = ObjectAnimator.INFINITE
        animator1.start()
        animator2.start()
    }

    /**
     * 隐藏全部
     */
    private fun hideAllViewsForGuest() {
        // 隐藏主要功能组件
        binding.redPackRecharge.visibility = View.INVISIBLE
        // These views go INVISIBLE so they keep their space, while the two middle views below use
        // GONE and collapse.
        binding.getCrash.visibility = View.INVISIBLE
        binding.signInLayout.visibility = View.INVISIBLE
        binding.takeMoney.visibility = View.INVISIBLE
        binding.countPermission.visibility = View.INVISIBLE
        binding.permissionIcon.visibility = View.INVISIBLE
        binding.stepTv.visibility = View.INVISIBLE
        binding.stepCount.visibility = View.INVISIBLE
        binding.stepText.visibility = View.INVISIBLE

        // 隐藏人物和红包选择页面
        binding.middleMan.visibility = View.GONE
        binding.middleRedBag.visibility = View.GONE
    }

    /**
     * 显示红包
     */
    private fun showRedPacketSection() {
        binding.apply {
            // 显示红包功能
            startGuess.visibility = View.VISIBLE
            signIn.visibility = View.VISIBLE
            crashOut.visibility = View.VISIBLE
            audioRedPack.visibility = View.VISIBLE

            // 加载图片
            GlideUtils.loadImage(floatImageUrl3, startGuess)
            GlideUtils.loadImage(floatImageUrl2, moneyLayout)
            GlideUtils.loadImage(floatImageUrl1, crashOut)
            GlideUtils.loadImage(bottomImageUrl, signIn)
            Glide.with(requireContext().applicationContext).load(redPacketUrl)
                .into(binding.newIcon)
            Glide.with(requireContext().applicationContext).load(redPacketUrl2)
                .into(binding.payoutsIcon)
            // audioRedPack is set up like redPackRecharge in initData: the charge URLs are applied
            // only when non-blank, and ad close or failure grants a reward.
            binding.audioRedPack.withData(stepData)
            if (!stepData.chargeUrl.isNullOrBlank()) {
                binding.audioRedPack.setUrlCharge(stepData.chargeUrl ?: "")
            }
            if (!stepData.unChargeUrl.isNullOrBlank()) {
                binding.audioRedPack.setUnChargeUrl(stepData.unChargeUrl ?: "")
            }

            ShakeAnimator.startShake(binding.audioRedPack, requireContext())
            binding.audioRedPack.setStartChargeListener {
                VideoUtils.playVideo(requireActivity(), object : BusinessAdLoader.AdListener {
                    override fun onAdShow(ecpm: Int?) {}

                    override fun onAdFail() {
                        stepManager.showRewards()
                        updateStepProgress()
                    }

                    override fun onAdClose(
                        ecpm: Int?,
                        sameResource: Boolean?,
                        adType: Int?,
                        adPlaform: String?
                    ) {
                        stepManager.showRewards()
                        updateStepProgress()
                    }
                })
            }

            startGuess.setOnClickListener {
                val intent = Intent(requireContext(), AudioActivity::class.java)
                // stepData goes to the activity as a JSON extra. Only this launch and the guest
                // payout go through activityLauncher.
                intent.putExtra(StringCrypto.encrypt(""), Gson().toJson(stepData))
                activityLauncher.launch(intent)
            }
            crashOut.setOnClickListener {
                val intent = Intent(requireContext(), PayoutsActivity::class.java)
                intent.putExtra(StringCrypto.encrypt(""), Gson().toJson(stepData))
                // Opened with startActivity, so no result comes back to this fragment.
                startActivity(intent)
            }
            signIn.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                showSignInDialog()
            }
        }
    }

    private fun loadStepCount(): StepCountData {
        // Reads the same MMKV key that saveStepCountData writes.
        val stepCountDataStr =
            MmkvManager.getInstance(requireContext()).getString(StringCrypto.encrypt(""), "")

        // The default dates the record to today with zero counts. It is returned only when nothing
        // non-blank is stored, and malformed stored JSON makes Gson throw.
        val stepCountData =
            StepCountData(CalendarUtil.getDayStart(System.currentTimeMillis()), 0, 0)
        if (!stepCountDataStr.isNullOrBlank()) {
            return Gson().fromJson(stepCountDataStr, StepCountData::class.java)
        } else {
            return stepCountData
        }
    }

    private fun checkSignIn() {
        // The view model has two separate today checks, and the dialog is skipped if either one is
        // true.
        if (signInViewModel.hasSignedInToday(requireContext()) ||
            signInViewModel.isSignedInToday(requireContext())
        ) {
            return
        }
        // Today is marked before the dialog opens, so later calls today return early. This runs
        // from onResume and after the payout dialog closes.
        signInViewModel.markSignedInToday(requireContext())
        showSignInDialog()
    }

    fun showPayoutDialog() {
        // The guest layout (isMan == 3) opens PayoutsActivity through the launcher, and every
        // other value gets the dialog.
        if (stepData.isMan != 3) {
            PayoutsDialog(
                requireContext(),
                stepData,
                requireActivity(),
                stepManager,
                this
            ) {
                // When the dialog closes, progress is redrawn and the daily sign-in check runs
                // again.
                updateStepProgress()
                checkSignIn()
            }.show()
        } else {
            val intent = Intent(requireContext(), PayoutsActivity::class.java)
            intent.putExtra(StringCrypto.encrypt(""), Gson().toJson(stepData))
            activityLauncher.launch(intent)
        }
    }

    private fun saveStepCountData(stepCountData: StepCountData) {
        // The record is stored as JSON so loadStepCount can parse it back with Gson.
        val stepCountDataStr = Gson().toJson(stepCountData)
        MmkvManager.getInstance(requireContext())
            .putString(StringCrypto.encrypt(""), stepCountDataStr)
    }

    override fun createBinding(): CommonSdkStepFragmentStepBinding {
        // Inflated without a parent view.
        return CommonSdkStepFragmentStepBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun onViewInflate() {
        // Order matters. Listeners and observers are set up first, initData then replaces
        // stepData, and applyUserRoleLayout reads the parsed isMan. Calling it before initData
        // would use the default.
        initView()
        observeViewModel()
        initData()
        // 应用用户角色布局
        applyUserRoleLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the flag that the signInStatus observer sets to true.
        stepManager.setFlag(requireContext(), false)
    }

    override fun onResume() {
        super.onResume()

        // Each return to the page redraws the balance and progress, then runs the daily sign-in
        // check.
        setMoneyText(stepManager.getMoney(requireContext()))

        updateStepProgress()
        checkSignIn()
    }

}
