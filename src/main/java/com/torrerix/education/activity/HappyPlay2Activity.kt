/*
 * Runs a two-team scoreboard: the team list arrives as JSON in the launching intent and is shown
 * on two colored panels. A tap on a panel adds a point and a horizontal swipe removes one. A
 * repeating one-second CountDownTimer drives an elapsed-time display that the image button starts
 * and pauses. The refresh button chains a reset dialog into confirmation dialogs that clear the
 * timer, the big counts or the scores, while save stores a numbered snapshot through the view
 * model and edit hands the teams to HappyPlayEditActivity. The mutable teams list is shared by
 * every handler and must hold at least two entries once initView runs.
 */
package com.torrerix.education.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.databinding.EducationViewHappyScore2Binding
import com.torrerix.education.dialog.HappyEntryDialog
import com.torrerix.education.dialog.HappyResetDialog
import com.torrerix.education.dialog.HappySaveDialog
import com.torrerix.education.dialog.HappyScoreTo0Dialog
import com.torrerix.education.view.HappyPlayScoreView
import com.torrerix.education.viewmodel.HappyPlayViewModel
import kotlin.math.abs
import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.StringCrypto
import unnamed.TimeUtils

class HappyPlay2Activity : BaseActivity<EducationViewHappyScore2Binding>() {

    override fun inflateBinding() = EducationViewHappyScore2Binding.inflate(layoutInflater)

    private var timerRunning = false
    /**
     * Starts at -1 because onTick increments before formatting, so the first tick shows zero
     * seconds; the timer reset restores -1 for the same reason.
     */
    private var elapsedSeconds = -1
    /**
     * A total of Long.MAX_VALUE means the countdown never practically finishes, so it works as an
     * endless one-second ticker and onFinish is left empty.
     */
    private val timer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            elapsedSeconds++
            val minutes = elapsedSeconds / 60
            val secs = elapsedSeconds % 60

            // Values of 10 or less get a decrypted prefix string, larger ones print as is; with
            // secs 15 the text is "15".
            val minStr = if (minutes > 10) "$minutes" else "${StringCrypto.decrypt("dw==")}$minutes"
            val secStr = if (secs > 10) "$secs" else "${StringCrypto.decrypt("dw==")}$secs"
            binding.timer.text = "$minStr:$secStr"
        }

        override fun onFinish() {}
    }
    private var teams: MutableList<HappyPlayScoreView.teamData> = mutableListOf()

    override fun onDestroy() {
        super.onDestroy()

        // Stops the ticker so onTick no longer writes to the binding after the screen is gone.
        timer.cancel()
    }

    private lateinit var gestureDetector: GestureDetector
    private val swipeThreshold = 50 // 滑动阈值
    private val swipeLimit = 50
    private var downX = 0f
    private var downY = 0f
    /**
     * Set by each team panel's touch listener just before handleTouch, so handleTouch knows which
     * team a swipe belongs to.
     */
    private var touchedView: View? = null

    /**
     * Tracks one touch sequence on a team panel: DOWN records the start point, UP or CANCEL checks
     * for a swipe, and other actions go to the gesture detector. Returning false on DOWN and on a
     * non-swipe UP lets the panel's own click handling run, so a plain tap still adds a point.
     */
    private fun handleTouch(event: MotionEvent): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                gestureDetector.onTouchEvent(event)
            }

            MotionEvent.ACTION_MOVE -> {
                return gestureDetector.onTouchEvent(event)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val deltaX = event.x - downX
                val deltaY = event.y - downY
                // A swipe needs more than 50 px of horizontal travel that outweighs vertical
                // travel, e.g. down at (100,200) and up at (40,210) gives deltaX -60 and deltaY
                // 10, which counts.
                if (abs(deltaX) > swipeThreshold && abs(deltaX) > abs(deltaY)) {

                    if (touchedView == binding.team1) {
                        // Swipes lower the score down to a floor of -99, matching the tap ceiling
                        // of 99.
                        if (teams[0].score != -99) {
                            teams[0].score--
                            binding.score1.text = teams[0].score.toString()
                        }
                    } else if (touchedView == binding.team2) {
                        if (teams[1].score != -99) {
                            teams[1].score--
                            binding.score2.text = teams[1].score.toString()
                        }
                    }
                    // Consuming the UP here keeps the panel from treating the swipe as a click,
                    // which would otherwise add the point back.
                    return true
                }
            }

            else -> {
                return gestureDetector.onTouchEvent(event)
            }
        }
        return false
    }

    override fun initData() {
        initView()
        bindData()

        // Created after the listeners are installed; handleTouch reads this lateinit field, so it
        // must be assigned before a touch reaches a team panel.
        gestureDetector = GestureDetector(this, MyGestureListener())
    }

    // 自定义手势监听器
    inner class MyGestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Decrements on a horizontal fling of more than 30 px and 30 px/s, choosing the team by
         * the currently focused view rather than touchedView and stopping at zero rather than -99.
         */
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // The platform signature allows a null start event, in which case no fling is handled.
            if (e1 == null || e2 == null) return false

            try {
                val diffX = e2.x - e1.x
                val diffY = e2.y - e1.y

                // 检查是否是水平滑动
                if (abs(diffX) > abs(diffY) && abs(diffX) > 30 && abs(velocityX) > 30) {
                    // 获取当前聚焦的View
                    val focusedView = currentFocus

                    if (focusedView == binding.team1) {
                        // 处理team1的减分
                        if (teams[0].score > 0) {
                            teams[0].score--
                            binding.score1.text = teams[0].score.toString()
                        }
                    } else if (focusedView == binding.team2) {
                        // 处理team2的减分
                        if (teams[1].score > 0) {
                            teams[1].score--
                            binding.score2.text = teams[1].score.toString()
                        }
                    }
                    return true
                }
            } catch (e: Exception) {
                // Any failure, such as indexing a teams list with fewer than two entries, is
                // printed and the fling is reported as unhandled.
                e.printStackTrace()
            }
            return false
        }
    }

    private fun bindData() {
        Glide
            .with(this)
            .load(StringCrypto.decrypt(""))
            .into(binding.image)

        Glide
            .with(this)
            .load(StringCrypto.decrypt(""))
            .into(binding.refresh)

        Glide
            .with(this)
            .load(StringCrypto.decrypt(""))
            .into(binding.save)


        Glide
            .with(this)
            .load(StringCrypto.decrypt(""))
            .into(binding.editImage)

        Glide
            .with(this)
            .load(StringCrypto.decrypt(""))
            .into(binding.big1Image)

        Glide
            .with(this)
            .load(StringCrypto.decrypt(""))
            .into(binding.big2Image)

        // Reads a persisted flag with default false; the entry dialog appears whenever the flag is
        // false or absent.
        val firstIn = MmkvManager.getInstance(this)
            .getBoolean(StringCrypto.decrypt(""), false)
        if (!firstIn) {
            HappyEntryDialog(this).show()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // A missing extra becomes a blank string and then an empty list, but the lines below index
        // teams[0] and teams[1].
        val teamListStr = intent.getStringExtra(StringCrypto.decrypt("")) ?: ""
        teams = if (teamListStr.isBlank()) {
            mutableListOf()
        } else {
            Gson().fromJson(teamListStr, object : TypeToken<MutableList<HappyPlayScoreView.teamData>>() {}.type)
        }

        binding.name1.text = teams[0].name
        binding.score1.text = teams[0].score.toString()
        binding.big1Text.text = teams[0].big.toString()
        // The team color must be a string Color.parseColor accepts, such as "#FF0000", or parsing
        // throws.
        binding.team1.setBackgroundColor(Color.parseColor(teams[0].color))

        binding.name2.text = teams[1].name
        binding.score2.text = teams[1].score.toString()
        binding.big2Text.text = teams[1].big.toString()
        binding.team2.setBackgroundColor(Color.parseColor(teams[1].color))

        // Toggles the ticker and swaps the button image. elapsedSeconds is not reset here, so
        // restarting after a pause continues from the previous count.
        binding.image.setOnClickListener { v ->
            if (!timerRunning) {
                Glide
                    .with(this)
                    .load(StringCrypto.decrypt(""))
                    .into(binding.image)


                timer.start()
                timerRunning = true
            } else {
                Glide
                    .with(this)
                    .load(StringCrypto.decrypt(""))
                    .into(binding.image)

                timer.cancel()
                timerRunning = false
            }
        }
        // Each reset option opens HappyScoreTo0Dialog with a different integer argument, and the
        // lambda passed to it applies that option.
        binding.refresh.setOnClickListener { v ->
            HappyResetDialog(
                this@HappyPlay2Activity,
                object : HappyResetDialog.ResetCallback {
                    override fun onReset() {
                        HappyScoreTo0Dialog(
                            this@HappyPlay2Activity,
                            3
                        ) {
                            binding.timer.text = StringCrypto.decrypt("")
                            timer.cancel()
                            Glide
                                .with(this@HappyPlay2Activity)
                                .load(StringCrypto.decrypt(""))
                                .into(binding.image)
                            timerRunning = false
                            // Back to -1 so the next start shows zero on its first tick.
                            elapsedSeconds = -1
                        }.show()
                    }

                    override fun onAltAction() {
                        HappyScoreTo0Dialog(
                            this@HappyPlay2Activity,
                            2
                        ) {
                            binding.big1Text.text = StringCrypto.decrypt("dw==")
                            binding.big2Text.text = StringCrypto.decrypt("dw==")
                            // Both the text and the model are cleared, because save and edit read
                            // teams rather than the views.
                            teams[0].big = 0
                            teams[1].big = 0
                        }.show()
                    }

                    override fun onSecondAction() {
                        HappyScoreTo0Dialog(
                            this@HappyPlay2Activity,
                            1
                        ) {
                            binding.score1.text = StringCrypto.decrypt("dw==")
                            binding.score2.text = StringCrypto.decrypt("dw==")
                            teams[0].score = 0
                            teams[1].score = 0
                        }.show()
                    }

                }
            ).show()
        }
        binding.save.setOnClickListener { v ->
            HappySaveDialog(this) {
                val time = TimeUtils.formatDateLocalized(System.currentTimeMillis())
                val mmkvManager = MmkvManager
                // The running index defaults to 1 and is written back as index + 1 before use, so
                // the first save gets suffix 1 and the next one 2.
                var index = mmkvManager.getInstance(this).getInt(StringCrypto.decrypt(""), 1)
                mmkvManager.getInstance(this).putInt(StringCrypto.decrypt(""), index + 1)
                val name = StringCrypto.decrypt("") + index
                val countData = HappyPlayScoreView.countData(name, time, teams)
                HappyPlayViewModel().addScore(this, countData)
            }.show()
        }

        // 点击加分（单击）
        binding.team1.setOnClickListener {
            // Taps stop adding at 99.
            if (teams[0].score == 99) {
                return@setOnClickListener
            }
            teams[0].score++
            binding.score1.text = teams[0].score.toString()
        }

        // 触摸监听（滑动减分）
        binding.team1.setOnTouchListener { v, event ->
            touchedView = v
            // Returns handleTouch's result; false passes the event on so the click listener above
            // can fire.
            handleTouch(event)
        }

        // 点击加分（单击）
        binding.team2.setOnClickListener {
            if (teams[1].score == 99) {
                return@setOnClickListener
            }
            teams[1].score++
            binding.score2.text = teams[1].score.toString()
        }

        // 触摸监听（滑动减分）
        binding.team2.setOnTouchListener { v, event ->
            touchedView = v
            handleTouch(event)
        }
        binding.editImage.setOnClickListener {
            val intent = Intent(this, HappyPlayEditActivity::class.java)
            // Passes the current teams, including unsaved score changes, as JSON, then finishes so
            // this screen is not left behind the editor.
            intent.putExtra(StringCrypto.decrypt(""), Gson().toJson(teams))
            startActivity(intent)
            finish()
        }
    }
}
