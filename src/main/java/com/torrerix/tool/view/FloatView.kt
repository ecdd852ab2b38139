/*
 * Shows a floating clock or countdown across six digit cells, each pair showing hours, minutes and
 * seconds. When attached to a window it reads its settings from
 * FloatingWindowView.FloatWindowController: background, text and cell colors, mode, picked time,
 * alpha and scale. It then starts a self-rescheduling Runnable on a main-looper Handler. Clock
 * mode reads the current time once and then counts it up itself each second. Countdown mode counts
 * down from the picked time and stops scheduling once it passes zero.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torrerix.tool.databinding.ToolViewFloatBinding
import java.util.Calendar
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class FloatView
@JvmOverloads
constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    val binding = ToolViewFloatBinding.inflate(LayoutInflater.from(context))
    private val countdownHandler = Handler(Looper.getMainLooper())
    private val clockHandler = Handler(Looper.getMainLooper())

    init {
        addView(binding.root)
        binding.root.isEnabled = false
    }

    // 进入页面时创建 Runnable
    private lateinit var clockTask: Runnable
    // The time is taken from Calendar only here, and after that the task advances its own counters
    // instead of reading the clock again.
    private fun startClock() {

        val calendar = Calendar.getInstance()

        var h = calendar.get(Calendar.HOUR_OF_DAY)
        var m = calendar.get(Calendar.MINUTE)
        var s = calendar.get(Calendar.SECOND)

        // 初始显示一次
        displayTime(h.toString(), m.toString(), s.toString())

        clockTask = object : Runnable {
            override fun run() {
                // The carries roll over, so 23:59:59 becomes 00:00:00.
                s++

                if (s > 59) {
                    s = 0
                    m++

                    if (m > 59) {
                        m = 0
                        h++
                        if (h > 23) h = 0
                    }
                }

                displayTime(h.toString(), m.toString(), s.toString())

                // The task reposts itself, so it keeps ticking every 1000 ms for as long as the
                // handler runs it.
                clockHandler.postDelayed(this, 1000)
            }
        }

        clockHandler.post(clockTask)
    }

    private fun setBackGround(bgColor: String) {
        // A value that starts with the StringCrypto.encrypt prefix is parsed as a color and the
        // image is hidden. Any other value is passed to Glide as an image source. Color.parseColor
        // throws IllegalArgumentException on a string it cannot parse.
        if (bgColor.startsWith(StringCrypto.encrypt(""))) {
            binding.floatingIv.visibility= GONE
            binding.floatingPreview.setBackgroundColor(Color.parseColor(bgColor))
        } else {
            Glide.with(context.applicationContext)
                .load(bgColor)
                .into(binding.floatingIv)
            binding.floatingIv.visibility= VISIBLE
        }
    }

    // One color is used both for the six digit-cell backgrounds and for the con1 and con2 text.
    private fun setTextBgColor(textBgColor: String) {

        with(binding) {
            number1.clockBg.setBackgroundColor(Color.parseColor(textBgColor))
            number2.clockBg.setBackgroundColor(Color.parseColor(textBgColor))
            number3.clockBg.setBackgroundColor(Color.parseColor(textBgColor))
            number4.clockBg.setBackgroundColor(Color.parseColor(textBgColor))
            number5.clockBg.setBackgroundColor(Color.parseColor(textBgColor))
            number6.clockBg.setBackgroundColor(Color.parseColor(textBgColor))

            con1.setTextColor(Color.parseColor(textBgColor))
            con2.setTextColor(Color.parseColor(textBgColor))
        }
    }

    private lateinit var countdownTask: Runnable
    // Expects at least three entries in the order hours, minutes, seconds; a shorter list throws
    // IndexOutOfBoundsException.
    private fun startCountdown(time: List<Long>) {

        var h = time[0]
        var m = time[1]
        var s = time[2]

        // 初始显示一次
        displayTime(h.toString(), m.toString(), s.toString())

        countdownTask = object : Runnable {
            override fun run() {
                s--

                if (s < 0) {
                    s = 59
                    m--

                    if (m < 0) {
                        m = 59
                        h--
                    }
                }

                // Starting at 0,0,1, the first tick shows 00:00:00. The next tick wraps to h=-1,
                // so nothing is drawn or reposted, and 00:00:00 stays on screen.
                if (h >= 0) {
                    displayTime(h.toString(), m.toString(), s.toString())
                    countdownHandler.postDelayed(this, 1000)
                }
            }
        }

        countdownHandler.post(countdownTask)
    }

    private fun displayTime(h: String, m: String, s: String) {

        // Padding makes 7 show as 07. Only the first two characters are shown, so an hour value of
        // 100 would show as 10.
        val hh = h.padStart(2, '0')
        val mm = m.padStart(2, '0')
        val ss = s.padStart(2, '0')

        binding.number1.clockText.text = hh[0].toString()
        binding.number2.clockText.text = hh[1].toString()

        binding.number3.clockText.text = mm[0].toString()
        binding.number4.clockText.text = mm[1].toString()

        binding.number5.clockText.text = ss[0].toString()
        binding.number6.clockText.text = ss[1].toString()
    }

    // Type 0 selects the clock, and any other value selects the countdown.
    private fun startTimer(type: Int, time:List<Long>) {
        if (type == 0) {
            startClock()
        } else {
            startCountdown(time)
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Every attach starts a new task and reassigns the lateinit field. Colors are applied
        // before the timer's first displayTime, and alpha and scale are applied after it.
        val data = FloatingWindowView.FloatWindowController
        setBackGround(data.getWindowData().bgImg)
        setTextColor(data.getWindowData().textColor)
        setTextBgColor(data.getWindowData().textBgColor)
        startTimer(data.getRecordState(), data.getPickedTime())

        setMAlpha(data.getWindowAlpha())
        setTextScale(data.getWindowScale())
    }

    fun setMAlpha(transparent: Float) {
        binding.root.alpha = transparent
    }

    fun setTextColor(textColor: String) {

        with(binding) {
            number1.clockText.setTextColor(Color.parseColor(textColor))
            number2.clockText.setTextColor(Color.parseColor(textColor))
            number3.clockText.setTextColor(Color.parseColor(textColor))
            number4.clockText.setTextColor(Color.parseColor(textColor))
            number5.clockText.setTextColor(Color.parseColor(textColor))
            number6.clockText.setTextColor(Color.parseColor(textColor))
        }

    }

    // The text size is the frame width times the ratio, in sp through the TextView setter. For
    // example, a width of 40 with a ratio of 0.5 gives 20. The cell backgrounds are scaled by the
    // same ratio about their pivots.
    fun setTextScale(scaleRatio: Float) {
        val textView = listOf(
            binding.number1.clockText,
            binding.number2.clockText,
            binding.number3.clockText,
            binding.number4.clockText,
            binding.number5.clockText,
            binding.number6.clockText,
        )
        textView.forEach { it.textSize = FloatingWindowView.getFrameWidth() * scaleRatio }

        val con1 = listOf(
            binding.number1.clockBg,
            binding.number2.clockBg,
            binding.number3.clockBg,
            binding.number4.clockBg,
            binding.number5.clockBg,
            binding.number6.clockBg,
        )
        con1.forEach { it.scaleX = scaleRatio  }
        con1.forEach { it.scaleY = scaleRatio  }

        binding.con1.apply {
            textSize = FloatingWindowView.getFrameWidth() * scaleRatio
        }
        binding.con2.apply {
            textSize = scaleRatio * FloatingWindowView.getFrameWidth()
        }

    }

}
