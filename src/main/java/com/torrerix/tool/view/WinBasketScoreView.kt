/*
 * Implements a basketball scoreboard view: two team name fields, two-digit scores and timeout
 * counters changed by buttons, a quarter counter and a countdown clock, with the match saved as a
 * record or handed to an edit screen. Configuration arrives as JSON in setDataJson, which must run
 * before initView because initView applies images and theme colour from the parsed scoreData. Each
 * counter lives in an Int field and is shown as a tens digit and a ones digit in separate text
 * views. The clock length is held in minutes and seconds and turned into remainingMillis by
 * onResume, resetClock or applyClockTime. A new CountDownTimer is built from remainingMillis on
 * each accepted start tap.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.WinScoreEditActivity
import com.torrerix.tool.data.TeamData
import com.torrerix.tool.data.VsData
import com.torrerix.tool.data.WinScoreViewData
import com.torrerix.tool.databinding.ToolViewWinBasketScoreBinding
import com.torrerix.tool.viewmodel.WinScoreViewModel
import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.StringCrypto
import unnamed.TimeUtils

/**
 * JvmOverloads gives both a (Context) and a (Context, AttributeSet) constructor, so the view can
 * be built in code or inflated from XML.
 */
class WinBasketScoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent; initView attaches binding.root with addView.
     */
    private val binding: ToolViewWinBasketScoreBinding = ToolViewWinBasketScoreBinding.inflate(
        LayoutInflater.from(context)
    )

    /**
     * Replaced by a new instance on every accepted start tap; cancelled by resetClock,
     * applyClockTime, onPause and onDetach.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Guards start against a second concurrent timer. onFinish does not clear it, so after the
     * clock runs out start stays ignored until resetClock, applyClockTime or onResume sets it
     * false; onPause cancels the timer but leaves it true.
     */
    private var timerRunning: Boolean = false
    /**
     * Length of the next countdown: 24 * 60 * 1000 = 1,440,000 ms. onTick never writes it, so each
     * start counts from the full set time, not from where a cancelled timer stopped.
     */
    private var remainingMillis: Long = (24 * 60) * 1000L // default 24:00 in ms

    /**
     * Kept in 0..99 by the button guards so two digit views can show them.
     */
    private var homeScore = 0
    private var awayScore = 0

    /**
     * Shown in the team1Mistakes and team2Mistakes digit pairs; also kept in 0..99.
     */
    private var homeTimeouts = 0
    private var awayTimeouts = 0
    /**
     * Shown in container1; next raises it up to 4, cancel returns it to 1.
     */
    private var quarter = 1
    /**
     * Set only by setDataJson; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var scoreData: WinScoreViewData

    /**
     * Configured clock length. onResume loads it, resetClock sets 24:00, and applyClockTime, the
     * onTick display filter and the edit intent read it.
     */
    private var minutes: Int = 0
    private var seconds: Int = 0
    private var pendingIndex = -1


    /**
     * Called once from initView, after the layout is attached.
     */
    private fun initListeners() {
        // 设置焦点变化监听器，与输入框关联
        binding.team1.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && binding.team1.text.toString().isBlank()) {
                // 失去焦点且输入框为空时，重新填入文本
                binding.team1.setText(StringCrypto.encrypt(""))
            }
        }

        binding.team2.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && binding.team2.text.toString().isBlank()) {
                // 失去焦点且输入框为空时，重新填入文本
                binding.team2.setText(StringCrypto.encrypt(""))
            }
        }

        // 设置按钮监听器
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // Every score button follows one pattern: a guard keeps the result in 0..99, then the tens
        // digit goes to the left view and the ones digit to the right, e.g. 37 gives 3 and 7.
        binding.team1Plus1.setOnClickListener {
            if (homeScore == 99) return@setOnClickListener
            homeScore += 1
            binding.score.text1.text = (homeScore / 10).toString()
            binding.score.text2.text = (homeScore % 10).toString()
        }
        binding.team1Plus2.setOnClickListener {
            // A +2 above 97 would pass 99; 97 is allowed and becomes 99, 98 is refused.
            if (homeScore > 97) {
                return@setOnClickListener
            }
            homeScore += 2
            binding.score.text1.text = (homeScore / 10).toString()
            binding.score.text2.text = (homeScore % 10).toString()
        }
        binding.team1Plus3.setOnClickListener {
            // 96 becomes 99; 97 and up are refused.
            if (homeScore > 96) {
                return@setOnClickListener
            }
            homeScore += 3
            binding.score.text1.text = (homeScore / 10).toString()
            binding.score.text2.text = (homeScore % 10).toString()
        }
        binding.team2Plus1.setOnClickListener {
            if (awayScore == 99) {
                return@setOnClickListener
            }
            awayScore += 1
            binding.score.text3.text = (awayScore / 10).toString()
            binding.score.text4.text = (awayScore % 10).toString()
        }
        binding.team2Plus2.setOnClickListener {
            if (awayScore > 97) return@setOnClickListener
            awayScore += 2
            binding.score.text3.text = (awayScore / 10).toString()
            binding.score.text4.text = (awayScore % 10).toString()
        }
        binding.team2Plus3.setOnClickListener {
            if (awayScore > 96) return@setOnClickListener
            awayScore += 3
            binding.score.text3.text = (awayScore / 10).toString()
            binding.score.text4.text = (awayScore % 10).toString()
        }
        binding.team1Min1.setOnClickListener {
            if (homeScore == 0) {
                return@setOnClickListener
            }
            homeScore -= 1
            binding.score.text1.text = (homeScore / 10).toString()
            binding.score.text2.text = (homeScore % 10).toString()
        }
        binding.team1Min2.setOnClickListener {
            // Refuses 0 and 1 so the score never goes negative; 2 becomes 0.
            if (homeScore <= 1) {
                return@setOnClickListener
            }
            homeScore -= 2
            binding.score.text1.text = (homeScore / 10).toString()
            binding.score.text2.text = (homeScore % 10).toString()
        }
        binding.team1Min3.setOnClickListener {
            if (homeScore <= 2) {
                return@setOnClickListener
            }
            homeScore -= 3
            binding.score.text1.text = (homeScore / 10).toString()
            binding.score.text2.text = (homeScore % 10).toString()
        }
        binding.team2Min1.setOnClickListener {
            if (awayScore == 0) {
                return@setOnClickListener
            }
            awayScore -= 1
            binding.score.text3.text = (awayScore / 10).toString()
            binding.score.text4.text = (awayScore % 10).toString()
        }
        binding.team2Min2.setOnClickListener {
            if (awayScore <= 1) {
                return@setOnClickListener
            }
            awayScore -= 2
            binding.score.text3.text = (awayScore / 10).toString()
            binding.score.text4.text = (awayScore % 10).toString()
        }
        binding.team2Min3.setOnClickListener {
            if (awayScore <= 2) return@setOnClickListener
            awayScore -= 3
            binding.score.text3.text = (awayScore / 10).toString()
            binding.score.text4.text = (awayScore % 10).toString()
        }
        // Timeout counters use the same two-digit scheme with step 1 and bounds 0 and 99.
        binding.team1Plus.setOnClickListener {
            if (homeTimeouts == 99) return@setOnClickListener
            homeTimeouts += 1
            binding.team1Mistakes1.text = (homeTimeouts / 10).toString()
            binding.team1Mistakes2.text = (homeTimeouts % 10).toString()
        }
        binding.team1Min.setOnClickListener {
            if (homeTimeouts == 0) return@setOnClickListener
            homeTimeouts -= 1
            binding.team1Mistakes1.text = (homeTimeouts / 10).toString()
            binding.team1Mistakes2.text = (homeTimeouts % 10).toString()
        }
        binding.team2Plus.setOnClickListener {
            if (awayTimeouts == 99) return@setOnClickListener
            awayTimeouts += 1
            binding.team2Mistakes1.text = (awayTimeouts / 10).toString()
            binding.team2Mistakes2.text = (awayTimeouts % 10).toString()
        }
        binding.team2Min.setOnClickListener {
            if (awayTimeouts == 0) return@setOnClickListener
            awayTimeouts -= 1
            binding.team2Mistakes1.text = (awayTimeouts / 10).toString()
            binding.team2Mistakes2.text = (awayTimeouts % 10).toString()
        }
        binding.cancel.setOnClickListener {
            // Clears clock, scores, timeouts and team names before the quarter goes back to 1.
            resetClock()
            // 重置节数显示
            binding.container1.text = StringCrypto.encrypt("")
            quarter = 1
        }

        binding.start.setOnClickListener {
            // Without this, a second tap would start another timer while the first keeps ticking
            // into the same views.
            if (timerRunning) return@setOnClickListener
            // Create a new countdown from remainingMillis
            countDownTimer = object : CountDownTimer(remainingMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Adding 1 rounds the shown value up: 59,500 ms left gives 59 + 1 = 60
                    // seconds, shown as 01:00, and a tick with under 1000 ms left still shows
                    // 00:01.
                    val seconds = (millisUntilFinished / 1000).toInt() + 1
                    val m = seconds / 60
                    val s = seconds % 60
                    // 不显示比设定时间多 1 或 2 秒的值
                    if (seconds != this@WinBasketScoreView.minutes * 60 + this@WinBasketScoreView.seconds + 1 && seconds != this@WinBasketScoreView.minutes * 60 + this@WinBasketScoreView.seconds + 2) {
                        binding.time.text1.text = (m / 10).toString()
                        binding.time.text2.text = (m % 10).toString()
                        binding.time.text3.text = (s / 10).toString()
                        binding.time.text4.text = (s % 10).toString()
                    }
                }

                // Leaves timerRunning true.
                override fun onFinish() {
                    Toast.makeText(
                        context,
                        StringCrypto.encrypt(""),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
            countDownTimer?.start()
            // Set after start so the guard above blocks further taps.
            timerRunning = true
        }
        binding.next.setOnClickListener {
            // Quarter 4 is the last; another tap only shows a message.
            if (quarter == 4) {
                Toast.makeText(
                    context,
                    StringCrypto.encrypt(""),
                    Toast.LENGTH_SHORT
                )
                    .show()
            } else {
                quarter += 1
                binding.container1.text = "" + quarter + ""
                // Puts the configured clock back and clears timeouts for the new quarter; scores
                // and names are kept.
                applyClockTime()
            }

        }

        binding.save.setOnClickListener {
            // A new view model is created for each save.
            val viewModel = WinScoreViewModel()

            // 检查输入
            if (binding.team1.text.isBlank() || binding.team2.text.isBlank()) {
                Toast.makeText(
                    context,
                    StringCrypto.encrypt(""),
                    Toast.LENGTH_SHORT
                )
                    .show()
                return@setOnClickListener
            } else {
                val team1 = TeamData(
                    binding.team1.text.toString(),
                    homeScore
                )
                val team2 = TeamData(
                    binding.team2.text.toString(),
                    awayScore
                )
                // Stored in VsData as the scoring type; the edit intent sends the same value 2.
                val scoringType = 2
                // The timestamp is the moment of saving, formatted by TimeUtils.
                val matchData = VsData(
                    team1,
                    team2,
                    TimeUtils.formatDateLocalized(System.currentTimeMillis()),
                    scoringType
                )
                Toast.makeText(
                    context,
                    StringCrypto.encrypt(""),
                    Toast.LENGTH_SHORT
                )
                    .show()

                // The success message above is shown before addRecord runs.
                viewModel.addRecord(
                    context,
                    matchData
                )
            }
        }

        // 设置编辑按钮点击事件，启动编辑页面
        binding.edit.setOnClickListener {
            val intent = Intent(context, WinScoreEditActivity::class.java)
            intent.putExtra(StringCrypto.encrypt(""), 2)
            intent.putExtra(StringCrypto.encrypt(""), scoreData)

            // 分和秒都不为 0 时才传递时间信息
            if (minutes != 0 && seconds != 0) {
                // A setting with zero minutes or zero seconds, such as 10:00, sends neither extra.
                intent.putExtra(StringCrypto.encrypt(""), minutes)
                intent.putExtra(StringCrypto.encrypt(""), seconds)
            }

            context.startActivity(intent)
        }
    }

    /**
     * Full reset: stops the timer, sets the clock to 24:00, zeroes scores and timeouts and refills
     * both team names; the quarter is reset by the caller.
     */
    private fun resetClock() {
        timerRunning = false
        countDownTimer?.cancel()
        // 重置时间显示为默认值(24:00)
        minutes = 24
        seconds = 0
        // 24 * 60 + 0 = 1440 s, so 1,440,000 ms.
        remainingMillis = (minutes * 60 + seconds) * 1000L
        binding.time.text1.text = (minutes / 10).toString()
        binding.time.text2.text = (minutes % 10).toString()
        binding.time.text3.text = (seconds / 10).toString()
        binding.time.text4.text = (seconds % 10).toString()
        homeScore = 0
        awayScore = 0

        // The score views get fixed strings here, not digits computed from the zeroed fields.
        binding.score.text1.text =
            (StringCrypto.encrypt(""))
        binding.score.text2.text =
            (StringCrypto.encrypt(""))
        binding.score.text3.text =
            (StringCrypto.encrypt(""))
        binding.score.text4.text =
            (StringCrypto.encrypt(""))
        homeTimeouts = 0
        awayTimeouts = 0
        binding.team1Mistakes1.text =
            (StringCrypto.encrypt(""))
        binding.team1Mistakes2.text =
            (StringCrypto.encrypt(""))
        binding.team2Mistakes1.text =
            (StringCrypto.encrypt(""))
        binding.team2Mistakes2.text =
            (StringCrypto.encrypt(""))

        binding.team1.setText(StringCrypto.encrypt(""))
        binding.team2.setText(StringCrypto.encrypt(""))
    }

    /**
     * Starts a new quarter: stops the timer, restores the configured minutes and seconds to the
     * clock and clears timeouts. Scores, team names and quarter are not touched.
     */
    private fun applyClockTime() {
        timerRunning = false
        countDownTimer?.cancel()
        // E.g. 12:30 gives (12 * 60 + 30) * 1000 = 750,000 ms.
        remainingMillis =
            (minutes * 60 + seconds) * 1000L
        binding.time.text1.text = (minutes / 10).toString()
        binding.time.text2.text = (minutes % 10).toString()
        binding.time.text3.text = (seconds / 10).toString()
        binding.time.text4.text = (seconds % 10).toString()

        homeTimeouts = 0
        awayTimeouts = 0
        binding.team1Mistakes1.text = (StringCrypto.encrypt(""))
        binding.team1Mistakes2.text = (StringCrypto.encrypt(""))
        binding.team2Mistakes1.text = (StringCrypto.encrypt(""))
        binding.team2Mistakes2.text = (StringCrypto.encrypt(""))
    }

    /**
     * Loads the edit and cancel button images from scoreData URLs with Glide and paints the start,
     * next, clock and timeout views in the theme colour.
     */
    private fun applyThemeAndImages() {
        binding.edit.let { iv->
            Glide.with(context)
                .load(scoreData.editImgUrl)
                .into(iv)
        }
        binding.cancel.let { iv->
            Glide.with(context)
                .load(scoreData.cancelImgUrl)
                .into(iv)
        }
        // Simple color theme application
        val color = Color.parseColor(scoreData.themeColor)
        // Color.parseColor throws IllegalArgumentException for a themeColor it cannot parse, so
        // initView fails on such a value.
        binding.start.setBackgroundColor(color)
        binding.next.setBackgroundColor(color)
        binding.time.img1.setBackgroundColor(color)
        binding.time.img2.setBackgroundColor(color)
        binding.time.img3.setBackgroundColor(color)
        binding.time.img4.setBackgroundColor(color)
        binding.team1Mistakes1.setBackgroundColor(color)
        binding.team1Mistakes2.setBackgroundColor(color)
        binding.team2Mistakes1.setBackgroundColor(color)
        binding.team2Mistakes2.setBackgroundColor(color)

    }

    /**
     * Parses the whole view config; must run before initView and before the edit button is tapped.
     */
    override fun setDataJson(dataJson: String) {
        scoreData = Gson().fromJson(dataJson, WinScoreViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {
    }

    /**
     * Order matters: attach the layout, bind listeners, then apply the theme, which reads
     * scoreData.
     */
    override fun initView() {
        addView(binding.root)
        initListeners()
        applyThemeAndImages()
    }

    /**
     * Reads minutes and seconds from MMKV, defaulting to 0, and writes 0 back. A stored value is
     * therefore used once, and later resumes fall back to 24:00 unless new values are stored.
     */
    override fun onResume() {
        minutes =
            MmkvManager.instance.getInstance(context).getInt(StringCrypto.encrypt(""), 0)
        seconds =
            MmkvManager.instance.getInstance(context).getInt(StringCrypto.encrypt(""), 0)
        MmkvManager.instance.getInstance(context)
            .putInt(StringCrypto.encrypt(""), 0)
        MmkvManager.instance.getInstance(context)
            .putInt(StringCrypto.encrypt(""), 0)
        // Nothing stored, or both values zero, gives the 24:00 default; a stored 0:45 keeps its
        // time because seconds is non-zero.
        if (minutes == 0 && seconds == 0) {
            minutes = 24
            seconds = 0
            val totalSeconds = (minutes * 60 + seconds)
            remainingMillis = totalSeconds * 1000L
            binding.time.text1.text = (minutes / 10).toString()
            binding.time.text2.text = (minutes % 10).toString()
            binding.time.text3.text = (seconds / 10).toString()
            binding.time.text4.text = (seconds % 10).toString()
        } else {
            // E.g. stored 12 and 30 give 750,000 ms, shown as 1, 2, 3, 0.
            remainingMillis = (minutes * 60 + seconds) * 1000L
            binding.time.text1.text = (minutes / 10).toString()
            binding.time.text2.text = (minutes % 10).toString()
            binding.time.text3.text = (seconds / 10).toString()
            binding.time.text4.text = (seconds % 10).toString()
        }
        // Lets start create a fresh timer even if a timer cancelled in onPause left the flag true.
        timerRunning = false
    }

    /**
     * Stops ticking while paused; the display keeps its last value.
     */
    override fun onPause() {
        countDownTimer?.cancel()
    }

    /**
     * Cancels the timer so ticks do not keep updating a detached view.
     */
    override fun onDetach() {
        countDownTimer?.cancel()
    }    
    
}
