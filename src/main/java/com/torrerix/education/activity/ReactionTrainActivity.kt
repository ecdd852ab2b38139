/*
 * Runs a timed number-grid drill. The incoming ReactionTrainViewData picks a mode, 25 shuffled
 * numbers fill the recycler, and the adapter's callback reports time, speed and error count to
 * open the end screen. Mode 1 shows a minutes-and-seconds clock counting up. Mode 2 counts down
 * from 60 and shows a fail dialog at zero. Both timers share elapsedSeconds, which the refresh
 * button resets along with a new grid.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater
import com.blankj.utilcode.util.SnackbarUtils
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.ReactionTrainAdapter
import com.torrerix.education.data.ReactionTrainAdapterViewData
import com.torrerix.education.data.ReactionTrainScoreData
import com.torrerix.education.data.ReactionTrainViewData
import com.torrerix.education.databinding.EducationReactionTrainViewBinding
import com.torrerix.education.dialog.ReactionTrainFailDialog
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.ThemeApplier2

class ReactionTrainActivity : BaseActivity<EducationReactionTrainViewBinding>() {
    private lateinit var adapter: ReactionTrainAdapter
    private lateinit var numberIndexMap: Map<Int, Int>
    private var startTimeMillis: Long? = null
    private var timeLimitTimer: CountDownTimer? = null
    /**
     * Whichever timer is running adds one per tick. Only refresh sets it back to zero, and its
     * text form goes to the end screen.
     */
    var elapsedSeconds = 0
    private var countUpTimer: CountDownTimer? = null
    private lateinit var viewData: ReactionTrainViewData


    private fun startCountUp() {
        // A Long.MAX_VALUE duration keeps this timer ticking for as long as the screen lives, so
        // onFinish has nothing to do.
        countUpTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                elapsedSeconds++
                val minutes = elapsedSeconds / 60
                val seconds = elapsedSeconds % 60
                vb.timeButton.text = String.format(StringCrypto.decrypt(""), minutes, seconds)
            }

            override fun onFinish() {
            }
        }.start()
    }


    override fun initData() {
        // viewData must be assigned before initView runs, because the view setup reads it. The
        // cast throws if the extra is absent or of another type.
        viewData = intent.getSerializableExtra(StringCrypto.decrypt("")) as ReactionTrainViewData
        // If exeType is neither 1 nor 2, the screen gets neither a timer nor a grid.
        initView()

        // exeType 1 counts the time up, exeType 2 counts down from 60 seconds
        when (viewData.exeType) {
            1 -> {
                startCountUp()
                setupGame()
            }
            2 -> {
                start60sTimer()
                setupGame()
            }
        }
    }

    private fun initView() {
        Glide.with(this)
            .load(StringCrypto.decrypt(""))
            .into(vb.timerIcon)
        Glide.with(this)
            .load(StringCrypto.decrypt(""))
            .into(vb.refreshIcon)
        Glide.with(this)
            .load(StringCrypto.decrypt(""))
            .into(vb.finishIcon)

        GlideUtils.loadBackground(StringCrypto.decrypt(""), vb.layout)
        ThemeApplier2.applyTheme(viewData, vb.root)
        vb.finishIcon.setOnClickListener { finish() }
        // The running timer is cancelled before a new one starts. Otherwise two timers would each
        // add to elapsedSeconds, and the label would move twice per second.
        vb.refreshIcon.setOnClickListener {
            when (viewData.exeType) {
                1 -> {
                    countUpTimer?.cancel()
                    elapsedSeconds = 0
                    vb.timeButton.text = String.format(StringCrypto.decrypt(""), 0, 0)
                    setupGame()
                    startCountUp()
                }
                2 -> {
                    timeLimitTimer?.cancel()
                    elapsedSeconds = 0
                    vb.timeButton.text = String.format(StringCrypto.decrypt(""),60)
                    start60sTimer()
                    setupGame()
                }
            }
        }
    }

    private fun setupGame() {
        // Each number from 1 to 25 appears exactly once, in random order.
        val list = (1..25).map { ReactionTrainAdapterViewData(it) }.shuffled()
        // Maps each number to its grid position; if 1 lands at index 7, the map holds 1 to 7. The
        // numbers are unique, so no entry is lost.
        numberIndexMap = list.mapIndexed { index, data -> data.number to index }.toMap()
        // Each round builds a new adapter, which drops the previous grid and its progress.
        val adapter = ReactionTrainAdapter(list) { time, speed, error ->
            launchEndActivity(time, speed, error)
        }
        adapter.setPositionMap(numberIndexMap)
        this.adapter = adapter
        vb.recycler.adapter = adapter
        startTimeMillis = System.currentTimeMillis()
    }

    private fun start60sTimer() {
        timeLimitTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                elapsedSeconds++
                val remainingTime = 60 - elapsedSeconds  // 计算剩余时间
                // After the first tick elapsedSeconds is 1, so the label shows 59.
                vb.timeButton.text = String.format(StringCrypto.decrypt(""), remainingTime)
            }
            override fun onFinish() {
                // When time runs out, the dialog's callback starts this same screen again with the
                // same viewData and then closes this instance.
                ReactionTrainFailDialog(this@ReactionTrainActivity) {
                    val intent = Intent(this@ReactionTrainActivity, ReactionTrainActivity::class.java)
                    intent.putExtra(StringCrypto.decrypt(""), viewData)
                    startActivity(intent)
                    SnackbarUtils.dismiss()
                    finish()
                }.show()

            }
        }.start()
    }

    private fun launchEndActivity(time: Double, speed: Double, error: Int) {
        val intent = Intent(this, ReactionTrainEndActivity::class.java)
        when (viewData.exeType) {
            2 -> {
                // elapsedSeconds counts seconds used, so in mode 2 it equals 60 minus the last
                // value the label showed.
                val data = ReactionTrainScoreData(time, speed, error, elapsedSeconds.toString())
                intent.putExtra(StringCrypto.decrypt(""), data)
                intent.putExtra(StringCrypto.decrypt(""), viewData)
            }

            else -> {
                val data = ReactionTrainScoreData(time, speed, error, elapsedSeconds.toString())
                intent.putExtra(StringCrypto.decrypt(""), data)
                intent.putExtra(StringCrypto.decrypt(""), viewData)
            }
        }
        // finish comes before startActivity, so this screen leaves the back stack, and its
        // onDestroy stops the running timer.
        finish()
        startActivity(intent)
    }

    override fun onDestroy() {
        // Cancelling both timers keeps later ticks from writing to the views of a destroyed
        // screen.
        timeLimitTimer?.cancel()
        countUpTimer?.cancel()
        super.onDestroy()
    }

    override fun inflateBinding(): EducationReactionTrainViewBinding =
        EducationReactionTrainViewBinding.inflate(LayoutInflater.from(this))

}
