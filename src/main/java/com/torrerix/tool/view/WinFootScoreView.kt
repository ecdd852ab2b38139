/*
 * Runs a football scoreboard with two named teams, scores from 0 to 99 and a countdown match
 * clock, and saves the result as a record. Scores live in homeScore and awayScore and are shown as
 * two separate digits each, while the clock works from minutes, seconds and remainingMillis.
 * onResume loads the starting time from key-value storage, and start, restart and resetScores
 * drive a CountDownTimer from that time. setDataJson must run before initView, because initView
 * calls loadImages, which reads the lateinit scoreData.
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
import com.torrerix.tool.databinding.ToolViewWinFootScoreBinding
import com.torrerix.tool.viewmodel.WinScoreViewModel
import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.StringDecoder
import unnamed.TimeUtils

class WinFootScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : JsonBaseView(context, attrs) {

    /**
     * The binding is inflated without a parent, and initView attaches its root to this view.
     */
    private val binding = ToolViewWinFootScoreBinding.inflate(LayoutInflater.from(context))
    private var countDownTimer: CountDownTimer? = null
    /**
     * The configured start of the clock, not the live countdown value; onResume and resetScores
     * set it, and restart and the edit screen read it.
     */
    private var minutes = 0
    private var seconds = 0
    private lateinit var scoreData: WinScoreViewData
    private var homeScore = 0
    private var awayScore = 0
    private var timerRunning = false
    /**
     * The countdown length in milliseconds, derived from minutes and seconds; ticks never change
     * it, so each start runs the full configured time again.
     */
    private var remainingMillis = 0L

    override fun initView() {
        addView(binding.root)
        // When a team field loses focus while blank, it is refilled so that it is not left empty.
        binding.team1.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val s = binding.team1.text.toString()
                if (s.isBlank()) {
                    binding.team1.setText(StringDecoder.decode(""))
                }
            }
        }
        binding.team2.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val s = binding.team2.text.toString()
                if (s.isBlank()) {
                    binding.team2.setText(StringDecoder.decode(""))
                }
            }
        }
        binding.team1Plus.setOnClickListener {
            // Caps the score at 99 so it always fits the two digit cells; for example, 37 shows as
            // 3 and 7.
            if (homeScore == 99) return@setOnClickListener
            homeScore++
            binding.score.text1.text = (homeScore / 10).toString()
            binding.score.text2.text = (homeScore % 10).toString()
        }
        binding.team1Min.setOnClickListener {
            // Stops at zero so the score never goes negative.
            if (homeScore == 0) return@setOnClickListener
            homeScore--
            binding.score.text1.text = (homeScore / 10).toString()
            binding.score.text2.text = (homeScore % 10).toString()
        }
        binding.team2Plus.setOnClickListener {
            if (awayScore == 99) return@setOnClickListener
            awayScore++
            binding.score.text3.text = (awayScore / 10).toString()
            binding.score.text4.text = (awayScore % 10).toString()
        }
        binding.team2Min.setOnClickListener {
            if (awayScore == 0) return@setOnClickListener
            awayScore--
            binding.score.text3.text = (awayScore / 10).toString()
            binding.score.text4.text = (awayScore % 10).toString()
        }
        binding.cancel.setOnClickListener {
            resetScores()
        }
        binding.edit.setOnClickListener {
            val editType = 3
            val intent = Intent(context, WinScoreEditActivity::class.java).apply {
                putExtra(StringDecoder.decode(""), editType)
                putExtra(StringDecoder.decode(""), scoreData)
                // Minutes and seconds are only passed when both are non-zero, so a time such as
                // 90:00 is sent without them.
                if (minutes != 0 && seconds != 0) {
                    putExtra(StringDecoder.decode(""), minutes)
                    putExtra(StringDecoder.decode(""), seconds)
                }
            }
            context.startActivity(intent)
        }
        binding.start.setOnClickListener {
            // Ignores repeated presses so that a second timer is not started while one is running.
            if (timerRunning) return@setOnClickListener

            countDownTimer = object : CountDownTimer(remainingMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Adds one to the whole seconds left, so the display rounds up; for example,
                    // 5,399,000 ms left gives 5400 seconds, which shows as 90:00.
                    val remainingSeconds = (millisUntilFinished / 1000).toInt() + 1
                    val min = remainingSeconds / 60
                    val sec = remainingSeconds % 60

                    // 逐秒更新
                    if (remainingSeconds == minutes * 60 + seconds + 1 || remainingSeconds == minutes * 60 + seconds + 2) {
                        // 跳过显示已经正确的初始状态
                        return
                    }

                    // Splits minutes and seconds into four digit cells; 5400 seconds gives min 90
                    // and sec 0, which shows as 9, 0, 0, 0.
                    binding.time.text1.text = (min / 10).toString()
                    binding.time.text2.text = (min % 10).toString()
                    binding.time.text3.text = (sec / 10).toString()
                    binding.time.text4.text = (sec % 10).toString()
                }

                override fun onFinish() {
                    Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                }
            }
            countDownTimer?.start()
            timerRunning = true
        }
        binding.restart.setOnClickListener {
            // Cancels the countdown and shows the configured start time again; the next start
            // counts down the full remainingMillis.
            countDownTimer?.cancel()
            timerRunning = false
            binding.time.text1.text = (minutes / 10).toString()
            binding.time.text2.text = (minutes % 10).toString()
            binding.time.text3.text = (seconds / 10).toString()
            binding.time.text4.text = (seconds % 10).toString()
        }
        binding.save.setOnClickListener {
            // A new view model is created on each save.
            val vm = WinScoreViewModel()
            // Both team names are required; with either one blank, a toast is shown and nothing is
            // saved.
            if (binding.team1.text.isBlank() || binding.team2.text.isBlank()) {
                Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val homeTeam = TeamData(binding.team1.text.toString(), homeScore)
            val guestTeam = TeamData(binding.team2.text.toString(), awayScore)
            val now = TimeUtils.formatDateLocalized(System.currentTimeMillis())
            // The record holds both teams with their scores, the localized current time and the
            // type value 3.
            val item = VsData(homeTeam, guestTeam, now, 3)
            Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            vm.addRecord(context, item)
        }
        loadImages()
    }

    private fun loadImages() {
        Glide.with(context).load(scoreData.editImgUrl).into(binding.edit)
        Glide.with(context).load(scoreData.restartImgUrl).into(binding.restart)
        Glide.with(context).load(scoreData.cancelImgUrl).into(binding.cancel)
        // Color.parseColor throws IllegalArgumentException if themeColor is not a parsable colour
        // string.
        val color = Color.parseColor(scoreData.themeColor)
        binding.start.setBackgroundColor(color)
        binding.time.img1.setBackgroundColor(color)
        binding.time.img2.setBackgroundColor(color)
        binding.time.img3.setBackgroundColor(color)
        binding.time.img4.setBackgroundColor(color)
    }

    override fun setDataJson(dataJson: String) {
        // Only the data JSON is used; the view and list JSON callbacks do nothing.
        scoreData = Gson().fromJson(dataJson, WinScoreViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun onDetach() {
        countDownTimer?.cancel()
    }

    override fun onResume() {
        // Reads the start time from storage and then writes zero back to both keys, so a stored
        // time is used once and later resumes fall back to the default.
        minutes = MmkvManager.instance.getInstance(context).getInt(StringDecoder.decode(""), 0)
        seconds = MmkvManager.instance.getInstance(context).getInt(StringDecoder.decode(""), 0)

        MmkvManager.instance.getInstance(context).putInt(StringDecoder.decode(""), 0)
        MmkvManager.instance.getInstance(context).putInt(StringDecoder.decode(""), 0)

        // With no stored time, the clock defaults to 90:00.
        if (minutes == 0 && seconds == 0) {
            minutes = 90
            seconds = 0
        }
        // 设定 remainingMillis，即组件初始化时的时间
        remainingMillis = (minutes * 60 + seconds) * 1000L

        binding.time.text1.text = (minutes / 10).toString()
        binding.time.text2.text = (minutes % 10).toString()
        binding.time.text3.text = (seconds / 10).toString()
        binding.time.text4.text = (seconds % 10).toString()
        // Clears the running flag so that start works again after onPause cancelled the timer.
        timerRunning = false
    }

    override fun onPause() {
        countDownTimer?.cancel()
    }

    private fun resetScores() {
        // Inside apply, homeScore and the other unqualified names still refer to this view's
        // fields; names like score and time refer to the binding.
        binding.apply {
            homeScore = 0
            awayScore = 0
            score.text1.text = StringDecoder.decode("")
            score.text2.text = StringDecoder.decode("")
            score.text3.text = StringDecoder.decode("")
            score.text4.text = StringDecoder.decode("")
            team1.setText(StringDecoder.decode(""))
            team2.setText(StringDecoder.decode(""))

            timerRunning = false
            // The timer is cancelled before the clock is set back to 90:00, so no pending tick
            // overwrites the reset display.
            countDownTimer?.cancel()

            // 重置为默认时间90:00
            minutes = 90
            seconds = 0
            remainingMillis = (minutes * 60 + seconds) * 1000L

            time.text1.text = (minutes / 10).toString()
            time.text2.text = (minutes % 10).toString()
            time.text3.text = (seconds / 10).toString()
            time.text4.text = (seconds % 10).toString()
        }
    }

}
