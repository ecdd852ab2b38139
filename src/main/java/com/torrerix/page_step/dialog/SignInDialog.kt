/*
 * Shows a seven-day sign-in dialog. A sign-in completes only after a rewarded video ad reports
 * back. initView first collects the seven day-cell bindings into bindingSet, because theming, day
 * labels and the completion handler all index into it; then it wires clicks, loads images, applies
 * the theme and marks the days already signed. The sign-in count and the signed-today flag are
 * read and written through SignInViewmodel, each call taking the context. On completion the newest
 * day's cell is highlighted, the button is disabled, the dialog is dismissed and the caller's
 * callback runs.
 */
package com.torrerix.page_step.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepDialogSignInBinding
import com.torrerix.page_step.databinding.CommonSdkStepIncludeSignInBinding
import com.torrerix.page_step.utils.VideoUtils
import com.torrerix.page_step.viewmodel.SignInViewmodel
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.BallBreathingAnimator
import unnamed.ClickGuard
import com.bumptech.glide.Glide
import unnamed.StringCrypto

/**
 * activity is handed to VideoUtils for ad playback, stepViewData.isMan selects the theme, and
 * callback runs once per completed sign-in, after dismiss.
 */
class SignInDialog(
    context: Context,
    private val activity: Activity,
    private val stepViewData: StepViewData,
    private val callback: () -> Unit
) : BaseDialog<CommonSdkStepDialogSignInBinding>(context) {

    /**
     * Each dialog creates its own viewmodel, so every read and write of sign-in state goes through
     * the context passed to it.
     */
    private val viewmodel = SignInViewmodel()
    /**
     * Order matters: elementAt and forEachIndexed map positions 0..6 to days 1..7, and
     * mutableSetOf keeps insertion order. The set is empty until initView fills it.
     */
    private var bindingSet = mutableSetOf<CommonSdkStepIncludeSignInBinding>()

    override fun createBinding(): CommonSdkStepDialogSignInBinding {
        return CommonSdkStepDialogSignInBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        // This must run before applyTheme, updateDayLabels and any completion, since all three
        // walk or index this set.
        bindingSet = mutableSetOf(
            binding.first,
            binding.second,
            binding.third,
            binding.four,
            binding.five,
            binding.six,
            binding.seven,
        )
        // 设置点击监听器
        setupClickListeners()

        // 加载图片
        loadImages()


        // 应用主题
        applyTheme()

        // This runs after applyTheme so its per-day colours for theme 3 override the colours
        // applyTheme gave every cell.
        updateDayLabels()

        // 检查今天是否已签到
        if (viewmodel.hasSignedInToday(context)) {
            // Reopening the dialog on a day already signed leaves the button disabled and its
            // animation stopped, even though setupClickListeners started it.
            disableSignButton()
        }
    }

    /**
     * These are the default images. For theme 3, applyTheme loads into the same views afterwards,
     * and Glide replaces the earlier request for a target with the later one.
     */
    private fun loadImages() {
        // 加载各种图片资源
        // 背景图
        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.first.signInBackground)
        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.second.signInBackground)
        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.third.signInBackground)
        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.four.signInBackground)
        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.five.signInBackground)
        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.six.signInBackground)
        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.seven.signInBackground)


        // 主背景
        GlideUtils.loadBackground(
            StringCrypto.encrypt(""),
            binding.layout
        )
        // 关闭按钮
        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.close)


        // 红包图标
        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.first.redPacketIcon)
        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.second.redPacketIcon)
        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.third.redPacketIcon)
        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.four.redPacketIcon)
        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.five.redPacketIcon)
        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.six.redPacketIcon)
        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.seven.redPacketIcon)

    }

    /**
     * The breathing animation starts unconditionally here; disableSignButton stops it when the day
     * is already signed.
     */
    private fun setupClickListeners() {
        // 呼吸动画
        binding.signIn.let { BallBreathingAnimator.startBreathing(it) }
        // 关闭按钮
        binding.close.setOnClickListener {
            dismiss()
        }

        // 签到按钮
        binding.signIn.setOnClickListener {
            // Rapid repeat taps are dropped, so one tap starts at most one video playback.
            if (ClickGuard.isFastClick()) return@setOnClickListener

            // Sign-in is credited from onAdReward or onAdComplete; onAdPrice only receives the
            // ecpm and does nothing with it.
            VideoUtils.playVideo(activity, object : BusinessAdLoader.AdListener {
                override fun onAdReward() {
                    handleSignInComplete()
                }

                override fun onAdPrice(ecpm: Int?) {

                }

                override fun onAdComplete(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                    handleSignInComplete()
                }

            })
        }
    }

    /**
     * The count is incremented before it is read back, so the cell chosen below reflects the new
     * total.
     */
    private fun handleSignInComplete() {
        // 增加签到天数
        viewmodel.incrementSignInCount(context)

        // 标记今天已签到
        viewmodel.markSignedIn(context)

        // 显示最新签到那一天的背景
        val signInCount = viewmodel.getSignInCount(context)
        // Example: a count of 3 gives signIndex 3 and elementAt(2), the third cell; a count of 8
        // gives 1 and the first cell of a new week.
        val signIndex = signInCount % 7
        // A count that is a positive multiple of 7 maps to index 6, the seventh cell. The
        // expression relies on the count being at least 1 after the increment.
        bindingSet.elementAt(if (signIndex == 0 && signInCount != 0) 6 else signIndex - 1).apply {
            signInBackground.visibility = View.VISIBLE
        }

        // 禁用按钮
        disableSignButton()

        // 停止动画
        BallBreathingAnimator.stopAll()

        // The dialog is dismissed before callback runs, so the caller sees it closed.
        dismiss()
        callback.invoke()
    }

    /**
     * Only isMan == 3 changes anything. The values 0, 1 and any other value keep the layout
     * defaults and the images from loadImages.
     */
    private fun applyTheme() {
        when (stepViewData.isMan) {
            0, 1 -> {
            }

            3 -> {
                binding.layoutSign.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))


                // 加载各种图片资源
                // 背景图
                Glide.with(context.applicationContext)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.first.signInBackground)
                Glide.with(context.applicationContext)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.second.signInBackground)
                Glide.with(context.applicationContext)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.third.signInBackground)
                Glide.with(context.applicationContext)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.four.signInBackground)
                Glide.with(context.applicationContext)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.five.signInBackground)
                Glide.with(context.applicationContext)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.six.signInBackground)
                Glide.with(context.applicationContext)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.seven.signInBackground)


                // 主背景
                GlideUtils.loadBackground(
                    StringCrypto.encrypt(""),
                    binding.layout
                )

                // Under theme 3 the button shows no text; its look comes from the background
                // loaded next.
                binding.signIn.setText("")

                // 签到按钮
                GlideUtils.loadBackground(
                    StringCrypto.encrypt(""),
                    binding.signIn
                )

                // 红包图标
                Glide.with(context.applicationContext)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.first.redPacketIcon)
                Glide.with(context.applicationContext)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.second.redPacketIcon)
                Glide.with(context.applicationContext)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.third.redPacketIcon)
                Glide.with(context.applicationContext)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.four.redPacketIcon)
                Glide.with(context.applicationContext)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.five.redPacketIcon)
                Glide.with(context.applicationContext)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.six.redPacketIcon)
                Glide.with(context.applicationContext)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.seven.redPacketIcon)

                // Every cell gets the same base colours here; updateDayLabels then recolours the
                // signed days.
                bindingSet.forEach {
                    it.day.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
                    it.day.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))
                    it.root.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))
                }
            }

            else -> {
            }
        }
    }

    /**
     * This is called both from initView, when the day is already signed, and after a completed
     * sign-in. It disables clicks, so ClickGuard is no longer involved.
     */
    private fun disableSignButton() {
        binding.signIn.setBackgroundColor(
            Color.parseColor(
                StringCrypto.encrypt(
                    ""
                )
            )
        )
        binding.signIn.isEnabled = false
        // 停止按钮动画
        BallBreathingAnimator.stopAll()

        binding.signIn.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
    }

    /**
     * Marks the signed days of the current seven-day cycle. Example: a count of 10 gives signIndex
     * 3, so cells 0..2 (days 1–3) are marked. The day labels come from position, not from stored
     * data.
     */
    private fun updateDayLabels() {
        val signInCount = viewmodel.getSignInCount(context)
        val signIndex = signInCount % 7
        bindingSet.forEachIndexed { index, binding ->
            binding.day.setText("${index + 1}")
            // Under theme 3, signed days are also recoloured and their red packet icon is hidden,
            // using INVISIBLE so the cell keeps its size.
            if (index < signIndex) {
                if (stepViewData.isMan == 3) {
                    binding.day.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
                    binding.day.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))
                    binding.redPacketIcon.setVisibility(View.INVISIBLE)
                }
                // 如果已签到，显示背景
                binding.signInBackground.visibility = View.VISIBLE
            }
            // 签到天数是7的倍数且今天已签到时，每一天都显示背景
            if (signIndex == 0) {
                // This is evaluated once per cell, so hasSignedInToday is called seven times when
                // signIndex is 0.
                if (viewmodel.hasSignedInToday(context)) {
                    binding.signInBackground.visibility = View.VISIBLE
                }
            }
        }
    }

}
