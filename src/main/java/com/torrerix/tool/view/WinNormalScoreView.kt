/*
 * A custom view that keeps a two-team score board and a match clock, and saves the current score
 * as a match record. setDataJson fills viewData, and initView then reads it for the icons and
 * theme color, so that call must come first. Clock settings arrive through MMKV storage, and
 * onResume reads them and then clears them. toggleTimer starts a countdown from totalMillis or a
 * count-up timer, and resetTimer and resetAll cancel it. Scores live in leftScore and rightScore
 * and are copied into two digit views per side after each change; submitMatch packs them with the
 * team names into a VsData.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.WinScoreEditActivity
import com.torrerix.tool.data.TeamData
import com.torrerix.tool.data.VsData
import com.torrerix.tool.data.WinScoreViewData
import com.torrerix.tool.databinding.ToolViewWinNormalScoreBinding
import com.torrerix.tool.viewmodel.WinScoreViewModel

import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.StringCrypto
import unnamed.TimeUtils

class WinNormalScoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet ?=null): JsonBaseView(context, attrs) {
    private val binding: ToolViewWinNormalScoreBinding = ToolViewWinNormalScoreBinding.inflate(LayoutInflater.from(context))
    /**
     * Kept within 0..99 by the increment and decrement guards, so the value always fits in two
     * single-digit text views.
     */
    private var leftScore=0
    private var rightScore=0
    /**
     * Set only by setDataJson; applyImagesAndTheme and openEditActivity read it, and reading it
     * before it is set throws UninitializedPropertyAccessException.
     */
    private lateinit var viewData: WinScoreViewData
    //存储本地的数据
    private var isCountdown=false
    private var minutes: Int=0
    private var seconds: Int=0
    /**
     * Clock length in milliseconds, derived from minutes and seconds in onResume; zero selects an
     * unbounded count-up in toggleTimer.
     */
    private var totalMillis: Long=0
    override fun onResume(){
        // Reads the clock settings from MMKV, then the puts below overwrite the stored values with
        // 0 and false, so a later resume without new input does not apply the same settings again.
        minutes = MmkvManager.getInstance(context).getInt(StringCrypto.encrypt(""),0)
        seconds = MmkvManager.getInstance(context).getInt(StringCrypto.encrypt(""),0)
        isCountdown = MmkvManager.getInstance(context).getBoolean(StringCrypto.encrypt(""),false)
        MmkvManager.getInstance(context).putInt(StringCrypto.encrypt(""),0)
        MmkvManager.getInstance(context).putInt(StringCrypto.encrypt(""),0)
        MmkvManager.getInstance(context).putBoolean(StringCrypto.encrypt(""),false)
        // Example: 2 minutes and 30 seconds gives (120 + 30) * 1000 = 150000 ms.
        totalMillis = (minutes*60 + seconds)*1000L
        // Only countdown mode shows the preset right away, split into tens and ones: 2:30 becomes
        // 0, 2, 3, 0.
        if (isCountdown){
            binding.time.text1.setText((minutes/10).toString())
            binding.time.text2.setText((minutes%10).toString())
            binding.time.text3.setText((seconds/10).toString())
            binding.time.text4.setText((seconds%10).toString())
        }

        // Cleared because onPause cancelled any running timer; without this the start button would
        // stay ignored by the guard in toggleTimer.
        running=false
    }
    private fun applyImagesAndTheme() {
        Glide.with(context).load(viewData.editImgUrl).into(binding.edit)
        Glide.with(context).load(viewData.restartImgUrl).into(binding.restart)
        Glide.with(context).load(viewData.cancelImgUrl).into(binding.cancel)
        // 设置主题色
        val color = Color.parseColor(viewData.themeColor)
        binding.start.setBackgroundColor(color)
        binding.time.img1.setBackgroundColor(color)
        binding.time.img2.setBackgroundColor(color)
        binding.time.img3.setBackgroundColor(color)
        binding.time.img4.setBackgroundColor(color)
    }

    /**
     * Attaches the inflated layout and then wires the listeners and theme; it relies on viewData
     * having been set through setDataJson.
     */
    override fun initView(){
        addView(binding.root)
        setFocusListeners()
        applyImagesAndTheme()

    }

    private fun setFocusListeners() {
        binding.team1.setOnFocusChangeListener { v, hasFocus ->
            onLeftNameFocusChange(v, hasFocus)
        }
        binding.team2.setOnFocusChangeListener { v, hasFocus ->
            onRightNameFocusChange(v, hasFocus)
        }
        setButtonListeners()
    }


    /**
     * When the field loses focus with only blank text, a default name is written back into it.
     */
    private fun onLeftNameFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus && binding.team1.text.toString().isBlank()) {
            binding.team1.setText(StringCrypto.encrypt(""))
        }
    }

    private fun onRightNameFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus && binding.team2.text.toString().isBlank()) {
            binding.team2.setText(StringCrypto.encrypt(""))
        }
    }

    private fun setButtonListeners() {
        binding.team1Plus.setOnClickListener { incrementLeft() }
        binding.team1Min.setOnClickListener { decrementLeft() }
        binding.team2Plus.setOnClickListener { incrementRight() }
        binding.team2Min.setOnClickListener { decrementRight() }
        binding.cancel.setOnClickListener { resetAll() }
        binding.edit.setOnClickListener { openEditActivity() }
        binding.start.setOnClickListener { toggleTimer() }
        binding.restart.setOnClickListener { resetTimer() }
        binding.save.setOnClickListener { submitMatch() }
    }

    private fun incrementLeft() {
        // At 99 a tap does nothing; otherwise the new value is split into digits, so 42 shows "4"
        // and "2".
        if (leftScore==99){
            return
        }
        leftScore++
        binding.score.text1.setText((leftScore/10).toString())
        binding.score.text2.setText((leftScore%10).toString())
    }

    private fun decrementLeft() {
        // At 0 a tap does nothing, so the score never goes negative.
        if (leftScore==0){
            return
        }
        leftScore--
        binding.score.text1.setText((leftScore/10).toString())
        binding.score.text2.setText((leftScore%10).toString())
    }

    private fun incrementRight() {
        if (rightScore==99){
            return
        }
        rightScore++
        binding.score.text3.setText((rightScore/10).toString())
        binding.score.text4.setText((rightScore%10).toString())
    }

    private fun decrementRight() {
        if (rightScore==0){
            return
        }
        rightScore--
        binding.score.text3.setText((rightScore/10).toString())
        binding.score.text4.setText((rightScore%10).toString())
    }
    /**
     * Cancels the timer and clears every score, name and clock digit, and leaves the clock in
     * unbounded count-up mode because totalMillis is 0 and isCountdown is false.
     */
    private fun resetAll() {
        leftScore = 0
        rightScore = 0
        binding.score.text1.text = StringCrypto.encrypt("")
        binding.score.text2.text = StringCrypto.encrypt("")
        binding.score.text3.text = StringCrypto.encrypt("")
        binding.score.text4.text = StringCrypto.encrypt("")
        binding.team1.setText(StringCrypto.encrypt(""))
        binding.team2.setText(StringCrypto.encrypt(""))
        binding.time.text1.text = StringCrypto.encrypt("")
        binding.time.text2.text = StringCrypto.encrypt("")
        binding.time.text3.text = StringCrypto.encrypt("")
        binding.time.text4.text = StringCrypto.encrypt("")
        timer?.cancel()
        running = false
        minutes = 0
        totalMillis = 0
        seconds = 0
        isCountdown = false
        elapsedSeconds = 0
    }

    /**
     * The clock extras are added only when a time is set, so with 0:00 the edit screen receives
     * just the first two extras.
     */
    private fun openEditActivity() {
        val intent = Intent(context, WinScoreEditActivity::class.java)
        intent.putExtra(StringCrypto.encrypt(""), 1)
        intent.putExtra(StringCrypto.encrypt(""), viewData)
        if (minutes!=0 || seconds!=0){
            intent.putExtra(StringCrypto.encrypt(""), minutes)
            intent.putExtra(StringCrypto.encrypt(""), seconds)
            intent.putExtra(StringCrypto.encrypt(""), isCountdown)
        }
            context.startActivity(intent)
    }

    /**
     * Holds the CountDownTimer most recently started; it is replaced on each start and cancelled
     * by reset, pause and detach.
     */
    private var timer: CountDownTimer? = null
    private var running = false
    /**
     * Counts ticks in count-up mode; each tick adds one second to the displayed time.
     */
    private var elapsedSeconds = 0
    private fun toggleTimer() {
        // Taps are ignored while a timer is running, so only one timer at a time writes to the
        // digits.
        if (running) return
        if (isCountdown){
            Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt("")+ totalMillis)
                timer = object : CountDownTimer(totalMillis, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division drops the fraction and the +1 rounds up, so 149980 ms
                        // gives 149 + 1 = 150 seconds, shown as 02:30.
                        val totalSeconds = (millisUntilFinished / 1000).toInt() + 1
                        val displayMinutes = totalSeconds / 60
                        val displaySeconds = totalSeconds % 60

                        Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt("")+totalSeconds)
                        Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt("")+displayMinutes)
                        Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt("")+displaySeconds)

                        // A tick that rounds to the preset plus one or two seconds (151 or 152 for
                        // a 150-second preset) returns without touching the digits, so the preset
                        // shown by onResume remains.
                        if (totalSeconds == minutes * 60 + seconds + 1 || totalSeconds == minutes * 60 + seconds + 2) {
                            return
                        } else {
                            binding.time.text1.setText((displayMinutes / 10).toString())
                            binding.time.text2.setText((displayMinutes % 10).toString())
                            binding.time.text3.setText((displaySeconds / 10).toString())
                            binding.time.text4.setText((displaySeconds % 10).toString())
                        }
                    }

                    // When the countdown ends, a toast is shown and the digits keep their last
                    // shown value.
                    override fun onFinish() {
                        Toast.makeText(context, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                    }
                }.start()
        }
        else{
            elapsedSeconds = 0
            // With no time set, the limit is 5999000 ms, which is 5999 s, or 99:59, the largest
            // time four digits can show.
            if (totalMillis==0L){
                timer = object: CountDownTimer(5999000,1000){
                    override fun onFinish() {

                    }
                    override fun onTick(millisUntilFinished: Long) {
                        elapsedSeconds++
                        val minutes = elapsedSeconds/60
                        val seconds = elapsedSeconds%60
                        binding.time.text1.setText((minutes/10).toString())
                        binding.time.text2.setText((minutes%10).toString())
                        binding.time.text3.setText((seconds/10).toString())
                        binding.time.text4.setText((seconds%10).toString())
                    }
                }.start()
            }else{
                // A time is set but countdown is off, so the clock counts up from zero and stops
                // after totalMillis with a toast.
                timer = object: CountDownTimer(totalMillis,1000){
                    override fun onFinish() {
                        Toast.makeText(context, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()

                    }
                    override fun onTick(millisUntilFinished: Long) {
                        // After 75 ticks this gives 1 minute 15 seconds, shown as 0, 1, 1, 5.
                        elapsedSeconds++
                        val minutes = elapsedSeconds/60
                        val seconds = elapsedSeconds%60
                        binding.time.text1.setText((minutes/10).toString())
                        binding.time.text2.setText((minutes%10).toString())
                        binding.time.text3.setText((seconds/10).toString())
                        binding.time.text4.setText((seconds%10).toString())
                    }
                }.start()
            }


        }

        // Set after the timer starts; only resetTimer, resetAll and onResume clear it again.
        running = true
    }


    /**
     * Stops the clock and restores the digits: the preset in countdown mode, the cleared text
     * otherwise. totalMillis is kept, so the next start uses the same length.
     */
    private fun resetTimer() {
        timer?.cancel()
        running = false
        elapsedSeconds = 0
        if (isCountdown){
            binding.time.text1.text = (minutes/10).toString()
            binding.time.text2.text = (minutes%10).toString()
            binding.time.text3.text = (seconds/10).toString()
            binding.time.text4.text = (seconds%10).toString()
        }
        else{
            binding.time.text1.text = StringCrypto.encrypt("")
            binding.time.text2.text = StringCrypto.encrypt("")
            binding.time.text3.text = StringCrypto.encrypt("")
            binding.time.text4.text = StringCrypto.encrypt("")
        }
    }

    /**
     * Both team names must be non-blank; otherwise a toast is shown and nothing is recorded.
     */
    private fun submitMatch() {
        val vs = WinScoreViewModel()
        // 检查队伍名称，若为空则弹出提示并返回
        if (binding.team1.text.isBlank() || binding.team2.text.isBlank()) {
            Toast.makeText(context, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
            return
        }

        // 获取比赛信息并创建 VsData
        val matchData = VsData(
            team1 = TeamData(
                name = binding.team1.text.toString(),
                score = leftScore
            ),
            team2 = TeamData(
                name = binding.team2.text.toString(),
                score = rightScore
            ),
            time = TimeUtils.formatDateLocalized(System.currentTimeMillis()),
            type = 1
        )
        // The record holds both names and scores, type 1, and the current time formatted by
        // TimeUtils, and is passed to addRecord after the toast.
        Toast.makeText(context, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
        vs.addRecord(context,matchData)
    }
    /**
     * The input is ignored; only setDataJson configures this view.
     */
    override fun setViewJson(viewJson: String) {
    }

    /**
     * Gson throws JsonSyntaxException on malformed JSON; this must run before initView, which
     * reads viewData.
     */
    override fun setDataJson(dataJson: String) {
        // 将接收到的 JSON 字符串转换为 WinScoreViewData 对象
        viewData = Gson().fromJson(dataJson, WinScoreViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    /**
     * Stops the timer so its callbacks no longer write to this view's digits.
     */
    override fun onDetach() {
        timer?.cancel()
    }

    /**
     * Stops ticking while paused; onResume later clears running, so the start button works again.
     */
    override fun onPause() {
        timer?.cancel()
    }
}
