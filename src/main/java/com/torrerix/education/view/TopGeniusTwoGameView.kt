/*
 * Runs a timed number-matching board filled from JSON game data. setDataJson must supply non-blank
 * data before initView, because gameData is lateinit and initView reads it. Mode 1 pairs equal
 * numbers on a 4-column grid through TopGeniusRememberAdapter, and mode 2 pairs numbers that sum
 * to 10 on a 6-column grid through TopGeniusIn10Adapter. Both adapters share the items list, and a
 * 31-second countdown feeds secondsLeft into each result dialog. onResume and onPause add the
 * minutes played to a per-day MMKV total.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.TopGeniusTwoGamesActivity
import com.torrerix.education.adapter.TopGeniusIn10Adapter
import com.torrerix.education.adapter.TopGeniusRememberAdapter
import com.torrerix.education.data.TopGeniusTwoGameViewData
import com.torrerix.education.databinding.EducationActivityTwoGamesTopGeniusBinding
import com.torrerix.education.dialog.TopGeniusGameDialog

import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.TravelLiveData

class TopGeniusTwoGameView(context: Context, attributeSet: AttributeSet?) : JsonBaseView(context, attributeSet) {
    val binding = EducationActivityTwoGamesTopGeniusBinding.inflate(LayoutInflater.from(context))
    private val items = mutableListOf<TopGeniusTwoGamesActivity.Item>()
    lateinit var adapter1: TopGeniusRememberAdapter
    lateinit var adapter2: TopGeniusIn10Adapter

    private var gameMode = 0
    private var secondsLeft = 0L
    private lateinit var gameData: TopGeniusTwoGameViewData

    /**
     * Ticks every second for 31 s; integer division turns 30999 ms left into 30 shown.
     */
    private val timer = object : CountDownTimer(31_000, 1000) {
        override fun onFinish() {
            // Clears both adapters' progress counters so that a replay starts from zero. The
            // dialog's first callback closes the activity and the second rebuilds the board. The
            // dialog is shown only while the activity is neither finishing nor destroyed.
            adapter1.matchCount = 0
            adapter2.ten_win_num = 0
            val dialog1 = TopGeniusGameDialog(context, 2, secondsLeft, { getActivity().finish() }, { resetBoard() })
            if (!getActivity().isFinishing && !getActivity().isDestroyed) {
                dialog1.show()
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            secondsLeft = millisUntilFinished / 1000
            binding.topGeniusTimer.text = ("") + secondsLeft + ""
        }
    }

    constructor(context: Context) : this(context, null)

    init {
        addView(binding.root)
    }

    private fun initViews() {
        binding.topGeniusExe.visibility = View.GONE

        // A null tips value falls back to mode 1.
        gameMode = gameData.tips ?: 1
        timer.start()
        generateItems()

        // The adapter's callback stops the countdown and opens dialog type 1 with the remaining
        // seconds. Both choices post true to TravelLiveData.empty before closing or rebuilding.
        adapter2 = TopGeniusIn10Adapter(context, items) {
            timer.cancel()
            val specialDialog = TopGeniusGameDialog(context, 1, secondsLeft, {
                TravelLiveData.empty.postValue(true)
                getActivity().finish()
            }, {
                TravelLiveData.empty.postValue(true)
                resetBoard()
            })
            specialDialog.show()
        }
        adapter1 = TopGeniusRememberAdapter(context, items) {
            timer.cancel()
            val specialDialog = TopGeniusGameDialog(context, 1, secondsLeft, {
                TravelLiveData.empty.postValue(true)
                getActivity().finish()
            }, {
                TravelLiveData.empty.postValue(true)
                resetBoard()
            })
            specialDialog.show()
        }

        when (gameMode) {
            1 -> {
                binding.topGeniusTitle.text = ("")
                binding.topGeniusTip.text = ("")
                binding.topGeniusRecycler.layoutManager = GridLayoutManager(context, 4)
                binding.topGeniusRecycler.adapter = adapter1
            }

            2 -> {
                binding.topGeniusTitle.text = ("")
                binding.topGeniusTip.text = ("")
                binding.topGeniusRecycler.layoutManager = GridLayoutManager(context, 6)
                binding.topGeniusRecycler.adapter = adapter2
            }
        }

        // The handler is attached even though the button is hidden above.
        binding.topGeniusExe.setOnClickListener {
            getActivity().finish()
        }
    }

    private fun applyStyle() {
        Glide.with(this).load(gameData.docImgUrl).into(binding.topGeniusDoc)
        Glide.with(this).load(gameData.twoGamesContainerImgUrl).into(binding.topGeniusContainer)
        Glide.with(this).load(("")).into(binding.topGeniusExe)
        GlideUtils.loadBackground(gameData.bgImgUrl, binding.root)

        // Color.parseColor throws IllegalArgumentException if themeColor cannot be parsed.
        val color = Color.parseColor(gameData.themeColor)
        binding.topGeniusTimer.setTextColor(color)
        binding.topGeniusTip.setTextColor(color)
    }

    /**
     * Set when the view is built and reset on each onResume, so only the time since the last
     * resume is counted.
     */
    private var startTime: Long = System.currentTimeMillis()

    // Adds the minutes spent in this view to today's stored total.
    private fun saveTime() {
        val date = CalendarUtil.getDayStart(System.currentTimeMillis())
        // Whole minutes since startTime are added to the stored total, so 150000 ms adds 2 and the
        // 30 s remainder is dropped. The key is the prefix followed by today's day-start value.
        MmkvManager.getMmkv(context).putInt("${("")}$date", ((System.currentTimeMillis() - startTime) / 60000 + getTime()).toInt())
    }

    private fun getTime(): Int {
        val date = CalendarUtil.getDayStart(System.currentTimeMillis())
        return MmkvManager.getMmkv(context).getInt(("") + date, 0)
    }

    private fun resetBoard() {
        // Cleared first, because generateItems appends to the list instead of replacing it.
        items.clear()
        generateItems()
        secondsLeft = 0L
        // Cancelling before start makes the countdown restart from the full 31 s.
        timer.cancel()
        timer.start()
        // Each adapter gets the refreshed shared list, and its win counter is zeroed to match
        // onFinish.
        if (gameMode == 1) {
            adapter1.matchCount = 0
            adapter1.updateItems(items, 0)
        } else {
            adapter2.ten_win_num = 0
            adapter2.updateItems(items, 0)
            adapter2.reset()
        }
    }

    // Mode 1 adds pairs of equal numbers, the other mode pairs that sum to 10.
    private fun generateItems() {
        // Mode 1 makes 8 pairs, giving 16 items for a 4x4 grid. Any other mode makes 18 pairs,
        // giving 36 items for a 6x6 grid, where a roll of 3 adds 3 and 7 and a roll of 5 adds 5
        // twice.
        if (gameMode == 1) {
            repeat(8) {
                val randomNumber = (1..9).random()
                items.add(TopGeniusTwoGamesActivity.Item(0, randomNumber))
                items.add(TopGeniusTwoGamesActivity.Item(0, randomNumber))
            }
        } else {
            repeat(18) {
                val randomNumber = (1..9).random()
                items.add(TopGeniusTwoGamesActivity.Item(0, randomNumber))
                items.add(TopGeniusTwoGamesActivity.Item(0, 10 - randomNumber))
            }
        }

        // Shuffling scatters the partners of each pair across the grid.
        items.shuffle()
    }

    override fun initView() {
        initViews()
        applyStyle()
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        // Blank input leaves gameData unchanged.
        if (dataJson.isNotBlank()) {
            gameData = Gson().fromJson(dataJson, TopGeniusTwoGameViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun onResume() {
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        // The timer is stopped here, and onResume only resets startTime without starting the timer
        // again.
        timer.cancel()
        saveTime()
    }

    fun onHide() {
    }

    fun onDestroyView() {
    }
}
