package com.torrerix.component.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.torrerix.component.R
import com.torrerix.component.data.TomatoData
import unnamed.StringCrypto
import unnamed.TimeUtils

/**
 * The pomodoro clock that [com.torrerix.tool.view.TomatoClockView] hosts: a focus period of [FOCUS_SECONDS] and a
 * rest of [REST_SECONDS], one after the other; the button starts and pauses the running period, reset goes back to
 * the start of a focus period. Its data ([TomatoData] as JSON) comes in the arguments.
 */
class TomatoClockFragment : Fragment() {

    private var data = TomatoData()
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var timeText: TextView
    private lateinit var startButton: ImageButton

    var focusing = true
        private set
    var running = false
        private set
    var remainingSeconds = FOCUS_SECONDS
        private set

    private val tick = object : Runnable {
        override fun run() {
            remainingSeconds--
            if (remainingSeconds <= 0) {
                focusing = !focusing
                remainingSeconds = if (focusing) FOCUS_SECONDS else REST_SECONDS
            }
            show()
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.getString(StringCrypto.encrypt(""))?.takeIf { it.isNotBlank() }?.let {
            data = Gson().fromJson(it, TomatoData::class.java)
        }
        val context = requireContext()
        timeText = TextView(context).apply {
            id = R.id.tomato_time
            textSize = 40f
            gravity = Gravity.CENTER
        }
        startButton = ImageButton(context).apply {
            id = R.id.tomato_start
            setOnClickListener { if (running) pause() else start() }
        }
        val resetButton = ImageButton(context).apply {
            id = R.id.tomato_reset
            setImageResource(android.R.drawable.ic_menu_revert)
            setOnClickListener { reset() }
        }
        if (data.themeColor.isNotBlank()) timeText.setTextColor(Color.parseColor(data.themeColor))
        show()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(timeText)
            addView(LinearLayout(context).apply {
                addView(startButton)
                addView(resetButton)
            })
        }
    }

    private fun start() {
        running = true
        handler.postDelayed(tick, 1000)
        show()
    }

    private fun pause() {
        running = false
        handler.removeCallbacks(tick)
        show()
    }

    private fun reset() {
        pause()
        focusing = true
        remainingSeconds = FOCUS_SECONDS
        show()
    }

    private fun show() {
        timeText.text = TimeUtils.formatMinutesSecondsOfTotal(remainingSeconds)
        startButton.setImageResource(if (running) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
    }

    override fun onDestroyView() {
        handler.removeCallbacks(tick)
        running = false
        super.onDestroyView()
    }

    companion object {
        const val FOCUS_SECONDS = 25 * 60
        const val REST_SECONDS = 5 * 60
    }
}
