/*
 * Runs a three-team scoreboard screen. It reads the teams from a JSON intent extra and shows each
 * team's name, score, big score and colour. A tap on a team panel adds a point and a horizontal
 * swipe takes one away. A count-up clock is started and paused by an image button, and it is
 * zeroed by the reset dialogs. Every handler reads and changes the shared `teams` list, so the
 * saved snapshot and the list passed to the edit screen both hold the latest values. The touch
 * listener records `touchedView` just before `handleTouch` reads it.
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
import com.torrerix.education.databinding.EducationViewHappyScore3Binding
import com.torrerix.education.dialog.HappyResetDialog
import com.torrerix.education.dialog.HappySaveDialog
import com.torrerix.education.dialog.HappyScoreTo0Dialog
import com.torrerix.education.view.HappyPlayScoreView
import com.torrerix.education.view.HappyPlayScoreView.teamData
import com.torrerix.education.viewmodel.HappyPlayViewModel
import kotlin.math.abs
import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.TimeUtils
import unnamed.stringDecrypt

/**
 * Each team is tied to its own set of views by a fixed index: 0 to name1/score1/big1/team1, 1 to
 * the "2" views, and 2 to the "3" views.
 */
class HappyPlay3Activity : BaseActivity<EducationViewHappyScore3Binding>() {
    private lateinit var gestureDetector: GestureDetector
    /**
     * Holds the team panel that received the current touch, which is how `handleTouch` knows which
     * score to lower.
     */
    private var touchedView: View? = null
    /**
     * Tells whether the clock is counting, so one button can toggle between start and pause.
     */
    private var timerRunning = false
    private var downX = 0f
    private var downY = 0f
    private val touchSlop = 50
    /**
     * The minimum horizontal travel in pixels, between down and up, for the gesture to count as a
     * swipe.
     */
    private val swipeThreshold = 50
    private var teams = mutableListOf<teamData>()
    /**
     * Starts at -1 because `onTick` fires at once when the timer starts and increments this before
     * display, so the first tick shows 0 seconds.
     */
    private var seconds = -1
    override fun initData() {
        initView()
        bindData()
        // This is set before any touch can arrive, because `initData` finishes before user input.
        // `handleTouch` calls `gestureDetector` on every touch, so the order holds.
        gestureDetector = GestureDetector(this, MyGestureListener())
    }


    override fun inflateBinding(): EducationViewHappyScore3Binding {
        return EducationViewHappyScore3Binding.inflate(layoutInflater)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the endless timer so its ticks don't write to the binding after the screen is
        // gone.
        timer.cancel()
    }

    private fun initView() {
        //获取传值
        val intent = intent
        // An absent extra becomes a blank string, which takes the empty-list branch below.
        val countJson = intent.getStringExtra("".stringDecrypt()) ?: ""
        //json转换成集合
        teams = if (countJson.isNotBlank()) {
            // An anonymous `TypeToken` subclass keeps the generic element type at runtime, so Gson
            // builds `teamData` objects rather than maps.
            Gson().fromJson<MutableList<teamData>>(countJson, object : TypeToken<MutableList<teamData>>() {}.type)
        } else mutableListOf()

        //赋值给各个控件
        binding.name1.text = teams[0].name
        binding.score1.text = teams[0].score.toString()
        binding.big1.text = teams[0].big.toString()
        // `Color.parseColor` needs a colour string it can parse, such as a hex value.
        binding.team1.setBackgroundColor(Color.parseColor(teams[0].color))

        binding.name2.text = teams[1].name
        binding.score2.text = teams[1].score.toString()
        binding.big2.text = teams[1].big.toString()
        binding.team2.setBackgroundColor(Color.parseColor(teams[1].color))

        binding.name3.text = teams[2].name
        binding.score3.text = teams[2].score.toString()
        binding.big3.text = teams[2].big.toString()
        binding.team3.setBackgroundColor(Color.parseColor(teams[2].color))
        // The listeners are attached only after `teams` is filled, because every handler indexes
        // into it.
        initClicks()
        initTouches()
    }

    private fun bindData() {
        // Each image view is given its picture from a decrypted address.
        Glide.with(this)
            .load("".stringDecrypt())
            .into(binding.img)

        Glide.with(this)
            .load("".stringDecrypt())
            .into(binding.refresh)

        Glide.with(this)
            .load("".stringDecrypt())
            .into(binding.save)

        Glide.with(this)
            .load("".stringDecrypt())
            .into(binding.edit)

        Glide.with(this)
            .load("".stringDecrypt())
            .into(binding.big1Img)

        Glide.with(this)
            .load("".stringDecrypt())
            .into(binding.big2Img)

        Glide.with(this)
            .load("".stringDecrypt())
            .into(binding.big3Img)

    }

    //计时器
    private val timer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // The clock counts up by one per second, whatever `millisUntilFinished` says. With 75
            // seconds elapsed, minute is 1 and second is 15.
            seconds++
            val minute = seconds / 60
            val second = seconds % 60

            // A minute or second below 10 gets the decrypted prefix in front, so 1 minute 15
            // seconds has a prefix before "1" and none before "15".
            val minuteStr = if (minute >= 10) minute.toString() else "dw==".stringDecrypt() + minute.toString()
            val secondStr = if (second >= 10) second.toString() else "dw==".stringDecrypt() + second.toString()
            binding.timer.text = "$minuteStr:$secondStr"
        }

        override fun onFinish() {}

    }

    //处理各种点击事件
    private fun initClicks() {
        //开始/暂停计时
        binding.img.let {
            it.setOnClickListener {
                if (!timerRunning) {
                    Glide.with(this)
                        .load("".stringDecrypt())
                        .into(binding.img)
                    // `start` restarts the countdown from its full length. `seconds` is not reset
                    // here, so the clock resumes from where it was paused.
                    timer.start()
                    timerRunning = true
                } else {
                    Glide.with(this)
                        .load("".stringDecrypt())
                        .into(binding.img)
                    // A pause only cancels the timer. The elapsed seconds stay in `seconds`.
                    timer.cancel()
                    timerRunning = false
                }
            }
        }
        //重置对话框
        binding.refresh.let {
            it.setOnClickListener {
                // The reset dialog offers three actions. Each one opens a confirmation dialog with
                // a different code (3, 2 or 1), and the change is applied only in that dialog's
                // callback.
                HappyResetDialog(this, object : HappyResetDialog.ResetCallback {
                    override fun onReset() {
                        HappyScoreTo0Dialog(
                            this@HappyPlay3Activity,
                            3
                        ) {
                            //重置计时器
                            binding.timer.text = "".stringDecrypt()
                            // The timer is cancelled and the button icon is set back to its
                            // non-running image, so the next tap starts the clock again.
                            timer.cancel()
                            //恢复为未暂停状态
                            Glide.with(this@HappyPlay3Activity)
                                .load("".stringDecrypt())
                                .into(binding.img)
                            timerRunning = false
                            // Setting `seconds` back to -1 makes the next start display 0 again.
                            seconds = -1
                        }.show()
                    }

                    override fun onAltAction() {
                        HappyScoreTo0Dialog(this@HappyPlay3Activity, 2) {
                            //将对战团队的大比分清零
                            binding.big1.text = "dw==".stringDecrypt()
                            binding.big2.text = "dw==".stringDecrypt()
                            binding.big3.text = "dw==".stringDecrypt()
                            // Both the labels and the `teams` entries are zeroed, so a later save
                            // or edit sees the cleared big scores.
                            teams[2].big = 0
                            teams[0].big = 0
                            teams[1].big = 0
                        }.show()
                    }

                    override fun onSecondAction() {
                        // Only the scores are cleared here. The big scores and the clock stay as
                        // they are.
                        HappyScoreTo0Dialog(this@HappyPlay3Activity, 1) {
                            //将对战团队的分数清零
                            binding.score1.text = "dw==".stringDecrypt()
                            binding.score2.text = "dw==".stringDecrypt()
                            binding.score3.text = "dw==".stringDecrypt()
                            teams[2].score = 0
                            teams[0].score = 0
                            teams[1].score = 0
                        }.show()
                    }

                }).show()
            }
        }

        //保存分数
        binding.save.let {
            it.setOnClickListener {
                HappySaveDialog(this) {
                    //保存时间
                    val timeText = System.currentTimeMillis().let { TimeUtils.formatDateLocalized(it) }
                    // 读取并自增保存的 id
                    var nextId = MmkvManager.getInstance(this).getInt("".stringDecrypt(), 1)
                    // The counter is read with a default of 1 and its incremented value is written
                    // back before it is used. Each save gets the next number: 1, then 2, and so
                    // on.
                    MmkvManager.getInstance(this).putInt("".stringDecrypt(), nextId + 1)

                    // 生成前缀的id并传递给countData
                    val prefixedId = "".stringDecrypt() + nextId
                    // The snapshot refers to the live `teams` list, not a copy.
                    val data = HappyPlayScoreView.countData(prefixedId, timeText, teams)
                    // A new view model instance is created for every save and is handed this
                    // activity as its context.
                    HappyPlayViewModel().addScore(this@HappyPlay3Activity, data)
                }.show()
            }
        }

        //编辑页面
        binding.edit.let {
            it.setOnClickListener {
                val intent = Intent(this, HappyPlayEditActivity::class.java)
                // The current teams, with any changed scores, are sent to the edit screen as JSON
                // under the decrypted key.
                intent.putExtra("".stringDecrypt(), Gson().toJson(teams))
                startActivity(intent)
                // This screen is closed, so going back from the edit screen does not return to
                // this scoreboard.
                finish()
            }
        }
    }

    //处理各种触摸事件
    @SuppressLint("ClickableViewAccessibility")
    private fun initTouches() {
        //队伍一的加分处理
        binding.team1.let {
            //点击加分
            it.setOnClickListener {
                // A tap adds one point up to a cap of 99. Taps at 99 are ignored.
                if (teams[0].score == 99) return@setOnClickListener
                teams[0].score++
                binding.score1.text = teams[0].score.toString()
            }
            //滑动减分
            it.setOnTouchListener { view, motionEvent ->
                touchedView = view
                // The touch listener runs before the click listener. When it returns true on
                // release, the swipe is consumed and no point is added.
                return@setOnTouchListener handleTouch(motionEvent)
            }
        }

        //队伍二的加分处理
        binding.team2.let {
            //点击加分
            it.setOnClickListener {
                if (teams[1].score == 99) return@setOnClickListener
                teams[1].score++
                binding.score2.text = teams[1].score.toString()
            }
            //滑动减分
            it.setOnTouchListener { view, motionEvent ->
                touchedView = view
                return@setOnTouchListener handleTouch(motionEvent)
            }
        }

        //队伍3的加分处理
        binding.team3.let {
            //点击加分
            it.setOnClickListener {
                if (teams[2].score == 99) return@setOnClickListener
                teams[2].score++
                binding.score3.text = teams[2].score.toString()
            }
            //滑动减分
            it.setOnTouchListener { view, motionEvent ->
                touchedView = view
                return@setOnTouchListener handleTouch(motionEvent)
            }
        }
    }

    //水平滑动超过阈值时给当前触摸的队伍减分
    private fun handleTouch(event: MotionEvent): Boolean {
        // Only down and up/cancel are handled directly. Move and every other action are passed to
        // the gesture detector.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                gestureDetector.onTouchEvent(event)
                // Returning false lets the view run its own handling, so a plain tap still reaches
                // the click listener on release.
                return false // 不拦截，允许点击事件响应
            }

            // A cancelled gesture is measured the same way as a release, from the recorded down
            // point.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val dx = event.x - downX
                val dy = event.y - downY
                val absDx = abs(dx)
                val absDy = abs(dy)

                // A release counts as a swipe only if it moved more than 50 px horizontally and
                // more horizontally than vertically. For example, dx 80 with dy 20 counts, but dx
                // 40 or dx 60 with dy 70 does not.
                if (absDx > swipeThreshold && absDx > absDy) {
                    if (touchedView == binding.team1) {
                        // A swipe lowers the score by one down to a floor of -99.
                        if (teams[0].score != -99) {
                            teams[0].score--
                            binding.score1.text = teams[0].score.toString()
                        }
                    } else if (touchedView == binding.team2) {
                        if (teams[1].score != -99) {
                            teams[1].score--
                            binding.score2.text = teams[1].score.toString()
                        }
                    } else if (touchedView == binding.team3) {
                        if (teams[2].score != -99) {
                            teams[2].score--
                            binding.score3.text = teams[2].score.toString()
                        }
                    }
                    // The swipe is consumed so it does not also fire the click's +1.
                    return true
                }
                // A short or mostly vertical release returns false, so the view treats it as a
                // tap.
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                // The detector sees move events so that its fling check has the full gesture.
                return gestureDetector.onTouchEvent(event)
            }

            else -> return gestureDetector.onTouchEvent(event)
        }
    }

    /**
     * A fling path lowers a score only while it is above 0. The team is chosen by the window's
     * focused view rather than by `touchedView`.
     */
    inner class MyGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float,
        ): Boolean {
            try {
                // Returns false if either end of the fling is missing.
                if (e1 == null || e2 == null) return false

                val diffX = e2.x - e1.x
                val diffY = e2.y - e1.y

                // A fling counts only when it is mostly horizontal, travels more than 30 px and is
                // faster than 30 px per second horizontally.
                if (abs(diffX) > abs(diffY) &&
                    abs(diffX) > 30 &&
                    abs(velocityX) > 30
                ) {
                    // If the focused view is none of the three team panels, nothing changes, but
                    // the fling is still reported as handled.
                    val currentFocus = currentFocus

                    when (currentFocus) {
                        binding.team1 -> {
                            if (teams[0].score > 0) {
                                teams[0].score--
                                binding.score1.text = teams[0].score.toString()
                            }
                        }

                        binding.team2 -> {
                            if (teams[1].score > 0) {
                                teams[1].score--
                                binding.score2.text = teams[1].score.toString()
                            }
                        }

                        binding.team3 -> {
                            if (teams[2].score > 0) {
                                teams[2].score--
                                binding.score3.text = teams[2].score.toString()
                            }
                        }
                    }
                    return true
                }
            } catch (e: Exception) {
                // An error is printed and the method falls through to return false.
                e.printStackTrace()
            }
            return false
        }

    }

}
