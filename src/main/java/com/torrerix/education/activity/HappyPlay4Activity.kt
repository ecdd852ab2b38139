/*
 * Runs a four-team scoreboard screen. It reads a JSON team list from the launching intent and
 * shows each team's name, score, big count and background color. A tap on a team panel raises its
 * score and a horizontal swipe lowers it. A CountDownTimer that ticks every second drives an
 * elapsed-time label, and the image button starts and stops it. The reset dialog offers three
 * confirmations that clear the timer, the big counts or the scores; save stores a countData
 * record, and edit hands the list to HappyPlayEditActivity as JSON. Every handler reads and writes
 * the shared teams list, which initView fills before it attaches any listener.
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
import com.torrerix.education.databinding.EducationViewHappyScore4Binding
import com.torrerix.education.dialog.HappyResetDialog
import com.torrerix.education.dialog.HappySaveDialog
import com.torrerix.education.dialog.HappyScoreTo0Dialog
import com.torrerix.education.view.HappyPlayScoreView.countData
import com.torrerix.education.view.HappyPlayScoreView.teamData
import com.torrerix.education.viewmodel.HappyPlayViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.StringCrypto
import unnamed.TimeUtils

class HappyPlay4Activity : BaseActivity<EducationViewHappyScore4Binding>() {
    private var timerRunning = false
    /**
     * Starts at -1 because onTick increments before formatting, and CountDownTimer calls onTick at
     * once on start, so the first display shows zero seconds.
     */
    private var elapsedSeconds = 0 - 1
    private lateinit var gestureDetector: GestureDetector
    private var downX: Float = 0f
    private var downY: Float = 0f
    /**
     * Minimum horizontal travel, in touch coordinates, that handleTouchEvent treats as a swipe.
     */
    private val swipeThreshold = 50
    /**
     * Set by each onTeamNTouch just before handleTouchEvent runs, so the swipe code knows which
     * panel the gesture began on.
     */
    private var touchedView: View? = null
    
    /**
     * Long.MAX_VALUE as the duration means the timer in practice never reaches onFinish. It stops
     * only through cancel in onTimerClick, the reset dialog or onDestroy.
     */
    private val timer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            elapsedSeconds++
            val m = elapsedSeconds / 60
            val s = elapsedSeconds % 60
            // Minutes and seconds are formatted separately. A part above 10 is shown as a bare
            // number, and any other part gets the decoded StringCrypto prefix. For example, 75
            // elapsed seconds gives m=1 and s=15, so the minute part takes the prefix and the
            // seconds part is "15".
            getBinding().timer.text = (if (m > 10) m.toString() else StringCrypto.encrypt("dw==") + m) + ":" + if (s > 10) s.toString() else StringCrypto.encrypt("dw==") + s
        }
        
        override fun onFinish() {
        }
    }
    private fun initClickListeners(){
        getBinding().img.setOnClickListener { onTimerClick(it) }
        getBinding().refresh.setOnClickListener { onResetClick(it) }
        getBinding().save.setOnClickListener { onSaveClick(it) }
        getBinding().edit.setOnClickListener { onEditClick(it) }
    }
    private fun onTeam4Touch(v: View, event: MotionEvent): Boolean {
        touchedView = v
        return handleTouchEvent(event)
    }
    
    private fun onTeam3Touch(v: View, event: MotionEvent): Boolean {
        touchedView = v
        return handleTouchEvent(event)
    }
    
    /**
     * Each team panel gets a click listener, which increments, and a touch listener, which detects
     * swipes. A touch listener that returns false leaves the event to the view, so a plain tap
     * still reaches the click listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initTouchListeners() {
        getBinding().team1.setOnClickListener { onTeam1Click(it) }
        getBinding().team1.setOnTouchListener { v, event -> onTeam1Touch(v, event) }
        
        getBinding().team2.setOnClickListener { onTeam2Click(it) }
        getBinding().team2.setOnTouchListener { v, event -> onTeam2Touch(v, event) }
        
        getBinding().team3.setOnClickListener { onTeam3Click(it) }
        getBinding().team3.setOnTouchListener { v, event -> onTeam3Touch(v, event) }
        
        getBinding().team4.setOnClickListener { onTeam4Click(it) }
        getBinding().team4.setOnTouchListener { v, event -> onTeam4Touch(v, event) }
    }
    
    /**
     * Replaced in initView with the list parsed from the intent. Indices 0 to 3 map to panels
     * team1 to team4, and they are read directly everywhere, so the list needs at least four
     * entries.
     */
    private var teams = mutableListOf<teamData>()

    // A horizontal swipe on a team panel lowers that team's score by one.
    private fun handleTouchEvent(event: MotionEvent): Boolean {
        // ACTION_DOWN records the start point and returns false so the view still sees the press.
        // ACTION_UP or ACTION_CANCEL measures the displacement from that point. Other actions are
        // forwarded to gestureDetector, which returns its own result.
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                gestureDetector.onTouchEvent(event)
                false
            }
            MotionEvent.ACTION_MOVE -> {
                gestureDetector.onTouchEvent(event)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val deltaX = event.x - downX
                val deltaY = event.y - downY
                // Counts as a swipe only when horizontal travel exceeds swipeThreshold and also
                // exceeds vertical travel. For example, a press at (100, 200) released at (170,
                // 220) gives deltaX 70 and deltaY 20, so it qualifies.
                if (Math.abs(deltaX) > swipeThreshold && Math.abs(deltaX) > Math.abs(deltaY)) {
                    when (touchedView) {
                        getBinding().team1 -> {
                            // -99 is the lower bound: a score of -98 drops to -99, and further
                            // swipes leave it there. This mirrors the 99 cap in the click
                            // handlers.
                            if (teams[0].score != -99) {
                                teams[0].score--
                                getBinding().score1.text = teams[0].score.toString()
                            }
                        }
                        getBinding().team2 -> {
                            if (teams[1].score != -99) {
                                teams[1].score--
                                getBinding().score2.text = teams[1].score.toString()
                            }
                        }
                        getBinding().team3 -> {
                            if (teams[2].score != -99) {
                                teams[2].score--
                                getBinding().score3.text = teams[2].score.toString()
                            }
                        }
                        getBinding().team4 -> {
                            if (teams[3].score != -99) {
                                teams[3].score--
                                getBinding().score4.text = teams[3].score.toString()
                            }
                        }
                    }
                    // Consuming the release keeps the view from treating the swipe as a tap, so
                    // the score is not raised again right after being lowered.
                    true
                } else {
                    // Returning false for a short or mostly vertical movement lets the view finish
                    // its click, which raises the score.
                    false
                }
            }
            else -> {
                gestureDetector.onTouchEvent(event)
            }
        }
    }
    
    override fun initData() {
        initView()
        bindData()
        
        // Assigned last in initData; handleTouchEvent forwards events to it.
        gestureDetector = GestureDetector(this, MyGestureListener())
    }
    /**
     * Handles flings whose horizontal distance and speed both exceed 30 and whose horizontal
     * movement outweighs the vertical. It picks the panel from the activity's currentFocus rather
     * than from touchedView.
     */
    inner class MyGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // The framework can pass a null start event, so the fling is ignored in that case.
            if (e1 == null || e2 == null) return false
            try {
                val diffX = e2.x - e1.x
                val diffY = e2.y - e1.y
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > 30 && Math.abs(velocityX) > 30) {
                        val localView = currentFocus
                        if (localView == getBinding().team1) {
                            // For team1 and team2 a fling only lowers a score that is above zero,
                            // so they never go negative this way.
                            if (teams[0].score > 0) {
                                teams[0].score--
                                getBinding().score1.text = teams[0].score.toString()
                            }
                        } else if (localView == getBinding().team2) {
                            if (teams[1].score > 0) {
                                teams[1].score--
                                getBinding().score2.text = teams[1].score.toString()
                            }
                        } else if (localView == getBinding().team3) {
                            if (teams[2].score == -99) {
                                teams[2].score--
                                getBinding().score3.text = teams[2].score.toString()
                            }
                        }
                        // Returns true for any qualifying fling, even when the focused view
                        // matched no panel.
                        return true
                    }
                }
            } catch (e: Exception) {
                // Failures, such as reading a team index the list lacks, are printed and the fling
                // is reported as unhandled.
                e.printStackTrace()
            }
            return false
        }
    }
    private fun bindData() {
        // Each image's source string comes from StringCrypto.encrypt; Glide loads them into the
        // toolbar buttons and the four big-count icons.
        Glide.with(this).load(StringCrypto.encrypt("")).into(getBinding().img)
        Glide.with(this).load(StringCrypto.encrypt("")).into(getBinding().refresh)
        Glide.with(this).load(StringCrypto.encrypt("")).into(getBinding().save)
        Glide.with(this).load(StringCrypto.encrypt("")).into(getBinding().edit)
        Glide.with(this).load(StringCrypto.encrypt("")).into(getBinding().big1Img)
        Glide.with(this).load(StringCrypto.encrypt("")).into(getBinding().big2Img)
        Glide.with(this).load(StringCrypto.encrypt("")).into(getBinding().big3Img)
        Glide.with(this).load(StringCrypto.encrypt("")).into(getBinding().big4Img)
    }
    private fun initView(){
        // A missing or blank extra falls back to an empty list. The reads below index teams 0 to
        // 3, so an empty list throws IndexOutOfBoundsException at teams[0].
        val teamJson = intent.getStringExtra(StringCrypto.encrypt(""))?.takeIf { it.isNotBlank() } ?: ""
        teams = if (teamJson.isNotBlank()) {
            // The anonymous TypeToken keeps the generic element type, so Gson builds teamData
            // objects rather than maps.
            Gson().fromJson(teamJson, object : TypeToken<MutableList<teamData>>() {}.type)
        } else {
            mutableListOf()
        }
        
        getBinding().name1.text = teams[0].name
        getBinding().score1.text = teams[0].score.toString()
        getBinding().big1.text = teams[0].big.toString()
        // Color.parseColor throws IllegalArgumentException when a team's color string is not a
        // recognised color format.
        getBinding().team1.setBackgroundColor(Color.parseColor(teams[0].color))
        getBinding().name2.text = teams[1].name
        getBinding().score2.text = teams[1].score.toString()
        getBinding().big2.text = teams[1].big.toString()
        getBinding().team2.setBackgroundColor(Color.parseColor(teams[1].color))
        getBinding().name3.text = teams[2].name
        getBinding().score3.text = teams[2].score.toString()
        getBinding().big3.text = teams[2].big.toString()
        getBinding().team3.setBackgroundColor(Color.parseColor(teams[2].color))
        getBinding().name4.text = teams[3].name
        getBinding().score4.text = teams[3].score.toString()
        getBinding().big4.text = teams[3].big.toString()
        getBinding().team4.setBackgroundColor(Color.parseColor(teams[3].color))
        // Listeners are attached only after teams is populated, so no handler can run against the
        // placeholder list.
        initClickListeners()
        initTouchListeners()
    }
    @SensorsDataInstrumented
    private fun onTimerClick(v: View) {
        // Toggles the timer and swaps the button image. elapsedSeconds is kept on pause, so
        // restarting continues the count instead of starting again from zero.
        if (!timerRunning) {
            Glide.with(this).load(StringCrypto.encrypt("")).into(getBinding().img)
            timer.start()
            timerRunning = true
        } else {
            Glide.with(this).load(StringCrypto.encrypt("")).into(getBinding().img)
            timer.cancel()
            timerRunning = false
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }
    
    private val defaultCount = 50

    private fun onTeam1Touch(v: View, event: MotionEvent): Boolean {
        touchedView = v
        return handleTouchEvent(event)
    }
    
    private fun onTeam2Touch(v: View, event: MotionEvent): Boolean {
        touchedView = v
        return handleTouchEvent(event)
    }
    
    @SensorsDataInstrumented
    private fun onTeam1Click(v: View) {
        // 99 is the upper bound: a score of 98 rises to 99, and later taps only record the click.
        // The tracking call runs on both paths.
        if (teams[0].score == 99) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        teams[0].score++
        getBinding().score1.text = teams[0].score.toString()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }
    @SensorsDataInstrumented
    private fun onTeam2Click(v: View) {
        if (teams[1].score == 99) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        teams[1].score++
        getBinding().score2.text = teams[1].score.toString()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }
    @SensorsDataInstrumented
    private fun onTeam3Click(v: View) {
        if (teams[2].score == 99) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        teams[2].score++
        getBinding().score3.text = teams[2].score.toString()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }
    
    @SensorsDataInstrumented
    private fun onTeam4Click(v: View) {
        if (teams[3].score == 99) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        teams[3].score++
        getBinding().score4.text = teams[3].score.toString()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }
    
    @SensorsDataInstrumented
    private fun onResetClick(v: View) {
        // Captures the activity, because inside the callback object `this` would refer to the
        // callback.
        val instance = this
        
        HappyResetDialog(this, object : HappyResetDialog.ResetCallback {
            override fun onReset() {
                HappyScoreTo0Dialog(instance, 0 + 3) {
                    getBinding().timer.text = StringCrypto.encrypt("")
                    timer.cancel()
                    Glide.with(instance).load(StringCrypto.encrypt("")).into(getBinding().img)
                    timerRunning = false
                    // Returning to -1 makes the next start show zero again, matching the initial
                    // value.
                    elapsedSeconds = 0 - 1
                }.show()
            }

            override fun onAltAction() {
                HappyScoreTo0Dialog(instance, 1 + 1) {
                    // The labels and the teamData fields are cleared separately, so the screen and
                    // the saved data both show zero big counts.
                    getBinding().big1.text = StringCrypto.encrypt("dw==")
                    getBinding().big2.text = StringCrypto.encrypt("dw==")
                    getBinding().big3.text = StringCrypto.encrypt("dw==")
                    getBinding().big4.text = StringCrypto.encrypt("dw==")
                    teams[0].big = 0
                    teams[2].big = 0
                    teams[3].big = 0
                    teams[1].big = 0
                }.show()
            }

            override fun onSecondAction() {
                HappyScoreTo0Dialog(instance, 1) {
                    // Scores are cleared in the same way, labels first and then fields. Clicks and
                    // swipes then work from zero.
                    getBinding().score1.text = StringCrypto.encrypt("dw==")
                    getBinding().score2.text = StringCrypto.encrypt("dw==")
                    getBinding().score3.text = StringCrypto.encrypt("dw==")
                    getBinding().score4.text = StringCrypto.encrypt("dw==")
                    teams[0].score = 0
                    teams[1].score = 0
                    teams[2].score = 0
                    teams[3].score = 0
                }.show()
            }
        }).show()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }
    
    @SensorsDataInstrumented
    private fun onSaveClick(v: View) {
        
        HappySaveDialog(this) {
            val date = TimeUtils.formatDateLocalized(System.currentTimeMillis())
            val mmkv = MmkvManager
            // Reads a persisted counter, default 1, and stores it plus one. The first save uses 1
            // and the next uses 2, giving each record a distinct numbered nickName.
            val int = mmkv.getInstance(this).getInt(StringCrypto.encrypt(""), 1)
            mmkv.getInstance(this).putInt(StringCrypto.encrypt(""), int + 1)
            val nickName = StringCrypto.encrypt("") + int
            // The record holds the current teams list and a localized date for the moment the
            // dialog callback runs.
            val countData = countData(nickName,date,teams)
            HappyPlayViewModel().addScore(this, countData)
        }.show()

        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }
    @SensorsDataInstrumented
    private fun onEditClick(v: View) {
        val intent = Intent(this, HappyPlayEditActivity::class.java)
        // The edit screen receives the current teams as JSON. This screen then finishes, so the
        // next scoreboard must be built from whatever the edit screen passes back.
        intent.putExtra(StringCrypto.encrypt(""), Gson().toJson(teams))
        startActivity(intent)
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops ticks from writing to the timer label after the activity is
        // destroyed.
        timer.cancel()
    }

    /**
     * Inflates the four-team scoreboard layout that getBinding returns throughout this class.
     */
    override fun inflateBinding(): EducationViewHappyScore4Binding = EducationViewHappyScore4Binding.inflate(layoutInflater)

}
