/*
 * A two-group scoreboard view: a JSON string given to setDataJson fills viewData, and initView
 * then adds the inflated layout, applies the colours and mode layout, and wires the buttons.
 * Tapping start with two valid names locks the name fields and starts either a count-up ticker or
 * a 24-minute countdown, chosen by keepingType. Score and counter taps change the private counters
 * only while started is true. When the countdown ends it sets finished and clears the counts. The
 * host must call setDataJson before initView, and onDetach cancels whichever timer is running.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import com.blankj.utilcode.util.SnackbarUtils
import com.google.gson.Gson
import com.torrerix.component.data.WinScoreKeepingViewData
import com.torrerix.component.databinding.ComponentWinScoreKeepingViewBinding
import com.torrerix.component.dialog.WinScoreKeepingExistDialog
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.ThemeApplier2

/**
 * 胜负计分记录分数的View
 */
class WinScoreKeepingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    JsonBaseView(context, attrs) {

    /**
     * Inflated once in init without a parent; its root only joins this view in initView.
     */
    private val binding: ComponentWinScoreKeepingViewBinding
    /**
     * The plus and minus listeners keep each score between 0 and 99, so it always fits the two
     * digit views.
     */
    private var teamAScore = 0
    private var teamBScore = 0
    /**
     * timeoutCountA and foulCountA feed the group1 and group2 mistake texts; timeoutCountB and
     * foulCountB feed the group1 and group2 football point texts.
     */
    private var timeoutCountA = 0
    private var foulCountA = 0
    private var timeoutCountB = 0
    private var foulCountB = 0
    /**
     * The start button starts at most one of these two timers, according to keepingType.
     */
    private var countdownTimer: CountDownTimer? = null
    private var elapsedTimer: CountDownTimer? = null
    /**
     * Seconds counted by whichever timer runs; both tick handlers add one on each call.
     */
    private var elapsedSeconds = 0
    /**
     * started turns true on the first valid start tap and false again when the countdown ends;
     * finished turns true only at that countdown end, after which start only offers the exit
     * dialog.
     */
    private var started = false
    private var finished = false

    /**
     * Null until setDataJson parses it; while null, theme tinting and the mode layout are skipped
     * and start falls back to counting up.
     */
    private var viewData: WinScoreKeepingViewData? = null

    init {
        // 使用 ViewBinding 来加载布局
        binding = ComponentWinScoreKeepingViewBinding.inflate(LayoutInflater.from(context))


    }

    /**
     * Loads images into the timer and score views, then passes viewData to ThemeApplier2 and tints
     * the buttons and the vs text with themeColor, but only when viewData is set.
     */
    private fun applyTheme() {
        Glide.with(context)
            .load(StringCrypto.encrypt(""))
            .into(binding.timer)

        Glide.with(context)
            .load(StringCrypto.encrypt(""))
            .into(binding.score)

        val aisleTheme = viewData
        if (aisleTheme != null) {
            ThemeApplier2.applyTheme(aisleTheme, binding.root)
        }

        viewData?.let {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // themeColor must be a colour string Android accepts, such as #RRGGBB.
            val themeColor = Color.parseColor(it.themeColor)
            ThemeApplier2.applyTheme(viewData!!, binding.root)
            // 使用 ViewBinding 来访问视图
            binding.group1Edit.setBackgroundColor(themeColor)
            binding.group2Edit.setBackgroundColor(themeColor)
            binding.group1Minus.setBackgroundColor(themeColor)
            binding.group2Minus.setBackgroundColor(themeColor)
            binding.group1Plus.setBackgroundColor(themeColor)
            binding.group2Plus.setBackgroundColor(themeColor)
            binding.start.setBackgroundColor(themeColor)
            binding.vs.setTextColor(themeColor)
        }

    }

    private fun setClickListeners() {

        binding.start.setOnClickListener {
            // 检查是否结束

            if (finished) {
                // Once the countdown has ended, start only offers the exit dialog, whose callback
                // dismisses any snackbar and closes the host activity.
                WinScoreKeepingExistDialog(context) {
                    SnackbarUtils.dismiss()
                    getHostActivity().finish()
                }.show()
                return@setOnClickListener
            }
            val team1Name = binding.group1Edit.text
            val team2Name = binding.group2Edit.text

            // 检查输入框是否为空，字符长度是否不超过5
            if (team1Name?.isNotBlank()!!) {
                if (team2Name?.isNotBlank()!! && team1Name.length <= 5 && team2Name.length <= 5) {
                    // On the first valid tap, both name fields are locked so they cannot change
                    // mid-game, then a timer starts: keepingType 2 counts down, while 1, 3, any
                    // other value or null counts up.
                    if (!started) {
                        started = true
                        binding.start.text = StringCrypto.encrypt("")
                        binding.group1Edit.isEnabled = false
                        binding.group1Edit.isFocusable = false
                        binding.group1Edit.isClickable = false
                        binding.group2Edit.isEnabled = false
                        binding.group2Edit.isFocusable = false
                        binding.group2Edit.isClickable = false
                        when (viewData?.keepingType) {
                            1 -> startElapsedTimer() // 仅显示正计时
                            2 -> startCountdownTimer() // 仅显示倒计时
                            else -> startElapsedTimer() // 正计时
                        }
                    } else {
                        // Any later tap while the game is running acts as an exit request.
                        WinScoreKeepingExistDialog(context) {
                            SnackbarUtils.dismiss()
                            getHostActivity().finish()
                        }.show()
                    }
                } else {
                    Toast.makeText(context, StringCrypto.encrypt(""), Toast.LENGTH_LONG).show()
                }
            } else {
                Toast.makeText(context, StringCrypto.encrypt(""), Toast.LENGTH_LONG).show()
            }
        }

        // 玩家 1 的增加和减少按钮
        binding.group1Plus.setOnClickListener {
            // Taps before start, or after the countdown clears started, are ignored.
            if (!started) {
                return@setOnClickListener
            }
            // 点击【+】获得1分
            if (finished) {
                return@setOnClickListener
            }

            // Capped at 99 so the tens view stays a single digit; for example, 37 shows 3 in tens
            // and 7 in ones.
            if (teamAScore < 99) {
                teamAScore++
                binding.group1OneScoreText.text = (teamAScore % 10).toString() // 个位
                binding.group1TenScoreText.text =
                    (teamAScore / 10).toString() // 十位
            }
        }

        binding.group1Minus.setOnClickListener {
            if (!started) {
                return@setOnClickListener
            }
            if (finished) {
                return@setOnClickListener
            }
            // 点击【-】失去1分
            if (teamAScore > 0) {
                teamAScore--
                binding.group1OneScoreText.text = (teamAScore % 10).toString() // 个位
                binding.group1TenScoreText.text =
                    (teamAScore / 10).toString() // 十位
            }
        }

        // 玩家 2 的相同代码
        binding.group2Plus.setOnClickListener {
            if (!started) {
                return@setOnClickListener
            }
            if (finished) {
                return@setOnClickListener
            }
            if (teamBScore < 99) {
                teamBScore++
                binding.group2OneScoreText.text = (teamBScore % 10).toString() // 个位
                binding.group2TenScoreText.text =
                    (teamBScore / 10).toString() // 十位
            }
        }

        binding.group2Minus.setOnClickListener {
            if (!started) {
                return@setOnClickListener
            }
            if (finished) {
                return@setOnClickListener
            }
            if (teamBScore > 0) {
                teamBScore--
                binding.group2OneScoreText.text = (teamBScore % 10).toString() // 个位
                binding.group2TenScoreText.text =
                    (teamBScore / 10).toString() // 十位
            }
        }

        binding.group1Mistakes.setOnClickListener {
            if (!started) {
                return@setOnClickListener
            }
            if (finished) {
                return@setOnClickListener
            }
            // This count has no upper bound; it is appended as a number to a prefix string.
            timeoutCountA++
            binding.group1MistakesText.text = StringCrypto.encrypt("") + timeoutCountA
        }

        binding.group2Mistakes.setOnClickListener {
            if (!started) {
                return@setOnClickListener
            }
            if (finished) {
                return@setOnClickListener
            }
            foulCountA++
            binding.group2MistakesText.text = StringCrypto.encrypt("") + foulCountA
        }

        // Only started is checked here, but the countdown end sets it back to false, so taps are
        // ignored then as well.
        binding.group1FootballPoint.setOnClickListener {
            if (!started) {
                return@setOnClickListener
            }
            timeoutCountB++
            binding.group1FootballPointText.text = StringCrypto.encrypt("") + timeoutCountB

        }

        binding.group2FootballPoint.setOnClickListener {
            if (!started) {
                return@setOnClickListener
            }
            foulCountB++
            binding.group2FootballPointText.text = StringCrypto.encrypt("") + foulCountB
        }

    }

    private fun startCountdownTimer() {
        // Runs for 1,440,000 ms (24 minutes) with a tick every 1000 ms; CountDownTimer fires its
        // first tick right at start.
        countdownTimer = object : CountDownTimer(1440000, 1000) {
            // The remaining time comes from elapsedSeconds, not millisUntilFinished: after 90
            // ticks, 1440 - 90 = 1350, so 22 minutes and 30 seconds go to the format string.
            override fun onTick(millisUntilFinished: Long) {
                // 这里是1440秒（24分钟）的倒计时
                elapsedSeconds += 1 // 每秒增加计时
                // 显示剩余的分和秒
                binding.timerText.text = String.format(
                    StringCrypto.encrypt(""),
                    (1440 - elapsedSeconds) / 60,
                    (1440 - elapsedSeconds) % 60
                )
            }

            // On expiry, the game is marked finished and started is cleared, which stops every
            // counter listener; the fields are reset to zero, while the digit and counter views
            // keep their last text.
            override fun onFinish() {
                Toast.makeText(context, StringCrypto.encrypt(""), Toast.LENGTH_LONG).show()
                started = false
                finished = true
                binding.timerText.text = StringCrypto.encrypt("")
                elapsedSeconds = 0
                teamAScore = 0
                teamBScore = 0
                timeoutCountA = 0
                foulCountA = 0
            }
        }
        countdownTimer?.start()
    }

    private fun startElapsedTimer() {
        // Long.MAX_VALUE as the duration means this timer keeps ticking until it is cancelled.
        elapsedTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                elapsedSeconds += 1
                // Splits elapsedSeconds into hours, minutes and seconds: 3725 gives 1, 2 and 5.
                binding.timerText.text = String.format(
                    StringCrypto.encrypt(""),
                    elapsedSeconds / 3600,
                    elapsedSeconds / 60 % 60,
                    elapsedSeconds % 60
                )
            }

            override fun onFinish() {
                // Do nothing
            }
        }
        elapsedTimer?.start()
    }

    /**
     * Sets the title, the initial timer text and which counter buttons show: type 1 hides all
     * extra counters, type 2 shows only the mistake pair, and type 3 shows both pairs; any other
     * value leaves the layout as inflated.
     */
    private fun applyKeepingType() {
        when (viewData?.keepingType) {
            1 -> {
                binding.title.text = StringCrypto.encrypt("")
                binding.timerText.text = StringCrypto.encrypt("")
                binding.group1FootballPoint.visibility = GONE
                binding.group2FootballPoint.visibility= GONE
                binding.group1Mistakes.visibility= GONE
                binding.group2Mistakes.visibility= GONE
                binding.group1FootballPointText.visibility= GONE
                binding.group2FootballPointText.visibility= GONE
                binding.group1MistakesText.visibility= GONE
                binding.group2MistakesText.visibility = GONE
            }

            2 -> {
                binding.title.text = StringCrypto.encrypt("")
                binding.timerText.text = StringCrypto.encrypt("")
                Glide.with(context)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.group1Mistakes)
                Glide.with(context)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.group2Mistakes)
                binding.group1FootballPoint.visibility = GONE
                binding.group2FootballPoint.visibility= GONE
                binding.group1FootballPointText.visibility= GONE
                binding.group2FootballPointText.visibility= GONE
                binding.group1Mistakes.visibility= VISIBLE
                binding.group2Mistakes.visibility = VISIBLE
                binding.group1MistakesText.visibility= VISIBLE
                binding.group2MistakesText.visibility = VISIBLE

            }

            3 -> {
                binding.title.text = StringCrypto.encrypt("")
                binding.timerText.text = StringCrypto.encrypt("")
                Glide.with(context)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.group1Mistakes)
                Glide.with(context)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.group2Mistakes)
                Glide.with(context)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.group1FootballPoint)
                Glide.with(context)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.group2FootballPoint)
                binding.group1FootballPoint.visibility = VISIBLE
                binding.group2FootballPoint.visibility= VISIBLE
                binding.group1Mistakes.visibility= VISIBLE
                binding.group2Mistakes.visibility = VISIBLE
                binding.group1MistakesText.visibility= VISIBLE
                binding.group2MistakesText.visibility = VISIBLE
                binding.group1FootballPointText.visibility= VISIBLE
                binding.group2FootballPointText.visibility=VISIBLE
            }
        }
    }

    /**
     * Ignored by this view; only setDataJson supplies data.
     */
    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        // Replaces viewData on each call; it must run before initView, which reads viewData only
        // once.
        viewData = Gson().fromJson(dataJson, WinScoreKeepingViewData::class.java)
    }

    /**
     * Meant to run once: addView throws IllegalStateException if the root already has a parent.
     */
    override fun initView() {
        addView(binding.root) // 将 ViewBinding 的根视图添加到当前视图中

        // 应用主题
        applyTheme()

        // 应用计时或计分模式
        applyKeepingType()

        // 设置点击监听器
        setClickListeners()
    }

    /**
     * Pausing and resuming leave the running timer untouched, so time keeps counting in the
     * background.
     */
    override fun onPause() {
    }

    override fun onResume() {
    }

    /**
     * Cancelling stops ticks that would otherwise keep writing to binding and the counters after
     * the view is detached.
     */
    override fun onDetach() {
        // 取消计时器的操作
        countdownTimer?.cancel()
        elapsedTimer?.cancel()
    }
}
